/*
 * Koin definition that wraps the DownloadRepository resolved from the scope in a DownloadFile.
 */
package com.evrinex.core.di

import com.evrinex.core.download.DownloadFile
import com.evrinex.core.download.DownloadRepository

import org.koin.core.definition.Definition

internal val DownloadFileDefinition: Definition<DownloadFile> = {
    DownloadFile(
        downloadRepository = get<DownloadRepository>()
    )
}
