/*
 * Keeps the root insets and the root view, and hands the insets to the attached view.
 */
package unnamed;

import android.view.View;

public class InsetsController {
    public WindowInsetsCompat rootInsets;
    public View hostView;
    public View attachedView;

    public void setRootInsets(WindowInsetsCompat rootInsets) {
        this.rootInsets = rootInsets;
    }

    public void setHostView(View hostView) {
        this.hostView = hostView;
    }

    public void attachToView(View view) {
        this.attachedView = view;
    }

    public void dispatchInitialInsets() {
        if (attachedView != null && rootInsets != null) {
            attachedView.dispatchApplyWindowInsets(rootInsets.insets);
        }
    }
}
