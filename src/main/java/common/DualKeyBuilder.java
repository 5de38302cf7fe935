/*
 * Builds either HMAC parameters or an AES-CTR-HMAC AEAD key from four untyped slots.
 * buildHmacParameters checks the key size and then the tag size against the hash before creating
 * anything. buildCtrHmacAeadKey passes both key arrays to ParsedKey, which compares each with its
 * size in the stored parameters.
 */
package common;

import aead.AeadVariant;
import aead.CtrHmacAeadParameters;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

import keys.ParsedKey;

import mac.HmacHash;
import mac.HmacParameters;
import mac.MacVariant;

/**
 * A builder with two key slots. For HMAC parameters, parameters holds the key size, firstKey the
 * tag size, secondKey the hash and idRequirement the variant; for an AES-CTR-HMAC key, firstKey
 * and secondKey hold the AES and the HMAC key bytes.
 */
public final class DualKeyBuilder {
    public final int kind;
    public Object parameters;
    public Object firstKey;
    public Object secondKey;
    public Object idRequirement;

    // The flag is false at every caller and is not read.
    public DualKeyBuilder(int kind, boolean flag) {
        this.kind = kind;
    }

    public HmacParameters buildHmacParameters() throws GeneralSecurityException {
        int keySize = (Integer) parameters;
        // The key size has a floor of 16 bytes and no upper limit: 15 throws, while 16 and 64 both
        // pass.
        if (keySize < 16) {
            throw new InvalidAlgorithmParameterException(String.format("Invalid key size in bytes %d; must be at least 16 bytes", keySize));
        }
        HmacHash hash = (HmacHash) secondKey;
        // With SHA1, tags of 10 to 20 bytes pass and 21 throws, before any parameters exist.
        hash.checkTagSize((Integer) firstKey);
        return new HmacParameters(keySize, (Integer) firstKey, hash, (MacVariant) idRequirement);
    }

    public ParsedKey buildCtrHmacAeadKey() throws GeneralSecurityException {
        CtrHmacAeadParameters ctrHmac = (CtrHmacAeadParameters) parameters;
        // The key is prefixed unless the variant is NO_PREFIX. For example, aesKeySize 32 with
        // hmacKeySize 32 needs a 32-byte firstKey and a 32-byte secondKey.
        return new ParsedKey(ctrHmac, ctrHmac.variant != AeadVariant.NO_PREFIX, (Integer) idRequirement, (byte[]) firstKey, ctrHmac.aesKeySize, (byte[]) secondKey, ctrHmac.hmacKeySize);
    }
}
