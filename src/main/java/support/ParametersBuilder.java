/*
 * Binds a handler to one named channel on a messenger, using the codec to convert between wire
 * bytes and values in both directions.
 */
package support;

import channels.MessageCodec;
import channels.Messenger;

import java.util.function.BiConsumer;

import results.Reply;

/**
 * A message channel: a name on the messenger and the codec that turns its bytes into values.
 */
public final class ParametersBuilder {
    public final Messenger messenger;
    public final String name;
    public final MessageCodec codec;
    public final Object taskQueue;
    public final int kind;

    public ParametersBuilder(Messenger messenger, String name, MessageCodec codec, Object taskQueue, int kind) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
        this.taskQueue = taskQueue;
        this.kind = kind;
    }

    // Each message is decoded for the handler, and the handler's answer is encoded for the reply.
    public void setHandler(BiConsumer<Object, Reply> handler) {
        if (handler == null) {
            // Null clears the channel on the messenger rather than wrapping a null handler, which
            // would throw NullPointerException on the first message.
            messenger.setMessageHandler(name, null);
        } else {
            messenger.setMessageHandler(name, (message, reply) -> handler.accept(codec.decode(message), answer -> reply.send(codec.encode(answer))));
        }
    }
}
