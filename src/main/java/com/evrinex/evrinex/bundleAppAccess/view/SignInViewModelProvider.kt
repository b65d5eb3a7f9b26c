/*
 * Resolves SignInViewModel through Koin's view model support and keeps it in the store of the
 * owner from ownerProducer. Repeated calls with the same owner therefore get the same instance.
 */
package com.evrinex.evrinex.bundleAppAccess.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.dortador.viewmodel.SignInViewModel

class SignInViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?,
) : Function0<SignInViewModel> {

    /**
     * Uses extras from extrasProducer when given, otherwise the fragment's defaults. The
     * fragment's Koin scope supplies dependencies and no explicit key is passed. Opt-in is
     * required because resolveViewModel is internal API.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): SignInViewModel = resolveViewModel(
        SignInViewModel::class,
        ownerProducer().viewModelStore,
        null,
        extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
        qualifier,
        fragment.getKoinScope(),
        parameters,
    )
}
