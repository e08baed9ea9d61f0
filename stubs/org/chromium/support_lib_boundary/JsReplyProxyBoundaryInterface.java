/*
 * Stand-in for the WebView host's JS reply proxy boundary interface.
 */
package org.chromium.support_lib_boundary;

public interface JsReplyProxyBoundaryInterface extends IsomorphicObjectBoundaryInterface {
}
