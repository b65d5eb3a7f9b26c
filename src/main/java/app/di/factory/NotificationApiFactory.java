/*
 * Dagger Factory that yields NotificationApi by taking a NotificationApiImpl from its provider and
 * handing it to AppModule.bindNotificationApi.
 */
package app.di.factory;

import com.evrinex.data.preferences.network.NotificationApi;
import com.evrinex.data.preferences.network.NotificationApiImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;


public final class NotificationApiFactory implements Factory<NotificationApi> {
  private final AppModule module;

  private final Provider<NotificationApiImpl> implProvider;

  public NotificationApiFactory(AppModule module,
      Provider<NotificationApiImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  /**
   * No caching here: every call gets a value from implProvider and checks the mapped result for
   * null.
   */
  @Override
  public NotificationApi get() {
    return provideNotificationApi(module, implProvider.get());
  }

  public static NotificationApiFactory create(AppModule module,
      Provider<NotificationApiImpl> implProvider) {
    return new NotificationApiFactory(module, implProvider);
  }

  /**
   * Static entry point that needs no Provider; a null impl comes back unchanged from the module
   * and then throws.
   */
  public static NotificationApi provideNotificationApi(AppModule module, NotificationApiImpl impl) {
    return Preconditions.checkNotNullFromProvides(module.bindNotificationApi(impl));
  }
}
