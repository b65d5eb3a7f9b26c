/*
 * Dagger Factory that serves UploadRepository requests with a FileDataRepository, mapped through
 * AppModule.bindUploadRepository.
 */
package app.di.factory;

import com.evrinex.core.upload.repository.UploadRepository;
import com.evrinex.data.upload.repository.FileDataRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;


public final class UploadRepositoryFactory implements Factory<UploadRepository> {
  private final AppModule module;

  /**
   * FileDataRepository must implement UploadRepository for the binding to compile; this provider
   * is consulted on each get() call.
   */
  private final Provider<FileDataRepository> repositoryProvider;

  public UploadRepositoryFactory(AppModule module,
      Provider<FileDataRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UploadRepository get() {
    return provideUploadRepository(module, repositoryProvider.get());
  }

  public static UploadRepositoryFactory create(AppModule module,
      Provider<FileDataRepository> repositoryProvider) {
    return new UploadRepositoryFactory(module, repositoryProvider);
  }

  /**
   * The module returns fileDataRepository unchanged, so a null one reaches
   * checkNotNullFromProvides and throws instead of returning null.
   */
  public static UploadRepository provideUploadRepository(AppModule module,
      FileDataRepository fileDataRepository) {
    return Preconditions.checkNotNullFromProvides(module.bindUploadRepository(fileDataRepository));
  }
}
