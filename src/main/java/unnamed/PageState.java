/*
 * An open page view: its name, whether it was started, and when.
 */
package unnamed;

public final class PageState {
    public boolean started;
    public String name;
    public long startTime;
}
