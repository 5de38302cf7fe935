/*
 * Creates one component, with lookups through the given ComponentLookup.
 */
package components;

public interface ComponentCreator {
    Object create(ComponentLookup container);
}
