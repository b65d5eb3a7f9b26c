/*
 * Function object that, on each call, looks up a ParticipantAdapter in Koin through the given
 * ComponentCallbacks, with the stored qualifier and parameters.
 */
package com.evrinex.evrinex.core.common.view.ui

import app.adapters.ParticipantAdapter
import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class WidgetParticipantsListScreenGroupsProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ParticipantAdapter? {

    /**
     * Each call performs a fresh lookup, so a factory definition would give a new adapter every
     * time.
     */
    override fun invoke(): ParticipantAdapter? =
        callbacks.getKoin().get(ParticipantAdapter::class, qualifier, parameters)
}
