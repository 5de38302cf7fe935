/*
 * Empty interface that declares no members for implementers to supply.
 */
package platform;

public interface VersionComponent {
}
