/*
 * A drawing surface with an id and a size, that can be released.
 */
package unnamed;

import android.view.Surface;

public interface SurfaceSource {
    long getId();
    void release();
    void setSize(int width, int height);
    int getWidth();
    int getHeight();
    Surface getSurface();
}
