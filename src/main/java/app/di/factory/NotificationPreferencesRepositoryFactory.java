/*
 * Dagger Factory that answers NotificationPreferencesRepository requests with a
 * NotificationDataRepository: get() pulls one from repositoryProvider and passes it through
 * AppModule.bindNotificationPreferencesRepository, which returns it as the interface.
 */
package app.di.factory;

import com.evrinex.core.preferences.repository.NotificationPreferencesRepository;
import com.evrinex.data.preferences.repository.NotificationDataRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;


public final class NotificationPreferencesRepositoryFactory implements Factory<NotificationPreferencesRepository> {
  private final AppModule module;

  private final Provider<NotificationDataRepository> repositoryProvider;

  public NotificationPreferencesRepositoryFactory(AppModule module,
      Provider<NotificationDataRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Nothing is stored between calls, so each call reaches repositoryProvider again and repeats the
   * null check.
   */
  @Override
  public NotificationPreferencesRepository get() {
    return provideNotificationPreferencesRepository(module, repositoryProvider.get());
  }

  public static NotificationPreferencesRepositoryFactory create(AppModule module,
      Provider<NotificationDataRepository> repositoryProvider) {
    return new NotificationPreferencesRepositoryFactory(module, repositoryProvider);
  }

  /**
   * The module method only upcasts; a null repository therefore survives the mapping and makes
   * checkNotNullFromProvides throw here.
   */
  public static NotificationPreferencesRepository provideNotificationPreferencesRepository(
      AppModule module, NotificationDataRepository repository) {
    return Preconditions.checkNotNullFromProvides(module.bindNotificationPreferencesRepository(repository));
  }
}
