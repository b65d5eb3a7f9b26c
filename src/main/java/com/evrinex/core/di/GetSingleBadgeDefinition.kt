/*
 * Koin definition that constructs GetSingleBadge from the scope's BadgeRepository; injection
 * parameters are ignored.
 */
package com.evrinex.core.di

import com.evrinex.core.badge.interactor.GetSingleBadge
import com.evrinex.core.badge.repository.BadgeRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val GetSingleBadgeDefinition: (Scope, ParametersHolder) -> GetSingleBadge = {

        scope, _ -> GetSingleBadge(scope.get<BadgeRepository>())
}
