/*
 * Builds UploadFile from the UploadRepository resolved from the scope each time this definition
 * runs.
 */
package com.evrinex.core.di

import com.evrinex.core.upload.refactor.interactor.UploadFile
import com.evrinex.core.upload.refactor.repository.UploadRepository

import org.koin.core.definition.Definition

internal val UploadFileDefinition: Definition<UploadFile> = {
    UploadFile(
        repository = get<UploadRepository>()
    )
}
