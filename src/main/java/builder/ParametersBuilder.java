/*
 * Collects AES-CTR-HMAC AEAD settings in public fields and turns them into CtrHmacAeadParameters.
 * The tag size, checked against the hash, is the only thing validated, and kind plays no part in
 * build.
 */
package builder;

import aead.AeadVariant;
import aead.CtrHmacAeadParameters;

import java.security.GeneralSecurityException;

import mac.HmacHash;

/**
 * Builds AES-CTR-HMAC-AEAD parameters; the tag may be no longer than the hash's output.
 */
public final class ParametersBuilder {
    public final int kind;
    public Integer aesKeySize;
    public Integer hmacKeySize;
    public Integer tagSize;
    public HmacHash hashType;
    public AeadVariant variant;

    public ParametersBuilder(int kind) {
        this.kind = kind;
    }

    public CtrHmacAeadParameters build() throws GeneralSecurityException {
        // Every field must be set first: a null hashType throws NullPointerException here, and a
        // null size throws when it is unboxed. With SHA256, tags of 10 to 32 bytes pass.
        hashType.checkTagSize(tagSize);
        return new CtrHmacAeadParameters(aesKeySize, hmacKeySize, tagSize, hashType, variant);
    }
}
