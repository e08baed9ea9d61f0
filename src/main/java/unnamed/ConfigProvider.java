/* A read-only camera use case config. */
package unnamed;

public interface ConfigProvider {
    OptionKey CAPTURE_TYPE_OPTION = new OptionKey("capture.type");

    Object getOption(OptionKey key, Object defaultValue);
}
