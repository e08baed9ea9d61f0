/*
 * Stand-in for the WebView host's boundary interface for objects that have an app-side peer.
 */
package org.chromium.support_lib_boundary;

public interface IsomorphicObjectBoundaryInterface {
}
