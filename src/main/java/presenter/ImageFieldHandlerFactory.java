package presenter;

import dagger.internal.Factory;
import task.presenter.ImageFieldHandler;

/**
 * Builds the image field's loader, which takes its use case from Koin; each get() makes a new one.
 */
public final class ImageFieldHandlerFactory implements Factory<ImageFieldHandler> {

  @Override
  public ImageFieldHandler get() {
    return new ImageFieldHandler();
  }

  public static ImageFieldHandlerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  private static final class InstanceHolder {
    private static final ImageFieldHandlerFactory INSTANCE = new ImageFieldHandlerFactory();
  }
}
