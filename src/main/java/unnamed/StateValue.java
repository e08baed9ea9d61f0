/*
 * A state reported by a StateHolder.
 */
package unnamed;

public interface StateValue {
}
