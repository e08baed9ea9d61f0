/*
 * Cache shared by event filters, sized at construction.
 */
package unnamed;

public final class FilterCache {
    public final int capacity;

    public FilterCache(int capacity) {
        this.capacity = capacity;
    }
}
