/*
 * Dagger Factory exposing FileApiImpl as FileApi: get() takes an implementation from implProvider
 * and passes it through AppModule.bindFileApi, which returns it unchanged.
 */
package app.di.factory;

import com.evrinex.data.upload.network.FileApi;
import com.evrinex.data.upload.network.FileApiImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;


public final class FileApiFactory implements Factory<FileApi> {
  private final AppModule module;

  private final Provider<FileApiImpl> implProvider;

  public FileApiFactory(AppModule module, Provider<FileApiImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  /**
   * Nothing is cached here; each call asks implProvider again and repeats the null check.
   */
  @Override
  public FileApi get() {
    return provideFileApi(module, implProvider.get());
  }

  public static FileApiFactory create(AppModule module, Provider<FileApiImpl> implProvider) {
    return new FileApiFactory(module, implProvider);
  }

  /**
   * A null impl makes checkNotNullFromProvides throw.
   */
  public static FileApi provideFileApi(AppModule module, FileApiImpl impl) {
    return Preconditions.checkNotNullFromProvides(module.bindFileApi(impl));
  }
}
