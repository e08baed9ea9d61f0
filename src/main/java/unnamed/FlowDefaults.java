/*
 * DEFAULT_CONCURRENCY is set in the static block from the flow default-concurrency system
 * property, with default 16.
 */
package unnamed;

public abstract class FlowDefaults {
  public static final int DEFAULT_CONCURRENCY;

  static {
	DEFAULT_CONCURRENCY = (int) SystemPropertyReader.getLong("kotlinx.coroutines.flow.defaultConcurrency", 16L, 1L, Integer.MAX_VALUE);
  }
}
