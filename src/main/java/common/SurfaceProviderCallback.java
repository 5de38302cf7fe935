/*
 * Receives a SurfaceRequestHandle, which the callee answers by calling provideSurface.
 */
package common;

public interface SurfaceProviderCallback {
    void onSurfaceRequested(SurfaceRequestHandle request);
}
