/*
 * The three AEAD output-prefix variants, with NO_PREFIX named as DEFAULT.
 */
package aead;

public enum AeadVariant {
    TINK,
    CRUNCHY,
    NO_PREFIX;

    public static final AeadVariant DEFAULT = NO_PREFIX;
}
