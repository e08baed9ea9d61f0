/*
 * Stand-in for an ML Kit vision options class.
 */
package com.google.android.gms.internal.mlkit_vision_common;

public final class zziv {
}
