/*
 * Callback through which a handler sends its reply object back.
 */
package results;

public interface Reply {
    void send(Object reply);
}
