/*
 * Supplies an executor whose task exceptions reach the caller of execute.
 */
package util;

import java.util.concurrent.Executor;

public final class ExecutorProvider {
    // Runs each task directly on the calling thread.
    public static Executor get() {
        return Runnable::run;
    }
}
