package com.evrinex.core.di

import com.evrinex.core.torvovia.intercator.CreateFolderUseCase
import gj.a_2
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

/**
 * parameters unused; CreateFolderUseCase's single dependency is fetched from scope by type.
 */
internal object CreateFolderUseCaseDefinition : Function2<Scope, a_2, CreateFolderUseCase> {

    override fun invoke(scope: Scope, parameters: a_2) = CreateFolderUseCase(
        scope.get()
    )

}
