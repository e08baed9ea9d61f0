/*
 * Global focus-change listener that reports, for one wrapped FrameLayout, the result of
 * FocusUtils.hierarchyMatches with a HasFocusCheck over that view. The variant field records which
 * constructor ran: 1 for a PlatformViewWrapper and 0 for a FlutterMutatorView.
 * onGlobalFocusChanged uses it to cast the view back before calling focusListener.onFocusChange
 * with the computed flag.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import io.flutter.embedding.engine.mutatorsstack.FlutterMutatorView;
import io.flutter.plugin.platform.PlatformViewWrapper;

public final class PlatformViewFocusListener implements ViewTreeObserver.OnGlobalFocusChangeListener {
  public final FrameLayout view;
  public final View.OnFocusChangeListener focusListener;
  /**
   * Chooses the cast in onGlobalFocusChanged; it is set only by the constructors and never
   * changes.
   */
  public final int variant;

  public PlatformViewFocusListener(PlatformViewWrapper platformView, View.OnFocusChangeListener focusListener) {
	this.variant = 1;
	this.view = platformView;
	this.focusListener = focusListener;
  }

  public PlatformViewFocusListener(View.OnFocusChangeListener focusListener, FlutterMutatorView flutterMutatorView) {
	this.variant = 0;
	this.focusListener = focusListener;
	this.view = flutterMutatorView;
  }

  @Override 
  public void onGlobalFocusChanged(View oldFocus, View newFocus)
  {
    // oldFocus and newFocus are ignored; the wrapped view is checked again on every global change,
    // so the listener may receive the same state repeatedly.
    switch(variant) {
      case 0: {
		FlutterMutatorView view = (FlutterMutatorView) this.view;
        boolean isFocused = FocusUtils.hierarchyMatches(view, new HasFocusCheck());
        focusListener.onFocusChange(view, isFocused);
        break;
      }
      // Any variant other than 0 is treated as a PlatformViewWrapper.
      default: {
		PlatformViewWrapper wrapper = (PlatformViewWrapper) this.view;
		boolean isFocused = FocusUtils.hierarchyMatches(wrapper, new HasFocusCheck());
		focusListener.onFocusChange(wrapper, isFocused);
        break;
      }
    }
  }

}
