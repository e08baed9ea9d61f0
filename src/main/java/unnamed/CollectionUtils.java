/*
 * Builds a set from an array, keeping the array's order.
 */
package unnamed;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public final class CollectionUtils {
    public static <T> Set<T> setOf(T[] items) {
        return new LinkedHashSet<T>(Arrays.asList(items));
    }
}
