/*
 * Builds GetShareItem from the SharingRepository that the scope resolves each time this definition
 * runs.
 */
package com.evrinex.core.di

import com.evrinex.core.sharing.repository.SharingRepository
import com.evrinex.core.sharing.usecase.GetShareItem

import org.koin.core.definition.Definition

internal val GetShareItemDefinition: Definition<GetShareItem> = {
    GetShareItem(
        repository = get<SharingRepository>()
    )
}
