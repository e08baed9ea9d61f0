/*
 * Options that can be changed: a map from OptionKey to value.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class MutableOptions {
    public final Map<OptionKey, Object> options = new HashMap<>();

    public Object getOption(OptionKey key, Object defaultValue) {
        return options.containsKey(key) ? options.get(key) : defaultValue;
    }

    public void putOption(OptionKey key, Object value) {
        options.put(key, value);
    }
}
