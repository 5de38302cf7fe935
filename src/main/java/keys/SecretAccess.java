/*
 * A singleton token; its private constructor keeps INSTANCE the only instance.
 */
package keys;

/**
 * The token that allows secret key bytes to be copied.
 */
public final class SecretAccess {
    public static final SecretAccess INSTANCE = new SecretAccess();

    private SecretAccess() {
    }
}
