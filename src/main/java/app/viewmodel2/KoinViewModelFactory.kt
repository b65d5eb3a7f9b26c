package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.parameter.parametersOf
import app.viewmodel.hasSavedStateHandle
import kotlin.reflect.KClass
import org.koin.core.scope.Scope

/**
 * ViewModelProvider.Factory implementation that resolves ViewModels from a Koin [Scope].
 *
 * - **Scope-aware**: ViewModels are resolved from a specific Koin scope
 * - **Parameter support**: Optional parameters can be passed to ViewModel constructors
 * - **Qualified instances**: Supports [Qualifier] for disambiguation
 * - **SavedStateHandle support**: Passes a SavedStateHandle when the ViewModel requires it
 *
 * @param viewModelClass The [KClass] of the ViewModel to create
 * @param scope The Koin [Scope] in which to resolve the ViewModel
 * @param qualifier Optional [Qualifier] for disambiguation when multiple definitions exist
 * @param params Optional lambda providing [ParametersHolder] for ViewModel constructor parameters
 */
class KoinViewModelFactory(
    private val viewModelClass: KClass<out ViewModel>,
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val params: (() -> ParametersHolder)?
) : ViewModelProvider.Factory {

    /**
     * Checked once per factory from viewModelClass, not on every create call.
     */
    private val needsSavedStateHandle: Boolean = viewModelClass.java.hasSavedStateHandle()

    /**
     * Creates a ViewModel instance from the Koin scope.
     *
     * **SavedStateHandle Handling:**
     * When the ViewModel requires a SavedStateHandle, this factory:
     * 1. Creates a SavedStateHandle from [CreationExtras]
     * 2. Adds it to the given parameters, or builds default parameters from it when none were given
     * 3. Passes the resulting parameters to the scope
     *
     * @param T The ViewModel type (must extend [ViewModel])
     * @param modelClass The Java [Class] of the ViewModel
     * @param extras [CreationExtras] containing SavedStateHandle and other Android-specific data
     * @return The created ViewModel instance
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Holds the parameters lambda handed to the scope, not the handle itself. It is null only
        // when no handle is needed and no params were given.
        val savedStateHandle = if (needsSavedStateHandle) {
            // A new handle is built from the extras on every create call.
            val handle = extras.createSavedStateHandle()
            // Caller params are invoked only when the lambda runs, then get the handle added.
            // Without params, the handle alone forms the parameters.
            params?.let { { it().add(handle) } } ?: { parametersOf(handle) }
        } else
            params
        // The result is cast to T without a check; modelClass is never consulted, so
        // viewModelClass decides the type.
        return scope.get(viewModelClass, qualifier, savedStateHandle) as T
    }
}
