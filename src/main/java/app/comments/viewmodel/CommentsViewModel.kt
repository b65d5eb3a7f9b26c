/*
 * Keeps one in-memory list of comment rows for either a task or a discussion, loads it page by
 * page from the interactors, and publishes it through LiveData. loadArguments must run first: it
 * sets taskId or discussionId, posts the header state and starts loading the first page and the
 * flag reasons. Paging, replies, sending, deleting, liking and flagging all change the shared
 * comments list or the Comment objects inside it. Each then posts that same list as
 * Resource.Completed, or posts Resource.Error with the server or network message. The header's
 * comment count lives in headerState and is either adjusted locally or replaced by counts taken
 * from loaded comments.
 */
package app.comments.viewmodel

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.comments.CommentEffect
import app.comments.CommentItem
import app.comments.CommentsUIState
import app.resource.Resource
import app.ui.ReviewDateFormatter
import app.ui.SingleLiveEvent
import com.evrinex.core.comment.interactor.CommentInteractors
import com.evrinex.core.comment.model.Comment
import com.evrinex.core.comment.model.CommentRequestBody
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.flag.interactor.FlagComment
import com.evrinex.core.flag.interactor.GetFlagReasons
import com.evrinex.core.flag.interactor.UnFlagComment
import com.evrinex.core.flag.model.FlagBody
import com.evrinex.core.flag.model.FlagReason
import com.evrinex.core.like.LikeComment
import com.evrinex.core.like.UnlikeComment
import com.evrinex.data.profile.refactor.CurrentProfileManager
import com.evrinex.data.user.manager.PermissionsManager
import com.evrinex.evrinex.core.common.view.ui.ScopedViewModel
import kotlinx.coroutines.launch
import java.util.UUID

class CommentsViewModel(
    private val likeCommentUseCase: LikeComment,
    private val unlikeCommentUseCase: UnlikeComment,
    private val flagCommentUseCase: FlagComment,
    private val unFlagCommentUseCase: UnFlagComment,
    private val permissionsManager: PermissionsManager,
    private val getFlagReasonsUseCase: GetFlagReasons,
    private val profileManager: CurrentProfileManager,
    private val interactors: CommentInteractors
) : ScopedViewModel() {

    /**
     * Top-level rows. While more pages may exist, the last row is a loader row (isLoader). Every
     * Completed resource posts this same mutable list instance rather than a snapshot.
     */
    private val comments: MutableList<CommentItem> = mutableListOf()
    private val commentsResult: MutableLiveData<Resource<List<CommentItem>>> =
        MutableLiveData()
    private val dialogEvents: SingleLiveEvent<CommentEffect> = SingleLiveEvent()
    private val headerState: SingleLiveEvent<CommentsUIState> = SingleLiveEvent()
    private val sendCommentResult: MutableLiveData<Resource<Comment>> = MutableLiveData()

    /**
     * -1 means unset. hasTaskParent checks only taskId, so when both ids are present the task
     * endpoints are used.
     */
    private var taskId: Long = -1
    private var discussionId: Long = -1
    /**
     * Page numbers start at 1, and loading page 1 replaces the whole list instead of appending to
     * it.
     */
    private var pageNumber = 1
    private var isLastPage = false
    /**
     * When non-null, sendComment posts the new comment as a reply to the top-level comment with
     * this hydraId.
     */
    private var parentHydraId: String? = null
    private var flagReasons = listOf<FlagReason>()

    /**
     * pageNumber is raised before the load, and loadComments lowers it again on failure. For
     * example, if page 3 fails, pageNumber returns to 2 and the next call asks for page 3 again.
     */
    fun loadNextPage() {
        if (isLastPage) return
        pageNumber++
        loadComments(withLoading = false)
    }

    /**
     * Works only for top-level comments and does nothing if the hydraId is not in the list. The
     * page requested is the parent's replyPage, which buildRepliesState raises after each success.
     */
    fun fetchReplies(commentHydraId: String) = viewModelScope.launch {
        val parent = comments.firstOrNull { it.comment?.hydraId == commentHydraId } ?: return@launch

        val result = if (!hasTaskParent()) {
            interactors.getDiscussionCommentReplies(discussionId, commentHydraId, parent.replyPage)
        } else {
            interactors.getTaskCommentReplies(taskId, commentHydraId, parent.replyPage)
        }

        commentsResult.value = buildRepliesState(commentHydraId, result)
    }

    fun observeComments(): LiveData<Resource<List<CommentItem>>> = commentsResult

    fun observeDialogEvents(): LiveData<CommentEffect> = dialogEvents

    fun observeSendResult(): LiveData<Resource<Comment>> = sendCommentResult

    fun observeHeaderState(): LiveData<CommentsUIState> = headerState

    /**
     * With a null bundle both ids stay -1 and the count is 0. The ids are read before the header
     * is built because hasTaskParent depends on taskId.
     */
    fun loadArguments(bundle: Bundle?) {
        if (bundle != null) taskId = bundle.getLong("task_id_extra", -1)
        if (bundle != null) discussionId = bundle.getLong("discussion_id_extra", -1)
        headerState.value = CommentsUIState(
            isTaskScreen = hasTaskParent(),
            isCommentsReadOnly = permissionsManager.isCommentsReadOnly(hasTaskParent()),
            commentsCount = bundle?.getInt("comment_count_extra") ?: 0,
            commentsEnabled = permissionsManager.isCommentsEnabled(hasTaskParent())
        )
        // Flag reasons load alongside the first page. If none have arrived, opening the flag
        // dialog requests them again first.
        fetchFlagReasons()
        loadComments()
    }

    /**
     * A non-null parentId means commentId is a reply under the top-level comment with that id. The
     * local list changes only after the server confirms the delete.
     */
    fun deleteComment(
        parentId: Long?,
        commentId: Long
    ) = viewModelScope.launch {
        val result = interactors.deleteComment(commentId)
        commentsResult.value = when (result) {
            is ExecutionResult.Success -> {
                if (parentId != null) removeReplyById(parentId, commentId) else removeCommentById(commentId)
                Resource.Completed(comments)
            }
            is ExecutionResult.ApiError -> Resource.Error(result.modifiedResponse ?: "")
            is ExecutionResult.NetworkError -> Resource.Error(result.errorMessage ?: "")
        }
    }

    /**
     * A comment that still has replies on the server stays as a placeholder marked isDeleted, and
     * the header count is left alone. Only a comment without replies is removed and counted down
     * by one.
     */
    private fun removeCommentById(commentId: Long) {
        val commentItem = comments.firstOrNull { it.comment?.id == commentId } ?: return
        val hasReplies = (commentItem.comment?.childrenCount ?: 0) > 0

        if (hasReplies) {
            commentItem.comment?.isDeleted = true
        } else {
            comments.remove(commentItem)
            updateHeaderCount(headerState.value?.commentsCount?.minus(1))
        }
    }

    /**
     * Removing a reply lowers the header by 1. If that was the last loaded reply and the parent
     * was already marked deleted, the parent row goes too, so the header drops by 2, for example
     * from 10 to 8.
     */
    private fun removeReplyById(commentId: Long, replyId: Long) {
        val commentItem = comments.firstOrNull { it.comment?.id == commentId } ?: return

        commentItem.replies.removeAll { it.comment?.id == replyId }
        commentItem.comment?.childrenCount = commentItem.comment!!.childrenCount.dec()

        // hasReplies is true here when no loaded replies are left.
        val hasReplies = commentItem.replies.isEmpty()

        if (hasReplies) {
            if (commentItem.comment?.isDeleted == true) {
                comments.remove(commentItem)
                updateHeaderCount(headerState.value?.commentsCount?.minus(2))
                return
            }
        }

        updateHeaderCount(headerState.value?.commentsCount?.minus(1))
    }

    /**
     * Acts as a toggle. A flagged comment is unflagged at once. Otherwise the reasons dialog
     * opens, after first waiting for flag reasons if none have loaded yet.
     */
    fun onFlagClick(parentId: Long?, commentId: Long) {
        val comment = findComment(parentId, commentId) ?: return
        if (comment.isFlagged) {
            unflagComment(comment)
        } else viewModelScope.launch {
            // join suspends until the fetch coroutine finishes. If flagging is disabled, the fetch
            // returns without loading, so the dialog receives an empty list.
            if (flagReasons.isEmpty()) fetchFlagReasons().join()
            dialogEvents.value = CommentEffect.ShowReasonsDialog(flagReasons, comment)
        }
    }

    /**
     * The choice between like and unlike follows the local isLiked flag on the found Comment.
     */
    fun onLikeClick(parentId: Long?, commentId: Long) {
        val comment = findComment(parentId, commentId) ?: return
        if (comment.isLiked) {
            unlikeComment(comment)
        } else {
            likeComment(comment)
        }
    }

    fun setParentHydraId(commentHydraId: String) {
        parentHydraId = commentHydraId
    }

    /**
     * Takes the reason chosen in the dialog together with the Comment object that
     * ShowReasonsDialog carried.
     */
    fun flagComment(flagBody: FlagBody, comment: Comment) {
        sendFlag(comment, flagBody)
    }

    /**
     * The new comment is shown before the network call, with a random UUID hydraId and isUploading
     * set. On success the server's Comment replaces it in the same row; on failure the row is
     * removed and the counts are rolled back.
     */
    fun sendComment(message: String) = viewModelScope.launch {
        val newComment = Comment(
            hydraId = UUID.randomUUID().toString(),
            parentHydraId = parentHydraId,
            author = profileManager.currentUser,
            createdAt = ReviewDateFormatter.format(System.currentTimeMillis()),
            content = message,
            isUploading = true,
        )

        val newItem = CommentItem(comment = newComment)
        // If the parent hydraId is not among the top-level rows, the new comment is placed at the
        // top level, while the request body still carries parentHydraId.
        val targetParent = if (parentHydraId != null) {
            comments.firstOrNull { it.comment?.hydraId == parentHydraId }
        } else null

        // Optimistic UI update
        if (targetParent != null) {
            targetParent.replies.add(0, newItem)
            targetParent.comment?.childrenCount = targetParent.comment!!.childrenCount + 1
        } else {
            comments.add(0, newItem)
        }

        updateHeaderCount(headerState.value?.commentsCount?.plus(1))
        commentsResult.value = Resource.Completed(comments)
        // Scrolls to the parent's row when replying, falling back to 0 if that row is not found.
        val index = if (parentHydraId != null) {
            comments.indexOfFirst { it.comment?.hydraId == parentHydraId }.takeIf { it != -1 } ?: 0
        } else {
            0
        }
        dialogEvents.value = CommentEffect.ScrollToPosition(index)

        val requestBody = CommentRequestBody(parentHydraId, message)
        val result = if (!hasTaskParent()) {
            interactors.sendCommentToDiscussion(discussionId, requestBody)
        } else {
            interactors.sendCommentToTask(taskId, requestBody)
        }

        // The send result is posted in every case. The list is then posted again at the end so the
        // replaced or removed row appears.
        sendCommentResult.value = when (result) {
            is ExecutionResult.Success -> {
                newItem.comment = result.data
                Resource.Completed(result.data)
            }
            is ExecutionResult.ApiError -> {
                removePendingComment(targetParent, newItem)
                Resource.Error(result.modifiedResponse ?: "")
            }
            is ExecutionResult.NetworkError -> {
                removePendingComment(targetParent, newItem)
                Resource.Error(result.errorMessage ?: "")
            }
        }

        commentsResult.value = Resource.Completed(comments)
    }

    /**
     * Undoes the optimistic insert: it removes the row, lowers the parent's childrenCount for a
     * reply, and lowers the header count by one.
     */
    private fun removePendingComment(parent: CommentItem?, item: CommentItem) {
        if (parent != null) {
            parent.replies.remove(item)
            parent.comment?.childrenCount = parent.comment!!.childrenCount - 1
        } else {
            comments.remove(item)
        }
        updateHeaderCount(headerState.value?.commentsCount?.minus(1))
    }

    /** Private Logic & Helpers */

    private fun loadComments(withLoading: Boolean = true) = viewModelScope.launch {
        // Only the initial load posts Loading; next pages pass withLoading = false so the list
        // stays visible.
        if (withLoading) commentsResult.value = Resource.Loading

        val result = if (!hasTaskParent()) {
            interactors.getDiscussionComments(discussionId, pageNumber)
        } else {
            interactors.getTaskComments(taskId, pageNumber)
        }

        commentsResult.value = buildCommentsState(result)
        // A failed later page is requested again on the next scroll.
        if (result !is ExecutionResult.Success && pageNumber > 1) pageNumber--
    }

    /**
     * Failures are ignored, and flagReasons keeps its previous value. The returned Job is what
     * onFlagClick joins.
     */
    private fun fetchFlagReasons() = viewModelScope.launch {
        if (!permissionsManager.isFlagEnable()) return@launch
        when (val result = getFlagReasonsUseCase()) {
            is ExecutionResult.Success -> flagReasons = result.data
            else -> {}
        }
    }

    /**
     * A successful page 1 clears the list. Later pages first strip the old loader row, then append
     * the new comments and a fresh loader. An empty page marks the end: for example, if page 4
     * returns nothing, isLastPage becomes true and no loader is added.
     */
    private fun buildCommentsState(result: ExecutionResult<List<Comment>>): Resource<List<CommentItem>> {
        return when (result) {
            is ExecutionResult.Success -> {
                if (pageNumber == 1) comments.clear() else comments.removeAll { it.isLoader }

                val directComments = result.data
                comments.addAll(directComments.map { CommentItem(comment = it) })

                isLastPage = directComments.isEmpty()

                if (!isLastPage) {
                    comments.add(CommentItem(isLoader = true))
                }

                // The header count is taken from the first comment's discussion, or else from its
                // task. On an empty page this is null and the header is unchanged.
                val firstComment = directComments.firstOrNull()
                val discussion = firstComment?.discussion
                updateHeaderCount(if (discussion != null) discussion.commentsCount else firstComment?.task?.commentsCount)
                Resource.Completed(comments)
            }

            is ExecutionResult.ApiError -> Resource.Error(result.modifiedResponse ?: "")
            is ExecutionResult.NetworkError -> Resource.Error(result.errorMessage ?: "")
        }
    }

    /**
     * Reply page 1 replaces the loaded replies, and later pages strip the loader first. A loader
     * row is added after any non-empty batch, so the end is only known after an empty request. On
     * error replyPage is unchanged, so a retry asks for the same page.
     */
    private fun buildRepliesState(
        commentHydraId: String,
        result: ExecutionResult<List<Comment>>
    ): Resource<List<CommentItem>> {
        return when (result) {
            is ExecutionResult.Success -> {
                val replies = result.data
                val item = comments.firstOrNull { it.comment?.hydraId == commentHydraId }

                item?.let {
                    if (it.replyPage == 1) it.replies.clear() else it.replies.removeAll { r -> r.isLoader }
                    it.replies.addAll(replies.map { r -> CommentItem(comment = r) })

                    if (replies.isNotEmpty()) it.replies.add(CommentItem(isLoader = true))
                    it.comment?.isExpanded = true
                    it.replyPage++
                }

                val firstComment = replies.firstOrNull()
                val discussion = firstComment?.discussion
                updateHeaderCount(if (discussion != null) discussion.commentsCount else firstComment?.task?.commentsCount)
                Resource.Completed(comments)
            }

            is ExecutionResult.ApiError -> Resource.Error(result.modifiedResponse ?: "")
            is ExecutionResult.NetworkError -> Resource.Error(result.errorMessage ?: "")
        }
    }

    private fun hasTaskParent() = taskId != -1L

    /**
     * With a parentId the search looks in that comment's replies, falling back to the top-level
     * rows if the parent is missing. It returns the shared Comment object, so later changes to it
     * show up in the posted list.
     */
    private fun findComment(parentId: Long?, commentId: Long): Comment? {
        val pool = if (parentId != null) {
            comments.firstOrNull { it.comment?.id == parentId }?.replies ?: comments
        } else {
            comments
        }
        return pool.firstOrNull { it.comment?.id == commentId }?.comment
    }

    /**
     * isFlagged and flagsCount change only after the server succeeds; on error the comment keeps
     * its previous state.
     */
    private fun sendFlag(comment: Comment, flagBody: FlagBody) = viewModelScope.launch {
        val result = flagCommentUseCase(comment.id, flagBody)
        commentsResult.value = when (result) {
            is ExecutionResult.Success -> {
                comment.isFlagged = true
                comment.flagsCount++
                Resource.Completed(comments)
            }

            is ExecutionResult.ApiError -> Resource.Error(result.modifiedResponse ?: "")
            is ExecutionResult.NetworkError -> Resource.Error(result.errorMessage ?: "")
        }
    }

    /**
     * On success the shared Comment is changed in place and the list is posted again so the row
     * shows the new like state.
     */
    private fun likeComment(comment: Comment) = viewModelScope.launch {
        val result = likeCommentUseCase(comment.id)
        commentsResult.value = when (result) {
            is ExecutionResult.Success -> {
                comment.isLiked = true
                comment.likesCount++
                Resource.Completed(comments)
            }
            is ExecutionResult.ApiError -> Resource.Error(result.modifiedResponse ?: "")
            is ExecutionResult.NetworkError -> Resource.Error(result.errorMessage ?: "")
        }
    }

    /**
     * Mirrors sendFlag: the flag is cleared and flagsCount lowered by one only on success.
     */
    private fun unflagComment(comment: Comment) = viewModelScope.launch {
        val result = unFlagCommentUseCase(comment.id)
        commentsResult.value = when (result) {
            is ExecutionResult.Success -> {
                comment.isFlagged = false
                comment.flagsCount--
                Resource.Completed(comments)
            }
            is ExecutionResult.ApiError -> Resource.Error(result.modifiedResponse ?: "")
            is ExecutionResult.NetworkError -> Resource.Error(result.errorMessage ?: "")
        }
    }

    /**
     * Mirrors likeComment: the like is cleared and likesCount lowered by one only on success.
     */
    private fun unlikeComment(comment: Comment) = viewModelScope.launch {
        val result = unlikeCommentUseCase(comment.id)
        commentsResult.value = when (result) {
            is ExecutionResult.Success -> {
                comment.isLiked = false
                comment.likesCount--
                Resource.Completed(comments)
            }
            is ExecutionResult.ApiError -> Resource.Error(result.modifiedResponse ?: "")
            is ExecutionResult.NetworkError -> Resource.Error(result.errorMessage ?: "")
        }
    }

    /**
     * Does nothing until loadArguments has posted a header, or when the count is null. Otherwise
     * it changes the existing state object and posts that same instance again.
     */
    private fun updateHeaderCount(commentsCount: Int?) {
        val currentState = headerState.value ?: return
        commentsCount?.let {
            currentState.commentsCount = it
            headerState.value = currentState
        }
    }
}
