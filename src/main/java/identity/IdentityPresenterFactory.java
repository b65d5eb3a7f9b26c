package identity;

import dagger.internal.Factory;

/**
 * Builds the presenter of the linked Google identities, which takes its use cases from Koin;
 * each get() makes a new one.
 */
public final class IdentityPresenterFactory implements Factory<IdentityPresenter> {

  @Override
  public IdentityPresenter get() {
    return new IdentityPresenter();
  }

  public static IdentityPresenterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  private static final class InstanceHolder {
    private static final IdentityPresenterFactory INSTANCE = new IdentityPresenterFactory();
  }
}
