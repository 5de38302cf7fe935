/*
 * Creates a component with access to the ComponentContainer.
 */
package components;

public interface ComponentHook {
    Object createComponent(ComponentContainer container);
}
