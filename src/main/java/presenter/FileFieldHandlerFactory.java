package presenter;

import dagger.internal.Factory;
import task.presenter.FileFieldHandler;

/**
 * Builds the file field's loader, which takes its use case from Koin; each get() makes a new one.
 */
public final class FileFieldHandlerFactory implements Factory<FileFieldHandler> {

  @Override
  public FileFieldHandler get() {
    return new FileFieldHandler();
  }

  public static FileFieldHandlerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  private static final class InstanceHolder {
    private static final FileFieldHandlerFactory INSTANCE = new FileFieldHandlerFactory();
  }
}
