/*
 * Koin definition for TranslationsManager; the context comes from androidContext(), which throws
 * when Koin has no Android context, while the database manager, configuration manager and
 * catalogue cache are resolved by type.
 */
package app.di2

import com.evrinex.data.translate.manager.TranslationsManager
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidContext

internal object TranslationsManagerDefinition : Function2<Scope, ParametersHolder, TranslationsManager> {
	override fun invoke(
		scope: Scope,
		parameters: ParametersHolder
	): TranslationsManager {
		return TranslationsManager(
			// taken directly from the scope, not resolved by type
			context = scope.androidContext(),
			dbManager = scope.get(),
			configurationManager = scope.get(),
			catalogueCache = scope.get(),
		)
	}
}
