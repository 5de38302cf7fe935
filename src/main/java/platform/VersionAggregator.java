/*
 * Immutable wrapper that keeps a raw Supplier exactly as it was given.
 */
package platform;

import java.util.function.Supplier;

public final class VersionAggregator {
    public final Supplier provider;

    public VersionAggregator(Supplier provider) {
        this.provider = provider;
    }
}
