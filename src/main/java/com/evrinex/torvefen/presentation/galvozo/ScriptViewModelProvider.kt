/*
 * Resolves the SalesScriptsViewModel for a fragment through Koin. It combines a store owner chosen
 * by the caller, optional creation extras and the fragment's Koin scope, and evaluates all three
 * only when invoked.
 */
package com.evrinex.torvefen.presentation.galvozo

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.galvozo.SalesScriptsViewModel
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class ScriptViewModelProvider(private val fragment: Fragment, private val qualifier: Qualifier?, private val storeOwnerProvider: () -> ViewModelStoreOwner, private val extrasProvider: (() -> CreationExtras)?, private val parametersProvider: (() -> ParametersHolder)?) : Lambda<SalesScriptsViewModel>(0), () -> SalesScriptsViewModel {
    override fun invoke(): SalesScriptsViewModel {
        // The owner's store sets the ViewModel's lifetime, because a repeated resolve against the
        // same store returns the instance already kept there.
        val viewModelStore = storeOwnerProvider().viewModelStore
        // Without an extras factory, the fragment's default creation extras are used, and these
        // carry the fragment's arguments.
        val extras = extrasProvider?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        // The parameters factory is passed on unevaluated, and Koin uses it when it creates the
        // ViewModel.
        return resolveViewModel(SalesScriptsViewModel::class, viewModelStore, extras = extras, qualifier = qualifier, scope = scope, parameters = parametersProvider)
    }
}
