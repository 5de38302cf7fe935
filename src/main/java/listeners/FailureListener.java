/*
 * Receives the exception from a failed install.
 */
package listeners;

public interface FailureListener {
    void onInstallFailed(Exception exception);
}
