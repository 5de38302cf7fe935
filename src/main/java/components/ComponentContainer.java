/*
 * Gives components either directly by class or through a Supplier.
 */
package components;

import java.util.function.Supplier;

public interface ComponentContainer {
    Supplier getProvider(Class type);

    Object get(Class type);
}
