/*
 * Keeps builder state in loosely typed public fields that each build method casts as it needs. All
 * key builders go through key(), which passes the fields to ParsedKey with a prefix flag and a key
 * size taken from whichever parameter class is stored in parameters. The fields must be set before
 * the matching build call: a parameters object of the wrong class throws ClassCastException, and
 * null key bytes throw NullPointerException inside ParsedKey.
 */
package common;

import aead.AeadVariant;
import aead.EaxParameters;
import aead.GcmParameters;
import aead.GcmSivParameters;

import android.content.Context;

import daead.SivParameters;
import daead.SivVariant;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

import keys.ParsedKey;

import mac.CmacParameters;
import mac.HmacParameters;
import mac.MacVariant;

/**
 * A builder whose fields hold what its caller builds. For CMAC parameters, parameters holds the
 * key size, keyBytes the tag size and idRequirement the variant; for a key, they hold what they
 * are named. The storage-cipher constructor keeps its context and cipher.
 */
public class CipherKeyBuilder {
    public int kind;
    public Context context;
    public KeyCipherBase keyCipher;
    public Object parameters;
    public Object keyBytes;
    public Object idRequirement;

    public CipherKeyBuilder(int kind) {
        this.kind = kind;
    }

    public CipherKeyBuilder(Context context, KeyCipherBase keyCipher) {
        this.context = context;
        this.keyCipher = keyCipher;
    }

    /**
     * Accepts only 16 or 32 bytes. For example, 24 throws with a message naming 24 and leaves
     * parameters as it was. A valid size is boxed into parameters, where buildCmacParameters reads
     * it back.
     */
    public void setKeySize(int keySize) throws InvalidAlgorithmParameterException {
        if (keySize != 16 && keySize != 32) {
            throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported", keySize));
        }
        parameters = keySize;
    }

    public CmacParameters buildCmacParameters() {
        // Unboxing a null key size or tag size throws NullPointerException. Neither the tag size
        // nor the variant is checked here.
        return new CmacParameters((Integer) parameters, (Integer) keyBytes, (MacVariant) idRequirement);
    }

    public ParsedKey buildCmacKey() throws GeneralSecurityException {
        CmacParameters cmac = (CmacParameters) parameters;
        // Only NO_PREFIX counts as unprefixed, so a LEGACY CMAC key also needs an id requirement.
        return key(cmac.variant != MacVariant.NO_PREFIX, cmac.keySize);
    }

    public ParsedKey buildHmacKey() throws GeneralSecurityException {
        HmacParameters hmac = (HmacParameters) parameters;
        return key(hmac.variant != MacVariant.NO_PREFIX, hmac.keySize);
    }

    public ParsedKey buildEaxKey() throws GeneralSecurityException {
        EaxParameters eax = (EaxParameters) parameters;
        return key(eax.variant != AeadVariant.NO_PREFIX, eax.keySize);
    }

    public ParsedKey buildGcmKey() throws GeneralSecurityException {
        GcmParameters gcm = (GcmParameters) parameters;
        return key(gcm.variant != AeadVariant.NO_PREFIX, gcm.keySize);
    }

    public ParsedKey buildGcmSivKey() throws GeneralSecurityException {
        GcmSivParameters gcmSiv = (GcmSivParameters) parameters;
        return key(gcmSiv.variant != AeadVariant.NO_PREFIX, gcmSiv.keySize);
    }

    public ParsedKey buildSivKey() throws GeneralSecurityException {
        SivParameters siv = (SivParameters) parameters;
        // SIV keys compare against SivVariant's own NO_PREFIX, not AeadVariant's.
        return key(siv.variant != SivVariant.NO_PREFIX, siv.keySize);
    }

    // The key from parameters, keyBytes and idRequirement, checked against the parameters.
    private ParsedKey key(boolean prefixed, int keySize) throws GeneralSecurityException {
        // The stored parameters object itself becomes the key's parameters. For example,
        // GcmParameters with keySize 16 and variant TINK need exactly 16 key bytes and a non-null
        // idRequirement.
        return new ParsedKey(parameters, prefixed, (Integer) idRequirement, (byte[]) keyBytes, keySize);
    }
}
