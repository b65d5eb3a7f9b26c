package com.evrinex.data.di.module

import com.evrinex.core.files.FilesRepository
import com.evrinex.data.files.FilesRepositoryImpl
import gj.a_2
import org.koin.core.scope.Scope

internal object FilesRepositoryDefinition : Function2<Scope, a_2, FilesRepository> {
    override fun invoke(scope: Scope, it: a_2): FilesRepository {
        // Takes only the remote service; the caller-supplied parameters are never read.
        return FilesRepositoryImpl(
            evrinexService = scope.get()
        )
    }
}
