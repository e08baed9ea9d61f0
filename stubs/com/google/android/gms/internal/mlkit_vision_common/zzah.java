/*
 * Stand-in for ML Kit vision's integer encoding enum of encoded fields.
 */
package com.google.android.gms.internal.mlkit_vision_common;

public enum zzah {
    DEFAULT
}
