/*
 * Appends the decimal value to prefix; for example, 7 and "id" give "id7".
 */
package common;

public final class Strings {
    public static String concat(int value, String prefix) {
        return prefix + value;
    }
}
