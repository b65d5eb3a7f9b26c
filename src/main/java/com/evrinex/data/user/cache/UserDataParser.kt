package com.evrinex.data.user.cache

import com.google.gson.GsonBuilder
import com.evrinex.data.user.entity.UserEntity

class UserDataParser {

    private val jsonAdapter by lazy { GsonBuilder().create() }

    /**
     * Returns null when the stored JSON can't be read as a user.
     */
    fun toEntity(value: String): UserEntity? =
        runCatching { jsonAdapter.fromJson(value, UserEntity::class.java) }.getOrNull()

    fun toJson(item: UserEntity): String? = jsonAdapter.toJson(item)
}
