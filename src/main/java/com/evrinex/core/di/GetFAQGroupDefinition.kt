package com.evrinex.core.di

import com.evrinex.core.faq.interactor.GetFAQGroup
import gj.a_2
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

/**
 * parameters is never read; GetFAQGroup takes one dependency looked up in scope.
 */
internal object GetFAQGroupDefinition : Function2<Scope, a_2, GetFAQGroup> {

    override fun invoke(scope: Scope, parameters: a_2) = GetFAQGroup(
        scope.get()
    )
}
