package app.di2

import gj.a_2
import org.koin.core.scope.Scope
import app.ui.BaseUrlProvider

/**
 * Koin `single` definition for [BaseUrlProvider].
 */
object DefaultSingletonFactory : Function2<Scope, a_2, BaseUrlProvider> {

  override operator fun invoke(scope: Scope, parameter: a_2): BaseUrlProvider {
    // Takes nothing from the scope, so construction depends on no other definitions.
    return BaseUrlProvider()
  }
}
