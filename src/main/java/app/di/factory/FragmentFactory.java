/*
 * Dagger Factory that supplies the Fragment held by a FragmentModule.
 */
package app.di.factory;

import androidx.fragment.app.Fragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;


public final class FragmentFactory implements Factory<Fragment> {
  private final FragmentModule module;

  public FragmentFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public Fragment get() {
    return provideFragment(module);
  }

  public static FragmentFactory create(FragmentModule module) {
    return new FragmentFactory(module);
  }

  /**
   * Static, so callers need no factory instance; a module built with a null Fragment makes
   * checkNotNullFromProvides throw instead of returning null.
   */
  public static Fragment provideFragment(FragmentModule module) {
    return Preconditions.checkNotNullFromProvides(module.getFragment());
  }
}
