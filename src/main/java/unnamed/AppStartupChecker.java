/*
 * Tells from the call stack whether the current call comes from an Application's onCreate.
 */
package unnamed;

import android.app.Application;

public final class AppStartupChecker {
    public static boolean checkStartup() {
        return isInApplicationOnCreate();
    }

    public static boolean isInApplicationOnCreate() {
        ClassLoader loader = AppStartupChecker.class.getClassLoader();
        for (StackTraceElement frame : Thread.currentThread().getStackTrace()) {
            if (!"onCreate".equals(frame.getMethodName())) {
                continue;
            }
            try {
                Class<?> c = Class.forName(frame.getClassName(), false, loader);
                if (Application.class.isAssignableFrom(c)) {
                    return true;
                }
            } catch (ClassNotFoundException e) {
                // a frame whose class cannot be loaded here is not an Application
            }
        }
        return false;
    }
}
