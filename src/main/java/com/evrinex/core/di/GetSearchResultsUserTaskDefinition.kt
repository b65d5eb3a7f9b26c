/*
 * Koin definition that builds GetSearchResultsUserTask from the scope's SearchRepository; like the
 * other search definitions here, it leaves the parameters holder untouched.
 */
package com.evrinex.core.di

import com.evrinex.core.search.SearchRepository
import com.evrinex.core.search.interactor.GetSearchResultsUserTask
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetSearchResultsUserTaskDefinition : (Scope, ParametersHolder) -> GetSearchResultsUserTask {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetSearchResultsUserTask =
        GetSearchResultsUserTask(scope.get<SearchRepository>())
}
