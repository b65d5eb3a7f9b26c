/*
 * Koin definition for NavigationMenuBuilder: one TranslationsManager lookup, passed by name, with
 * runtime parameters ignored.
 */
package app.di2

import com.evrinex.data.translate.manager.TranslationsManager
import navigation.NavigationMenuBuilder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * This produces a NavigationMenuBuilder. Its only dependency is TranslationsManager.
 */
internal object NavigationMenuBuilderFactory : Function2<Scope, ParametersHolder, NavigationMenuBuilder> {
    override fun invoke(scope: Scope, params: ParametersHolder): NavigationMenuBuilder {
        // scope.get throws if TranslationsManager has no binding, before the builder is created.
        return NavigationMenuBuilder(
            translationsManager = scope.get<TranslationsManager>(),
        )
    }
}
