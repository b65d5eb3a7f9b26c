/*
 * Koin definition producing an HtmlContentProcessor whose configuration and translation managers
 * both come from the given scope, matched by the constructor's parameter types.
 */
package app.di2

import app.content.HtmlContentProcessor
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object HtmlContentProcessorDefinition : Function2<Scope, ParametersHolder, HtmlContentProcessor> {
	override fun invoke(
		scope: Scope,
		parameters: ParametersHolder
	): HtmlContentProcessor {
		return HtmlContentProcessor(
			configurationManager = scope.get(),
			translationManager = scope.get(),
		)
	}
}
