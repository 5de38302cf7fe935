/*
 * Gives ChaCha20-Poly1305 keys the shared AEAD prefix mapping by inheritance and adds nothing.
 */
package aead;

public final class ChaChaVariants extends AeadVariants {
}
