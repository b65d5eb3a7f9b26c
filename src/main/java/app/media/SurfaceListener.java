/*
 * Callback for a video surface being attached, its surface texture updating at a page index and
 * offsets, and the current page changing.
 */
package app.media;

import android.graphics.SurfaceTexture;

import app.video.VideoSurface;

public interface SurfaceListener {

    void onAttach(VideoSurface videoSurface);

    void onSurfaceUpdate(final SurfaceTexture surface, final int pageIndex,
                         final float offset, final float pageOffsets);

    void onPageChanged(int pageIndex);
}
