/*
 * Shows a comments preview panel inside a fragment and links it to a shared comments view model.
 * The layout is inflated once, labels are styled with a configured secondary color, and a list
 * adapter sends its actions back to the view model. Three LiveData streams drive the panel:
 * settings control visibility and read-only mode, header events launch CommentsActivity, and
 * comment resources fill the list or show a toast. The view model is refreshed on every resume,
 * and subclasses can extend observeViewModel to add their own observers.
 */
package com.evrinex.evrinex.bundleComment.view.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import comments.ui.CommentAdapter
import app.comments.CommentAction
import app.comments.CommentsListState
import app.comments.CommentsUIState
import app.comments.ShowCommentsState
import app.ui.binding.ViewCommentBinding
import app.ui.observeLiveDataFragment
import app.ui.parseColorOrDefault
import app.ui.setClickListener
import app.ui.srcAtopFilter
import app.resource.Resource
import app.comments.viewmodel.CommentsPreviewViewModel
import com.evrinex.core.config.model.Configuration
import com.evrinex.core.profile.refactor.Profile
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.profile.refactor.CurrentProfileManager
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView
import com.evrinex.evrinex.core.common.utils.loadImage
import com.evrinex.evrinex.core.common.view.ui.BaseScreenFragment
import com.yanbal.android.maya.pe.R
import org.koin.android.ext.android.inject

open class BaseFragment : BaseScreenFragment() {

    private lateinit var binding: ViewCommentBinding

    protected val commentsViewModel: CommentsPreviewViewModel by inject()

    private val commentsAdapter: CommentAdapter by lazy {
        // LoadReplies fetches replies for that comment id; every other action is treated like a
        // header tap, so it goes through the header stream and opens the full comments screen.
        CommentAdapter { action ->
            if (action is CommentAction.LoadReplies) {
                commentsViewModel.fetchReplies(action.commentHydraId)
            } else {
                commentsViewModel.publishHeader()
            }
        }
    }

    override val configurationsManager: ConfigurationsManager by inject()

    /**
     * Lazy, so the configuration is read once on first access and later changes in the manager are
     * not picked up.
     */
    private val configuration: Configuration? by lazy {
        configurationsManager.configuration
    }

    private val currentProfileManager: CurrentProfileManager by inject()

    private val currentUser: Profile? by lazy {
        currentProfileManager.currentUser
    }

    /**
     * The configured color, which may be null, goes through parseColorOrDefault with
     * brand_secondary as the fallback. requireContext means this must first be read while
     * attached, which happens in styleLabels during onCreateView.
     */
    private val secondaryColor: Int by lazy {
        val themeSecondary = configuration?.config?.parameters?.colorSecondary
        themeSecondary.parseColorOrDefault(requireContext(), R.color.brand_secondary)
    }

    private fun handleCommentsState(resource: Resource<CommentsListState>) {
        when (resource) {
            is Resource.Completed -> renderComments(resource.data)
            is Resource.Error -> showToast(resource.message)
            else -> Unit
        }
    }

    private fun renderViewState(state: CommentsUIState) {
        // When comments are disabled, the whole panel is hidden regardless of the other fields.
        binding.root.visibility = if (state.commentsEnabled) View.VISIBLE else View.GONE
        commentsAdapter.updateTaskScreen(state.isTaskScreen)
        binding.writeComment.visibility = if (!state.isCommentsReadOnly) View.VISIBLE else View.GONE
        // A count of 0 hides the counter, while 3 shows it with the text "3". renderComments also
        // writes this counter, so whichever stream delivers last wins.
        binding.commentsCountContainer.visibility = if (state.commentsCount > 0) View.VISIBLE else View.GONE
        binding.commentsCount.text = state.commentsCount.toString()
    }

    private fun setupViews() {
        styleLabels()
        loadImage(
            currentUser?.avatar,
            binding.currentUserAvatar,
            binding.currentUserAvatar.layoutParams.width,
            binding.currentUserAvatar.layoutParams.height
        )
        binding.commentsList.adapter = commentsAdapter

        // Setup click listeners
        binding.commentsNavigation.setClickListener {
            commentsViewModel.publishHeader()
        }

        binding.writeComment.setClickListener {
            commentsViewModel.publishHeader()
        }
    }

    private fun openCommentsScreen(state: ShowCommentsState) {
        val intent = Intent(activity, CommentsActivity::class.java).apply {
            // The extra key depends on the comment type: task comments put the id under
            // task_id_extra, and discussions put it under discussion_id_extra.
            putExtra(if (state.isTaskComments) "task_id_extra" else "discussion_id_extra", state.id)
            putExtra("comment_count_extra", state.totalCommentsCount)
        }
        startActivity(intent)
    }

    private fun styleLabels(): TranslatableCompatTextView {
        binding.commentsTitle.setTranslatedText(R.string.label_comments, -1)
        binding.writeCommentTitle.setTranslatedText(R.string.label_leave_comment, -1)
        val commentsNavigation = binding.commentsNavigation
        commentsNavigation.setTranslatedText(R.string.button_see_all, -1)
        commentsNavigation.setTextColor(secondaryColor)
        // Tint the end drawable with the secondary color
        commentsNavigation.compoundDrawablesRelative[2]?.colorFilter = srcAtopFilter(secondaryColor)
        return commentsNavigation
    }

    private fun renderComments(state: CommentsListState) {
        // The adapter receives deep copies rather than the state's own comment instances.
        commentsAdapter.submitList(state.comments.map { it.deepCopy() })
        binding.commentsList.visibility = if (state.comments.isNotEmpty()) View.VISIBLE else View.GONE
        binding.commentsCount.text = "${state.totalCommentsCount}"
        binding.commentsCountContainer.visibility = if (state.totalCommentsCount > 0) View.VISIBLE else View.GONE
    }

    protected open fun observeViewModel() {
        observeLiveDataFragment(commentsViewModel.getSettingsLiveData(), this) { state ->
            renderViewState(state)
        }

        observeLiveDataFragment(commentsViewModel.getHeaderLiveData(), this) { state ->
            openCommentsScreen(state)
        }

        observeLiveDataFragment(commentsViewModel.getCommentsLiveData(), this) { state ->
            handleCommentsState(state)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Set up views and observers only when the binding is created for the first time
        if (!this::binding.isInitialized) {
            binding = ViewCommentBinding.inflate(inflater, container, false)
            setupViews()
            observeViewModel()
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so returning from CommentsActivity shows updated comments and
        // counts.
        commentsViewModel.refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
