/*
 * Describes a serialized type by its name and, by index, each element's name and nested
 * descriptor.
 */
package descriptors;

public interface Descriptor {
    String elementName(int index);

    Descriptor elementDescriptor(int index);

    String serialName();
}
