/*
 * The MAC output-prefix variants; unlike AEAD and SIV, LEGACY is a value of its own.
 */
package mac;

public enum MacVariant {
    TINK,
    CRUNCHY,
    LEGACY,
    NO_PREFIX
}
