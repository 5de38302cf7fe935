/*
 * Creates a Handler on the looper whose messages skip synchronization barriers; requires API 28.
 */
package helpers;

import android.os.Handler;
import android.os.Looper;

public final class Handlers {
    public static Handler create(Looper looper) {
        return Handler.createAsync(looper);
    }
}
