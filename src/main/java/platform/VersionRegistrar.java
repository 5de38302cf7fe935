/*
 * Empty interface; the test passes an anonymous, member-less implementation.
 */
package platform;

public interface VersionRegistrar {
}
