/*
 * WebView settings forwarding, the boundary adapters and WebViewOptions.
 */
package unnamed;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewRendererBoundaryInterface;
import org.junit.Test;

/**
 * Tests the WebView pieces: StylusTextInputHandler forwarding settings to a
 * WebSettingsBoundaryInterface, BoundaryCallable wrapping boundary objects by kind, and
 * WebViewOptions' value semantics. Boundary interfaces are faked with dynamic proxies backed by a
 * map.
 */
public class WebViewPiecesTest {
    /**
     * Builds a proxy in which get, set and is methods with the same suffix share one map entry:
     * setForceDark(2) stores 2 under ForceDark, and getForceDark returns it. A primitive getter
     * read before its setter unboxes null and throws, so each setting here is written first.
     */
    @SuppressWarnings("unchecked")
    static <T> T fake(Class<T> type, Map<String, Object> values) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> {
            String key = m.getName().replaceFirst("^(get|set|is)", "");
            if (m.getName().startsWith("set")) values.put(key, a[0]);
            return values.get(key);
        });
    }

    @Test
    public void settingsReachTheBoundary() {
        Map<String, Object> v = new HashMap<>();
        StylusTextInputHandler h = new StylusTextInputHandler(0, fake(WebSettingsBoundaryInterface.class, v));
        // Each setter on the handler must reach the boundary; the handler has no getter for force
        // dark behavior, so the map is read directly.
        h.setForceDark(2);
        h.setForceDarkBehavior(1);
        h.setSafeBrowsingEnabled(true);
        h.setAlgorithmicDarkeningAllowed(true);
        h.setEnterpriseAuthenticationAppLinkPolicyEnabled(true);
        h.setRequestedWithHeaderOriginAllowList(Set.of("https://a.test"));
        assertEquals(2, h.getForceDark());
        assertEquals(1, v.get("ForceDarkBehavior"));
        assertTrue(h.getSafeBrowsingEnabled());
        assertTrue(h.isAlgorithmicDarkeningAllowed());
        assertTrue(h.getEnterpriseAuthenticationAppLinkPolicyEnabled());
        assertEquals(Set.of("https://a.test"), h.getRequestedWithHeaderOriginAllowList());
        // Six keys show that each setter wrote its own entry.
        assertEquals(6, v.size());
        // The second pass uses opposite values, so the test passes only if each argument is
        // forwarded as given.
        h.setForceDark(0);
        h.setForceDarkBehavior(0);
        h.setSafeBrowsingEnabled(false);
        h.setAlgorithmicDarkeningAllowed(false);
        h.setEnterpriseAuthenticationAppLinkPolicyEnabled(false);
        h.setRequestedWithHeaderOriginAllowList(Set.of());
        assertEquals(0, h.getForceDark());
        assertEquals(0, v.get("ForceDarkBehavior"));
        assertFalse(h.getSafeBrowsingEnabled());
        assertFalse(h.isAlgorithmicDarkeningAllowed());
        assertFalse(h.getEnterpriseAuthenticationAppLinkPolicyEnabled());
        assertEquals(Set.of(), h.getRequestedWithHeaderOriginAllowList());
    }

    @Test
    public void boundaryCallableWrapsByKindAndFailsOnMismatchOnlyWhenCalled() {
        JsReplyProxyBoundaryInterface proxy = fake(JsReplyProxyBoundaryInterface.class, null);
        WebViewRendererBoundaryInterface renderer = fake(WebViewRendererBoundaryInterface.class, null);
        // Kind 0 wraps a JS reply proxy in JsReplyProxyAdapter and kind 3 wraps a renderer in
        // WebViewRendererAdapter, both keeping the same boundary object.
        assertSame(proxy, ((JsReplyProxyAdapter) new BoundaryCallable(proxy, 0).call()).boundary);
        assertSame(renderer, ((WebViewRendererAdapter) new BoundaryCallable(renderer, 3).call()).boundary);
        // A kind that does not match the object's type is accepted at construction, and the
        // ClassCastException comes only from call.
        for (BoundaryCallable c : new BoundaryCallable[] {new BoundaryCallable(renderer, 0), new BoundaryCallable(proxy, 1)}) {
            try {
                c.call();
                fail();
            } catch (ClassCastException expected) {
            }
        }
    }

    @Test
    public void webViewOptionsEqualityHashAndText() {
        Map<String, String> hd = Map.of("k", "v");
        WebViewOptions o = new WebViewOptions(true, false, hd);
        // Equality and hash go by the two flags and the header map's contents, not by map
        // identity.
        assertEquals(o, new WebViewOptions(true, false, new HashMap<>(hd)));
        assertEquals(o.hashCode(), new WebViewOptions(true, false, new HashMap<>(hd)).hashCode());
        assertNotEquals(o, new WebViewOptions(false, false, hd));
        assertNotEquals(o, new WebViewOptions(true, true, hd));
        assertNotEquals(o, new WebViewOptions(true, false, Map.of()));
        // A String and null never compare equal to it.
        assertNotEquals(o, o.toString());
        assertNotEquals(o, null);
        // The text lists both flags and the headers in declaration order.
        assertEquals("WebViewOptions(enableJavaScript=true, enableDomStorage=false, headers={k=v})", o.toString());
    }
}
