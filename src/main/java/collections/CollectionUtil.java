/*
 * Returns a Collection's size without iterating, and defaultSize for any other Iterable.
 */
package collections;

import java.util.Collection;

public final class CollectionUtil {
    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }
}
