/*
 * Holds a password change request: the old password plus the new-password pair.
 */
package com.evrinex.data.security.entity

data class ChangePasswordEntity(
    val oldPassword: String,
    val newPassword: NewPasswordEntity
)
