/*
 * Holds a custom push notification payload read through Gson. Every field is nullable and defaults
 * to null, so keys missing from the JSON stay null. The class is Serializable for Java
 * serialization.
 */
package com.evrinex.data.common.entity

import com.google.gson.annotations.SerializedName
import com.evrinex.data.user.entity.UserEntity

import java.io.Serializable

data class CustomPushNotification(

        @SerializedName("title")
        var title: String? = null,

        @SerializedName("message")
        var message: String? = null,

        @SerializedName("targetLink")
        var targetLink: String? = null,

        @SerializedName("user")
        var user: UserEntity? = null,

        @SerializedName("_id")
        var _id: String? = null
) : Serializable
