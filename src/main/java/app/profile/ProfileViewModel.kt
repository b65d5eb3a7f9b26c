/*
 * Loads a profile, which may not be the signed-in user's, and publishes it along with
 * conversation, avatar, contact-method and refresh events through LiveData streams. loadProfile
 * stores a successfully fetched profile in currentProfile, and setProfile can set it directly.
 * Most other methods read that field, so until one of these has run they see null and do little or
 * nothing. Avatar uploads reload the signed-in user's profile on success, and every coroutine runs
 * in viewModelScope.
 */
package app.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.contacts.presentation.toUi
import app.resource.Resource
import app.ui.SingleLiveEvent
import com.evrinex.core.chat.interactor.GetOrCreateConversation
import com.evrinex.core.chat.model.Conversation
import com.evrinex.core.chat.model.ConversationBody
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.profile.interactor.ProfileInteractors
import com.evrinex.core.profile.refactor.Profile
import com.evrinex.data.profile.refactor.CurrentProfileManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.data.user.manager.UserDataManager
import com.evrinex.torvefen.presentation.contacts.model.CommunicationMethodUI
import com.evrinex.evrinex.core.common.view.ui.ScopedViewModel
import com.evrinex.evrinex.core.profile.model.AvatarArgs
import contact.form.ContactMethodOption
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File
import app.ui.isNull

internal class ProfileViewModel(
    private val profileInteractors: ProfileInteractors,
    private val getOrCreateConversation: GetOrCreateConversation,
    private val currentProfileManager: CurrentProfileManager,
    private val userDataManager: UserDataManager,
    private val translationsManager: TranslationsManager,
) : ScopedViewModel() {

    private val currentUser: Profile? by lazy {
        currentProfileManager.currentUser
    }
    /**
     * Prefers the profile manager's user id and falls back to the user data manager's. Being lazy,
     * it is read once on first access, so a later sign-in change is not picked up.
     */
    private val currentUserId: Long? by lazy {
        currentProfileManager.currentUser?.id ?: userDataManager.currentUser?.id
    }
    private val defaultLocale: String by lazy {
        translationsManager.getLocale()
    }
    /**
     * Re-evaluated on each read. It uses the presented profile's langCode when set, and otherwise
     * the translation manager's locale, which is fetched only once.
     */
    private val languageCode: String
        get() = currentProfile?.langCode ?: defaultLocale

    /**
     * Current user we are presenting, is not necessarily current logged in user
     */
    private var currentProfile: Profile? = null
    private val profileResult = MutableLiveData<Resource<Profile>>()
    private val conversationResult = SingleLiveEvent<Resource<Conversation>>()
    private val avatarArgs = SingleLiveEvent<AvatarArgs>()
    private val refreshSignal = SingleLiveEvent<Unit>()
    private val communicationMethods = SingleLiveEvent<List<CommunicationMethodUI>>()
    private val avatarUpdateResult = SingleLiveEvent<Resource<String?>>()

    fun getAvatarUpdateResult(): SingleLiveEvent<Resource<String?>> = avatarUpdateResult
    fun getCommunicationMethods(): SingleLiveEvent<List<CommunicationMethodUI>> = communicationMethods

    fun loadProfile(id: Long): Job =
        viewModelScope.launch {
            // Observers get Loading before the suspending call, then the result replaces it.
            profileResult.value = Resource.Loading
            profileResult.value = when (val result = profileInteractors.getProfileById(id, languageCode)) {
                is ExecutionResult.Success -> {
                    // Only success replaces the stored profile, so after an error the previously
                    // shown profile stays in place.
                    currentProfile = result.data
                    Resource.Completed(result.data)
                }

                is ExecutionResult.ApiError -> Resource.Error(result.modifiedResponse)
                is ExecutionResult.NetworkError -> Resource.Error(result.errorMessage)
            }
        }

    fun getProfileResult(): MutableLiveData<Resource<Profile>> = profileResult

    /**
     * With true, only the refresh event fires and no list is built. With false, a profile without
     * contact methods, or no profile at all, leads to startConversation instead.
     */
    fun loadContactMethods(refreshImmediately: Boolean) {
        when (refreshImmediately) {
            true -> refreshSignal.call()
            else -> {
                val methods = currentProfile?.contactCard?.communicationMethods
                if (methods.isNullOrEmpty()) {
                    startConversation()
                } else {
                    buildCommunicationMethods()
                }
            }
        }
    }

    private fun startConversation(): Job =
        viewModelScope.launch {
           // Without a profile or hydraId the coroutine ends and conversationResult is not
           // updated.
           val hydraId = currentProfile?.hydraId ?: return@launch
           // The conversation is requested with a one-element participant list holding the
           // profile's hydraId.
           listOf(hydraId).apply {
               conversationResult.value =
                   when (val result = getOrCreateConversation.execute(ConversationBody(this))) {
                       is ExecutionResult.Success -> Resource.Completed(result.data)
                       is ExecutionResult.ApiError -> Resource.Error(result.modifiedResponse)
                       is ExecutionResult.NetworkError -> Resource.Error(result.errorMessage)
                   }
           }
        }

    /**
     * 1) Each communication method is mapped to its UI model; methods without one are skipped.
     *
     * 2) If a [ContactMethodOption.PHONE] method is present, a [ContactMethodOption.CALL] copy of it is inserted before it.
     *
     * 3) If a conversation url is present, the internal chat method is inserted at the head of the list.
     */
    private fun buildCommunicationMethods() {
        (currentProfile
            ?.contactCard
            ?.communicationMethods
            ?.mapNotNull { it.toUi() }
            ?.toMutableList()
            ?: mutableListOf())
            .apply {
                // Only the first phone entry gets a call twin, placed just before it. For example,
                // [EMAIL, PHONE] gives phone index 1, and inserting at 1 yields [EMAIL, CALL,
                // PHONE].
                indexOfFirst { it.type == ContactMethodOption.PHONE }.takeIf { it > -1 }?.let { phoneIdx ->
                    val callMethod = this[phoneIdx].copy(type = ContactMethodOption.CALL)
                    this.add(phoneIdx, callMethod)
                }
            }
            .also {
                // This runs after the call insertion, so with a conversation url the example list
                // becomes [INTERNAL_CHAT, EMAIL, CALL, PHONE]. The chat entry carries the hydraId
                // as its data.
                currentProfile?.conversationUrl?.let { conversationUrl ->
                    if (conversationUrl.isNull().not()) {
                        val internalChatMethod =
                            CommunicationMethodUI(ContactMethodOption.INTERNAL_CHAT, data = currentProfile?.hydraId)
                        it.add(0, internalChatMethod)
                    }
                }
            }
            .also(communicationMethods::setValue)
    }

    fun publishAvatarArgs() {
        // isMyProfile compares the signed-in user's id with the presented profile's id.
        avatarArgs.value = AvatarArgs(
            avatarUrl = currentProfile?.avatar,
            fullName = currentProfile?.fullName,
            isMyProfile = currentUserId == currentProfile?.id,
        )
    }

    fun updateAvatar(fileName: String, avatar: File, mimeType: String): Job =
        viewModelScope.launch {
            // On success, loadProfile is launched as its own coroutine for the signed-in user
            // rather than for the profile on screen. The new url is published without waiting for
            // that reload.
            avatarUpdateResult.value =
                when (val result = profileInteractors.updateAvatar.execute(fileName, avatar, mimeType)) {
                    is ExecutionResult.ApiError -> Resource.Error(result.modifiedResponse)
                    is ExecutionResult.NetworkError -> Resource.Error(result.errorMessage)
                    is ExecutionResult.Success -> {
                        // Reload after upload
                        currentUserId?.let { loadProfile(it) }
                        Resource.Completed(result.data.url)
                    }
                }
        }

    /**
     * Replaces the presented profile without emitting anything on profileResult, so observers are
     * not notified.
     */
    fun setProfile(profile: Profile) {
        currentProfile = profile
    }

    fun getAvatarArgs(): SingleLiveEvent<AvatarArgs> = avatarArgs
    fun getConversationResult(): SingleLiveEvent<Resource<Conversation>> = conversationResult

    /**
     * When no user id is known from either manager, nothing is loaded and no Loading state is
     * emitted.
     */
    fun loadMyProfile(): Job =
        viewModelScope.launch {
            currentUserId?.let {
                loadProfile(it)
            }
        }

    /**
     * Emits only when loadContactMethods is called with true.
     */
    fun getRefreshSignal(): SingleLiveEvent<Unit> = refreshSignal
}
