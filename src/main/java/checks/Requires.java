/*
 * Null checks that throw NullPointerException; one names the parameter in its message and the
 * other has no message.
 */
package checks;

public final class Requires {
    public static void nonNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void nonNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
