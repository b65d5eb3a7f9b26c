/*
 * Dagger Factory that hands out AppModule's application as the Context.
 */
package app.di.factory;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;


public final class ContextFactory implements Factory<Context> {
  private final AppModule module;

  public ContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static ContextFactory create(AppModule module) {
    return new ContextFactory(module);
  }

  /**
   * getContext returns the RWApplication itself, so every call yields the same object; if it is
   * null, checkNotNullFromProvides throws.
   */
  public static Context provideContext(AppModule module) {
    return Preconditions.checkNotNullFromProvides(module.getContext());
  }
}
