/*
 * Returns the set of components registered under a QualifiedKey.
 */
package components;

import java.util.Set;

public interface ComponentLookup {
    Set getSet(QualifiedKey key);
}
