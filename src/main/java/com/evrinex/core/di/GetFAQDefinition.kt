/*
 * Koin definition that creates GetFAQ from the FAQRepository resolved in the given scope;
 * parameters go unused.
 */
package com.evrinex.core.di

import com.evrinex.core.faq.interactor.GetFAQ
import com.evrinex.core.faq.repository.FAQRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetFAQDefinition : (Scope, ParametersHolder) -> GetFAQ {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetFAQ =
        GetFAQ(scope.get<FAQRepository>())
}
