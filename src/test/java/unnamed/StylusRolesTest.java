/*
 * Menu relay, camera options, byte mixing and the message factory pair of StylusTextInputHandler.
 */
package unnamed;

import static org.junit.Assert.*;

import android.view.MenuItem;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.core.impl.UseCaseConfigFactory$CaptureType;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import org.junit.Test;

/**
 * Tests four roles of StylusTextInputHandler, each chosen by its constructor: relaying menu
 * changes for a Toolbar, filling camera use-case options, mixing bytes through ScrambleStep
 * rounds, and picking among MessageFactory instances. Each test builds the handler for one role
 * and calls only that role's methods.
 */
public class StylusRolesTest {
    /**
     * Records each menu change and answers item selection with a value the test can switch.
     */
    static class Listener implements MenuItemClickListener {
        List<MenuModel> changed = new ArrayList<>();
        boolean answer = true;
        public boolean onItemSelected(MenuModel m, MenuItem i) { return answer; }
        public void onMenuChanged(MenuModel m) { changed.add(m); }
    }

    @Test
    public void menuChangeRefreshesContributorsUnlessOverflowShowsAndRelaysToListener() {
        Toolbar t = new Toolbar();
        MenuModel a = new MenuModel(), b = new MenuModel(), m = new MenuModel();
        t.F0.menuProviders.add(new MenuItemHolder(a));
        t.F0.menuProviders.add(new MenuItemHolder(b));
        StylusTextInputHandler h = new StylusTextInputHandler(0, t);
        // With no overflow presenter and no listener, a change refreshes each contributor once,
        // bringing both versions to 1.
        h.onMenuChanged(m);
        assertEquals(1, a.version);
        assertEquals(1, b.version);
        // With no listener set, item selection answers false.
        assertFalse(h.onItemSelected(m, null));
        t.a.s0 = new OverflowPresenter();
        Listener l = new Listener();
        t.N0 = l;
        h.onMenuChanged(m);
        // While the overflow presenter shows, the change still reaches the listener but
        // contributors are not refreshed, so versions stay at 2 and the listener holds two
        // changes.
        t.a.s0.showing = true;
        h.onMenuChanged(m);
        assertEquals(2, a.version);
        assertEquals(2, b.version);
        assertEquals(List.of(m, m), l.changed);
        // Once a listener is set, selection returns whatever the listener answers.
        assertTrue(h.onItemSelected(m, null));
        l.answer = false;
        assertFalse(h.onItemSelected(m, null));
    }

    @Test
    public void cameraOptionsGetDefaultsKeepNameRejectOtherClassAndConfigIsACopy() {
        MutableOptions o = new MutableOptions();
        StylusTextInputHandler h = new StylusTextInputHandler(o);
        assertSame(o, h.getMutableOptions());
        // Construction fills defaults: capture type STREAM_SHARING, target class
        // CameraPreviewUseCase and a name of the canonical class name, a dash and a UUID, which
        // UUID.fromString checks by throwing if the suffix is not one.
        assertEquals(UseCaseConfigFactory$CaptureType.STREAM_SHARING, o.getOption(ConfigProvider.CAPTURE_TYPE_OPTION, null));
        assertEquals(CameraPreviewUseCase.class, o.getOption(TargetOptions.TARGET_CLASS_OPTION, null));
        String name = (String) o.getOption(TargetOptions.TARGET_NAME_OPTION, null);
        String prefix = CameraPreviewUseCase.class.getCanonicalName() + "-";
        assertTrue(name.startsWith(prefix));
        UUID.fromString(name.substring(prefix.length()));
        // The config is a copy, so a later putOption on o leaves its name unchanged.
        ConfigProvider c = h.buildConfig();
        o.putOption(TargetOptions.TARGET_NAME_OPTION, "mine");
        assertEquals(name, c.getOption(TargetOptions.TARGET_NAME_OPTION, null));
        // A second construction keeps a target name that is already set.
        new StylusTextInputHandler(o);
        assertEquals("mine", o.getOption(TargetOptions.TARGET_NAME_OPTION, null));
        // Any target class other than CameraPreviewUseCase makes construction throw
        // IllegalArgumentException, with a message ending in that class.
        o.putOption(TargetOptions.TARGET_CLASS_OPTION, String.class);
        try {
            new StylusTextInputHandler(o);
            fail();
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage().endsWith(": " + String.class));
        }
    }

    @Test
    public void mixBytesIsStableAndSensitiveAndRejectsEmptyInput() {
        // With these two steps, 4 input bytes give 5 output bytes; the output repeats for equal
        // input, changes when the last byte changes, and empty input is rejected with a message.
        StylusTextInputHandler h = new StylusTextInputHandler(0, new ScrambleStep[] {new ScrambleStep(0, 40, 2), new ScrambleStep(8, 16, 0)});
        byte[] in = {1, 2, 3, 4};
        byte[] out = h.mixBytes(in);
        assertEquals(5, out.length);
        assertArrayEquals(out, h.mixBytes(in.clone()));
        in[3] = 5;
        assertFalse(java.util.Arrays.equals(out, h.mixBytes(in)));
        try {
            h.mixBytes(new byte[0]);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("original array should not be null or empty", e.getMessage());
        }
    }

    /**
     * Supports exactly one class and always returns the same info.
     */
    static MessageFactory factory(Class<?> cls, Base info) {
        return new MessageFactory() {
            public boolean isSupported(Class c) { return c == cls; }
            public Base messageInfoFor(Class c) { return info; }
        };
    }

    @Test
    public void messageFactoryPairPicksFirstSupportingOrThrows() {
        Base i0 = new Base() {}, i1 = new Base() {}, i2 = new Base() {};
        // Integer is served by the second factory and Long by none, so isSupported is false and
        // messageInfoFor throws UnsupportedOperationException naming the class.
        StylusTextInputHandler h = new StylusTextInputHandler(0, new MessageFactory[] {factory(String.class, i0), factory(Integer.class, i1)});
        assertSame(i1, h.messageInfoFor(Integer.class));
        assertTrue(h.isSupported(Integer.class));
        assertFalse(h.isSupported(Long.class));
        try {
            h.messageInfoFor(Long.class);
            fail();
        } catch (UnsupportedOperationException e) {
            assertEquals("No factory is available for message type: java.lang.Long", e.getMessage());
        }
        // When two factories support String, the first in array order wins.
        h = new StylusTextInputHandler(0, new MessageFactory[] {factory(String.class, i0), factory(String.class, i2)});
        assertSame(i0, h.messageInfoFor(String.class));
    }
}
