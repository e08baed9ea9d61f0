/*
 * Stand-in for Play services' remote service client (shrunk name a): q() gives its service proxy.
 */
package com.google.android.gms.common.internal;

public abstract class a {
    public abstract Object q();
}
