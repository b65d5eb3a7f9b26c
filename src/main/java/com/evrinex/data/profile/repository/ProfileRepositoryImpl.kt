/*
 * Fetches and updates profiles through the remote service and stores each successful response in
 * ProfileCache before mapping it to the core Profile. The current user's profile lives in the
 * default cache entry, and getMyProfile serves it from there while it is cached and not expired.
 * Each call returns an ExecutionResult built by apiCall and toResource.
 */
package com.evrinex.data.profile.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.profile.refactor.Profile
import com.evrinex.core.profile.repository.ProfileRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.common.network.refactor.apiCall
import com.evrinex.data.profile.refactor.ProfileCache
import com.evrinex.data.profile.refactor.toUpdateProfileEntity
import com.evrinex.data.user.manager.UserDataManager

class ProfileRepositoryImpl(
    private val evrinexService: EvrinexService,
    private val userDataManager: UserDataManager,
    private val profileCache: ProfileCache,
) : ProfileRepository {

    /**
     * With no current user the id falls back to 0, so requests are then made for id 0.
     */
    private fun getCurrentUserId() = userDataManager.currentUser?.id ?: 0L

    override fun getMyProfile(locale: String?): ExecutionResult<Profile> {
        return if (!profileCache.isCached() || profileCache.isExpired()) {
            apiCall { evrinexService.getProfileById(getCurrentUserId(), locale) }
                .toResource { profileEntity ->
                    profileCache.put(profileEntity)
                    profileEntity.toModel()
                }
        } else {
            // Even when the cache reports a fresh entry, a null from get() falls back to the same
            // network request.
            profileCache.get()?.toModel()?.let { ExecutionResult.Success(it) }
                ?: apiCall { evrinexService.getProfileById(getCurrentUserId(), locale) }
                    .toResource { profileEntity ->
                        profileCache.put(profileEntity)
                        profileEntity.toModel()
                    }
        }
    }

    /**
     * Always goes to the network, yet still refreshes the default cache entry.
     */
    override fun getMyProfileNoCache(locale: String?): ExecutionResult<Profile> {
        return apiCall { evrinexService.getProfileById(getCurrentUserId(), locale) }
            .toResource { profileEntity ->
                profileCache.put(profileEntity)
                profileEntity.toModel()
            }
    }

    /**
     * With no current user, a requested id of 0 matches the fallback in getCurrentUserId and is
     * cached as the own profile.
     */
    override fun getProfileById(id: Long, locale: String?): ExecutionResult<Profile> {
        return apiCall { evrinexService.getProfileById(id, locale) }
            .toResource { profileEntity ->
                if (getCurrentUserId() == id) { // Own profile goes to the default cache entry, others are keyed by id
                    profileCache.put(profileEntity)
                } else {
                    profileCache.put(profileEntity, id)
                }
                profileEntity.toModel()
            }
    }

    /**
     * The profile returned by the server, not the one passed in, replaces the default cache entry.
     */
    override fun updateMyProfile(profile: Profile): ExecutionResult<Profile> {
        return apiCall { evrinexService.updateMyProfile(profile.toUpdateProfileEntity()) }
            .toResource { profileEntity ->
                profileCache.put(profileEntity)
                profileEntity.toModel()
            }
    }
}
