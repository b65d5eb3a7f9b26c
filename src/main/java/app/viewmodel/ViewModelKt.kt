/*
 * Obtains a ViewModel from a ViewModelStore through a ViewModelProvider backed by
 * KoinViewModelFactory, and checks whether a ViewModel class's constructor takes a
 * SavedStateHandle.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.viewmodel2.KoinViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

fun <T : ViewModel> Class<T>.hasSavedStateHandle(): Boolean {
    // Only the first entry of the public constructors is checked, and parameter types are matched
    // by simple name. A class with no public constructor makes this index fail.
    for (parameterType in this.constructors[0].parameterTypes) {
        if (parameterType.simpleName == "SavedStateHandle") {
            return true
        }
    }
    return false
}

fun <T : ViewModel> createViewModel(
    vmClass: KClass<T>,
    viewModelStore: ViewModelStore,
    key: String? = null,
    extras: CreationExtras,
    qualifier: Qualifier? = null,
    scope: Scope,
    parameters: (() -> ParametersHolder)? = null,
): T {
    val javaClass: Class<T> = vmClass.java
    val viewmodelFactory = KoinViewModelFactory(
        vmClass,
        scope,
        qualifier,
        parameters,
    )

    // The provider returns an instance already in the store under the key, and calls the factory
    // only when none exists.
    val provider = ViewModelProvider(viewModelStore, viewmodelFactory, extras)


    // A given key keeps a separate instance for each key of the same class. Without a key, the
    // provider uses its default key based on the class name.
    return if (key != null) {
        provider.get(key, javaClass)
    } else {
        provider.get(javaClass)
    }
}
