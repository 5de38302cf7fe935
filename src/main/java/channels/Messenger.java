/*
 * Lets the plugin register, by channel name, a handler that receives raw message bytes and answers
 * through a Reply.
 */
package channels;

import java.nio.ByteBuffer;
import java.util.function.BiConsumer;

import results.Reply;

/**
 * The host's side of the channels, handed in by the host. A null handler removes the channel.
 */
public interface Messenger {
    void setMessageHandler(String channel, BiConsumer<ByteBuffer, Reply> handler);
}
