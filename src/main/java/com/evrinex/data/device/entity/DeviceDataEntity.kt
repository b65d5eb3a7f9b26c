/*
 * Device details sent to the service; toModel drops platform, so converting back through toEntity
 * always restores it as android.
 */
package com.evrinex.data.device.entity

import com.evrinex.core.device.model.DeviceData

data class DeviceDataEntity(
    val appVersion: String? = null,
    val platform: String = "android",
    val firebaseToken: String? = null
) {
    fun toModel(): DeviceData {
        return DeviceData(
            appVersion = appVersion,
            firebaseToken = firebaseToken
        )
    }
}
