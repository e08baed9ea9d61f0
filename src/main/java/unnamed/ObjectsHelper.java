/*
 * Null-safe equality and hashing helpers for value objects.
 */
package unnamed;

import java.util.Objects;

/**
 * Equality and hash helpers that treat null safely: two nulls are equal, a null and a non-null are
 * not, and a null hashes to zero.
 */
public final class ObjectsHelper {
    public static boolean equal(boolean a, boolean b) {
        return a == b;
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static int hash(boolean value) {
        return Boolean.hashCode(value);
    }

    public static int hash(Object value) {
        return Objects.hashCode(value);
    }
}
