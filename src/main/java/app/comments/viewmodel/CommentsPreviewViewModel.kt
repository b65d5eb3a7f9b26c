/*
 * Shows a comment preview for either a task or a discussion. setup stores the mode, parent id and
 * starting count, emits the UI settings once, then loads the preview; refresh reloads it, and
 * fetchReplies pulls pages of replies under one comment. List results go out as Resource states,
 * while header and settings go through single-event streams. The comments list and count are
 * replaced by each preview load and changed in place by reply loads, and publishHeader reads
 * previewType, so setup must run first.
 */
package app.comments.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.comments.CommentItem
import app.comments.CommentsListState
import app.comments.CommentsMode
import app.comments.CommentsUIState
import app.comments.ShowCommentsState
import app.resource.Resource
import app.ui.SingleLiveEvent
import com.evrinex.core.comment.interactor.CommentInteractors
import com.evrinex.core.comment.model.Comment
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.data.user.manager.PermissionsManager
import com.evrinex.evrinex.core.common.view.ui.ScopedViewModel
import kotlinx.coroutines.launch

class CommentsPreviewViewModel(private val permissionsManager: PermissionsManager,

private val interactors: CommentInteractors) : ScopedViewModel() {

	private val commentsLiveData = MutableLiveData<Resource<CommentsListState>>()

	private val headerLiveData = SingleLiveEvent<ShowCommentsState>()

	private val settingsLiveData = SingleLiveEvent<CommentsUIState>()

	/**
	 * Set only by setup; refresh checks isInitialized so that calling it before setup does
	 * nothing.
	 */
	private lateinit var previewType: CommentsMode
	private var parentId: Long = -1L
	private var commentsCount: Int = 0
	private var comments: MutableList<CommentItem> = mutableListOf()


	/**
	 * Reads the total from the first comment's task or discussion; a null comment or missing
	 * parent gives 0, e.g. TASK with task.commentsCount 12 gives 12.
	 */
	private fun updateCommentsCount(comment: Comment?) {
		commentsCount = when (previewType) {
			CommentsMode.TASK -> comment?.task?.commentsCount ?: 0
			CommentsMode.DISCUSSION -> comment?.discussion?.commentsCount ?: 0
		}
	}

	fun getCommentsLiveData(): LiveData<Resource<CommentsListState>> {
		return commentsLiveData
	}

	fun getHeaderLiveData(): LiveData<ShowCommentsState> {
		return headerLiveData
	}

	fun getSettingsLiveData(): LiveData<CommentsUIState> {
		return settingsLiveData
	}

	fun setup(previewType: CommentsMode, parentId: Long, commentsCount: Int) {
		this.previewType = previewType
		this.parentId = parentId
		this.commentsCount = commentsCount
		// The settings use the count passed in here, while later loads overwrite the commentsCount
		// field from server data.
		settingsLiveData.value = CommentsUIState(
				isTaskScreen = isTaskPreview(),
				isCommentsReadOnly = permissionsManager.isCommentsReadOnly(isTaskPreview()),
				commentsCount =  commentsCount,
				commentsEnabled = permissionsManager.isCommentsEnabled(isTaskPreview())
		)
		fetchComments()
	}

	fun refresh() {
		if (this::previewType.isInitialized) {
			fetchComments()
		}
	}

	fun publishHeader() {
		headerLiveData.value = ShowCommentsState(
				isTaskPreview(),
				id = parentId,
				totalCommentsCount = commentsCount
		)
	}

	/**
	 * An unknown hydraId, or any call before a preview has loaded, returns without a request;
	 * replyPage only advances on success, so a failed call retries the same page.
	 */
	fun fetchReplies(commentHydraId: String) = viewModelScope.launch {
		val item = comments.firstOrNull { it.comment?.hydraId == commentHydraId } ?: return@launch
		val result = if (!isTaskPreview())
			interactors.getDiscussionCommentReplies(
					discussionId = parentId,
					parentHydraId = commentHydraId,
					page = item.replyPage
			)
		else
			interactors.getTaskCommentReplies(
					taskId = parentId,
					parentHydraId = commentHydraId,
					page = item.replyPage
			)
		commentsLiveData.value = applyReplies(commentHydraId, result)
	}

	private fun fetchComments() = viewModelScope.launch {
		// With comments disabled an empty completed state is emitted and no request is made.
		if (!permissionsManager.isCommentsEnabled(isTaskPreview())) {
			commentsLiveData.value = Resource.Completed(CommentsListState(emptyList(), 0))
			return@launch
		}

		// Only preview loads emit Loading; reply loads go straight from the old list to the
		// result.
		commentsLiveData.value = Resource.Loading

		val result = if (!isTaskPreview())
			interactors.getDiscussionCommentsPreview(discussionId = parentId)
		else
			interactors.getTaskCommentsPreview(taskId = parentId)

		commentsLiveData.value = toPreviewState(result)
	}

	private fun toPreviewState(result: ExecutionResult<List<Comment>>): Resource<CommentsListState> = when (result) {
		is ExecutionResult.Success -> {
			// Rebuilds the list from scratch, so replies loaded under earlier items are dropped.
			comments = result.data.map(::CommentItem).toMutableList()
			// An empty preview sets the count to 0.
			updateCommentsCount(result.data.firstOrNull())
			Resource.Completed(CommentsListState(comments, commentsCount))
		}
		is ExecutionResult.ApiError -> Resource.Error(result.modifiedResponse)
		is ExecutionResult.NetworkError -> Resource.Error(result.errorMessage)
	}

	/**
	 * A failed reply page replaces the whole list state with an error, although the stored
	 * comments stay unchanged.
	 */
	private fun applyReplies(commentHydraId: String, result: ExecutionResult<List<Comment>>): Resource<CommentsListState> = when (result) {
		is ExecutionResult.Success -> {
			comments.firstOrNull { it.comment?.hydraId == commentHydraId }?.let { item ->
				item.replies.removeAll { it.isLoader }
				item.replies.addAll(0, result.data.map(::CommentItem))
				if (result.data.isNotEmpty()) item.replies.add(CommentItem(null, isLoader = true))
				item.comment?.isExpanded = true
				// Advances even after an empty page, so the next request asks for the following
				// page.
				item.replyPage += 1
			}
			// An empty reply page (the last one reached) carries no parent, so the count stays.
			result.data.firstOrNull()?.let(::updateCommentsCount)
			Resource.Completed(CommentsListState(comments, commentsCount))
		}
		is ExecutionResult.ApiError -> Resource.Error(result.modifiedResponse)
		is ExecutionResult.NetworkError -> Resource.Error(result.errorMessage)
	}

	private fun isTaskPreview(): Boolean = previewType == CommentsMode.TASK
}
