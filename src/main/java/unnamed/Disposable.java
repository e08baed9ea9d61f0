/*
 * Marks an object that can be disposed of.
 */
package unnamed;

public interface Disposable {
}
