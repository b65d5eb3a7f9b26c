/*
 * Turns an edited profile into the update request body. The names are copied, each data attribute
 * is converted, and null attributes stay null.
 */
@file:JvmName("ProfileEntityKt")

package com.evrinex.data.profile.refactor

import com.evrinex.core.profile.refactor.Profile
import com.evrinex.data.user.entity.toEntity

fun Profile.toUpdateProfileEntity(): UpdateProfileEntity {
    return UpdateProfileEntity(
        first_name = firstName,
        last_name = lastName,
        user_data_attributes = userDataAttributes?.map { it.toEntity() }
    )
}
