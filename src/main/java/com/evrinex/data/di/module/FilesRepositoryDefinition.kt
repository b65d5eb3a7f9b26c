/*
 * Supplies Koin with a FilesRepository by wrapping a service from the resolving scope in
 * FilesRepositoryImpl.
 */
package com.evrinex.data.di.module

import com.evrinex.core.files.FilesRepository
import com.evrinex.data.files.FilesRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FilesRepositoryDefinition : Function2<Scope, ParametersHolder, FilesRepository> {
    override fun invoke(scope: Scope, it: ParametersHolder): FilesRepository {
        // The service type comes from FilesRepositoryImpl's constructor, inferred by scope.get().
        return FilesRepositoryImpl(
            service = scope.get()
        )
    }
}
