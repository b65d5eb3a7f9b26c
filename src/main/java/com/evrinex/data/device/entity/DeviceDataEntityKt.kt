/*
 * Converts the core DeviceData into the data-layer entity, always setting platform to android
 * whatever the input.
 */
@file:JvmName("DeviceDataEntityKt")

package com.evrinex.data.device.entity

import com.evrinex.core.device.model.DeviceData

fun DeviceData.toEntity(): DeviceDataEntity {
    return DeviceDataEntity(
        appVersion = appVersion,
        platform = "android",
        firebaseToken = firebaseToken
    )
}
