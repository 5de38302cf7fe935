/*
 * Gives AES-GCM-SIV keys the shared AEAD prefix mapping by inheritance and adds nothing.
 */
package aead;

public final class GcmSivVariants extends AeadVariants {
}
