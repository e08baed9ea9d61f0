/*
 * Stand-in for CameraX's use case capture type (a nested enum, kept under its binary name).
 */
package androidx.camera.core.impl;

public enum UseCaseConfigFactory$CaptureType {
    STREAM_SHARING
}
