package com.evrinex.data.firebase.entity

import com.google.gson.annotations.SerializedName

/**
 * What every push payload carries besides its own data: the id under which its delivery is
 * reported back as read.
 */
open class CommonFirebaseResponse {
    @SerializedName("stat_uuid")
    var statUuid: String? = null

    /**
     * The push's title; the to-do link check compares it with the event name.
     */
    var title: String? = null
}
