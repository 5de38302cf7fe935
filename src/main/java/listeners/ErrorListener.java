/*
 * Receives an exception reported as an error.
 */
package listeners;

public interface ErrorListener {
    void onError(Exception exception);
}
