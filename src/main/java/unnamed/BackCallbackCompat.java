/*
 * Thin wrappers over the platform OnBackInvokedDispatcher API. They find the dispatcher for a
 * view, wrap a Runnable as a callback, and register or unregister that callback. Parameters typed
 * as Object are cast, so callers pass values returned by these methods.
 */
package unnamed;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public abstract class BackCallbackCompat {
	public static OnBackInvokedDispatcher findBackDispatcher(View rootView) {
		return rootView.findOnBackInvokedDispatcher();
	}

	public static OnBackInvokedCallback createBackCallback(Runnable runnable) {
		Objects.requireNonNull(runnable);
		return new CallbackWrapper(3, runnable);
	}

	public static void registerBackCallback(Object dispatcher, Object callback) {
		((OnBackInvokedDispatcher) dispatcher).registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, (OnBackInvokedCallback) callback);
	}

	public static void unregisterBackCallback(Object dispatcher, Object callback) {
		((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback((OnBackInvokedCallback) callback);
	}

}
