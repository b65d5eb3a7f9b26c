/*
 * Describes a headcount user and copies every field unchanged into the model, reading targetValue
 * from the JSON key targetvalue.
 */
package com.evrinex.data.widget.entity

import com.google.gson.annotations.SerializedName
import com.evrinex.core.widget.model.HeadcountUser

/**
 * When this is built in Kotlin without goalAchieved or isCanReadProfile, those fields default to
 * false.
 */
data class HeadcountUserEntity(
    val id: Long,
    val first_name: String,
    val last_name: String?,
    @SerializedName("targetvalue")
    val targetValue: String?,
    val goalAchieved: Boolean = false,
    val levelColor: String?,
    val fullName: String?,
    val avatarUrl: String?,
    val isCanReadProfile: Boolean = false
) {
    /**
     * Arguments are passed by position, so their order must match HeadcountUser's constructor.
     */
    fun toModel() = HeadcountUser(
        id,
        first_name,
        last_name,
        targetValue,
        goalAchieved,
        levelColor,
        fullName,
        avatarUrl,
        isCanReadProfile
    )
}
