/*
 * Run by a TextureHandle when its texture's surface must be made anew: marks the entry's surface
 * dirty so the next getSurface creates a new one.
 */
package unnamed;

public final class FrameCallback implements Runnable {
    public final SurfaceTextureEntry entry;

    public FrameCallback(SurfaceTextureEntry entry) {
        this.entry = entry;
    }

    @Override
    public void run() {
        entry.surfaceDirty = true;
    }
}
