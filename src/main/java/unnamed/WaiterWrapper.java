/*
 * Immutable holder for a Waiter whose string form wraps the waiter's own toString output.
 */
package unnamed;

public final class WaiterWrapper {
    public final Waiter waiter;

    public WaiterWrapper(Waiter waiter) {
        super();
        this.waiter = waiter;
    }

    @Override
    public String toString() {
        return "WaiterEB(" + this.waiter + ")";
    }
}
