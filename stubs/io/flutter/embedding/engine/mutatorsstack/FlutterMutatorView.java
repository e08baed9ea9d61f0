/*
 * Stand-in for the Flutter engine's view that hosts a platform view under its mutators (a
 * FrameLayout).
 */
package io.flutter.embedding.engine.mutatorsstack;

import android.content.Context;
import android.widget.FrameLayout;

public class FlutterMutatorView extends FrameLayout {
    public FlutterMutatorView(Context context) {
        super(context);
    }
}
