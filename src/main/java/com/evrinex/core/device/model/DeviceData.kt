package com.evrinex.core.device.model

/**
 * Device data
 *
 * @property appVersion App version
 * @property firebaseToken Firebase token
 */
data class DeviceData(
    val appVersion: String?,
    val firebaseToken: String?,
)
