/*
 * Analytics singleton; holds the MetricStore (typed Object, callers cast it).
 */
package unnamed;

public final class AnalyticsCore {
    private static final AnalyticsCore INSTANCE = new AnalyticsCore();

    public Object store = new MetricStore();

    public static AnalyticsCore getInstance() {
        return INSTANCE;
    }
}
