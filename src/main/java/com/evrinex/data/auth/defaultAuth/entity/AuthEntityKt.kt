/*
 * Maps the core Auth model onto AuthEntity field by field, passing a nullable username and
 * password through unchanged.
 */
@file:JvmName("AuthEntityKt")

package com.evrinex.data.auth.defaultAuth.entity

import com.evrinex.core.auth.defaultAuth.model.Auth

fun Auth.toEntity() =
    AuthEntity(
        refresh_token = refreshToken,
        grant_type = grantType,
        username = userName,
        password = password
    )
