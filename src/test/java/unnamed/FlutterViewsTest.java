/*
 * Platform view focus, texture surface, back callback, root insets and window versions, under the host.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.window.OnBackInvokedCallback;
import android.window.WindowOnBackInvokedDispatcher;
import androidx.window.core.Version;
import io.flutter.embedding.engine.mutatorsstack.FlutterMutatorView;
import io.flutter.plugin.platform.PlatformViewWrapper;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * JUnit makes a new instance for each test method, so every test builds its views on a fresh
 * Activity.
 */
@RunWith(RobolectricTestRunner.class)
public class FlutterViewsTest {
    final Activity a = Robolectric.setupActivity(Activity.class);

    @Test
    public void platformViewFocus() {
        LinearLayout root = new LinearLayout(a);
        PlatformViewWrapper wrapper = new PlatformViewWrapper(a);
        FlutterMutatorView mutator = new FlutterMutatorView(a);
        EditText[] edits = {new EditText(a), new EditText(a), new EditText(a)};
        wrapper.addView(edits[0]);
        mutator.addView(edits[1]);
        root.addView(wrapper);
        root.addView(mutator);
        root.addView(edits[2]);
        a.setContentView(root);
        List<String> seen = new ArrayList<>();
        View.OnFocusChangeListener l = (v, f) -> seen.add(v.getClass().getSimpleName() + f);
        // Every global focus change reaches both listeners, and each reports whether focus now
        // lies inside its own view: the wrapper here, the mutator view in the next line.
        root.getViewTreeObserver().addOnGlobalFocusChangeListener(new PlatformViewFocusListener(wrapper, l));
        root.getViewTreeObserver().addOnGlobalFocusChangeListener(new PlatformViewFocusListener(l, mutator));
        for (EditText e : edits) {
            e.requestFocus();
        }
        // The last six entries cover the three requestFocus calls, each reported by both
        // listeners; focusing the third EditText reports false for both.
        assertEquals("[PlatformViewWrappertrue, FlutterMutatorViewfalse, PlatformViewWrapperfalse, FlutterMutatorViewtrue, "
                + "PlatformViewWrapperfalse, FlutterMutatorViewfalse]", seen.subList(seen.size() - 6, seen.size()).toString());
    }

    @Test
    public void textureSurface() {
        // The entry takes its id from the handle and keeps the width and height it is given.
        TextureHandle handle = new TextureHandle(9, new SurfaceTexture(0));
        SurfaceTextureEntry e = new SurfaceTextureEntry(handle);
        assertEquals(9, e.getId());
        e.setSize(320, 240);
        assertEquals(320, e.getWidth());
        assertEquals(240, e.getHeight());
        Surface s = e.getSurface();
        assertTrue(s.isValid());
        // getSurface returns the same Surface until the handle's frame callback runs; the callback
        // replaces it with a new valid Surface and invalidates the old one.
        assertSame(s, e.getSurface());
        handle.frameCallback.run();
        Surface s2 = e.getSurface();
        assertTrue(s2 != s && s2.isValid() && !s.isValid());
        // After release no Surface is returned, and the last one is no longer valid.
        e.release();
        assertNull(e.getSurface());
        assertFalse(s2.isValid());
    }

    @Test
    public void backCallback() {
        // The flag is set before the dispatcher is looked up and any callback is registered.
        a.getApplicationInfo().setEnableOnBackInvokedCallback(true);
        WindowOnBackInvokedDispatcher d = (WindowOnBackInvokedDispatcher) BackCallbackCompat.findBackDispatcher(a.getWindow().getDecorView());
        int[] runs = {0};
        OnBackInvokedCallback cb = BackCallbackCompat.createBackCallback(() -> runs[0]++);
        BackCallbackCompat.registerBackCallback(d, cb);
        // The registered callback is on top and runs the Runnable once when invoked; after it is
        // unregistered, it is no longer the top callback.
        d.getTopCallback().onBackInvoked();
        assertEquals(1, runs[0]);
        BackCallbackCompat.unregisterBackCallback(d, cb);
        assertNotSame(cb, d.getTopCallback());
    }

    @Test
    public void rootInsets() {
        FrameLayout v = new FrameLayout(a);
        // A view with no window yields null; once it is the content view, the result wraps its
        // root insets, and the controller points back to the result and to the root view.
        assertNull(WindowInsetsHelper.getRootInsetsCompat(v));
        a.setContentView(v);
        WindowInsetsCompat c = WindowInsetsHelper.getRootInsetsCompat(v);
        assertEquals(v.getRootWindowInsets(), c.insets);
        assertSame(c, c.controller.rootInsets);
        assertSame(v.getRootView(), c.controller.hostView);
    }

    @Test
    public void versionOrderEqualityAndText() {
        // Versions compare major, minor and patch as numbers, so 1.10.0 follows 1.3.0; the "rc1"
        // description is ignored by compareTo, equals and hashCode but appears in toString after a
        // hyphen.
        Version v = new Version(1, 2, 3, "");
        Version[] up = {v, new Version(1, 2, 4, ""), new Version(1, 3, 0, ""), new Version(1, 10, 0, ""), new Version(2, 0, 0, "")};
        for (int i = 1; i < up.length; i++) assertTrue(up[i - 1].compareTo(up[i]) < 0);
        Version rc = new Version(1, 2, 3, "rc1");
        assertEquals(0, v.compareTo(rc));
        assertEquals(v, rc);
        assertEquals(v.hashCode(), rc.hashCode());
        assertNotEquals(v, new Version(1, 2, 4, ""));
        assertEquals("1.2.3", v.toString());
        assertEquals("1.2.3-rc1", rc.toString());
    }
}
