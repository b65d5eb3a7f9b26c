/*
 * Koin definition that builds GetBadges from the BadgeRepository resolved in the calling scope.
 */
package com.evrinex.core.di

import com.evrinex.core.badge.interactor.GetBadges
import com.evrinex.core.badge.repository.BadgeRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Injection parameters are discarded.
 */
val GetBadgesDefinition: (Scope, ParametersHolder) -> GetBadges = {

        scope, _ -> GetBadges(scope.get<BadgeRepository>())
}
