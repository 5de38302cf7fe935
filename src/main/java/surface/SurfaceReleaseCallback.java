/*
 * Consumer that frees a surface and its texture when called.
 */
package surface;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.function.Consumer;

/**
 * Releases a surface and the texture behind it once the camera side is done with them.
 */
public final class SurfaceReleaseCallback implements Consumer {
    public final Surface surface;
    public final int kind;
    public final SurfaceTexture surfaceTexture;

    public SurfaceReleaseCallback(Surface surface, int kind, SurfaceTexture surfaceTexture) {
        this.surface = surface;
        this.kind = kind;
        this.surfaceTexture = surfaceTexture;
    }

    @Override
    public void accept(Object result) {
        // The result argument is ignored, so any completion releases both. The surface is released
        // first, then the texture.
        surface.release();
        surfaceTexture.release();
    }
}
