/*
 * Loader kept by LazyDependencies.
 */
package unnamed;

public interface PrimaryCache {
}
