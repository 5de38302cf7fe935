/*
 * Holds an AES-SIV key size and variant, unchecked; CipherKeyBuilder builds keys from both.
 */
package daead;

public final class SivParameters {
    public final int keySize;
    public final SivVariant variant;

    public SivParameters(int keySize, SivVariant variant) {
        this.keySize = keySize;
        this.variant = variant;
    }
}
