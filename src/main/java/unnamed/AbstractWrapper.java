/*
 * Base that wraps a value together with int flags.
 */
package unnamed;

public abstract class AbstractWrapper {
    public final Object value;
    public final int flags;

    protected AbstractWrapper(Object value, int flags) {
        this.value = value;
        this.flags = flags;
    }
}
