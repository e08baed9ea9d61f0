/*
 * Turns a view's root window insets into a WindowInsetsCompat, wires that object's controller to
 * the root of the view hierarchy, dispatches the initial insets and returns it; returns null when
 * the view reports no root insets.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsHelper {
    public static WindowInsetsCompat getRootInsetsCompat(View view) {
        WindowInsets rootWindowInsets = view.getRootWindowInsets();
        if (rootWindowInsets == null) return null;
        WindowInsetsCompat compat = WindowInsetsCompat.toCompat(null, rootWindowInsets);
        InsetsController controller = compat.controller;
        controller.setRootInsets(compat);
        View rootView = view.getRootView();
        controller.setHostView(rootView);
        controller.attachToView(rootView);
        controller.dispatchInitialInsets();
        return compat;
    }
}
