/* Holds a platform WindowInsets, and a controller that hands them to a view. */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class WindowInsetsCompat {
    public final WindowInsets insets;
    public final InsetsController controller = new InsetsController();

    public WindowInsetsCompat(WindowInsets insets) {
        this.insets = insets;
    }

    // With a view, the controller is set up with these insets and that view's root.
    public static WindowInsetsCompat toCompat(View view, WindowInsets insets) {
        WindowInsetsCompat compat = new WindowInsetsCompat(insets);
        if (view != null) {
            compat.controller.setRootInsets(compat);
            compat.controller.setHostView(view.getRootView());
        }
        return compat;
    }
}
