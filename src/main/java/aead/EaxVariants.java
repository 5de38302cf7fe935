/*
 * Gives EAX keys the shared AEAD prefix mapping by inheritance and adds nothing.
 */
package aead;

public final class EaxVariants extends AeadVariants {
}
