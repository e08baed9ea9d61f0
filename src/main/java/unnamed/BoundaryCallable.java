/*
 * Deferred factory that wraps a support-library boundary object in the matching adapter when it is
 * called. The constructor stores the object and a kind, and call casts the object to the interface
 * that the kind implies. A mismatched pair therefore fails with a ClassCastException only when
 * call runs.
 */
package unnamed;

import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewRendererBoundaryInterface;

public final class BoundaryCallable implements Callable {
    public BoundaryCallable(IsomorphicObjectBoundaryInterface boundary, int kind) {
        this.kind = kind;
        this.boundary = boundary;
    }


    // kind 0 wraps a JS reply proxy, any other kind a renderer
    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                return new JsReplyProxyAdapter(((JsReplyProxyBoundaryInterface) boundary));
            }
            default: {
                WebViewRendererAdapter adapter=new WebViewRendererAdapter();
                adapter.boundary = ((WebViewRendererBoundaryInterface) boundary);
                return adapter;
            }
        }
    }

    public final int kind;
    public final IsomorphicObjectBoundaryInterface boundary;
}
