/*
 * join concatenates its two strings, and a null argument appears as "null".
 */
package support;

public final class Strings {
    public static String join(String a, String b) {
        return a + b;
    }
}
