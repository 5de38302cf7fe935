/*
 * Walks through three separate uses in one run: registering the Crashlytics handlers and sending a
 * log message, parsing a serialized AES-GCM key that carries an id requirement, and rotating a
 * size by a quarter turn. The steps share no state, so any of them can be moved or dropped on its
 * own.
 */
package app;

import app.crashlytics.CrashlyticsHostApi;
import app.plugins.registry.RectUtils;
import app.plugins.registry.TinkKeyRegistrarFactory;

import aead.GcmParameters;

import android.util.Size;

import com.google.crypto.tink.proto.AesGcmKey;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.ByteString;

import keys.ParsedKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import plugin.HostApiImpl;

import serialization.ProtoSerialization;

/**
 * Uses the code as a caller would and prints what comes back; it asserts nothing. Run it with
 * mvn -B test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        InMemoryMessenger messenger = new InMemoryMessenger();
        CrashlyticsHostApi.setUp(CrashlyticsHostApi.INSTANCE, messenger, new HostApiImpl());
        // The printed reply is the decoded list that the log channel sends back.
        System.out.println("log reply: " + messenger.send("log", "Hello from the host"));

        // Sixteen key bytes, which the serialized proto wraps together with version 0.
        ByteString key = ByteString.copyFrom(new byte[16]);
        ByteString serialized = AesGcmKey.newBuilder().setVersion(0).setKeyValue(key).build().toByteString();
        // The TINK prefix and id requirement 42 travel with the serialization, and the printout
        // shows which id the parsed key ends up with.
        ParsedKey parsed = new TinkKeyRegistrarFactory(8).parseKey(new ProtoSerialization("type.googleapis.com/google.crypto.tink.AesGcmKey", serialized, OutputPrefixType.TINK, 42));
        GcmParameters gcm = (GcmParameters) parsed.parameters;
        System.out.println("AES-GCM key: " + gcm.keySize + " bytes, IV " + gcm.ivSize + ", tag " + gcm.tagSize + ", " + gcm.variant + ", id " + parsed.idRequirement);

        // A quarter turn swaps width and height.
        System.out.println("rotateSize(1920x1080, 90) = " + RectUtils.rotateSize(new Size(1920, 1080), 90));
    }
}
