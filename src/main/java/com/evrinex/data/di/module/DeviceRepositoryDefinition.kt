/*
 * Builds a DeviceRepositoryImpl around the EvrinexService resolved from the scope, and ignores
 * call-time parameters.
 */
package com.evrinex.data.di.module

import com.evrinex.core.device.repository.DeviceRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.device.repository.DeviceRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DeviceRepositoryDefinition : Function2<Scope, ParametersHolder, DeviceRepository> {
    /**
     * The service lookup happens on every invocation, so a missing definition fails here.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): DeviceRepository = DeviceRepositoryImpl(
        scope.get<EvrinexService>()
    )
}
