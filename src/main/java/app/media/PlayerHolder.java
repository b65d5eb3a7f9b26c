/*
 * Holds a video surface, with a setter and a getter for it.
 */
package app.media;

import app.video.VideoSurface;

public interface PlayerHolder {

    void setSurface(VideoSurface videoSurface);

    VideoSurface getSurface();

}
