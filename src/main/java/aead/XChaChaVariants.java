/*
 * Gives XChaCha20-Poly1305 keys the shared AEAD prefix mapping by inheritance and adds nothing.
 */
package aead;

public final class XChaChaVariants extends AeadVariants {
}
