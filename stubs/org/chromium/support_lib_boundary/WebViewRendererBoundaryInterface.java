/*
 * Stand-in for the WebView host's renderer boundary interface.
 */
package org.chromium.support_lib_boundary;

public interface WebViewRendererBoundaryInterface extends IsomorphicObjectBoundaryInterface {
}
