/*
 * Helpers for option sets.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ContextUtils {
    // An unchanging snapshot: later changes to options do not show in it.
    public static Map<OptionKey, Object> copyOf(MutableOptions options) {
        return Collections.unmodifiableMap(new HashMap<>(options.options));
    }
}
