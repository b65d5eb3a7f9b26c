/*
 * Wraps the scope's DBManager in a DBCleaner, and the parameters holder is unused.
 */
package com.evrinex.data.di.module

import com.evrinex.data.common.cache.DBCleaner
import com.evrinex.data.common.cache.DBManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DBCleanerDefinition : Function2<Scope, ParametersHolder, DBCleaner> {
    /**
     * Throws at this call if the graph holds no DBManager.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): DBCleaner = DBCleaner(
        scope.get<DBManager>()
    )
}
