/*
 * Wraps each value in a one-element array so that Arrays.deepEquals and deepHashCode handle null
 * and nested arrays. For example, two separate new int[]{1} arrays compare equal and hash the
 * same.
 */
package helpers;

import java.util.Arrays;

/**
 * Null-safe equality and hashing. Arrays compare by content; lists already do.
 */
public final class Values {
    public static boolean deepEquals(Object a, Object b) {
        return Arrays.deepEquals(new Object[]{a}, new Object[]{b});
    }

    public static int deepHash(Object value) {
        return Arrays.deepHashCode(new Object[]{value});
    }
}
