/*
 * Logs debug messages, and fails with an IllegalArgumentException built from message parts.
 */
package unnamed;

import android.util.Log;

/**
 * Logs debug messages under one fixed tag; both fail helpers always throw IllegalArgumentException
 * instead of returning.
 */
public final class DebugLogger {
    private static final String TAG = "DebugLogger";

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void failWithParts(Object... parts) {
        // Parts are joined with no separator, so ("size ", 3) gives "size 3" and a null part adds
        // "null".
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        throw new IllegalArgumentException(sb.toString());
    }

    public static void failWithMessage(String message) {
        throw new IllegalArgumentException(message);
    }
}
