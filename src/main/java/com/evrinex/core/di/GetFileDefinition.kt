/*
 * Koin definition that wraps the FilesRepository resolved from the scope in a GetFile use case.
 */
package com.evrinex.core.di

import com.evrinex.core.files.FilesRepository
import com.evrinex.core.files.GetFile

import org.koin.core.definition.Definition

internal val GetFileDefinition: Definition<GetFile> = {
    GetFile(
        filesRepository = get<FilesRepository>(),
    )
}
