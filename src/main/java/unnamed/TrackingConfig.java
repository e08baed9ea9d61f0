/*
 * Global switch for analytics tracking; enabled by default.
 */
package unnamed;

public final class TrackingConfig {
    private static final TrackingConfig INSTANCE = new TrackingConfig();

    public static boolean enabled = true;

    public static TrackingConfig getInstance() {
        return INSTANCE;
    }
}
