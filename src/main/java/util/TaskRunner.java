/*
 * Hands tasks to the shared main handler; run returns once posted.
 */
package util;

import app.plugins.registry.MainHandler;

public final class TaskRunner {
    // Posts the task to the main thread.
    public static void run(Runnable task) {
        MainHandler.getMainHandler().post(task);
    }
}
