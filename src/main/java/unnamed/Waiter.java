/*
 * Something waiting for a result.
 */
package unnamed;

public interface Waiter {
}
