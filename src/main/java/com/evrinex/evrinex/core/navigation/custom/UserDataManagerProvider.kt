/*
 * Each call fetches a UserDataManager from the Koin scope of the given ComponentCallbacks, passing
 * on the optional qualifier and parameters.
 */
package com.evrinex.evrinex.core.navigation.custom

import android.content.ComponentCallbacks
import com.evrinex.data.user.manager.UserDataManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class UserDataManagerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
): (() -> Any) {
    /**
     * The lookup runs on every invoke, so the result follows whatever the scope holds at that
     * moment.
     */
    override fun invoke(): UserDataManager {
        return callbacks.getKoinScope().get<UserDataManager>(
            clazz = UserDataManager::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
