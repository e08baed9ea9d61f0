/*
 * Contract for objects that report whether they are active and what their current StateValue is.
 */
package unnamed;

public interface StateHolder {
    boolean isActive();
    StateValue getState();
}
