package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidContext
import app.ui.DeepLinkHandler

/**
 * Koin `single` definition for [DeepLinkHandler].
 */
object DeepLinkHandlerFactory : Function2<Scope, ParametersHolder, DeepLinkHandler> {

  override operator fun invoke(scope: Scope, parameter: ParametersHolder): DeepLinkHandler {
    // The handler gets whatever androidContext() returns for this scope. Nothing else is resolved.
    return DeepLinkHandler(scope.androidContext())
  }
}
