package presenter;

import dagger.internal.Factory;
import task.presenter.VideoPlayer;

/**
 * Builds the video field's player, which takes its use case from Koin; each get() makes a new one.
 */
public final class VideoPlayerFactory implements Factory<VideoPlayer> {

  @Override
  public VideoPlayer get() {
    return new VideoPlayer();
  }

  public static VideoPlayerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  private static final class InstanceHolder {
    private static final VideoPlayerFactory INSTANCE = new VideoPlayerFactory();
  }
}
