package app.di2

import gj.a_2
import org.koin.core.scope.Scope
import ui.b_2
import app.ui.DeepLinkHandler

/**
 * Koin `single` definition for [DeepLinkHandler].
 */
object ScopedSingletonFactory : Function2<Scope, a_2, DeepLinkHandler> {

  override operator fun invoke(scope: Scope, parameter: a_2): DeepLinkHandler {
    // The handler gets whatever b_2.b returns for this scope. Nothing else is resolved.
    return DeepLinkHandler(b_2.b(scope))
  }
}
