package app.di.factory;

import com.evrinex.data.preferences.network.NotificationApi;
import com.evrinex.data.preferences.network.NotificationApiImpl;

import injection.Preconditions;
import providers.Factory;

/**
 * Resolves NotificationApi to NotificationApiImpl; each get() queries implProvider, so sharing
 * follows that provider.
 */
public final class NotificationApiFactory implements Factory<NotificationApi> {
  private final AppModule module;

  private final Factory<NotificationApiImpl> implProvider;

  public NotificationApiFactory(AppModule module,
      Factory<NotificationApiImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public NotificationApi get() {
    return provideNotificationApi(module, implProvider.get());
  }

  public static NotificationApiFactory create(AppModule module,
      Factory<NotificationApiImpl> implProvider) {
    return new NotificationApiFactory(module, implProvider);
  }

  /**
   * Binds an already built impl without a factory instance.
   */
  public static NotificationApi provideNotificationApi(AppModule module, NotificationApiImpl impl) {
    return Preconditions.checkProvided(module.bindNotificationApi(impl));
  }
}
