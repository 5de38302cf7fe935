/*
 * Uses double-checked locking. Reading the volatile field once lets later calls skip the lock, and
 * the second check under the lock stops two threads from both running the initializer.
 */
package lang;

import java.util.function.Supplier;

/**
 * Runs its initializer once, on the first getValue call, and keeps the value.
 */
public final class LazyValue {
    /**
     * A private sentinel marks the unset state instead of null, so an initializer that returns
     * null still runs only once.
     */
    private static final Object UNSET = new Object();
    private final Supplier initializer;
    private volatile Object value = UNSET;

    public LazyValue(Supplier initializer) {
        this.initializer = initializer;
    }

    public Object getValue() {
        Object result = value;
        if (result == UNSET) {
            synchronized (this) {
                result = value;
                if (result == UNSET) {
                    // If the initializer throws, value stays UNSET and the next call tries again.
                    result = initializer.get();
                    value = result;
                }
            }
        }
        return result;
    }
}
