/*
 * Keeps a fixed-size list of quirk objects and reports whether any of them is an instance of a
 * given class, subclasses included.
 */
package quirks;

import java.util.Arrays;
import java.util.List;

/**
 * Holds the quirk objects that apply to a component.
 */
public final class ComponentCache {
    public final List quirks;

    public ComponentCache(Object... quirks) {
        this.quirks = Arrays.asList(quirks);
    }

    public boolean contains(Class type) {
        for (Object quirk : quirks) {
            if (type.isInstance(quirk)) {
                return true;
            }
        }
        return false;
    }
}
