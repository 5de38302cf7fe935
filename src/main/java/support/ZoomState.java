/*
 * Exposes a zoom ratio as a float.
 */
package support;

public interface ZoomState {
    float ratio();
}
