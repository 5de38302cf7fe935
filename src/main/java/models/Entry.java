/*
 * An immutable name and value pair; Converters turns it into a two-element list.
 */
package models;

public final class Entry {
    public final String name;
    public final Object value;

    public Entry(String name, Object value) {
        this.name = name;
        this.value = value;
    }
}
