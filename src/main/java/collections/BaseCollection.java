/*
 * Gives subclasses a bracketed, comma-separated toString built by iterating the collection. A
 * ConsumerAdapter tied to this collection renders each element.
 */
package collections;

import app.plugins.registry.ConsumerAdapter;

import java.util.AbstractCollection;
import java.util.StringJoiner;

/**
 * A collection whose toString prints "(this Collection)" for an element that is the collection
 * itself.
 */
public abstract class BaseCollection extends AbstractCollection {
    @Override
    public String toString() {
        ConsumerAdapter printer = new ConsumerAdapter(1, this);
        StringJoiner joiner = new StringJoiner(", ", "[", "]");
        for (Object element : this) {
            // Each rendering is cast to String. An empty collection prints [] because StringJoiner
            // then adds only the prefix and suffix.
            joiner.add((String) printer.invoke(element));
        }
        return joiner.toString();
    }
}
