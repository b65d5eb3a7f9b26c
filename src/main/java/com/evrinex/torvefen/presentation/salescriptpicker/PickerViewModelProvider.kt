/*
 * Resolves a SimpleViewModel through Koin each time it is invoked. It takes the ViewModelStore of
 * the owner returned by the provider and chooses creation extras. These go, with the qualifier,
 * the fragment's Koin scope and the parameters, into resolveViewModel.
 */
package com.evrinex.torvefen.presentation.salescriptpicker

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.ixtenia.ui.SimpleViewModel

// Resolves the view model through Koin, falling back to the fragment's default creation extras.
@OptIn(KoinInternalApi::class)
internal class PickerViewModelProvider(
        private val fragment: Fragment,
        private val qualifier: Qualifier?,
        private val viewModelStoreOwnerProvider: () -> ViewModelStoreOwner,
        private val extrasProvider: (() -> CreationExtras)?,
        private val parametersProvider: ParametersDefinition?
) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        // Calling the owner provider here, not in the constructor, ties the view model to whatever
        // owner is current at invoke time.
        val store = viewModelStoreOwnerProvider().viewModelStore
        // Falls back to the fragment's default extras only when extrasProvider is null, because
        // the provider itself returns non-null extras.
        val extras = extrasProvider?.invoke() ?: fragment.defaultViewModelCreationExtras
        return resolveViewModel(SimpleViewModel::class, store, null, extras, qualifier, fragment.getKoinScope(), parametersProvider)
    }
}
