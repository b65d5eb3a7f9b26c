package com.evrinex.data.di.module

import com.evrinex.core.members.reposittory.MembersRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.members.repository.MembersRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * A missing EvrinexService definition fails when this runs, not when the module is declared.
 */
internal object MembersRepositoryDefinition : Function2<Scope, ParametersHolder, MembersRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MembersRepository =
        MembersRepositoryImpl(
            scope.get<EvrinexService>()
        )
}
