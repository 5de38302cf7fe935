/*
 * Wraps one object reference, stored as given and never replaced.
 */
package support;

public final class FutureHolder {
    public final Object future;

    public FutureHolder(Object future) {
        this.future = future;
    }
}
