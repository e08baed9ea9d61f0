/*
 * A registered texture: its id, the holder of its SurfaceTexture, and the callback to run when its
 * surface must be made anew.
 */
package unnamed;

import android.graphics.SurfaceTexture;

public final class TextureHandle {
    public final long id;
    public final TextureWrapper textureWrapper;
    public FrameCallback frameCallback;

    public TextureHandle(long id, SurfaceTexture surfaceTexture) {
        this.id = id;
        this.textureWrapper = new TextureWrapper(surfaceTexture);
    }

    // Holds the SurfaceTexture of the handle.
    public static final class TextureWrapper {
        private final SurfaceTexture surfaceTexture;

        public TextureWrapper(SurfaceTexture surfaceTexture) {
            this.surfaceTexture = surfaceTexture;
        }

        public SurfaceTexture surfaceTexture() {
            return surfaceTexture;
        }
    }
}
