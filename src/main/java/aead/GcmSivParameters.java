/*
 * Holds an AES-GCM-SIV key size and variant, unchecked; CipherKeyBuilder builds keys from both.
 */
package aead;

public final class GcmSivParameters {
    public final int keySize;
    public final AeadVariant variant;

    public GcmSivParameters(int keySize, AeadVariant variant) {
        this.keySize = keySize;
        this.variant = variant;
    }
}
