/*
 * Builds a ConfigProvider from the options it holds.
 */
package unnamed;

public interface ConfigSource {
    ConfigProvider buildConfig();
}
