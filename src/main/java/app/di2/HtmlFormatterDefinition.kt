/*
 * Koin definition for HtmlFormatter; unlike the renderer and translations definitions, its context
 * comes from an ordinary typed scope.get() call.
 */
package app.di2

import app.content2.HtmlFormatter
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object HtmlFormatterDefinition : Function2<Scope, ParametersHolder, HtmlFormatter> {
	override fun invoke(
		scope: Scope,
		parameters: ParametersHolder
	): HtmlFormatter {
		return HtmlFormatter(
			context = scope.get(),
			configurationsManager = scope.get(),
			translationsManager = scope.get(),
		)
	}
}
