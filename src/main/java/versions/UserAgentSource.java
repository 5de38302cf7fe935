/*
 * Pairs a raw Set with a VersionRegistry, storing both references as given.
 */
package versions;

import java.util.Set;

public final class UserAgentSource {
    public final Set entries;
    public final VersionRegistry registry;

    public UserAgentSource(Set entries, VersionRegistry registry) {
        this.entries = entries;
        this.registry = registry;
    }
}
