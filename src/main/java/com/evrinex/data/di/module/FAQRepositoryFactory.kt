/*
 * Builds an FAQRepositoryImpl for Koin, whose one dependency, the service, is fetched from the
 * scope by the type of its constructor parameter.
 */
package com.evrinex.data.di.module

import com.evrinex.core.faq.repository.FAQRepository
import com.evrinex.data.faq.repository.FAQRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FAQRepositoryFactory : (Scope, ParametersHolder) -> FAQRepository {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        FAQRepositoryImpl(
            service = scope.get(),
        )
}
