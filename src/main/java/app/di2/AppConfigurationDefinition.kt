package app.di2

import app.content2.HtmlFormatter
import org.koin.core.scope.Scope

internal object AppConfigurationDefinition : Function2<Scope, gj.a_2, HtmlFormatter> {
	override fun invoke(
		scope: Scope,
		parameters: gj.a_2
	): HtmlFormatter {
		// Unlike the other context arguments, this context is looked up by type through
		// scope.get().
		return HtmlFormatter(
			context = scope.get(),
			configManager = scope.get(),
			translations = scope.get(),
		)
	}
}
