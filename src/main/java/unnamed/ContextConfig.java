/*
 * A ConfigProvider over an unchanging copy of options (see ContextUtils.copyOf).
 */
package unnamed;

import java.util.Map;

public class ContextConfig implements ConfigProvider {
    public final Map<OptionKey, Object> options;

    public ContextConfig(Map<OptionKey, Object> options) {
        this.options = options;
    }

    @Override
    public Object getOption(OptionKey key, Object defaultValue) {
        return options.containsKey(key) ? options.get(key) : defaultValue;
    }
}
