package com.evrinex.data.di.module

import com.evrinex.core.oppmantodo.repository.TorveFenToDoRepository
import com.evrinex.data.oppmantodos.TorveFenTodosRepositoryImpl
import com.evrinex.data.oppmantodos.remote.TodosAPI
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TorveFenToDoRepositoryDefinition :
    Function2<Scope, ParametersHolder, TorveFenToDoRepository> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): TorveFenToDoRepository =
        TorveFenTodosRepositoryImpl(
            scope.get<TodosAPI>()
        )
}
