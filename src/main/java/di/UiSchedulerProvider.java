package di;

import dagger.internal.Factory;

/**
 * Dagger factory of UiScheduler for DaggerAppComponent; each get() builds a new one.
 */
public final class UiSchedulerProvider implements Factory<UiScheduler> {

  @Override
  public UiScheduler get() {
    return new UiScheduler();
  }

  public static UiSchedulerProvider create() {
    return InstanceHolder.INSTANCE;
  }

  private static final class InstanceHolder {
    private static final UiSchedulerProvider INSTANCE = new UiSchedulerProvider();
  }
}
