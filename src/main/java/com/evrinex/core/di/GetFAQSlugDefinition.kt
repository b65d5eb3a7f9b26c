package com.evrinex.core.di

import com.evrinex.core.faq.interactor.GetFAQSlug
import gj.a_2
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

/**
 * Builds GetFAQSlug with its single dependency resolved from scope by type.
 */
internal object GetFAQSlugDefinition : Function2<Scope, a_2, GetFAQSlug> {

    override fun invoke(scope: Scope, parameters: a_2) = GetFAQSlug(
        scope.get()
    )
}
