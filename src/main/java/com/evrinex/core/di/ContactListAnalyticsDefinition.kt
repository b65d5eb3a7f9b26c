package com.evrinex.core.di

import com.evrinex.core.analytics.interactor.ContactListAnalytics
import gj.a_2
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

/**
 * Builds ContactListAnalytics; the constructor's parameter type selects the scope binding fetched.
 */
internal object ContactListAnalyticsDefinition : Function2<Scope, a_2, ContactListAnalytics> {

    override fun invoke(
        scope: Scope,
        parameters: a_2
    ) = ContactListAnalytics(
        scope.get()
    )
}
