package app.di2

import com.evrinex.data.translate.manager.TranslationsManager
import navigation.NavigationMenuBuilder
import kotlin.jvm.functions.Function2
import gj.a_2
import org.koin.core.scope.Scope

/**
 * This produces a NavigationMenuBuilder, whatever the name says. Its only dependency is
 * TranslationsManager.
 */
internal object TranslationsRepositoryFactory2 : Function2<Scope, a_2, NavigationMenuBuilder> {
    override fun invoke(scope: Scope, params: a_2): NavigationMenuBuilder {
        return NavigationMenuBuilder(
            translations = scope.get<TranslationsManager>(),
        )
    }
}
