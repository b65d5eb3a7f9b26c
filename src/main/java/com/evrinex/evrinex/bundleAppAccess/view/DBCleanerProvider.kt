/*
 * Function0 that looks up DBCleaner in the Koin scope of the given ComponentCallbacks at each
 * invoke, forwarding the stored qualifier and parameters rather than resolving at construction.
 */
package com.evrinex.evrinex.bundleAppAccess.view

import android.content.ComponentCallbacks
import com.evrinex.data.common.cache.DBCleaner
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class DBCleanerProvider(
    private val thisRef: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<DBCleaner> {

    override fun invoke(): DBCleaner {
        return thisRef.getKoinScope().get(DBCleaner::class, qualifier, parameters)
    }
}
