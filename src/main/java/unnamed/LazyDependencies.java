/*
 * Holds a component source and two volatile slots, so a loader or mapper stored on one thread is
 * visible to other threads.
 */
package unnamed;

public final class LazyDependencies {
    public final ComponentSource source;
    public volatile PrimaryCache pendingLoader;
    public volatile ResultData pendingMapper;
    
    public LazyDependencies(final ComponentSource source) {
        this.source = source;
    }
}
