/*
 * The app values reported with analytics: channel, version name and app key.
 */
package unnamed;

public final class MetricStore {
    public String channel;
    public String appVersion;
    public String appKey;
}
