/*
 * Holds an HMAC key size, tag size, hash and variant. DualKeyBuilder checks the sizes before
 * creating one; the constructor itself checks nothing.
 */
package mac;

public final class HmacParameters {
    public final int keySize;
    public final int tagSize;
    public final HmacHash hash;
    public final MacVariant variant;

    public HmacParameters(int keySize, int tagSize, HmacHash hash, MacVariant variant) {
        this.keySize = keySize;
        this.tagSize = tagSize;
        this.hash = hash;
        this.variant = variant;
    }
}
