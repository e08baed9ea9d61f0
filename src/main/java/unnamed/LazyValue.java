/*
 * A value computed once, on the first getValue call.
 */
package unnamed;

public interface LazyValue {
    Object getValue();
}
