/*
 * Outcomes the profile edit flow reports to its screen. Because the hierarchy is sealed, a when
 * over them can cover every case. Idle stands for no outcome yet.
 */
package profile.edit

import android.content.Intent
import com.evrinex.core.common.model.error.ErrorResponse
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.community.model.Community
import com.evrinex.core.profile.refactor.Profile
import com.evrinex.core.user.model.CustomAttribute

sealed class ProfileResult {
    object Idle : ProfileResult()
    /**
     * The message is always present, while the structured error response is optional and defaults
     * to null.
     */
    data class Error(val message: String, val error: ErrorResponse? = null) : ProfileResult()
    data class UsersCommunities(val communities: List<Community>) : ProfileResult()
    data class ViolationsError(val error: ExecutionResult.ApiError) : ProfileResult()
    /**
     * Carries the form items, which hold the per-field error or errorResId.
     */
    data class InvalidData(val items: List<FormItem>) : ProfileResult()
    /**
     * The profile may be null, while the message and intent are always supplied.
     */
    data class ProfileDataReceivedMessage(val profile: Profile?, val message:String, val intent: Intent) : ProfileResult()
    data class CustomAttributes(val attributes: List<CustomAttribute>) : ProfileResult()
    data class OpenAvatarScreen(val resultCode:Int,val data: Intent) : ProfileResult()
    data class UpdateEditProfileAdapter(val currentList:List<FormItem>) : ProfileResult()
    data class GetMyProfile(val profile: Profile) : ProfileResult()
}
