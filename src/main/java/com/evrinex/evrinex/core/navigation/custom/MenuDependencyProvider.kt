/*
 * Each call fetches a WebViewHelper from the Koin scope of the given ComponentCallbacks, passing
 * on the optional qualifier and parameters.
 */
package com.evrinex.evrinex.core.navigation.custom

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.ui.WebViewHelper

class MenuDependencyProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
): (() -> Any) {
    /**
     * Callers typed as () -> Any see only Any, while direct callers get WebViewHelper.
     */
    override fun invoke(): WebViewHelper {
        return callbacks.getKoinScope().get<WebViewHelper>(
            clazz = WebViewHelper::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
