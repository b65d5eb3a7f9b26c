package com.evrinex.data.di.module

import com.evrinex.core.faq.repository.FAQRepository
import com.evrinex.data.faq.repository.FAQRepositoryImpl
import gj.a_2
import org.koin.core.scope.Scope

/**
 * If no service is bound in this scope, scope.get() throws when the repository is created.
 */
object FAQRepositoryFactory : (Scope, a_2) -> FAQRepository {
    override fun invoke(scope: Scope, parametersHolder: a_2) =
        FAQRepositoryImpl(
            service = scope.get(),
        )
}
