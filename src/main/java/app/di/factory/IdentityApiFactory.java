/*
 * Dagger Factory exposing IdentityApiImpl as the IdentityApi interface by routing it through
 * AppModule.bindIdentityApi, which returns its argument unchanged.
 */
package app.di.factory;

import com.evrinex.data.identity.network.IdentityApi;
import com.evrinex.data.identity.network.IdentityApiImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;


public final class IdentityApiFactory implements Factory<IdentityApi> {
  private final AppModule module;

  /**
   * Source of the concrete implementation; queried on every get() call, since this class stores no
   * result.
   */
  private final Provider<IdentityApiImpl> implProvider;

  public IdentityApiFactory(AppModule module, Provider<IdentityApiImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public IdentityApi get() {
    return provideIdentityApi(module, implProvider.get());
  }

  public static IdentityApiFactory create(AppModule module,
      Provider<IdentityApiImpl> implProvider) {
    return new IdentityApiFactory(module, implProvider);
  }

  /**
   * The module returns impl unchanged, so a null impl reaches checkNotNullFromProvides and throws
   * there.
   */
  public static IdentityApi provideIdentityApi(AppModule module, IdentityApiImpl impl) {
    return Preconditions.checkNotNullFromProvides(module.bindIdentityApi(impl));
  }
}
