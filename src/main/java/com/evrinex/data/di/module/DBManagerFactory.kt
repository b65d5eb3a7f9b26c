package com.evrinex.data.di.module

import com.evrinex.data.common.cache.DBManager
import gj.a_2
import org.koin.core.scope.Scope
import ui.b_2

/**
 * The argument comes from b_2.b(scope), not from a typed scope.get() lookup.
 */
object DBManagerFactory : (Scope, a_2) -> DBManager {
    override fun invoke(scope: Scope, parametersHolder: a_2) =
        DBManager(b_2.b(scope))
}
