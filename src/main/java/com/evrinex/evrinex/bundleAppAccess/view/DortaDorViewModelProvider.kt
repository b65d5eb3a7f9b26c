/*
 * Hands out DortaDorViewModel through Koin's resolveViewModel, which keeps it in the activity's
 * ViewModelStore, using the activity's Koin scope and the optional qualifier, creation extras and
 * parameter supplier.
 */
package com.evrinex.evrinex.bundleAppAccess.view

import app.dortador.viewmodel.DortaDorViewModel
import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class DortaDorViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProvider: (() -> CreationExtras?)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> DortaDorViewModel {

    override fun invoke(): DortaDorViewModel {
        // Reading viewModelStore on a ComponentActivity not yet attached to its application throws
        // IllegalStateException, so invoke only from onCreate onward.
        val viewModelStore = activity.viewModelStore
        // Falls back to the activity's default extras when none are supplied.
        val extras = extrasProvider?.invoke() ?: activity.defaultViewModelCreationExtras
        val scope = activity.getKoinScope()
        return resolveViewModel(
            DortaDorViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }

}
