/*
 * Immutable wrapper holding the VersionRegistrar it was built with.
 */
package reporting;

import platform.VersionRegistrar;

public final class VersionReporter {
    public final VersionRegistrar registrar;

    public VersionReporter(VersionRegistrar registrar) {
        this.registrar = registrar;
    }
}
