/*
 * Builds the ContactsViewModel through Koin's resolveViewModel when invoked, using the fragment's
 * Koin scope and the store of whatever owner the producer returns, so the view model lives as long
 * as that store.
 */
package com.evrinex.torvefen.presentation.contacts

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import contacts.ContactsViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class ContactsViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val storeOwnerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ContactsViewModel {

    /**
     * The producers run only when this is invoked, so the store owner must be ready by then;
     * without an extras producer, the fragment's default creation extras are used.
     */
    override operator fun invoke(): ContactsViewModel =
        resolveViewModel(
            vmClass = ContactsViewModel::class,
            viewModelStore = storeOwnerProducer().viewModelStore,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            scope = fragment.getKoinScope(),
            qualifier = qualifier,
            parameters = parameters
        )
}
