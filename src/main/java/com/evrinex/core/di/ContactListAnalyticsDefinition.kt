/*
 * Builds a ContactListAnalytics for Koin, taking its single constructor argument from the
 * resolving scope.
 */
package com.evrinex.core.di

import com.evrinex.core.analytics.interactor.ContactListAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ContactListAnalyticsDefinition : Function2<Scope, ParametersHolder, ContactListAnalytics> {

    /**
     * Injection-time parameters are ignored here.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = ContactListAnalytics(
        scope.get()
    )
}
