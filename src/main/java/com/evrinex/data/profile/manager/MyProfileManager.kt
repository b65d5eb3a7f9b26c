package com.evrinex.data.profile.manager

import com.evrinex.core.profile.model.Profile
import com.evrinex.data.common.serializer.Serializer
import com.evrinex.data.profile.cache.my.DBMyProfileReader
import com.evrinex.data.profile.entity.ProfileEntity
import com.evrinex.data.profile.entity.mapper.ProfileEntityDataMapper

/**
 * Legacy access to the cached profile of the signed-in user.
 */
class MyProfileManager(
    private val userReader: DBMyProfileReader,
    private val serializer: Serializer,
    private val userEntityDataMapper: ProfileEntityDataMapper
) {

    /**
     * Null while no profile is cached.
     */
    fun getMyProfile(): Profile? =
        userReader.getValue()
            ?.let { serializer.deserialize(it, ProfileEntity::class.java) }
            ?.let { userEntityDataMapper.transform(it) }
}
