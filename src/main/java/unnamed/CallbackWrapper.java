/*
 * An OnBackInvokedCallback that runs a Runnable when back is invoked.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public class CallbackWrapper implements OnBackInvokedCallback {
    public final Runnable runnable;

    public CallbackWrapper(int kind, Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onBackInvoked() {
        runnable.run();
    }
}
