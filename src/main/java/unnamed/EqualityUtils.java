/*
 * Equality check where either side may be null.
 */
package unnamed;

import java.util.Objects;

public final class EqualityUtils {
    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
