/*
 * Koin definition that constructs RegisterDevice from the DeviceRepository resolved in the scope
 * and ignores parameters.
 */
package com.evrinex.core.di

import com.evrinex.core.device.interactor.RegisterDevice
import com.evrinex.core.device.repository.DeviceRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val RegisterDeviceDefinition: (Scope, ParametersHolder) -> RegisterDevice = {

        scope, _ -> RegisterDevice(scope.get<DeviceRepository>())
}
