package com.evrinex.torvefen.presentation.tododetails

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import todo.details.ToDoItemDetailsViewModel

class ToDoItemDetailsViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val storeProducer: Function0<*>,
    private val extrasProducer: Function0<*>?,
    private val parameters: Function0<ParametersHolder>?,
) : Function0<ViewModel> {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModel {
        // The store producer is untyped, so its result must be a ViewModelStoreOwner or this cast
        // throws.
        val viewModelParam = (storeProducer() as ViewModelStoreOwner).viewModelStore
        // When there is no extras producer, or it returns null, the fragment's default creation
        // extras are used.
        val extrasProducerInvoke = extrasProducer?.invoke() as CreationExtras?
            ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        return resolveViewModel(
            ToDoItemDetailsViewModel::class,
            viewModelParam,
            null,
            extrasProducerInvoke,
            qualifier,
            scope,
            parameters
        )
    }
}
