/*
 * Shows a screen of comments with a message editor for sending and replying, and a dialog for
 * flagging a comment. The view model drives it through four LiveData streams: the comment list,
 * one-off effects, header state and the result of a send. Adapter clicks and editor sends go back
 * to the view model as calls. onCreate inflates the binding, sets up the views, subscribes to the
 * streams, reattaches any restored flag dialog and only then passes the intent extras to the view
 * model.
 */
package com.evrinex.evrinex.bundleComment.view.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import comments.ui.CommentAdapter
import app.comments.CommentAction
import app.comments.CommentEffect
import app.comments.CommentItem
import app.comments.CommentsUIState
import app.comments.viewmodel.CommentsViewModel
import com.evrinex.core.comment.model.Comment
import com.evrinex.core.flag.model.FlagReason
import com.evrinex.evrinex.core.common.view.refactor.MessageEditor
import com.evrinex.evrinex.core.common.view.ui.BaseToolbarActivity
import com.evrinex.evrinex.core.search.ui.GlobalSearchScreen
import com.yanbal.android.maya.pe.R
import databinding.ActivityCommentsBinding
import app.ui.observeLiveDataActivity
import app.ui.setShimmerVisible
import app.ui.setStyledTitle
import app.ui.flag.FlagReasonDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resource.Resource

class CommentsActivity : BaseToolbarActivity() {

    private val viewModel: CommentsViewModel by viewModel()

    private lateinit var binding: ActivityCommentsBinding

    /**
     * Lazy, so the editor is built on first use; each send passes the editor's text to the view
     * model.
     */
    private val messageEditor by lazy { MessageEditor { viewModel.sendComment(it) } }

    private val commentsAdapter by lazy {
        // Each adapter action maps to exactly one view model call, except ReplyClick, which also
        // clears and focuses the editor after setting the reply parent.
        CommentAdapter(onEvent = { action ->
            when (action) {
                is CommentAction.DeleteClick -> viewModel.deleteComment(
                    action.parentCommentId,
                    action.commentId
                )

                is CommentAction.LoadReplies -> viewModel.fetchReplies(action.commentHydraId)

                is CommentAction.FlagClick -> viewModel.onFlagClick(
                    action.parentCommentId,
                    action.commentId
                )

                is CommentAction.LikeClick -> viewModel.onLikeClick(
                    action.parentCommentId,
                    action.commentId
                )

                is CommentAction.Dismiss -> viewModel.loadNextPage()

                is CommentAction.ReplyClick -> {
                    viewModel.setParentHydraId(action.commentHydraId)
                    messageEditor.clearInput()
                    messageEditor.requestEditorFocus()
                }
            }
        })
    }

    /**
     * Lazy, because resolving a colour needs the activity's resources, which are only read on
     * first use after onCreate.
     */
    private val n500Color by lazy { ContextCompat.getColor(this, R.color.n500) }
    private val n900Color by lazy { ContextCompat.getColor(this, R.color.n900) }

    /**
     * The shimmer shows only while loading; Completed and Error both hide it before showing the
     * list or the message.
     */
    private fun handleCommentsState(state: Resource<List<CommentItem>>) {
        when (state) {
            is Resource.Completed -> {
                binding.shimmerViewContainer.setShimmerVisible(false)
                showComments(state.data)
            }

            is Resource.Error -> {
                binding.shimmerViewContainer.setShimmerVisible(false)
                showErrorMessage(state.message)
            }

            Resource.Loading -> binding.shimmerViewContainer.setShimmerVisible(true)
        }
    }

    private fun handleActionState(effect: CommentEffect) {
        when (effect) {
            is CommentEffect.ShowReasonsDialog -> showFlagReasons(effect.reasons, effect.comment)
            is CommentEffect.ScrollToPosition -> binding.commentsList.smoothScrollToPosition(effect.position)
        }
    }

    /**
     * The send button is disabled while a send runs and is enabled again on success or failure, so
     * a failed send can be retried.
     */
    private fun handleSendState(state: Resource<Comment?>) {
        when (state) {
            is Resource.Completed -> messageEditor.enableSendButton()
            is Resource.Error -> {
                messageEditor.enableSendButton()
                showErrorMessage(state.message)
            }

            Resource.Loading -> messageEditor.disableSendButton()
        }
    }

    /**
     * Runs on every header update. It also toggles the editor for read-only comments and tells the
     * adapter whether this is the task screen.
     */
    private fun renderHeader(state: CommentsUIState) = with(binding.toolbarLayout.title) {
        commentsAdapter.updateTaskScreen(state.isTaskScreen)
        binding.editorRoot.isVisible = !state.isCommentsReadOnly
        // Resets the title to the bare label first, so text.toString() below never carries the
        // count from an earlier render, and counts don't stack.
        setTranslatedText(R.string.label_comments, -1)
        // Appends a space and the count in the n500 colour, e.g. a count of 12 yields the label
        // followed by " 12".
        setStyledTitle(text.toString(), " ${state.commentsCount}", n500Color)
    }

    private fun setupUi() {
        setupHeader()
        setupCommentsList()
        messageEditor.bindView(binding.editorRoot)
    }

    private fun showFlagReasons(reasons: List<FlagReason>, comment: Comment) {
        val dialog = FlagReasonDialog()
        // The comment rides along, so a dialog restored with the screen can be given its listener again.
        dialog.arguments = bundleOf("flag_reasons_list_extra" to reasons, "flag_comment_extra" to comment)
        dialog.setOnReasonSelected { reason ->
            viewModel.flagComment(reason, comment)
        }
        // This tag is the one onCreate searches for to reattach the listener after the screen is
        // recreated.
        dialog.show(supportFragmentManager, "flag_reasons_fragment")
    }

    private fun openSearch() {
        startActivity(Intent(this, GlobalSearchScreen::class.java))
    }

    private fun setupCommentsList() {
        binding.commentsList.adapter = commentsAdapter
    }

    private fun setupHeader() = with(binding.toolbarLayout) {
        setupToolbar(toolbar, false)

        toolbar.setBackgroundColor(Color.WHITE)

        searchBar.setOnClickListener { openSearch() }

        title.setTextColor(n900Color)
        title.setTranslatedText(R.string.label_comments, -1)
    }

    private fun showComments(comments: List<CommentItem>) {
        // Deep copies are submitted, so the adapter's list stays independent of the view model's
        // items, and in-place edits to those items still show up as changes when diffed.
        commentsAdapter.submitList(comments.map { it.deepCopy() })
        // An empty list hides the RecyclerView entirely.
        binding.commentsList.isVisible = comments.isNotEmpty()
    }

    private fun observeViewModel() {
        viewModel.run {
            observeComments().observeLiveDataActivity(this@CommentsActivity) {
                handleCommentsState(it)
            }
            observeDialogEvents().observeLiveDataActivity(this@CommentsActivity) {
                handleActionState(it)
            }
            observeHeaderState().observeLiveDataActivity(this@CommentsActivity) { state ->
                renderHeader(state)
            }
            observeSendResult().observeLiveDataActivity(this@CommentsActivity) {
                handleSendState(it)
            }
        }
    }

    /**
     * The binding must be inflated before setupUi touches its views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCommentsBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }

        setupUi()
        observeViewModel()
        // A flag dialog restored with the screen has lost its listener; it is set again.
        (supportFragmentManager.findFragmentByTag("flag_reasons_fragment") as? FlagReasonDialog)?.let { dialog ->
            @Suppress("DEPRECATION")
            val comment = dialog.arguments?.getParcelable<Comment>("flag_comment_extra")
            comment?.let { dialog.setOnReasonSelected { reason -> viewModel.flagComment(reason, it) } }
        }

        // The extras may be null; the view model receives them as they are.
        viewModel.loadArguments(intent?.extras)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Hides the keyboard whenever the window loses focus, for example when a dialog opens or
        // another screen comes on top.
        if (!hasFocus) hideKeyboard()
    }
}
