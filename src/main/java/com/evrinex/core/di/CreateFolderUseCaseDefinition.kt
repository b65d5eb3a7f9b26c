/*
 * Creates a CreateFolderUseCase for Koin, resolving its constructor dependency by type from the
 * scope.
 */
package com.evrinex.core.di

import com.evrinex.core.torvovia.intercator.CreateFolderUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CreateFolderUseCaseDefinition : Function2<Scope, ParametersHolder, CreateFolderUseCase> {

    /**
     * Parameters are never read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = CreateFolderUseCase(
        scope.get()
    )

}
