/*
 * An event that an EventFilter can accept.
 */
package unnamed;

public interface Event {
}
