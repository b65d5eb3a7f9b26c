/*
 * Maps a core ChangePasswordBody into its data entity, converting the nested new password as well.
 */
@file:JvmName("ChangePasswordEntityKt")

package com.evrinex.data.security.entity

import com.evrinex.core.security.model.ChangePasswordBody

fun ChangePasswordBody.toEntity(): ChangePasswordEntity =
    ChangePasswordEntity(
        oldPassword,
        newPassword.toEntity()
    )
