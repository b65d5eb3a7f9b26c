package com.evrinex.core.di

import com.evrinex.core.analytics.interactor.GetAnalyticsParameters
import com.evrinex.core.analytics.repository.EvrinexAnalytics

import org.koin.core.definition.Definition

/**
 * Resolves EvrinexAnalytics from the scope; missing definitions fail on resolve.
 */
internal val GetAnalyticsParametersDefinition: Definition<GetAnalyticsParameters> = {
    GetAnalyticsParameters(
        repository = get<EvrinexAnalytics>()
    )
}
