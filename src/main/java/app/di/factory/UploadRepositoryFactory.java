package app.di.factory;

import com.evrinex.core.upload.repository.UploadRepository;
import com.evrinex.data.upload.repository.FileDataRepository;

import injection.Preconditions;
import providers.Factory;

/**
 * Resolves UploadRepository to FileDataRepository; each get() queries repositoryProvider, so
 * whether one instance is shared depends on that provider.
 */
public final class UploadRepositoryFactory implements Factory<UploadRepository> {
  private final AppModule module;

  private final Factory<FileDataRepository> repositoryProvider;

  public UploadRepositoryFactory(AppModule module,
      Factory<FileDataRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UploadRepository get() {
    return provideUploadRepository(module, repositoryProvider.get());
  }

  public static UploadRepositoryFactory create(AppModule module,
      Factory<FileDataRepository> repositoryProvider) {
    return new UploadRepositoryFactory(module, repositoryProvider);
  }

  /**
   * Binds an existing file repository without constructing this factory.
   */
  public static UploadRepository provideUploadRepository(AppModule module,
      FileDataRepository fileDataRepository) {
    return Preconditions.checkProvided(module.bindUploadRepository(fileDataRepository));
  }
}
