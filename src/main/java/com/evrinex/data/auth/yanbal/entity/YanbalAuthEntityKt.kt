/*
 * Converts the core YanbalAuth model into its YanbalAuthEntity request body.
 */
@file:JvmName("YanbalAuthEntityKt")

package com.evrinex.data.auth.yanbal.entity

import com.evrinex.core.auth.yanbalAuth.model.YanbalAuth

fun YanbalAuth.toEntity() =
    YanbalAuthEntity(
        token = token
    )
