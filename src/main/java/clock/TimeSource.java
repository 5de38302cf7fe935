/*
 * An empty interface that declares no methods.
 */
package clock;

public interface TimeSource {
}
