/*
 * Stand-in for the Flutter engine's wrapper view around a platform view (a FrameLayout).
 */
package io.flutter.plugin.platform;

import android.content.Context;
import android.widget.FrameLayout;

public class PlatformViewWrapper extends FrameLayout {
    public PlatformViewWrapper(Context context) {
        super(context);
    }
}
