/*
 * Accepts one result object submitted by a producer.
 */
package events;

public interface ResultSink {
    void submit(Object result);
}
