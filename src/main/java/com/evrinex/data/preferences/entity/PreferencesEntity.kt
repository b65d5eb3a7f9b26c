package com.evrinex.data.preferences.entity

import com.google.gson.annotations.SerializedName

/**
 * Legacy notification preferences as the API sends them; expiresAt is stamped when cached.
 */
class PreferencesEntity {
    @SerializedName("preferences")
    var notifications: List<NotificationEntity>? = null
    var expiresAt: Long = 0L
}
