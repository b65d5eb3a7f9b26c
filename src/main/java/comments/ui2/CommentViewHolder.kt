/*
 * Binds one comment into a row view: author, relative time, text, like and flag icons, per-user
 * action visibility and a nested list of replies. Construction runs initViews once to set up
 * labels, accent colors and the reveal handler that don't depend on a comment. bindComment then
 * runs for each item and recomputes the per-item visibilities, enabled states and click handlers,
 * so a recycled row keeps nothing from its previous comment. Managers come through Koin and their
 * values are read lazily and cached for the holder's lifetime. Every user action leaves through
 * the onEvent callback as a CommentAction.
 */
package comments.ui2

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.comments.CommentAction
import app.comments.CommentItem
import app.content2.formatRelativeTime
import app.content2.parseIsoToEpochSeconds
import app.ui.htmlToPlainText
import app.ui.setClickAction
import app.ui.srcAtopFilter
import databinding.CommentItemBinding
import comments.ui.CommentAdapter
import com.evrinex.core.comment.model.Comment
import com.evrinex.core.profile.refactor.Profile
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.data.user.manager.PermissionsManager
import com.evrinex.data.user.manager.UserDataManager
import com.evrinex.evrinex.core.common.utils.loadImage
import com.yanbal.android.maya.pe.R

/**
 * taskScreen goes into the permission checks and into the nested CommentAdapter, so replies obey
 * the same read-only and delete rules as their parent.
 */
class CommentViewHolder(
    private val taskScreen: Boolean,
    itemView: View,
) : RecyclerView.ViewHolder(itemView), KoinComponent {

    /**
     * Koin's inject delegate resolves each manager on first access, not at construction.
     */
    private val permissionsManager: PermissionsManager by inject()
    private val userDataManager: UserDataManager by inject()

    /**
     * Read once, on the first bindComment; if no user is set then, it stays null for this holder
     * and no comment counts as own.
     */
    private val currentUserId by lazy { userDataManager.currentUser?.id }

    private val configurationsManager: ConfigurationsManager by inject()
    private val configuration by lazy { configurationsManager.getConfiguration() }

    private val translationsManager: TranslationsManager by inject()
    private val locale by lazy { translationsManager.getParsedLocale() }

    private val binding = CommentItemBinding.bind(itemView)

    /**
     * The fallback resource applies only when some link of the configuration chain is null; a
     * present string goes straight to Color.parseColor.
     */
    private val accentColor: Int by lazy {
        (configuration?.config?.parameters?.colorSecondary?.value)
            ?.let { Color.parseColor(it) }
            ?: ContextCompat.getColor(itemView.context, R.color.brand_secondary)
    }

    private val likeDrawable: Drawable? by lazy {
        ContextCompat.getDrawable(itemView.context, com.yanbal.android.maya.pe.R.drawable.like)
    }

    /**
     * mutate gives this drawable its own state, so the accent filter doesn't tint other drawables
     * loaded from the same resource; the inactive icons are left untinted.
     */
    private val likeActiveDrawable: Drawable? by lazy {
        ContextCompat.getDrawable(itemView.context, R.drawable.like_active)
            ?.mutate()
            ?.apply { colorFilter = srcAtopFilter(accentColor) }
    }

    private val flagDrawable: Drawable? by lazy {
        ContextCompat.getDrawable(itemView.context, R.drawable.flag)
    }

    private val flagActiveDrawable: Drawable? by lazy {
        ContextCompat.getDrawable(itemView.context, R.drawable.flag_active)
            ?.mutate()
            ?.apply { colorFilter = srcAtopFilter(accentColor) }
    }

    init {
        initViews()
    }


    /**
     * with(binding) makes the view fields direct receivers inside this block.
     */
    private fun initViews() = with(binding) {
        // Setup all labels and buttons
        setupLabels()

        setupButtons()

        // Set accent color filter once
        flaggedIcon.setColorFilter(accentColor)

        // Make links in the comment text clickable
        content.apply {
            setLinksClickable(true)
            // LinkMovementMethod is what turns taps on link spans into clicks; setLinksClickable
            // alone doesn't dispatch them.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun bindAuthor(profile: Profile?) {
        binding.authorName.text = profile?.fullName
        // The image is requested at the avatar's layout-param width and height; a null profile
        // passes a null avatar and clears the name.
        loadImage(profile?.avatar, binding.authorAvatar, binding.authorAvatar.layoutParams.width, binding.authorAvatar.layoutParams.height)
    }

    private fun setupButtons() = with(binding) {
        replyButton.setTextColor(accentColor)

        showButton.apply {
            setTranslatedText(R.string.label_show, -1)
            setTextColor(accentColor)
            // Index 2 of compoundDrawablesRelative is the end drawable (start, top, end, bottom).
            compoundDrawablesRelative[2].colorFilter = srcAtopFilter(accentColor)
            // Reveal a flagged comment
            setClickAction {
                // The reveal only changes views; the next bindComment recomputes these three
                // visibilities from the item, so a rebound row is hidden again.
                binding.flaggedView.visibility = View.GONE
                binding.toolbarRoot.visibility = View.VISIBLE
                binding.content.visibility = View.VISIBLE
            }
        }
    }

    private fun setupLabels() {
        binding.moreCommentsTitle.setTranslatedText(R.string.ext_comment_comments_list_comments_collapsed_title, -1)
        binding.flaggedTitle.setTranslatedText(R.string.label_flagged_comment, -1)
        binding.labelDelete.setTranslatedText(R.string.button_delete, -1)
        binding.deletedTitle.setTranslatedText(R.string.comment_title_comment_deleted, -1)
    }

    /**
     * Example: for an own comment where canDeleteAllComments is false but canDeleteOwnComment is
     * true, delete shows and flag is hidden, since users never flag their own comments.
     */
    private fun updateActionVisibility(isOwn: Boolean) = with(binding) {
        iconLikeRoot.visibility = if (permissionsManager.isLikeCommentEnable()) View.VISIBLE else View.GONE
        replyButton.visibility = if (!permissionsManager.isCommentsReadOnly(taskScreen)) View.VISIBLE else View.GONE
        iconFlagRoot.visibility = if (permissionsManager.isFlagEnable() && !isOwn) View.VISIBLE else View.GONE
        iconDeleteRoot.visibility =
            if (permissionsManager.canDeleteAllComments(taskScreen) || (isOwn && permissionsManager.canDeleteOwnComment(taskScreen)))
                View.VISIBLE
            else
                View.GONE
    }

    private fun bindReplies(
        comment: Comment,
        replies: List<CommentItem>,
        onEvent: (CommentAction) -> Unit,
    ) = with(binding) {
        // Hide the loading indicator by default
        progressBar.visibility = View.GONE

        // Collapsed replies: show the title and the "show more" button
        val hasMoreReplies = comment.childrenCount > 0 && !comment.isExpanded
        // Example: childrenCount 3 and isExpanded false shows the title and show-more and hides
        // rvReplies; once expanded the reverse holds, and zero children hides all three.
        moreCommentsTitle.visibility = if (hasMoreReplies) View.VISIBLE else View.GONE
        showMoreRoot.visibility = if (hasMoreReplies) View.VISIBLE else View.GONE
        // Called when the user clicks to load more replies
        showMoreRoot.setClickAction {
            // Hide the title
            moreCommentsTitle.visibility = View.GONE
            // Show the loading indicator
            progressBar.visibility = View.VISIBLE
            // The loading indicator stays visible until the row is bound again, since bindReplies
            // starts by hiding it.
            onEvent.invoke(
                CommentAction.LoadReplies(comment.hydraId)
            )
        }

        // Show replies
        rvReplies.visibility = if (comment.childrenCount > 0 && comment.isExpanded) View.VISIBLE else View.GONE
        // A new layout manager and adapter replace the old ones on every bind, so no reply adapter
        // outlives its parent comment's binding.
        rvReplies.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)

        // Reply actions are forwarded with the parent comment's id
        rvReplies.adapter = CommentAdapter(taskScreen) { action ->
            when (action) {
                is CommentAction.Dismiss -> onEvent.invoke(
                    CommentAction.LoadReplies(comment.hydraId)
                )

                is CommentAction.FlagClick -> {
                    // The parent id is written onto the reply's action so the receiver knows which
                    // thread it belongs to; a Dismiss from a reply is instead turned into a reload
                    // of this comment's replies.
                    action.parentCommentId = comment.id
                    onEvent.invoke(action)
                }

                is CommentAction.LikeClick -> {
                    action.parentCommentId = comment.id
                    onEvent.invoke(action)
                }

                is CommentAction.DeleteClick -> {
                    action.parentCommentId = comment.id
                    onEvent.invoke(action)
                }

                else -> {
                    onEvent.invoke(action)
                }
            }
        }.also {
            // Each reply goes through deepCopy before submitList, which receives a newly built
            // list.
            it.submitList(replies.map { item -> item.deepCopy() }.toList())
        }
    }

    /**
     * Must be called on each bind; it overwrites every per-item view state and handler.
     */
    fun bindComment(
        item: Comment,
        replies: List<CommentItem>,
        onEvent: (CommentAction) -> Unit,
    ) {
        bindAuthor(item.author)

        // Check if the comment belongs to the current user
        // simplifying the following statement will accidentally assign [isOwn] to [true] if [currentUserId] was null
        val isOwn = currentUserId != null && currentUserId == item.author?.id

        updateActionVisibility(isOwn)

        bindReplies(item, replies, onEvent)

        // The ISO timestamp is converted to epoch seconds and then formatted relative to now in
        // the cached locale; a null createdAt clears the text.
        binding.timeText.text = item.createdAt?.let {
            formatRelativeTime(parseIsoToEpochSeconds(it), locale)
        }

        binding.flagsCount.text = item.flagsCount.toString()
        binding.likesCount.text = item.likesCount.toString()


        binding.content.text = item.content?.let { htmlToPlainText(it) }
        // While uploading, the reply button shows the uploading label instead and is also disabled
        // below.
        binding.replyButton.setTranslatedText(
            if (item.isUploading) R.string.label_file_uploading else R.string.button_reply,
            -1
        )

        binding.iconLike.setImageDrawable(if (item.isLiked) likeActiveDrawable else likeDrawable)
        binding.iconFlag.setImageDrawable(if (item.isFlagged) flagActiveDrawable else flagDrawable)

        // Deleted wins over flagged: with both true, only deletedView shows; flagged alone shows
        // flaggedView and hides content and toolbar until show is pressed.
        binding.content.visibility = if (item.isDeleted || item.isFlagged) View.GONE else View.VISIBLE
        binding.deletedView.visibility = if (item.isDeleted) View.VISIBLE else View.GONE
        binding.flaggedView.visibility = if (item.isFlagged && !item.isDeleted) View.VISIBLE else View.GONE
        binding.toolbarRoot.visibility = if (item.isDeleted || item.isFlagged) View.GONE else View.VISIBLE

        // The handlers below are still installed; disabling these roots is what blocks actions
        // during upload.
        binding.replyButton.isEnabled = !item.isUploading
        binding.iconLikeRoot.isEnabled = !item.isUploading
        binding.iconFlagRoot.isEnabled = !item.isUploading
        binding.iconDeleteRoot.isEnabled = !item.isUploading

        binding.iconLikeRoot.setClickAction {
            onEvent.invoke(CommentAction.LikeClick(item.id))
        }
        binding.iconFlagRoot.setClickAction {
            onEvent.invoke(CommentAction.FlagClick(item.id))
        }
        binding.iconDeleteRoot.setClickAction {
            onEvent.invoke(CommentAction.DeleteClick(item.id))
        }
        binding.replyButton.setClickAction {
            // Falls back to hydraId when threadHydraId is null.
            onEvent.invoke(CommentAction.ReplyClick(item.threadHydraId ?: item.hydraId))
        }
    }
}
