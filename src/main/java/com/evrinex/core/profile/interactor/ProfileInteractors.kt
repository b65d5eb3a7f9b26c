/*
 * Bundles the six profile-related use cases into one value that can be passed around together; as
 * a data class it also gets equality and copy.
 */
package com.evrinex.core.profile.interactor

import com.evrinex.core.upload.refactor.interactor.UpdateAvatar
import com.evrinex.core.upload.refactor.interactor.UpdateCover

data class ProfileInteractors(
    val getProfileById: GetProfileById,
    val getMyProfile: GetMyProfile,
    val getMyProfileNoCache: GetMyProfileNoCache,
    val updateMyProfile: UpdateMyProfile,
    val updateAvatar: UpdateAvatar,
    val updateCover: UpdateCover
)
