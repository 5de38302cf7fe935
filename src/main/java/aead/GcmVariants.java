/*
 * Gives AES-GCM keys the shared AEAD prefix mapping by inheritance and adds nothing.
 */
package aead;

public final class GcmVariants extends AeadVariants {
}
