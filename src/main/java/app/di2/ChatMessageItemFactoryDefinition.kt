/*
 * Creates a ChatMessageItemFactory for Koin, resolving each of its two constructor arguments from
 * the scope by declared type.
 */
package app.di2

import chat.presentation.ChatMessageItemFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChatMessageItemFactoryDefinition : (Scope, ParametersHolder) -> ChatMessageItemFactory {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        ChatMessageItemFactory(
            scope.get(),
            scope.get()
        )
}
