/*
 * Immutable name and version pair. It has no equals or hashCode, so instances compare by identity.
 */
package versions;

/**
 * A library's name and version, as the user agent lists them.
 */
public final class VersionEntry {
    public final String libraryName;
    public final String version;

    public VersionEntry(String libraryName, String version) {
        this.libraryName = libraryName;
        this.version = version;
    }
}
