/*
 * A read-only camera use case config.
 */
package unnamed;

public interface ConfigProvider {
    OptionKey CAPTURE_TYPE_OPTION = new OptionKey();

    Object getOption(OptionKey key, Object defaultValue);
}
