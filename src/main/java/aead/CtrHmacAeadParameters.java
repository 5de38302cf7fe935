/*
 * Holds the sizes, hash and variant of an AES-CTR-HMAC AEAD key as final public fields. The
 * constructor checks nothing; ParametersBuilder checks the tag size before creating one.
 */
package aead;

import mac.HmacHash;

public final class CtrHmacAeadParameters {
    /**
     * The byte lengths that DualKeyBuilder holds the AES and HMAC key arrays to when it builds a
     * key.
     */
    public final int aesKeySize;
    public final int hmacKeySize;
    public final int tagSize;
    public final HmacHash hash;
    public final AeadVariant variant;

    public CtrHmacAeadParameters(int aesKeySize, int hmacKeySize, int tagSize, HmacHash hash, AeadVariant variant) {
        this.aesKeySize = aesKeySize;
        this.hmacKeySize = hmacKeySize;
        this.tagSize = tagSize;
        this.hash = hash;
        this.variant = variant;
    }
}
