/*
 * Fetches the Thumbor instance from the Koin scope of the given component only when invoked, so
 * building this object performs no lookup.
 */
package com.evrinex.torvefen.presentation.contactdetails

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import com.squareup.pollexor.Thumbor

internal class ContactDetailsServiceProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<Thumbor> {

    /**
     * Each invoke repeats the lookup with the stored qualifier and parameters.
     */
    override fun invoke(): Thumbor {
        val koin = callbacks.getKoinScope()
        return koin.get(Thumbor::class, qualifier, parameters)
    }
}
