/*
 * Wraps a Class as a lookup key whose equals and hashCode delegate to that class. of creates a new
 * instance each time, and separate instances still match as the same map key. A null type makes
 * equals and hashCode throw NullPointerException.
 */
package components;

/**
 * The key a component is looked up under; keys of equal classes are equal.
 */
public final class QualifiedKey {
    public final Class type;

    private QualifiedKey(Class type) {
        this.type = type;
    }

    public static QualifiedKey of(Class type) {
        return new QualifiedKey(type);
    }

    @Override
    public boolean equals(Object object) {
        return object instanceof QualifiedKey && ((QualifiedKey) object).type.equals(type);
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }
}
