/*
 * Registers device data with the repository by switching the call onto the IO dispatcher.
 */
package com.evrinex.core.device.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.device.model.DeviceData
import com.evrinex.core.device.repository.DeviceRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RegisterDevice(
    private val repository: DeviceRepository,
) {

    /**
     * This is called through execute rather than invoke, and a null deviceData is forwarded
     * unchanged.
     */
    suspend fun execute(deviceData: DeviceData?): ExecutionResult<Unit> = withContext(Dispatchers.IO) {
        repository.registerDevice(deviceData)
    }
}
