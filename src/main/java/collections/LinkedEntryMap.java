/*
 * Adds an iterator over entrySet, so iteration follows insertion order and removing through the
 * iterator removes from the map.
 */
package collections;

import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * An insertion-ordered map whose iterator walks its Map.Entry items.
 */
public final class LinkedEntryMap extends LinkedHashMap {
    public Iterator iterator() {
        return entrySet().iterator();
    }
}
