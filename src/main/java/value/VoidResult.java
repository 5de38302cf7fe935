/*
 * Singleton with a private constructor, so INSTANCE is its sole value.
 */
package value;

/**
 * The "no result" value of a Mapper that discards its input.
 */
public final class VoidResult {
    public static final VoidResult INSTANCE = new VoidResult();

    private VoidResult() {
    }
}
