/*
 * Holds a platform WindowInsets, and a controller that hands them to a view.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class WindowInsetsCompat {
    public final WindowInsets insets;
    public final InsetsController controller = new InsetsController();

    public WindowInsetsCompat(WindowInsets insets) {
        this.insets = insets;
    }

    public static WindowInsetsCompat toCompat(View view, WindowInsets insets) {
        return new WindowInsetsCompat(insets);
    }
}
