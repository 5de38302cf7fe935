/*
 * Holds a kind number, plus a static instance field that stays null until something assigns it.
 */
package versions;

/**
 * The one registry of versions that every UserAgentSource shares; instance is made on first use.
 */
public final class VersionRegistry {
    public static VersionRegistry instance;
    public final int kind;

    public VersionRegistry(int kind) {
        this.kind = kind;
    }
}
