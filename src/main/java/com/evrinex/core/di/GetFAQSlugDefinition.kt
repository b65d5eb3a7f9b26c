/*
 * Builds a GetFAQSlug for Koin from a single dependency that the scope resolves.
 */
package com.evrinex.core.di

import com.evrinex.core.faq.interactor.GetFAQSlug
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetFAQSlugDefinition : Function2<Scope, ParametersHolder, GetFAQSlug> {

    /**
     * Parameters are unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = GetFAQSlug(
        scope.get()
    )
}
