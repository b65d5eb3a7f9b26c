package app.di.factory;

import com.evrinex.data.preferences.cache.NotificationCache;
import com.evrinex.data.preferences.cache.NotificationCacheImpl;

import injection.Preconditions;
import providers.Factory;

/**
 * Resolves NotificationCache to NotificationCacheImpl; each get() queries implProvider, so
 * instance sharing follows that provider.
 */
public final class NotificationCacheFactory implements Factory<NotificationCache> {
  private final AppModule module;

  private final Factory<NotificationCacheImpl> implProvider;

  public NotificationCacheFactory(AppModule module,
      Factory<NotificationCacheImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public NotificationCache get() {
    return provideNotificationCache(module, implProvider.get());
  }

  public static NotificationCacheFactory create(AppModule module,
      Factory<NotificationCacheImpl> implProvider) {
    return new NotificationCacheFactory(module, implProvider);
  }

  /**
   * Static form binds an existing cache directly.
   */
  public static NotificationCache provideNotificationCache(AppModule module,
      NotificationCacheImpl impl) {
    return Preconditions.checkProvided(module.bindNotificationCache(impl));
  }
}
