/*
 * Creates a GetFAQGroup for Koin, with its one dependency resolved from the scope by type.
 */
package com.evrinex.core.di

import com.evrinex.core.faq.interactor.GetFAQGroup
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetFAQGroupDefinition : Function2<Scope, ParametersHolder, GetFAQGroup> {

    override fun invoke(scope: Scope, parameters: ParametersHolder) = GetFAQGroup(
        scope.get()
    )
}
