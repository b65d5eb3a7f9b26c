/*
 * ViewModel for a discussion details screen: it loads one discussion by the id passed in a bundle,
 * loads flag reasons when flagging is permitted, and toggles flag and like state through use
 * cases. initialize must run first, since it sets discussionId for every later request and starts
 * both loads. The loaded Discussion is cached and changed in place after successful flag, like,
 * comment-count and read-mark updates. Outcomes reach the view as Resource or LikeState values
 * through LiveData, and dialog requests go through menuEvents.
 */
package app.discussion.details

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.discussion.state.DiscussionDetailsUIState
import app.discussion.state.DiscussionEffect
import app.like.state.LikeState
import app.resource.Resource
import app.ui.SingleLiveEvent
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.discussions.interactor.GetDiscussionById
import com.evrinex.core.discussions.interactor.MarkDiscussionAsRead
import com.evrinex.core.discussions.model.Discussion
import com.evrinex.core.flag.interactor.FlagDiscussion
import com.evrinex.core.flag.interactor.GetFlagReasons
import com.evrinex.core.flag.interactor.UnFlagDiscussion
import com.evrinex.core.flag.model.FlagBody
import com.evrinex.core.flag.model.FlagReason
import com.evrinex.core.like.LikeDiscussion
import com.evrinex.core.like.UnlikeDiscussion
import com.evrinex.data.user.manager.PermissionsManager
import com.evrinex.evrinex.core.common.view.ui.ScopedViewModel
import kotlinx.coroutines.launch

class DiscussionDetailsViewModel(
    private val permissionsManager: PermissionsManager,
    private val getDiscussionById: GetDiscussionById,
    private val getFlagReasonsUseCase: GetFlagReasons,
    private val flagDiscussionUseCase: FlagDiscussion,
    private val unFlagDiscussionUseCase: UnFlagDiscussion,
    private val likeDiscussionUseCase: LikeDiscussion,
    private val unlikeDiscussionUseCase: UnlikeDiscussion,
    private val markDiscussionAsRead: MarkDiscussionAsRead
) : ScopedViewModel() {
    /**
     * Set only by a successful fetchDiscussion. While it is null, the flag and like click handlers
     * return without doing anything.
     */
    private var discussion: Discussion? = null
    /**
     * Used by fetch, flag, unflag and mark-as-read, while like and unlike use the cached
     * discussion's own id.
     */
    private var discussionId: Long = 0

    private val _discussionState = MutableLiveData<Resource<Discussion>>()
    val discussionState: LiveData<Resource<Discussion>> get() = _discussionState

    private val _flagReasonsState = MutableLiveData<Resource<List<FlagReason>>>()
    val flagReasonsState: LiveData<Resource<List<FlagReason>>> get() = _flagReasonsState

    private val _menuEvents = SingleLiveEvent<DiscussionEffect>()
    val menuEvents: LiveData<DiscussionEffect> get() = _menuEvents

    private val _flaggedState = MutableLiveData<Resource<Boolean>>()
    val flaggedState: LiveData<Resource<Boolean>> get() = _flaggedState

    private val _likeState = MutableLiveData<LikeState>()
    internal val likeState: LiveData<LikeState> get() = _likeState

    /**
     * Permissions are read once, when the ViewModel is built. Nothing in this class emits a new
     * value later.
     */
    private val _actionState = MutableLiveData(DiscussionDetailsUIState(
        isCanLikePost = permissionsManager.isCanLikePost(),
        isCanReadPostRate = permissionsManager.isCanReadPostRate(),
        isFlagEnable = permissionsManager.isFlagEnable(),
        isCommentEnable = permissionsManager.isCommentsEnabled(false)
    ))
    val actionState: LiveData<DiscussionDetailsUIState>
        get() = _actionState

    /**
     * Stays empty until fetchFlagReasons succeeds. A flag click before then, or without flag
     * permission, opens the reasons dialog with an empty list.
     */
    private var flagReasons: List<FlagReason> = emptyList()

    fun getDiscussion(): Discussion? = discussion

    fun initialize(bundle: Bundle?) {
        // Both a null bundle and a missing key leave the id at 0, and the requests still go out
        // with that id.
        discussionId = bundle?.getLong("discussion_id_extra") ?: 0
        // The two loads run in separate coroutines, and neither waits for the other.
        fetchDiscussion()
        fetchFlagReasons()
    }

    fun onFlagClicked() {
        val discussion = discussion ?: return
        if (discussion.isFlagged) {
            unFlagDiscussion()
        } else {
            // Flagging needs a reason, so nothing is sent here. The request starts only when the
            // view calls onFlagReasonSelected.
            _menuEvents.value = DiscussionEffect.ShowReasonsDialog(flagReasons)
        }
    }

    fun onLikeClicked() {
        val discussion = discussion ?: return
        if (discussion.isLiked) {
            unlikeDiscussion(discussion)
        } else {
            likeDiscussion(discussion)
        }
    }

    fun onFlagReasonSelected(flagBody: FlagBody) {
        flagDiscussion(flagBody)
    }

    private fun flagDiscussion(flagBody: FlagBody) = viewModelScope.launch {
        _flaggedState.value = Resource.Loading
        // Loading is replaced by the outcome. For example, on success with flagsCount 3 the cached
        // count becomes 4 and the value is Completed(true). On error the cache is left unchanged.
        _flaggedState.value = when (val result = flagDiscussionUseCase(discussionId, flagBody)) {
            is ExecutionResult.Success -> {
                discussion?.apply {
                    isFlagged = true
                    flagsCount++
                }
                Resource.Completed(true)
            }
            is ExecutionResult.ApiError -> Resource.Error(result.modifiedResponse)
            is ExecutionResult.NetworkError -> Resource.Error(result.errorMessage)
        }
    }

    /**
     * Changes only the cached discussion and emits nothing. It does nothing before the discussion
     * has loaded.
     */
    fun updateCommentsCount(commentsCount: Int) {
        discussion?.commentsCount = commentsCount
    }

    private fun fetchDiscussion() = viewModelScope.launch {
        _discussionState.value = Resource.Loading
        _discussionState.value = when (val result = getDiscussionById.execute(discussionId)) {
            is ExecutionResult.Success -> {
                discussion = result.data
                // Seeds the flag and like observers from the server data, so later toggles start
                // from the real state.
                _flaggedState.value = Resource.Completed(result.data.isFlagged)
                _likeState.value = LikeState.Completed(result.data.isLiked, result.data.likesCount)
                Resource.Completed(result.data)
            }
            is ExecutionResult.ApiError -> Resource.Error(result.modifiedResponse)
            is ExecutionResult.NetworkError -> Resource.Error(result.errorMessage)
        }
        // Runs after success and after error alike. After an error the discussion is null, so the
        // mark-as-read request is still sent with discussionId.
        markDiscussionAsReadIfNeeded()
    }

    private fun fetchFlagReasons() =
        viewModelScope.launch {
            // Without flag permission no request is made, and flagReasonsState never emits.
            if (!permissionsManager.isFlagEnable()) return@launch
            _flagReasonsState.value = Resource.Loading
            _flagReasonsState.value = when (val result = getFlagReasonsUseCase()) {
                is ExecutionResult.Success -> {
                    flagReasons = result.data
                    Resource.Completed(flagReasons)
                }
                is ExecutionResult.ApiError -> Resource.Error(result.modifiedResponse)
                is ExecutionResult.NetworkError -> Resource.Error(result.errorMessage)
            }
        }

    private fun unFlagDiscussion() = viewModelScope.launch {
        _flaggedState.value = Resource.Loading
        _flaggedState.value = when (val result = unFlagDiscussionUseCase(discussionId)) {
            is ExecutionResult.Success -> {
                discussion?.apply {
                    isFlagged = false
                    flagsCount--
                }
                Resource.Completed(false)
            }
            is ExecutionResult.ApiError -> Resource.Error(result.modifiedResponse)
            is ExecutionResult.NetworkError -> Resource.Error(result.errorMessage)
        }
    }

    private fun likeDiscussion(discussion: Discussion) = viewModelScope.launch {
        // Show the expected result right away, then the request's outcome
        _likeState.value = LikeState.Completed(true, discussion.likesCount + 1)
        // Idle sits between the guess and the result. With likesCount 5 the view sees
        // Completed(true, 6), then Idle, then Completed(true, 6) on success, or Error(message,
        // false, 5) on failure so it can roll back. A null error message becomes an empty string.
        _likeState.value = LikeState.Idle
        _likeState.value = when (val result = likeDiscussionUseCase(discussion.id)) {
            is ExecutionResult.Success -> {
                discussion.isLiked = true
                // The cache changes only after success, so the optimistic +1 above is not counted
                // twice.
                discussion.likesCount++
                LikeState.Completed(discussion.isLiked, discussion.likesCount)
            }
            is ExecutionResult.ApiError -> LikeState.Error(result.modifiedResponse ?: "", discussion.isLiked, discussion.likesCount)
            is ExecutionResult.NetworkError -> LikeState.Error(result.errorMessage ?: "", discussion.isLiked, discussion.likesCount)
        }
    }

    private fun unlikeDiscussion(discussion: Discussion) = viewModelScope.launch {
        // Show the expected result right away, then the request's outcome
        _likeState.value = LikeState.Completed(false, discussion.likesCount - 1)
        _likeState.value = LikeState.Idle
        // Mirrors the like path. With likesCount 5 the view sees Completed(false, 4), then Idle,
        // then either Completed(false, 4) or Error(message, true, 5).
        _likeState.value = when (val result = unlikeDiscussionUseCase(discussion.id)) {
            is ExecutionResult.Success -> {
                discussion.isLiked = false
                discussion.likesCount--
                LikeState.Completed(discussion.isLiked, discussion.likesCount)
            }
            is ExecutionResult.ApiError -> LikeState.Error(result.modifiedResponse ?: "", discussion.isLiked, discussion.likesCount)
            is ExecutionResult.NetworkError -> LikeState.Error(result.errorMessage ?: "", discussion.isLiked, discussion.likesCount)
        }
    }

    private fun markDiscussionAsReadIfNeeded() {
        // markedAsRead is set only after a successful request, so a failed mark is sent again the
        // next time the discussion is fetched.
        if (discussion?.markedAsRead == true) return
        viewModelScope.launch {
            val result = markDiscussionAsRead(discussionId)
            if (result is ExecutionResult.Success) {
                discussion?.markedAsRead = true
            }
        }
    }
}
