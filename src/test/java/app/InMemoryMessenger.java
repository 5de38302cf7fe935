/*
 * Test messenger that keeps handlers in a map keyed by full channel name. setUp fills the map, and
 * send finds the handler for PREFIX plus a method name. Arguments travel as one encoded list and
 * the reply is decoded back, so both codec directions are exercised.
 */
package app;

import app.crashlytics.CrashlyticsHostApi;

import channels.MessageCodec;
import channels.Messenger;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import results.Reply;

/**
 * The host's part of the Crashlytics channels, in memory: the handlers by channel name, and a
 * call that sends a message through the codec and returns the decoded reply.
 */
public final class InMemoryMessenger implements Messenger {
    public static final String PREFIX = "dev.flutter.pigeon.firebase_crashlytics_platform_interface.FirebaseCrashlyticsHostApi.";
    public final Map<String, BiConsumer<ByteBuffer, Reply>> handlers = new HashMap<>();

    @Override
    public void setMessageHandler(String channel, BiConsumer<ByteBuffer, Reply> handler) {
        // A null handler removes the entry, which is how setUp with a null api leaves the map
        // empty.
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    public Object send(String method, Object... args) {
        MessageCodec codec = CrashlyticsHostApi.getCodec();
        Object[] answer = new Object[1];
        // An unknown method makes get return null, so accept throws NullPointerException.
        handlers.get(PREFIX + method).accept(codec.encode(Arrays.asList(args)), reply -> answer[0] = codec.decode((ByteBuffer) reply));
        // This returns whatever the reply callback stored by the time accept returned; if no reply
        // was sent by then, it is null.
        return answer[0];
    }
}
