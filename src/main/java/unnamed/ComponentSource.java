/*
 * Source of components for LazyDependencies.
 */
package unnamed;

public interface ComponentSource {
}
