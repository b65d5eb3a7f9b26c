/*
 * Builds GetLanguages from the LanguagesRepository resolved from the scope each time this
 * definition is invoked.
 */
package com.evrinex.core.di

import com.evrinex.core.language.interactor.GetLanguages
import com.evrinex.core.language.repository.LanguagesRepository

import org.koin.core.definition.Definition

internal val GetLanguagesDefinition: Definition<GetLanguages> = {
    GetLanguages(
        repository = get<LanguagesRepository>()
    )
}
