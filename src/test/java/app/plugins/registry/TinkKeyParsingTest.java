/*
 * Tests that TinkKeyRegistrarFactory.parseKey turns Tink key protos into ParsedKey values: the
 * algorithm parameters, the raw key bytes and the id requirement. The number given to the factory
 * picks which key type it parses, and the tests pair each number with one type URL. Each test
 * builds a proto with fixed key bytes and wraps it with a prefix type and an optional id. It then
 * checks what the parse returns or that it throws. The last test walks through the inputs that
 * must be refused and the exception type or message for each.
 */
package app.plugins.registry;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import aead.AeadVariant;
import aead.CtrHmacAeadParameters;
import aead.EaxParameters;
import aead.GcmParameters;
import aead.GcmSivParameters;

import com.google.crypto.tink.proto.AesCmacKey;
import com.google.crypto.tink.proto.AesCmacParams;
import com.google.crypto.tink.proto.AesCtrHmacAeadKey;
import com.google.crypto.tink.proto.AesCtrKey;
import com.google.crypto.tink.proto.AesEaxKey;
import com.google.crypto.tink.proto.AesEaxParams;
import com.google.crypto.tink.proto.AesGcmKey;
import com.google.crypto.tink.proto.AesGcmSivKey;
import com.google.crypto.tink.proto.AesSivKey;
import com.google.crypto.tink.proto.ChaCha20Poly1305Key;
import com.google.crypto.tink.proto.HashType;
import com.google.crypto.tink.proto.HmacKey;
import com.google.crypto.tink.proto.HmacParams;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.proto.XChaCha20Poly1305Key;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.MessageLite;

import daead.SivParameters;
import daead.SivVariant;

import java.security.GeneralSecurityException;

import keys.ParsedKey;

import mac.CmacParameters;
import mac.HmacHash;
import mac.HmacParameters;
import mac.MacVariant;

import org.junit.Test;

import serialization.ProtoSerialization;

public class TinkKeyParsingTest {
    /**
     * Fills byte i with i, so bytes(4) is {0,1,2,3}. Calling it again gives equal contents, which
     * lets the asserts rebuild the expected key bytes. At the lengths used here (up to 64) no
     * value passes 127, so the cast never wraps.
     */
    private static ByteString bytes(int length) {
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = (byte) i;
        }
        return ByteString.copyFrom(bytes);
    }

    /**
     * The type name is appended to the fixed Tink URL prefix, so "AesGcmKey" becomes
     * type.googleapis.com/google.crypto.tink.AesGcmKey. The proto is passed in its serialized
     * form, as a stored key would be.
     */
    private static ParsedKey parse(int kind, String type, MessageLite key, OutputPrefixType prefix, Integer id) throws GeneralSecurityException {
        return new TinkKeyRegistrarFactory(kind).parseKey(new ProtoSerialization("type.googleapis.com/google.crypto.tink." + type, key.toByteString(), prefix, id));
    }

    /**
     * Also supplies the inner HMAC half of the AES-CTR-HMAC key, so the same key-size and tag-size
     * rules reach that path.
     */
    private static HmacKey hmac(int keySize, HashType hash, int tagSize) {
        return HmacKey.newBuilder().setKeyValue(bytes(keySize)).setParams(HmacParams.newBuilder().setHash(hash).setTagSize(tagSize)).build();
    }

    /**
     * The key is always 32 bytes and only the tag size varies: 16 is accepted, while 9 and 17 are
     * refused further down.
     */
    private static AesCmacKey cmac(int tagSize) {
        return AesCmacKey.newBuilder().setKeyValue(bytes(32)).setParams(AesCmacParams.newBuilder().setTagSize(tagSize)).build();
    }

    @Test
    public void aesCmac() throws Exception {
        // For a MAC, LEGACY stays MacVariant.LEGACY, and the id 5 is kept as the id requirement.
        ParsedKey key = parse(15, "AesCmacKey", cmac(16), OutputPrefixType.LEGACY, 5);
        CmacParameters parameters = (CmacParameters) key.parameters;
        assertEquals(32, parameters.keySize);
        assertEquals(16, parameters.tagSize);
        assertEquals(MacVariant.LEGACY, parameters.variant);
        assertArrayEquals(bytes(32).toByteArray(), key.keyBytes);
        assertEquals(Integer.valueOf(5), key.idRequirement);
    }

    @Test
    public void hmac() throws Exception {
        // The cast to tokens.Token picks the other constructor. With a null token the factory
        // still parses an HMAC key.
        ParsedKey key = new TinkKeyRegistrarFactory((tokens.Token) null).parseKey(new ProtoSerialization("type.googleapis.com/google.crypto.tink.HmacKey", hmac(16, HashType.SHA256, 32).toByteString(), OutputPrefixType.RAW, null));
        HmacParameters parameters = (HmacParameters) key.parameters;
        assertEquals(16, parameters.keySize);
        assertEquals(32, parameters.tagSize);
        assertEquals(HmacHash.SHA256, parameters.hash);
        // RAW output maps to NO_PREFIX. It goes with a null id, and the null carries over
        // unchanged to idRequirement.
        assertEquals(MacVariant.NO_PREFIX, parameters.variant);
        assertArrayEquals(bytes(16).toByteArray(), key.keyBytes);
        assertNull(key.idRequirement);
    }

    @Test
    public void aesCtrHmacAead() throws Exception {
        // A nested key: a 16-byte AES-CTR part and a 32-byte HMAC part using SHA-512 with a
        // 64-byte tag.
        AesCtrHmacAeadKey proto = AesCtrHmacAeadKey.newBuilder().setAesCtrKey(AesCtrKey.newBuilder().setKeyValue(bytes(16))).setHmacKey(hmac(32, HashType.SHA512, 64)).build();
        ParsedKey key = parse(6, "AesCtrHmacAeadKey", proto, OutputPrefixType.CRUNCHY, 7);
        CtrHmacAeadParameters parameters = (CtrHmacAeadParameters) key.parameters;
        assertEquals(16, parameters.aesKeySize);
        assertEquals(32, parameters.hmacKeySize);
        assertEquals(64, parameters.tagSize);
        assertEquals(HmacHash.SHA512, parameters.hash);
        assertEquals(AeadVariant.CRUNCHY, parameters.variant);
        // The AES-CTR bytes land in keyBytes and the HMAC bytes in secondKeyBytes, so one
        // ParsedKey holds both secrets.
        assertArrayEquals(bytes(16).toByteArray(), key.keyBytes);
        assertArrayEquals(bytes(32).toByteArray(), key.secondKeyBytes);
    }

    @Test
    public void aesEax() throws Exception {
        // The proto sets only the key and the IV size, yet the parsed tag size comes out as 16.
        ParsedKey key = parse(7, "AesEaxKey", AesEaxKey.newBuilder().setKeyValue(bytes(16)).setParams(AesEaxParams.newBuilder().setIvSize(12)).build(), OutputPrefixType.LEGACY, 3);
        EaxParameters parameters = (EaxParameters) key.parameters;
        assertEquals(16, parameters.keySize);
        assertEquals(12, parameters.ivSize);
        assertEquals(16, parameters.tagSize);
        // For AEAD keys LEGACY maps to AeadVariant.CRUNCHY, unlike the MAC case, where it stays
        // LEGACY.
        assertEquals(AeadVariant.CRUNCHY, parameters.variant);
        assertEquals(Integer.valueOf(3), key.idRequirement);
    }

    @Test
    public void aesGcm() throws Exception {
        // The GCM proto carries no IV size, and the parsed parameters report 12. A 24-byte key is
        // accepted here, while 20 bytes is refused below.
        ParsedKey key = parse(8, "AesGcmKey", AesGcmKey.newBuilder().setKeyValue(bytes(24)).build(), OutputPrefixType.TINK, 9);
        GcmParameters parameters = (GcmParameters) key.parameters;
        assertEquals(24, parameters.keySize);
        assertEquals(12, parameters.ivSize);
        assertEquals(AeadVariant.TINK, parameters.variant);
        assertArrayEquals(bytes(24).toByteArray(), key.keyBytes);
    }

    @Test
    public void aesGcmSiv() throws Exception {
        ParsedKey key = parse(9, "AesGcmSivKey", AesGcmSivKey.newBuilder().setKeyValue(bytes(32)).build(), OutputPrefixType.RAW, null);
        GcmSivParameters parameters = (GcmSivParameters) key.parameters;
        assertEquals(32, parameters.keySize);
        assertEquals(AeadVariant.NO_PREFIX, parameters.variant);
        assertArrayEquals(bytes(32).toByteArray(), key.keyBytes);
    }

    @Test
    public void chaCha20Poly1305() throws Exception {
        ParsedKey key = parse(10, "ChaCha20Poly1305Key", ChaCha20Poly1305Key.newBuilder().setKeyValue(bytes(32)).build(), OutputPrefixType.TINK, 11);
        // For ChaCha20-Poly1305 the parameters are the variant itself rather than a parameters
        // object, so the test compares it directly.
        assertEquals(AeadVariant.TINK, key.parameters);
        assertArrayEquals(bytes(32).toByteArray(), key.keyBytes);
        assertEquals(Integer.valueOf(11), key.idRequirement);
    }

    @Test
    public void xChaCha20Poly1305() throws Exception {
        ParsedKey key = parse(11, "XChaCha20Poly1305Key", XChaCha20Poly1305Key.newBuilder().setKeyValue(bytes(32)).build(), OutputPrefixType.RAW, null);
        assertEquals(AeadVariant.NO_PREFIX, key.parameters);
        assertArrayEquals(bytes(32).toByteArray(), key.keyBytes);
        // The same type with a 16-byte key throws, so only the 32-byte length seen above passes.
        assertThrows(GeneralSecurityException.class, () -> parse(11, "XChaCha20Poly1305Key", XChaCha20Poly1305Key.newBuilder().setKeyValue(bytes(16)).build(), OutputPrefixType.RAW, null));
    }

    @Test
    public void aesSiv() throws Exception {
        // A 64-byte SIV key is accepted and LEGACY maps to SivVariant.CRUNCHY. A 16-byte SIV key
        // is refused below.
        ParsedKey key = parse(13, "AesSivKey", AesSivKey.newBuilder().setKeyValue(bytes(64)).build(), OutputPrefixType.LEGACY, 2);
        SivParameters parameters = (SivParameters) key.parameters;
        assertEquals(64, parameters.keySize);
        assertEquals(SivVariant.CRUNCHY, parameters.variant);
        assertArrayEquals(bytes(64).toByteArray(), key.keyBytes);
    }

    @Test
    public void badKeysAreRefused() {
        AesGcmKey gcm = AesGcmKey.newBuilder().setKeyValue(bytes(16)).build();
        // A GCM proto sent under the HmacKey URL to the GCM factory is rejected before any key
        // checks run.
        assertThrows(IllegalArgumentException.class, () -> parse(8, "HmacKey", gcm, OutputPrefixType.RAW, null));
        // Only version 0, the proto default, is accepted.
        assertThrows(GeneralSecurityException.class, () -> parse(8, "AesGcmKey", gcm.toBuilder().setVersion(1).build(), OutputPrefixType.RAW, null));
        assertThrows(GeneralSecurityException.class, () -> parse(8, "AesGcmKey", AesGcmKey.newBuilder().setKeyValue(bytes(20)).build(), OutputPrefixType.RAW, null));
        assertThrows(GeneralSecurityException.class, () -> parse(13, "AesSivKey", AesSivKey.newBuilder().setKeyValue(bytes(16)).build(), OutputPrefixType.RAW, null));
        // Tag sizes on both sides of the accepted 16 are refused.
        assertThrows(GeneralSecurityException.class, () -> parse(15, "AesCmacKey", cmac(9), OutputPrefixType.RAW, null));
        assertThrows(GeneralSecurityException.class, () -> parse(15, "AesCmacKey", cmac(17), OutputPrefixType.RAW, null));
        // A 21-byte tag with SHA-1 is refused.
        assertThrows(GeneralSecurityException.class, () -> parse(12, "HmacKey", hmac(16, HashType.SHA1, 21), OutputPrefixType.RAW, null));
        // A single 0xff byte does not parse as an AesGcmKey proto, so the parse fails with a
        // message naming the type.
        ProtoSerialization notAProto = new ProtoSerialization("type.googleapis.com/google.crypto.tink.AesGcmKey", ByteString.copyFrom(new byte[]{(byte) 0xff}), OutputPrefixType.RAW, null);
        assertEquals("Parsing AesGcmKey failed", assertThrows(GeneralSecurityException.class, () -> new TinkKeyRegistrarFactory(8).parseKey(notAProto)).getMessage());
        // UNKNOWN_PREFIX has the enum number 0, which the message quotes.
        assertEquals("Unable to parse OutputPrefixType: 0", assertThrows(GeneralSecurityException.class, () -> parse(8, "AesGcmKey", gcm, OutputPrefixType.UNKNOWN_PREFIX, null)).getMessage());
        // Together with the next assert, this shows that an id must be present for TINK output and
        // absent for RAW output.
        assertThrows(GeneralSecurityException.class, () -> parse(8, "AesGcmKey", gcm, OutputPrefixType.TINK, null));
        assertThrows(GeneralSecurityException.class, () -> parse(8, "AesGcmKey", gcm, OutputPrefixType.RAW, 4));
    }
}
