/*
 * Logs a caught exception with its stack trace.
 */
package unnamed;

import android.util.Log;

public final class Logger {
    public static void logException(Throwable t) {
        Diagnostics.logger.write(Log.ERROR, Log.getStackTraceString(t));
    }
}
