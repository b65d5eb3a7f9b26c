package com.evrinex.data.di.module

import com.evrinex.data.common.cache.DBManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidContext

/**
 * The argument comes from scope.androidContext(), not from a typed scope.get() lookup.
 */
object DBManagerFactory : (Scope, ParametersHolder) -> DBManager {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        DBManager(scope.androidContext())
}
