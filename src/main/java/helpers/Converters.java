/*
 * Turns an Entry into the fixed-size two-element list [name, value].
 */
package helpers;

import java.util.Arrays;
import java.util.List;

import models.Entry;

public final class Converters {
    public static List convert(Entry entry) {
        return Arrays.asList(entry.name, entry.value);
    }
}
