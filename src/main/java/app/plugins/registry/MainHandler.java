/*
 * Lazily creates one shared Handler on the main looper with double-checked locking, and looks up a
 * resource id for a single theme attribute.
 */
package app.plugins.registry;

import helpers.Handlers;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;

public abstract class MainHandler {
    /**
     * volatile makes a handler assigned inside the lock visible to the unlocked first read in
     * other threads.
     */
    public static volatile Handler mainHandler;

    public static Handler getMainHandler() {
        Handler handler = mainHandler;
        if (handler != null) {
            return handler;
        }
        synchronized (MainHandler.class) {
            if (mainHandler == null) {
                mainHandler = Handlers.create(Looper.getMainLooper());
            }
        }
        return mainHandler;
    }

    public static int resolveResourceId(Context context, int attr) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{attr});
        // Returns -1 when the attribute holds no resource; the attribute array is recycled before
        // returning.
        int resourceId = obtainStyledAttributes.getResourceId(0, -1);
        obtainStyledAttributes.recycle();
        return resourceId;
    }
}
