/*
 * Dagger Factory that supplies NotificationCache by mapping a NotificationCacheImpl through
 * AppModule.bindNotificationCache.
 */
package app.di.factory;

import com.evrinex.data.preferences.cache.NotificationCache;
import com.evrinex.data.preferences.cache.NotificationCacheImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;


public final class NotificationCacheFactory implements Factory<NotificationCache> {
  private final AppModule module;

  /**
   * Holds no instance itself; each get() call asks this provider for the implementation to map.
   */
  private final Provider<NotificationCacheImpl> implProvider;

  public NotificationCacheFactory(AppModule module,
      Provider<NotificationCacheImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public NotificationCache get() {
    return provideNotificationCache(module, implProvider.get());
  }

  public static NotificationCacheFactory create(AppModule module,
      Provider<NotificationCacheImpl> implProvider) {
    return new NotificationCacheFactory(module, implProvider);
  }

  /**
   * The module returns impl untouched, so the only change is the static type;
   * checkNotNullFromProvides throws if impl is null.
   */
  public static NotificationCache provideNotificationCache(AppModule module,
      NotificationCacheImpl impl) {
    return Preconditions.checkNotNullFromProvides(module.bindNotificationCache(impl));
  }
}
