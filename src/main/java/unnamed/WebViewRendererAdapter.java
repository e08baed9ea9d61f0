/*
 * App-side wrapper of the WebView host's renderer.
 */
package unnamed;

import org.chromium.support_lib_boundary.WebViewRendererBoundaryInterface;

public class WebViewRendererAdapter {
    public WebViewRendererBoundaryInterface boundary;
}
