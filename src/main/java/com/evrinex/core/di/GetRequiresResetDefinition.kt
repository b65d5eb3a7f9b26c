/*
 * Koin definition that builds GetRequiresReset around the TSRepository resolved from the scope.
 */
package com.evrinex.core.di

import com.evrinex.core.tscentral.GetRequiresReset
import com.evrinex.core.tscentral.TSRepository

import org.koin.core.definition.Definition

internal val GetRequiresResetDefinition: Definition<GetRequiresReset> = {
    GetRequiresReset(
        tsRepository = get<TSRepository>()
    )
}
