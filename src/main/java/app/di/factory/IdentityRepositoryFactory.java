/*
 * Dagger Factory that serves IdentityRepository requests with an IdentityDataRepository, passed
 * through AppModule.bindIdentityRepository.
 */
package app.di.factory;

import com.evrinex.core.identity.repository.IdentityRepository;
import com.evrinex.data.identity.repository.IdentityDataRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;


public final class IdentityRepositoryFactory implements Factory<IdentityRepository> {
  private final AppModule module;

  /**
   * Supplies the concrete repository; this factory keeps only the provider, so it is consulted on
   * each get().
   */
  private final Provider<IdentityDataRepository> repositoryProvider;

  public IdentityRepositoryFactory(AppModule module,
      Provider<IdentityDataRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IdentityRepository get() {
    return provideIdentityRepository(module, repositoryProvider.get());
  }

  public static IdentityRepositoryFactory create(AppModule module,
      Provider<IdentityDataRepository> repositoryProvider) {
    return new IdentityRepositoryFactory(module, repositoryProvider);
  }

  /**
   * bindIdentityRepository only upcasts, so the one check here is the null check, which throws
   * rather than return null to the caller.
   */
  public static IdentityRepository provideIdentityRepository(AppModule module,
      IdentityDataRepository repository) {
    return Preconditions.checkNotNullFromProvides(module.bindIdentityRepository(repository));
  }
}
