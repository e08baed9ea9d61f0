/*
 * Writes analytics messages to android.util.Log under one tag; the int level is the Log priority.
 */
package unnamed;

import android.util.Log;

public class LogWriter {
    private static final String TAG = "StatSdk";

    public void log(String message) {
        write(Log.DEBUG, message);
    }

    public void log(int level, String message) {
        write(level, message);
    }

    public void write(int level, String message) {
        Log.println(level, TAG, String.valueOf(message));
    }

    public void warn(String message) {
        write(Log.WARN, message);
    }

    public void print(String message) {
        write(Log.INFO, message);
    }
}
