/*
 * Throws IllegalArgumentException with the given message when a condition fails.
 */
package util;

public final class Checks {
    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
