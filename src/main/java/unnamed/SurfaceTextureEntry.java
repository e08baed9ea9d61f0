/*
 * SurfaceSource backed by a TextureHandle's SurfaceTexture. The constructor installs a
 * FrameCallback on the handle and takes its texture. setSize records the size and applies it to
 * the texture. getSurface creates the Surface lazily, and release drops the texture and frees the
 * Surface.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class SurfaceTextureEntry implements SurfaceSource {
	public final TextureHandle handle;
	/**
	 * When true, the next getSurface releases the current Surface and creates a new one, then
	 * clears the flag.
	 */
	public boolean surfaceDirty;
   public int width;
   public int height;
   public SurfaceTexture surfaceTexture;
   public Surface surface;

	public SurfaceTextureEntry(TextureHandle handle) {
		this.width = 0;
		this.height = 0;
		this.surfaceDirty = false;
		final FrameCallback frameCallback = new FrameCallback(this);
		this.handle = handle;
		this.surfaceTexture = handle.textureWrapper.surfaceTexture();
		handle.frameCallback = frameCallback;
	}

	@Override
	public long getId() {
		return this.handle.id;
	}

	@Override
	public void release() {
		// The texture reference is cleared first, so later setSize calls only record the size and
		// getSurface no longer hands out a Surface.
		this.surfaceTexture = null;
		Surface surface = this.surface;
		if (surface != null) {
			surface.release();
			this.surface = null;
		}
	}

	@Override
	public void setSize(int width, int height) {
		// Width and height are stored even when the texture is gone, so getWidth and getHeight
		// keep reporting the last requested size.
		this.width = width;
		this.height = height;
		SurfaceTexture surfaceTexture = this.surfaceTexture;
		if (surfaceTexture != null) {
			surfaceTexture.setDefaultBufferSize(width, height);
		}
	}

   @Override
   public final int getHeight() {
	  return this.height;
   }

	@Override
	public Surface getSurface() {
		Surface surface = this.surface;
		// A dirty flag forces a fresh Surface even when one exists; the old one is released first
		// to free its buffers.
		if ((surface == null || this.surfaceDirty) && this.surfaceTexture != null) {
			if (surface != null) {
				surface.release();
				this.surface = null;
			}
			this.surface = new Surface(this.surfaceTexture);
			this.surfaceDirty = false;
		}
		SurfaceTexture surfaceTexture = this.surfaceTexture;
		// No Surface is made without a texture, so callers get null once the texture has been
		// cleared or released.
		if (surfaceTexture != null && !surfaceTexture.isReleased()) {
			return this.surface;
		}
		return null;
	}

   @Override
   public final int getWidth() {
	  return this.width;
   }
}
