/*
 * Dagger Factory that supplies the View held by a ViewModule.
 */
package app.di.factory;

import android.view.View;
import dagger.internal.Factory;
import dagger.internal.Preconditions;


public final class ViewFactory implements Factory<View> {
  private final ViewModule module;

  public ViewFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public View get() {
    return provideView(module);
  }

  public static ViewFactory create(ViewModule module) {
    return new ViewFactory(module);
  }

  /**
   * A module built with a null View makes checkNotNullFromProvides throw, so get() never returns
   * null.
   */
  public static View provideView(ViewModule module) {
    return Preconditions.checkNotNullFromProvides(module.getView());
  }
}
