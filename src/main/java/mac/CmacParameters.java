/*
 * Holds a CMAC key size, tag size and variant, unchecked. Only CipherKeyBuilder's setKeySize
 * limits the key size to 16 or 32.
 */
package mac;

public final class CmacParameters {
    public final int keySize;
    public final int tagSize;
    public final MacVariant variant;

    public CmacParameters(int keySize, int tagSize, MacVariant variant) {
        this.keySize = keySize;
        this.tagSize = tagSize;
        this.variant = variant;
    }
}
