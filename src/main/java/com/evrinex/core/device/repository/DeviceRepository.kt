/*
 * Declares a single operation for registering a device and reporting its outcome.
 */
package com.evrinex.core.device.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.device.model.DeviceData

interface DeviceRepository {

    /**
     * Callers may pass null device data, and the Unit result carries no payload.
     */
    fun registerDevice(deviceData: DeviceData?): ExecutionResult<Unit>
}
