/*
 * Safe reading, futures, lifecycle, encoders, provides check, flow defaults and holders.
 */
package unnamed;

import static org.junit.Assert.*;

import com.google.android.gms.internal.mlkit_vision_common.zziv;
import java.io.*;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;
import org.junit.Test;

/**
 * Tests a set of small helper types: serialization read back through WhitelistObjectInputStream,
 * TaggedFuture text before and after its completer is collected, LifecycleObserverAdapter dispatch
 * found through its annotations, encoder exceptions, the provides null check, FlowDefaults reading
 * a system property when its class initializes, and the value holders' equality and field wiring.
 * Only the lifecycle test uses the shared fields last and seen.
 */
public class SmallTypesTest {
    /**
     * Writes with the standard ObjectOutputStream and reads back through
     * WhitelistObjectInputStream, so a class the whitelist rejects surfaces as the exception
     * thrown by readObject.
     */
    static Object roundTrip(Object o) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new ObjectOutputStream(out).writeObject(o);
        return new WhitelistObjectInputStream(new ByteArrayInputStream(out.toByteArray())).readObject();
    }

    @Test
    public void whitelistReadsListsAndStringsOnly() throws Exception {
        ArrayList<String> l = new ArrayList<>(List.of("a", "b"));
        assertEquals(l, roundTrip(l));
        assertEquals(Arrays.asList("c"), roundTrip(Arrays.asList("c")));
        assertArrayEquals(new String[] {"d"}, (String[]) roundTrip(new String[] {"d"}));
        // ArrayList, the list from Arrays.asList and String[] come back equal, while a HashMap
        // must fail with ClassNotFoundException.
        assertThrows(ClassNotFoundException.class, () -> roundTrip(new HashMap<>()));
    }

    @Test
    public void taggedFuturePendingText() {
        androidx.concurrent.futures.b completer = new androidx.concurrent.futures.b();
        completer.a = "job7";
        // While the completer is reachable, the future's text shows its tag in brackets.
        CompleterRef ref = new CompleterRef(completer);
        TaggedFuture f = new TaggedFuture(ref);
        assertTrue(f.toString().contains("tag=[job7]"));
        // Dropping the only strong local lets the completer be collected; the loop calls System.gc
        // up to 100 times until the reference clears, and the next assertion fails if it never
        // does.
        completer = null;
        for (int i = 0; i < 100 && ref.reference.get() != null; i++) System.gc();
        assertTrue(f.toString().contains("Completer object has been garbage collected, future will fail soon"));
    }

    /**
     * Written by the anonymous callbacks, so each reflective invoke can be checked against its
     * annotation's event name.
     */
    String last;
    LifecycleOwner seen;

    @Test
    public void lifecycleAdapterForwardsEvents() throws Exception {
        LifecycleCallbacks cb = new LifecycleCallbacks() {
            public void onLifecycleStart(LifecycleOwner o) { last = "ON_START"; seen = o; }
            public void onLifecycleStop(LifecycleOwner o) { last = "ON_STOP"; seen = o; }
            public void onLifecycleDestroy(LifecycleOwner o) { last = "ON_DESTROY"; seen = o; }
        };
        LifecycleOwner given = new LifecycleOwner() {};
        // The adapter gets a different owner from the one passed on invoke, so assertSame on seen
        // shows that callbacks receive the handler method's argument, not the constructor's owner.
        LifecycleObserverAdapter a = new LifecycleObserverAdapter(new LifecycleOwner() {}, cb);
        int n = 0;
        // Invokes every public method carrying LifecycleEventHandler and needs the callback to
        // record its annotation's event name; for example, a handler marked ON_STOP must reach
        // onLifecycleStop. The final count of 3 requires exactly three such methods.
        for (Method m : a.getClass().getMethods()) {
            LifecycleEventHandler h = m.getAnnotation(LifecycleEventHandler.class);
            if (h == null) continue;
            m.invoke(a, given);
            assertEquals(h.value().name(), last);
            assertSame(given, seen);
            n++;
        }
        assertEquals(3, n);
    }

    @Test
    public void encodersThrowNamingValue() {
        // The first three encoders must throw what EncoderUtils.unsupported gives for the value,
        // the last three what unexpectedValue gives; comparing toString checks exception class and
        // message together.
        ValueEncoder[] all = {ThrowingEncoder.INSTANCE, ThrowingEncoder2.INSTANCE, ThrowingEncoder3.INSTANCE,
            MlkitConfigEncoder.INSTANCE, MlkitEventEncoder.INSTANCE, MlkitMetricEncoder.INSTANCE};
        for (int i = 0; i < all.length; i++) {
            ValueEncoder e = all[i];
            RuntimeException x = assertThrows(RuntimeException.class, () -> e.encode("v42", null));
            assertEquals((i < 3 ? EncoderUtils.unsupported("v42") : EncoderUtils.unexpectedValue("v42")).toString(), x.toString());
        }
    }

    @Test
    public void providesNullCheck() {
        // A non-null value returns without throwing.
        ProvidesNullCheck.requireNonNullProvision("x");
        NullPointerException e = assertThrows(NullPointerException.class, () -> ProvidesNullCheck.requireNonNullProvision(null));
        assertEquals("Cannot return null from a non-@Nullable @Provides method", e.getMessage());
    }

    @Test
    public void flowDefaultsReadsProperty() throws Exception {
        String p = "kotlinx.coroutines.flow.defaultConcurrency";
        // 16 is the value when the property is unset at first load.
        assertEquals(16, FlowDefaults.DEFAULT_CONCURRENCY);
        try {
            // Both 0 and 2147483648 (one past Integer.MAX_VALUE) must fail class initialization
            // with an IllegalStateException wrapped in ExceptionInInitializerError, while
            // 2147483647 is accepted.
            for (String v : new String[] {"0", "2147483648"}) {
                System.setProperty(p, v);
                Error e = assertThrows(ExceptionInInitializerError.class, SmallTypesTest::loadFlowDefaults);
                assertTrue(e.getCause() instanceof IllegalStateException);
            }
            System.setProperty(p, "2147483647");
            assertEquals(2147483647, loadFlowDefaults().getField("DEFAULT_CONCURRENCY").getInt(null));
        } finally {
            // Clearing in finally keeps the property from reaching other tests even when an
            // assertion fails.
            System.clearProperty(p);
        }
    }

    /**
     * Loads a new copy of FlowDefaults from the same code location in a URLClassLoader with a null
     * parent, so its static initializer runs again and reads the current property; the copy
     * already loaded keeps its first value.
     */
    static Class<?> loadFlowDefaults() throws Exception {
        URL src = FlowDefaults.class.getProtectionDomain().getCodeSource().getLocation();
        return Class.forName("unnamed.FlowDefaults", true, new URLClassLoader(new URL[] {src}, null));
    }

    static BestSizesAndMaxFpsForConfigs bs(List l, List u, int b, int s, int a) {
        return new BestSizesAndMaxFpsForConfigs(l, u, b, s, a);
    }

    @Test
    public void valueHolders() {
        List<Integer> s = List.of(1);
        // Built from equal but distinct lists, so equality must go by value.
        BestSizesAndMaxFpsForConfigs a = bs(s, null, 1, 2, 3), same = bs(List.of(1), null, 1, 2, 3);
        assertEquals(a, same);
        assertEquals(a.hashCode(), same.hashCode());
        // Each case changes exactly one of the five arguments; equals must fail both ways and the
        // hash codes must differ too.
        for (BestSizesAndMaxFpsForConfigs o : List.of(bs(List.of(2), null, 1, 2, 3), bs(s, s, 1, 2, 3),
                bs(s, null, 9, 2, 3), bs(s, null, 1, 9, 3), bs(s, null, 1, 2, 9))) {
            assertFalse(a.equals(o) || o.equals(a) || a.hashCode() == o.hashCode());
        }
        FrameMetadata h = new FrameMetadata();
        zziv z = new zziv();
        ModelOptions m = new ModelOptions();
        // The holder must expose ResultParts' three parts as header, options and result, the same
        // instances.
        VisionResultHolder v = new VisionResultHolder(new ResultParts(h, z, m));
        assertSame(h, v.header);
        assertSame(z, v.options);
        assertSame(m, v.result);
        Waiter w = new Waiter() { public String toString() { return "w1"; } };
        // The wrapper's text puts the waiter's own toString inside WaiterEB(...).
        assertEquals("WaiterEB(w1)", new WaiterWrapper(w).toString());
    }
}
