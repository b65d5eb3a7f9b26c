/*
 * Embeds a comments preview into a host screen and keeps it in step with an injected preview view
 * model. The show method stores the activity, inflates and attaches the layout, binds the static
 * views, registers the observers and only then calls setup, so the first emissions find the views
 * already bound. Settings emissions drive the summary and its visibility, header emissions open
 * the full comments screen, and comment-list resources fill the adapter or raise a toast. Each
 * bound list also reports its total count through onCountChanged.
 */
package app.comments.view

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.comments.CommentAction
import app.comments.CommentsListState
import app.comments.CommentsMode
import app.comments.CommentsUIState
import app.comments.ShowCommentsState
import app.comments.viewmodel.CommentsPreviewViewModel
import app.resource.Resource
import app.ui.binding.ViewCommentBinding
import app.ui.observeLiveDataActivity
import app.ui.onClick
import app.ui.srcAtopFilter
import app.ui2.showToast
import com.evrinex.core.config.model.Configuration
import com.evrinex.core.profile.refactor.Profile
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.profile.refactor.CurrentProfileManager
import com.evrinex.evrinex.bundleComment.view.ui.CommentsActivity
import com.evrinex.evrinex.core.common.utils.loadImage
import com.yanbal.android.maya.pe.R
import comments.ui.CommentAdapter
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Inflates and wires a comments preview embedded in another screen: the current
 * user's avatar, a write-comment entry, a link to [CommentsActivity] and a list
 * of comments. Reply loading is delegated to [CommentsPreviewViewModel].
 */
class CommentsView : KoinComponent {

    /**
     * Both are assigned in show; touching either before show throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ViewCommentBinding
    private lateinit var activity: AppCompatActivity

    private val viewModel: CommentsPreviewViewModel by inject()
    private val configurationManager: ConfigurationsManager by inject()
    /**
     * Being lazy, the configuration and the user are read once on first use, and later changes in
     * their managers are not seen here.
     */
    private val configuration: Configuration? by lazy { configurationManager.configuration }
    private val currentUserManager: CurrentProfileManager by inject()
    private val currentUser: Profile? by lazy { currentUserManager.currentUser }

    /**
     * Parses the configured secondary color with Color.parseColor, which throws on a malformed
     * string; if any link in the chain is null it falls back to the brand resource, which needs
     * activity to be set. The result is cached after the first read.
     */
    val secondaryColor by lazy {
        configuration
            ?.config
            ?.parameters
            ?.colorSecondary
            ?.value
            ?.let { Color.parseColor(it) }
            ?: ContextCompat.getColor(activity, R.color.brand_secondary)
    }

    /**
     * Called with totalCommentsCount every time a completed comment list is bound.
     */
    var onCountChanged: ((Int) -> Unit)? = null

    /**
     * A LoadReplies event fetches the replies for its comment id; every other event calls
     * publishHeader, just like the two click handlers, and so ends in openCommentsActivity.
     */
    private val commentsAdapter: CommentAdapter by lazy {
        CommentAdapter(
            onEvent = { event ->
                when (event) {

                    is CommentAction.LoadReplies ->
                        viewModel.fetchReplies(event.commentHydraId)

                    else -> viewModel.publishHeader()

                }
            },
        )
    }

    /**
     * Inflates the preview layout into [parent], wires observers and starts
     * loading comments for the given [type] and [id].
     */
    fun show(activity: AppCompatActivity, parent: ViewGroup, type: CommentsMode, id: Long, commentsCount : Int) {
        this.activity = activity
        // The layout is inflated with attachToRoot false and added to parent explicitly on the
        // next line.
        binding = ViewCommentBinding.inflate(LayoutInflater.from(activity), parent, false)

        parent.addView(binding.root)
        setupViews()
        observeViewModel()
        // This runs last so the observers registered just above receive the first emissions.
        viewModel.setup(type, id, commentsCount)
    }

    private fun setupViews() = with(binding) {
        bindTexts()

        val avatar = currentUser?.avatar
        // The avatar is null when there is no current user.
        loadImage(avatar, currentUserAvatar, currentUserAvatar.layoutParams.width, currentUserAvatar.layoutParams.height)

        commentsList.adapter = commentsAdapter

        commentsNavigation.onClick { viewModel.publishHeader() }
        writeComment.onClick { viewModel.publishHeader() }
    }

    private fun bindTexts() = with(binding) {
        commentsTitle.setTranslatedText(R.string.label_comments, -1)
        writeCommentTitle.setTranslatedText(R.string.label_leave_comment, -1)
        commentsNavigation.apply {
            setTranslatedText(R.string.button_see_all, -1)
            setTextColor(secondaryColor)
            // Index 2 of the relative compound drawables is the end drawable; it is tinted to
            // match the link text.
            compoundDrawablesRelative[2].colorFilter = srcAtopFilter(secondaryColor)
        }
    }

    private fun handleResource(resource: Resource<CommentsListState>) {
        // Only Completed and Error states change the UI; any other state leaves the current views
        // as they are.
        when(resource){
            is Resource.Completed -> { bindComments(resource.data) }
            is Resource.Error -> { activity.showToast(resource.message) }
            else -> { /* No-op */ }
        }
    }

    /**
     * Both this method and bindComments write the count label. Whichever emits last wins, so a
     * commentsCount of 0 here hides the container until a list with a positive total arrives.
     */
    private fun bindSummary(state: CommentsUIState) = with(binding) {

        commentsAdapter.updateTaskScreen(state.isTaskScreen)
        writeComment.isVisible = !state.isCommentsReadOnly
        commentsCountContainer.isVisible = state.commentsCount > 0
        commentsCount.text = state.commentsCount.toString()

    }

    private fun bindComments(state: CommentsListState) = with(binding) {
        commentsAdapter.submitList(state.comments)
        // An empty list hides the RecyclerView, while the header stays in place.
        commentsList.isVisible = state.comments.isNotEmpty()
        commentsCount.text = state.totalCommentsCount.toString()
        commentsCountContainer.isVisible = state.totalCommentsCount > 0
        onCountChanged?.invoke(state.totalCommentsCount)
    }

    private fun openCommentsActivity(state: ShowCommentsState) {
        val intent = Intent(activity, CommentsActivity::class.java)
        val isTaskComments = state.isTaskComments
        // The extra key depends on the comment type: task comments use "task_id_extra", others use
        // "discussion_id_extra". Both carry state.id.
        intent.putExtra(if(isTaskComments) "task_id_extra" else "discussion_id_extra", state.id)
        intent.putExtra("comment_count_extra", state.totalCommentsCount)
        activity.startActivity(intent)
    }

    /**
     * The host activity is the lifecycle owner for all three observers.
     */
    private fun observeViewModel() = with(activity) {
        viewModel.getSettingsLiveData().observeLiveDataActivity(this) { state ->
            bindSummary(state)
        }
        viewModel.getHeaderLiveData().observeLiveDataActivity(this) { state ->
            openCommentsActivity(state)
        }
        viewModel.getCommentsLiveData().observeLiveDataActivity(this){ state -> handleResource(state) }
    }

}
