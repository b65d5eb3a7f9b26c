package app.di2

import app.content.HtmlContentProcessor
import org.koin.core.scope.Scope

internal object ConfigTranslationsFactoryDefinition : Function2<Scope, gj.a_2, HtmlContentProcessor> {
	override fun invoke(
		scope: Scope,
		parameters: gj.a_2
	): HtmlContentProcessor {
		// Builds an HtmlContentProcessor from the config manager and translations found in scope.
		return HtmlContentProcessor(
			configManager = scope.get(),
			translations = scope.get(),
		)
	}
}
