/*
 * String helpers: isEmpty is true for null or a zero-length sequence.
 */
package unnamed;

public final class StringUtils {
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
