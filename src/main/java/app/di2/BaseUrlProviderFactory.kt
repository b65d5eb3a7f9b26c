/*
 * Supplies a BaseUrlProvider built with no arguments; nothing is looked up in the scope and the
 * parameters are ignored.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.ui.BaseUrlProvider

/**
 * Koin `single` definition for [BaseUrlProvider].
 */
object BaseUrlProviderFactory : Function2<Scope, ParametersHolder, BaseUrlProvider> {

  override operator fun invoke(scope: Scope, parameter: ParametersHolder): BaseUrlProvider {
    return BaseUrlProvider()
  }
}
