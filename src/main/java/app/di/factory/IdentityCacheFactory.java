/*
 * Dagger Factory that hands out an IdentityCacheImpl typed as IdentityCache, via
 * AppModule.bindIdentityCache.
 */
package app.di.factory;

import com.evrinex.data.identity.cache.IdentityCache;
import com.evrinex.data.identity.cache.IdentityCacheImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;


public final class IdentityCacheFactory implements Factory<IdentityCache> {
  private final AppModule module;

  private final Provider<IdentityCacheImpl> implProvider;

  public IdentityCacheFactory(AppModule module, Provider<IdentityCacheImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  /**
   * Each call pulls a value from implProvider and re-runs provideIdentityCache; no result is kept
   * between calls.
   */
  @Override
  public IdentityCache get() {
    return provideIdentityCache(module, implProvider.get());
  }

  public static IdentityCacheFactory create(AppModule module,
      Provider<IdentityCacheImpl> implProvider) {
    return new IdentityCacheFactory(module, implProvider);
  }

  /**
   * Usable without a factory instance; bindIdentityCache returns impl as is, and a null impl makes
   * checkNotNullFromProvides throw.
   */
  public static IdentityCache provideIdentityCache(AppModule module, IdentityCacheImpl impl) {
    return Preconditions.checkNotNullFromProvides(module.bindIdentityCache(impl));
  }
}
