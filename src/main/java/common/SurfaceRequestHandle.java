/*
 * Carries one surface request from provideSurface to release. provideSurface stores the surface,
 * the executor and the consumer; release hands that surface back through them. The request stays
 * mutable, so a later provideSurface replaces all three.
 */
package common;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

/**
 * A camera's request for a surface of the given resolution. When the camera side is done with the
 * provided surface it calls release, which runs the consumer on the executor.
 */
public final class SurfaceRequestHandle {
    public final Size resolution;
    public Surface surface;
    public Executor executor;
    public Consumer consumer;

    public SurfaceRequestHandle(Size resolution) {
        this.resolution = resolution;
    }

    public void provideSurface(Surface surface, Executor executor, Consumer consumer) {
        this.surface = surface;
        this.executor = executor;
        this.consumer = consumer;
    }

    public void release() {
        // release must follow provideSurface, because before it executor is null and release
        // throws NullPointerException. The lambda reads surface when it runs, not when release is
        // called, and each release call queues another run.
        executor.execute(() -> consumer.accept(surface));
    }
}
