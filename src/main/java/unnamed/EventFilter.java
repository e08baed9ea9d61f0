/*
 * Predicate over Event objects; it also holds one shared FilterCache built with the argument 24.
 */
package unnamed;

public interface EventFilter {
  boolean accepts(Event event);

  static final FilterCache CACHE = new FilterCache(24);

}
