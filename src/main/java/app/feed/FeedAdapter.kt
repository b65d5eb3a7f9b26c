/*
 * Renders a paged activity feed in a RecyclerView. Items arrive through ListAdapter submissions
 * diffed by FeedItemDiffCallback, and each position maps to one of two view types: LoadMore
 * entries get a loader row, and every other entry gets a FeedViewHolder. The holder fills a
 * translated template for the item's subtype, replacing placeholder tokens with bold HTML
 * fragments. It turns that into styled text through HtmlFormatter and picks an icon, tint and
 * circle background for the subtype. Tapping the avatar opens a profile when permission allows.
 * Tapping the text or the time opens a badge dialog, discussion, task screen or level dialog,
 * using the FragmentManager handed to the adapter.
 */
package app.feed

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.badges.BadgeDetailsDialog
import app.content2.HtmlFormatter
import app.content2.formatRelativeTime
import app.content2.parseIsoToEpochSeconds
import app.feed.loadmore.LoadMoreViewHolder
import app.levels.LevelAchievedDialog
import app.config2.ConfigTranslations.TranslationMap
import app.ui.backgroundColor
import app.ui.binding.ItemFeedBinding
import app.ui.changeDrawableColor
import app.ui.click
import app.ui.dpToPx
import app.ui.listeners.ImageLoadCallbacks
import app.ui.srcAtopFilter
import com.evrinex.core.badge.model.BadgeItem
import com.evrinex.core.feed.refactor.model.FeedItem
import com.evrinex.core.task.refactor.model.Task
import com.evrinex.data.level.entity.FirebaseLevelEntity
import com.evrinex.data.level.refactor.UserLevelEntity
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.data.user.manager.PermissionsManager
import com.evrinex.evrinex.core.common.utils.loadImage
import com.evrinex.evrinex.core.common.utils.loadResizedImageWithCallback
import com.evrinex.evrinex.core.discussion.view.ui.DiscussionDetailsActivity
import com.evrinex.evrinex.core.profile.presentation.ProfileScreen
import com.evrinex.evrinex.core.task.view.ui.details.UserTaskDetailsScreen
import com.squareup.picasso.Picasso
import com.yanbal.android.maya.pe.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The FragmentManager is used only by FeedViewHolder to show BadgeDetailsDialog and
 * LevelAchievedDialog, so it must belong to a host that is still attached when a row is tapped.
 */
class FeedAdapter(private val fragmentManager: FragmentManager) :
    ListAdapter<FeedItem, RecyclerView.ViewHolder>(FeedItemDiffCallback()) {

    /**
     * This is read when the loader holder's lambda runs, not when the holder is created, so it can
     * be set or replaced after rows exist. While it is null, the lambda does nothing.
     */
    var loadMoreCallback: (() -> Unit)? = null

    /**
     * The ordinals of these entries are the view-type integers that RecyclerView passes around.
     * getItemViewType returns them, and onCreateViewHolder and onBindViewHolder index values()
     * with them. A new entry therefore needs a branch in all three whens.
     */
    private enum class ViewType {
        FEED,
        FEED_LOADER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // viewType always comes from getItemViewType here, so it is a valid ordinal. FEED is 0 and
        // FEED_LOADER is 1.
        return when (ViewType.values()[viewType]) {
            ViewType.FEED -> {
                val view = layoutInflater.inflate(R.layout.item_feed, parent, false)
                FeedViewHolder(view)
            }
            ViewType.FEED_LOADER -> {
                val view = layoutInflater.inflate(R.layout.include_item_feed_loading, parent, false)
                // The loader holder receives a lambda that forwards to the adapter's current
                // loadMoreCallback. Whatever the holder does with it is decided inside
                // LoadMoreViewHolder.
                LoadMoreViewHolder(view) {
                    loadMoreCallback?.invoke()
                }
            }
        }
    }

    /**
     * A LoadMore item maps to FEED_LOADER (1). Every other subtype, including EmptyItem, maps to
     * FEED (0) and is drawn by FeedViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is FeedItem.LoadMore -> ViewType.FEED_LOADER
            else -> ViewType.FEED
        }.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // The type is recomputed from the same position. The casts rely on RecyclerView binding a
        // holder that was created for this same view type.
        when (ViewType.values()[getItemViewType(position)]) {
            ViewType.FEED -> {
                (holder as FeedViewHolder).bind(item)
            }
            ViewType.FEED_LOADER -> {
                (holder as LoadMoreViewHolder).loadMore()
            }
        }
    }

    /**
     * The class is inner so it can reach the adapter's fragmentManager. It implements
     * KoinComponent so the fields below can be filled with by inject().
     */
    inner class FeedViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView), KoinComponent {
        private val binding: ItemFeedBinding = ItemFeedBinding.bind(itemView)
        /**
         * The injected fields are resolved by Koin the first time each one is read, not when the
         * holder is constructed.
         */
        private val permissionsManager: PermissionsManager by inject()
        private val translationsManager: TranslationsManager by inject()
        private val formatter: HtmlFormatter by inject()
        private val translationsMap: TranslationMap<String, String> by inject()

        /**
         * The brand colour is resolved lazily and cached per holder. A map value must be a string
         * Color.parseColor accepts, such as "#1E88E5". A missing key falls back to the
         * brand_secondary resource.
         */
        private val secondaryColor: Int by lazy {
            translationsMap["styles_color_brand_secondary"]?.let { Color.parseColor(it) } ?: ContextCompat.getColor(
                itemView.context,
                R.color.brand_secondary
            )
        }

        /**
         * This colour tints greenCircleBackground in bind. A missing key falls back to the
         * green_background resource.
         */
        private val successColor: Int by lazy {
            translationsMap["styles_color_success"]?.let { Color.parseColor(it) } ?: ContextCompat.getColor(
                itemView.context,
                R.color.green_background
            )
        }
        private val kpiColor: Int by lazy {
            // Unlike the colours above, this value is parsed with toInt. It must be decimal
            // integer text such as "-16777216", which is opaque black, 0xFF000000. A missing key
            // gives 0.
            translationsMap["styles_color_kpi"]?.toInt() ?: 0
        }

        /**
         * The templates are read once, when the holder is built, and reused for every item it
         * binds. A missing key yields an empty template.
         */
        private val badgeAwardedTemplate = translationsMap["ext_badge_feed_badge_awarded_description"] ?: ""
        private val postCreatedTemplate = translationsMap["ext_post_feed_post_created_description"] ?: ""
        private val pointsAwardedTemplate = translationsMap["ext_task_feed_task_completed_points_description"] ?: ""
        private val taskStartedTemplate = translationsMap["ext_task_feed_task_started_description"] ?: ""
        private val commentTaskTemplate = translationsMap["notification_user_commented_on_the_task"] ?: ""
        private val commentPostTemplate = translationsMap["notification_user_commented_on_the_post"] ?: ""
        private val achievedTemplate = translationsMap["ext_level_feed_level_achieved_description"] ?: ""
        private val taskCompletedTemplate = translationsMap["feed_filter_task_completed"] ?: ""

        /**
         * Each holder loads its own drawable objects, and bind mutates or tints them before using
         * them as icon backgrounds.
         */
        private val greenCircleBackground: Drawable? =
            ContextCompat.getDrawable(itemView.context, R.drawable.feed_icon_green_circle)
        private val whiteCircleBackground: Drawable? =
            ContextCompat.getDrawable(itemView.context, R.drawable.feed_icon_white_circle)

        /**
         * This comes from the same resource as whiteCircleBackground but is held apart. Only the
         * Achieved branch uses it, recoloured per level through changeDrawableColor.
         */
        private val levelIconBackground: Drawable? =
            ContextCompat.getDrawable(itemView.context, R.drawable.feed_icon_white_circle)

        /**
         * These tokens are the search strings passed to replace when filling templates, so they
         * must match the text used inside the translated templates.
         */
        private val userNameLinkPlaceholder = translationsMap["placeholder_user_name_link"] ?: ""
        private val levelTitlePlaceholder = translationsMap["placeholder_level_title"] ?: ""
        private val pointsPlaceholder = translationsMap["placeholder_points_count"] ?: ""
        private val taskLinkPlaceholder = translationsMap["placeholder_task_link_camel"] ?: ""
        private val badgeTitlePlaceholder = translationsMap["placeholder_badge_title"] ?: ""
        private val commentBodyPlaceholder = translationsMap["placeholder_comment_body"] ?: ""
        private val postTitlePlaceholder = translationsMap["placeholder_post_title_link"] ?: ""

        private val badgeAwardedFallback = translationsMap["ext_badge_feed_badge_awarded_description"] ?: ""
        private val postCreatedFallback = translationsMap["ext_post_feed_post_created_description"] ?: ""
        private val pointsAwardedFallback = translationsMap["ext_task_feed_task_completed_points_description"] ?: ""
        private val taskStartedFallback = translationsMap["ext_task_feed_task_started_description"] ?: ""
        private val commentTaskFallback = translationsMap["notification_user_commented_on_the_task"] ?: ""
        private val commentPostFallback = translationsMap["notification_user_commented_on_the_post"] ?: ""
        private val achievedFallback = translationsMap["ext_level_feed_level_achieved_description"] ?: ""

        /**
         * Nothing happens unless the user may read other profiles. A feed item without a user
         * still opens ProfileScreen, with user id 0L.
         */
        private fun openProfile(item: FeedItem, context: Context, permissionsManager: PermissionsManager) {
            if (permissionsManager.canReadOtherProfile()) {
                val user = item.user
                val userId = user?.id ?: 0L
                val intent = Intent(context, ProfileScreen::class.java)
                intent.putExtra("user_id_extra", userId)
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work from the itemView context even
                // when that context is not an Activity. Every launch in this holder adds the same
                // flag.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }

        /**
         * Tapping the text or the time routes here. Each subtype opens its own destination, and
         * EmptyItem and LoadMore do nothing.
         */
        private fun openFeedItem(item: FeedItem, context: Context) {
            when (item) {
                is FeedItem.BadgeAwarded -> {
                    // Without a badge nothing opens. The dialog receives a one-element list with
                    // position 0 selected, so it shows only this badge.
                    item.badge?.let {
                        val badgeList = arrayListOf<BadgeItem>().apply {
                            add(it)
                        }

                        val badgeDetailsDialog = BadgeDetailsDialog()
                        val bundle = Bundle()
                        bundle.putInt("selected_report_position", 0)
                        bundle.putParcelableArrayList("badge_list_extra", badgeList)
                        badgeDetailsDialog.arguments = bundle
                        badgeDetailsDialog.show(fragmentManager, "badge_details_fragment")
                    }
                }
                is FeedItem.PostCreated -> {
                    // The discussion id is passed as is. The screen is started even when the
                    // discussion or its id is null.
                    val postId = item.discussion?.id
                    val intent = Intent(context, DiscussionDetailsActivity::class.java)
                    intent.putExtra("discussion_id_extra", postId)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                }
                is FeedItem.TaskCompleted -> {
                    // The three task subtypes share openTaskDetails. A missing userTask or task
                    // means the tap does nothing.
                    item.userTask?.task?.let { openTaskDetails(context, it) }
                }
                is FeedItem.TaskStarted -> {
                    item.userTask?.task?.let { openTaskDetails(context, it) }
                }
                is FeedItem.PointsAwarded -> {
                    item.userTask?.task?.let { openTaskDetails(context, it) }
                }
                is FeedItem.CommentTask -> {
                    // The comment's task id goes straight into the extra. The screen starts even
                    // when any link in this chain is null.
                    val taskId = item.comment?.task?.id
                    val intent = Intent(context, UserTaskDetailsScreen::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("selected_task_extra_id", taskId)
                    context.startActivity(intent)
                }
                is FeedItem.CommentPost -> {
                    val postId = item.comment?.discussion?.id
                    val intent = Intent(context, DiscussionDetailsActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("discussion_id_extra", postId)
                    context.startActivity(intent)
                }
                is FeedItem.Achieved -> {
                    // The level dialog is shown only when the level has both a title and a colour.
                    // Those two values are copied into a UserLevelEntity wrapped in a
                    // FirebaseLevelEntity.
                    item.userLevel?.let { level ->
                        val levelTitle = level.title
                        val levelIcon = level.color
                        if (levelTitle != null && levelIcon != null) {
                            val entity =
                                UserLevelEntity(title = levelTitle, color = levelIcon)
                            LevelAchievedDialog.newInstance(
                                FirebaseLevelEntity(
                                    level = entity
                                ),
                                null
                            ).show(
                                fragmentManager, LevelAchievedDialog::class.java.simpleName
                            )
                        }
                    }
                }
                is FeedItem.EmptyItem -> {
                  // do nothing
                }
                is FeedItem.LoadMore -> {
                    // do nothing
                }
            }
        }

        /**
         * This opens UserTaskDetailsScreen using the same extra key as the CommentTask branch, so
         * both paths hand the screen a task id the same way.
         */
        private fun openTaskDetails(
            context: Context,
            task: Task
        ) {
            val taskId = task.id
            val intent = Intent(context, UserTaskDetailsScreen::class.java)
            intent.putExtra("selected_task_extra_id", taskId)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /**
         * Bind runs for fresh and recycled holders alike. Each branch below therefore resets the
         * icon's visibility, image, filter and background it uses, so nothing from a previously
         * bound item carries over.
         */
        fun bind(item: FeedItem) {
            // mutate lets the colour changes that follow apply to this holder's drawable instead
            // of state shared with other drawables from the same resource.
            whiteCircleBackground?.mutate()
            whiteCircleBackground.backgroundColor(Color.WHITE)

            levelIconBackground?.mutate()

            greenCircleBackground?.setColorFilter(
                successColor.srcAtopFilter()
            )

            val ivAvatar = binding.ivAvatar
            val tvCreationTime = binding.tvCreationTime
            val tvFeedContent = binding.tvFeedContent
            val ivFeedIcon = binding.ivFeedIcon

            // The listeners are replaced on every bind with the current item captured, so a
            // recycled row opens the item it now shows. They stay active for EmptyItem rows too.
            ivAvatar.click { openProfile(item, itemView.context, permissionsManager) }

            tvCreationTime.click { openFeedItem(item, itemView.context) }
            tvFeedContent.click { openFeedItem(item, itemView.context) }

            when (item) {
                is FeedItem.EmptyItem -> {
                    // Recycled holders can arrive here with content, so both text rows and the icon
                    // are hidden explicitly; the else branch makes them visible again.
                    tvCreationTime.visibility = View.GONE
                    tvFeedContent.visibility = View.GONE
                    ivFeedIcon.visibility = View.GONE
                }
                else -> {
                    // ivFeedIcon's visibility is set inside each subtype branch below rather than
                    // here.
                    tvCreationTime.visibility = View.VISIBLE
                    tvFeedContent.visibility = View.VISIBLE

                    // The avatar is requested at its layout-param width and height, which are the
                    // sizes item_feed declares for it.
                    loadResizedImageWithCallback(
                        item.user?.avatar,
                        ivAvatar,
                        ivAvatar.layoutParams.width,
                        ivAvatar.layoutParams.height,
                        object : ImageLoadCallbacks {
                            // On a successful load, a user with a level gets a 2dp border in the
                            // level's colour. The colour must be parseable by Color.parseColor. A
                            // user without a level gets a zero-width border.
                            override fun onSuccess() {
                                item.user?.level?.let {
                                    ivAvatar.strokeColor = ColorStateList.valueOf(Color.parseColor(it.color))
                                    ivAvatar.strokeWidth = 2.dpToPx().toFloat()
                                } ?: kotlin.run {
                                    ivAvatar.strokeWidth = 0f
                                }
                            }
                        }
                    )

                    // String templates print null as text, so a missing user or name renders as
                    // "<b>null</b>".
                    val userNameLink = "<b>${item.user?.fullName}</b>"
                    var text = ""

                    when (item) {
                        is FeedItem.BadgeAwarded -> {
                            // For example, take the template "{u} earned {b}" with placeholders
                            // "{u}" and "{b}", the full name "Alex" and the badge title "Gold".
                            // The result is "<b>Alex</b> earned <b>Gold</b>".
                            text = (if (badgeAwardedTemplate.isEmpty()) badgeAwardedFallback else badgeAwardedTemplate)
                                .replace(userNameLinkPlaceholder, userNameLink)
                                .replace(badgeTitlePlaceholder, "<b>${item.badge?.title}</b>")

                            ivFeedIcon.visibility = View.VISIBLE
                            item.badge?.unlockedImage?.let {
                                loadImage(it, ivFeedIcon, 24.dpToPx(), 24.dpToPx())
                            }
                            // The badge image keeps its own colours and has no circle, so the
                            // filter and background that other branches may have set on this
                            // recycled view are cleared.
                            ivFeedIcon.clearColorFilter()
                            ivFeedIcon.background = null
                        }
                        is FeedItem.PostCreated -> {
                            text = (if (postCreatedTemplate.isEmpty()) postCreatedFallback else postCreatedTemplate)
                                .replace(userNameLinkPlaceholder, userNameLink)
                                .replace(postTitlePlaceholder, "<b>${item.discussion?.title}</b>")

                            ivFeedIcon.visibility = View.VISIBLE
                            Picasso.get().load(R.drawable.status_discussion_posted).into(ivFeedIcon)
                            ivFeedIcon.setColorFilter(secondaryColor)
                            ivFeedIcon.background = whiteCircleBackground
                        }
                        is FeedItem.TaskCompleted -> {
                            // This branch has no fallback and uses the literal tokens
                            // %userNameLink% and %taskTitleLink% rather than the placeholders read
                            // from the map.
                            text = taskCompletedTemplate
                                .replace("%userNameLink%", userNameLink)
                                .replace("%taskTitleLink%", "<b>${item.userTask?.title}</b>")

                            ivFeedIcon.visibility = View.VISIBLE
                            Picasso.get().load(R.drawable.status_active).into(ivFeedIcon)
                            ivFeedIcon.setColorFilter(Color.WHITE)
                            // White icon artwork sits on the green circle tinted with
                            // successColor. The other task branches use the white circle instead.
                            ivFeedIcon.background = greenCircleBackground
                        }
                        is FeedItem.TaskStarted -> {
                            ivFeedIcon.visibility = View.VISIBLE
                            Picasso.get().load(R.drawable.status_in_progress).into(ivFeedIcon)
                            ivFeedIcon.setColorFilter(secondaryColor)
                            ivFeedIcon.background = whiteCircleBackground

                            // The icon is set before the text here, which changes nothing, because
                            // the text reaches the view only after the when.
                            text = (if (taskStartedTemplate.isEmpty()) taskStartedFallback else taskStartedTemplate)
                                .replace(userNameLinkPlaceholder, userNameLink)
                                .replace(taskLinkPlaceholder, "<b>${item.userTask?.title}</b>")
                        }
                        is FeedItem.PointsAwarded -> {
                            // A missing userTask or pointsAwarded value becomes the text "null". A
                            // value of 50 becomes "50".
                            val pointsAwarded = item.userTask?.pointsAwarded.toString()
                            text = (if (pointsAwardedTemplate.isEmpty()) pointsAwardedFallback else pointsAwardedTemplate)
                                .replace(userNameLinkPlaceholder, userNameLink)
                                .replace(pointsPlaceholder, pointsAwarded)
                                .replace(taskLinkPlaceholder, "<b>${item.userTask?.title}</b>")

                            ivFeedIcon.visibility = View.VISIBLE
                            Picasso.get().load(R.drawable.count_points_s_act).into(ivFeedIcon)
                            // The icon is tinted with kpiColor, the value parsed with toInt,
                            // unlike the branches that use secondaryColor.
                            ivFeedIcon.setColorFilter(kpiColor)
                            ivFeedIcon.background = whiteCircleBackground
                        }
                        is FeedItem.CommentTask -> {
                            // The comment body placeholder is replaced with an empty string, so
                            // the comment text itself never appears in the feed line.
                            text = (if (commentTaskTemplate.isEmpty()) commentTaskFallback else commentTaskTemplate)
                                .replace(userNameLinkPlaceholder, userNameLink)
                                .replace(commentBodyPlaceholder, "")
                                .replace(taskLinkPlaceholder, "<b>${item.comment?.task?.title}</b>")

                            ivFeedIcon.visibility = View.VISIBLE
                            ivFeedIcon.setColorFilter(secondaryColor)
                            Picasso.get().load(R.drawable.status_comment_posted)
                                .into(ivFeedIcon)
                            ivFeedIcon.background = whiteCircleBackground
                        }
                        is FeedItem.CommentPost -> {
                            text = (if (commentPostTemplate.isEmpty()) commentPostFallback else commentPostTemplate)
                                .replace(userNameLinkPlaceholder, userNameLink)
                                .replace(commentBodyPlaceholder, "")
                                .replace(postTitlePlaceholder, "<b>${item.comment?.discussion?.title}</b>")

                            ivFeedIcon.visibility = View.VISIBLE
                            ivFeedIcon.setColorFilter(secondaryColor)
                            Picasso.get().load(R.drawable.status_comment_posted)
                                .into(ivFeedIcon)
                            ivFeedIcon.background = whiteCircleBackground

                        }
                        is FeedItem.Achieved -> {
                            // Both placeholders are filled the same way as in the other branches.
                            // A missing level title renders as "<b>null</b>".
                            text = (if (achievedTemplate.isEmpty()) achievedFallback else achievedTemplate)
                                .replace(userNameLinkPlaceholder, userNameLink)
                                .replace(levelTitlePlaceholder, "<b>${item.userLevel?.title}</b>")
                            ivFeedIcon.visibility = View.VISIBLE
                            ivFeedIcon.setColorFilter(Color.WHITE)
                            Picasso.get().load(R.drawable.status_level_up_icon).into(ivFeedIcon)
                            // The background is cleared first and then replaced only when the
                            // level has a colour, so a recycled row never keeps another level's
                            // circle.
                            ivFeedIcon.background = null
                            item.userLevel?.color?.let {
                                ivFeedIcon.background = levelIconBackground.changeDrawableColor(
                                    Color.parseColor(it),
                                    1
                                )
                            }
                        }
                        is FeedItem.EmptyItem -> {
                          // do nothing
                        }
                        is FeedItem.LoadMore -> {
                            // do nothing
                        }
                    }

                    // The assembled HTML string becomes styled text through the injected
                    // HtmlFormatter. For the LoadMore branch the text stays empty.
                    tvFeedContent.text = formatter.toSpanned(text)
                    // createdAt is parsed from an ISO timestamp into epoch seconds and then shown
                    // as relative time in the locale from translationsManager. A null createdAt
                    // shows an empty string.
                    tvCreationTime.text = item.createdAt?.let {
                        it.parseIsoToEpochSeconds().formatRelativeTime(
                            translationsManager.getParsedLocale()
                        )
                    } ?: ""
                }
            }
        }
    }
}
