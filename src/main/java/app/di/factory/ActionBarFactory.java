/*
 * Dagger Factory that supplies the ActionBar held by an ActionBarModule.
 */
package app.di.factory;

import androidx.appcompat.app.ActionBar;
import dagger.internal.Factory;
import dagger.internal.Preconditions;


public final class ActionBarFactory implements Factory<ActionBar> {
  private final ActionBarModule module;

  public ActionBarFactory(ActionBarModule module) {
    this.module = module;
  }

  @Override
  public ActionBar get() {
    return provideActionBar(module);
  }

  public static ActionBarFactory create(ActionBarModule module) {
    return new ActionBarFactory(module);
  }

  /**
   * Static, so it works without a factory instance; a module holding null makes
   * checkNotNullFromProvides throw, so get() never returns null.
   */
  public static ActionBar provideActionBar(ActionBarModule module) {
    return Preconditions.checkNotNullFromProvides(module.getActionBar());
  }
}
