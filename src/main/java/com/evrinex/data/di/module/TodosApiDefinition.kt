package com.evrinex.data.di.module

import com.evrinex.data.oppmantodos.remote.TodosAPI
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal class TodosApiDefinition(
    private val authorizedRetrofit: Qualifier,
) : Function2<Scope, ParametersHolder, TodosAPI> {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): TodosAPI = scope.get<Retrofit>(authorizedRetrofit)
        .create(TodosAPI::class.java)
}
