/*
 * The caller's side of a request: pending is completed when the answer arrives.
 */
package unnamed;

public class CompletionHandle {
    public final Pending pending = new Pending();

    public static class Pending {
        public volatile boolean completed;

        public void complete() {
            completed = true;
        }
    }
}
