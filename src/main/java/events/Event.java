/*
 * An empty marker interface for the events that EventHandler receives.
 */
package events;

public interface Event {
}
