package app.di2

import com.evrinex.data.translate.manager.TranslationsManager
import org.koin.core.scope.Scope

internal object TranslationsManagerDefinition : Function2<Scope, gj.a_2, TranslationsManager> {
	override fun invoke(
		scope: Scope,
		parameters: gj.a_2
	): TranslationsManager {
		// Only the context skips type lookup; the other three must each have a definition
		// reachable from this scope.
		return TranslationsManager(
			// taken directly from the scope, not resolved by type
			context = ui.b_2.b(scope),
			dbManager = scope.get(),
			configManager = scope.get(),
			memoryCache = scope.get(),
		)
	}
}
