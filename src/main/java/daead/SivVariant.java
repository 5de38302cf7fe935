/*
 * The AES-SIV output-prefix variants; LEGACY has no value of its own here.
 */
package daead;

public enum SivVariant {
    TINK,
    CRUNCHY,
    NO_PREFIX
}
