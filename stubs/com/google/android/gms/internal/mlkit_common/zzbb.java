/*
 * Stand-in for ML Kit's integer encoding enum of encoded fields.
 */
package com.google.android.gms.internal.mlkit_common;

public enum zzbb {
    DEFAULT
}
