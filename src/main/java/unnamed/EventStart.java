/*
 * The start of a timed event: its id, label and start time.
 */
package unnamed;

public final class EventStart {
    public String eventId;
    public String label;
    public long startTime;
}
