/*
 * A singleton; its private constructor keeps INSTANCE the only instance.
 */
package lang;

/**
 * The "no result" value that a function returns when it has nothing to give back.
 */
public final class NoValue {
    public static final NoValue INSTANCE = new NoValue();

    private NoValue() {
    }
}
