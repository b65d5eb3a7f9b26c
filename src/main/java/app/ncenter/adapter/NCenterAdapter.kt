/*
 * Feeds a RecyclerView of notification-center rows from a diffed list of NCenterItem values and
 * turns row interactions into NotificationEvent calls on one callback. getItemViewType maps each
 * item subtype to an ItemType ordinal. onCreateViewHolder turns that ordinal back into a holder
 * wired to the shared clickHandler, and onBindViewHolder casts the item to the subtype that holder
 * expects. The same adapter also answers StickyHeaderDecoration, treating Header items after
 * position 0 as pinned section titles. clickHandler and headerHolder are the only mutable state.
 */
package app.ncenter.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.feed.loadmore.LoadMoreViewHolder
import app.ncenter.ActivityDigestVH
import app.ncenter.BadgeNotificationViewHolder
import app.ncenter.CommentReplyViewHolder
import app.ncenter.CommunityNotificationViewHolder
import app.ncenter.CommunityRejectedVH
import app.ncenter.CustomPushVH
import app.ncenter.FlaggedContentViewHolder
import app.ncenter.HeaderViewHolder
import app.ncenter.LevelViewHolder
import app.ncenter.ManagementDigestViewHolder
import app.ncenter.MessageViewHolder
import app.ncenter.NewPostCommentViewHolder
import app.ncenter.NewPostViewHolder
import app.ncenter.TaskCompletedViewHolder
import app.ncenter.TaskInReviewVH
import app.ncenter.TaskNotificationViewHolder
import app.ncenter.TaskReportApprovedVH
import app.ncenter.TaskReportRejectedVH
import app.ncenter.YanFollowUpViewHolder
import app.ncenter.YanProductivityViewHolder
import com.evrinex.core.ncenter.model.NCenterItem
import com.evrinex.core.ncenter.model.NCenterItemData
import com.evrinex.core.ncenter.model.NotificationIds
import com.evrinex.evrinex.core.common.view.ui.StickyHeaderDecoration
import com.evrinex.evrinex.core.ncenter.adapter.vh.NCenterVH
import com.yanbal.android.maya.pe.R

/**
 * Every action except a swipe is forwarded to notificationCallback. The list itself changes only
 * through ListAdapter's submitList, which diffs against the current list using
 * NotificationDiffCallback.
 */
class NCenterAdapter(
    private val notificationCallback: (NotificationEvent) -> Unit
) : ListAdapter<NCenterItem, RecyclerView.ViewHolder>(NotificationDiffCallback()),
    StickyHeaderDecoration.StickyHeaderCallback {
    /**
     * Every row holder except the loader receives this lambda and reports an NCenterAction
     * carrying its adapter position. Positions are resolved with getItem when the action is
     * handled, so they must still be valid in currentList at that moment. The lambda reads
     * headerHolder when invoked, not when built, so declaring that field below it is harmless.
     */
    private var clickHandler: (NCenterAction) -> Unit = {
        when (it) {
            is NCenterAction.NotificationClicked -> {
                // Marking read is sent before the click event, so a consumer sees
                // MarkAsReadClicked for the item's notificationId first, then NotificationClicked
                // carrying the whole item.
                dispatchDismiss(it.position)
                notificationCallback(NotificationEvent.NotificationClicked(getItem(it.position)))
            }
            is NCenterAction.DeleteSingleItemClicked -> dispatchOpen(it.position)
            is NCenterAction.DeleteMultipleClicked -> onHeaderClicked(it.position)
            is NCenterAction.MarkAsReadClicked -> dispatchDismiss(it.position)
            // Undo carries no position; it is also what the loader row's callback sends, and it is
            // reported as NotificationEvent.Empty.
            NCenterAction.Undo -> notificationCallback(NotificationEvent.Empty)
            is NCenterAction.ItemSwiped -> {
                // Keep only one item swiped open at a time
                if (headerHolder == null) {
                    // First swipe seen by this adapter: just remember the holder.
                    headerHolder = it.viewHolder
                } else if (it.viewHolder != headerHolder) {
                    // A different row was swiped, so the previously tracked one is closed before
                    // the new one is tracked; repeated swipes on the same holder change nothing.
                    headerHolder?.resetSwipe()
                    headerHolder = it.viewHolder
                }
            }
        }
    }
    /**
     * Holder from the most recent ItemSwiped. Only that branch assigns it, so it keeps referring
     * to the last swiped holder even after that holder is recycled for another item.
     */
    private var headerHolder: NCenterVH? = null

    /**
     * Position 0 is never sticky even when it holds a Header, so only Header items further down
     * are pinned by the decoration.
     */
    override fun isSticky(itemPosition: Int): Boolean {
        return itemPosition > 0 && getItem(itemPosition) is NCenterItem.Header
    }

    /**
     * Reached from the decoration's header tap and from DeleteMultipleClicked. On an empty list
     * nothing is sent, since there is no section to delete.
     */
    override fun onHeaderClicked(position: Int) {
        if (currentList.isNotEmpty()) {
            notificationCallback(NotificationEvent.DeleteSectionClicked(position))
        }
    }

    /**
     * Fills the pinned copy of a header, inflated by the decoration from getHeaderLayout, with the
     * label of the item at the header position.
     */
    override fun bindHeader(header: View, position: Int) {
        header.findViewById<TextView>(butterknife.R.id.title).text = getItem(position).label
    }

    /**
     * Walks back from itemPosition to the nearest sticky Header. Example: with Headers at 0 and 2
     * and rows at 1 and 3, position 3 checks 3 and then 2 and returns 2. Position 1 checks 1, then
     * 0 (not sticky), then drops below zero and returns 0.
     */
    override fun getHeaderPosition(itemPosition: Int): Int {
        var position = itemPosition
        while (!isSticky(position)) {
            // Running past the start clamps to 0 and ends the loop, which is the result for every
            // row above the first sticky header.
            if (--position < 0) {
                position = 0
                break
            }
        }
        return position
    }

    /**
     * Every header position gets the same layout used for Header rows in the list, so the pinned
     * header has the same views as an in-list header row.
     */
    override fun getHeaderLayout(headerPosition: Int): Int {
        return R.layout.item_ncenter_header
    }

    /**
     * Reports DeleteClicked with the row position; the adapter removes nothing itself.
     */
    private fun dispatchOpen(position: Int) {
        notificationCallback(NotificationEvent.DeleteClicked(position))
    }

    /**
     * Wraps the single row's notificationId in a one-element NotificationIds list, so a
     * mark-as-read from here always covers exactly one notification.
     */
    private fun dispatchDismiss(position: Int) {
        notificationCallback(
            NotificationEvent.MarkAsReadClicked(
                NotificationIds(
                    listOf(
                        getItem(position).notificationId
                    )
                )
            )
        )
    }

    /**
     * viewType is an ItemType ordinal produced by getItemViewType, so values()[viewType] recovers
     * the enum; any other value would throw ArrayIndexOutOfBoundsException. Each branch inflates
     * without attaching to parent, because RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (ItemType.values()[viewType]) {
            ItemType.BADGE -> BadgeNotificationViewHolder(
                inflater.inflate(
                    R.layout.item_ncenter_badge,
                    parent,
                    false
                ),
                clickHandler
            )
            // Activity and management digests share item_ncenter_digest; only the holder class and
            // its bind call differ.
            ItemType.ACTIVITY_DIGEST -> ActivityDigestVH(
                inflater.inflate(
                    R.layout.item_ncenter_digest,
                    parent,
                    false
                ),
                clickHandler
            )
            // Accepted and rejected community notifications share item_ncenter_community with
            // different holders.
            ItemType.COMMUNITY_ACCEPTED -> CommunityNotificationViewHolder(
                inflater.inflate(
                    R.layout.item_ncenter_community,
                    parent,
                    false
                ),
                clickHandler
            )
            ItemType.COMMUNITY_REJECTED -> CommunityRejectedVH(
                inflater.inflate(
                    R.layout.item_ncenter_community,
                    parent,
                    false
                ),
                clickHandler
            )
            ItemType.FLAGGED_CONTENT -> FlaggedContentViewHolder(
                inflater.inflate(
                    R.layout.item_ncenter_flag,
                    parent,
                    false
                ),
                clickHandler
            )
            // Header rows receive clickHandler like other rows; the pinned copy drawn by the
            // decoration is a separate view bound through bindHeader.
            ItemType.HEADER -> HeaderViewHolder(
                inflater.inflate(
                    R.layout.item_ncenter_header,
                    parent,
                    false
                ),
                clickHandler
            )
            ItemType.LEVEL -> LevelViewHolder(
                inflater.inflate(
                    R.layout.item_ncenter_level,
                    parent,
                    false
                ),
                clickHandler
            )
            ItemType.MANAGEMENT_DIGEST -> ManagementDigestViewHolder(
                inflater.inflate(
                    R.layout.item_ncenter_digest,
                    parent,
                    false
                ),
                clickHandler
            )
            // The loader takes a plain callback rather than clickHandler. When it fires, it sends
            // NCenterAction.Undo, which reaches the owner as NotificationEvent.Empty.
            ItemType.LOADER -> LoadMoreViewHolder(
                inflater.inflate(
                    R.layout.item_ncenter_loader,
                    parent,
                    false
                )
            ) { clickHandler(NCenterAction.Undo) }
            ItemType.MESSAGE -> MessageViewHolder(
                inflater.inflate(
                    R.layout.item_ncenter_message,
                    parent,
                    false
                ),
                clickHandler
            )
            ItemType.NEW_POST -> NewPostViewHolder(
                inflater.inflate(
                    R.layout.item_ncenter_post,
                    parent,
                    false
                ),
                clickHandler
            )
            ItemType.NEW_POST_COMMENT -> NewPostCommentViewHolder(
                inflater.inflate(
                    R.layout.item_ncenter_post_comment,
                    parent,
                    false
                ),
                clickHandler
            )
            ItemType.COMMENT_REPLY -> CommentReplyViewHolder(
                inflater.inflate(
                    R.layout.item_ncenter_reply,
                    parent,
                    false
                ), clickHandler
            )
            // item_ncenter_custom is shared by follow-up, productivity and the CUSTOM fallback
            // holders.
            ItemType.YAN_FOLLOW_UP -> YanFollowUpViewHolder(
                inflater.inflate(
                    R.layout.item_ncenter_custom,
                    parent,
                    false
                ), clickHandler
            )
            ItemType.YAN_PRODUCTIVITY -> YanProductivityViewHolder(
                inflater.inflate(
                    R.layout.item_ncenter_custom,
                    parent,
                    false
                ),
                clickHandler
            )
            // All five task states use item_ncenter_task and differ only in holder class.
            ItemType.TASK_AVAILABLE -> TaskNotificationViewHolder(
                inflater.inflate(
                    R.layout.item_ncenter_task,
                    parent,
                    false
                ),
                clickHandler
            )
            ItemType.TASK_COMPLETED -> TaskCompletedViewHolder(
                inflater.inflate(
                    R.layout.item_ncenter_task,
                    parent,
                    false
                ),
                clickHandler
            )
            ItemType.TASK_REPORT_APPROVED -> TaskReportApprovedVH(
                inflater.inflate(
                    R.layout.item_ncenter_task,
                    parent,
                    false
                ), clickHandler
            )
            ItemType.TASK_REPORT_REJECTED -> TaskReportRejectedVH(
                inflater.inflate(
                    R.layout.item_ncenter_task,
                    parent,
                    false
                ), clickHandler
            )
            ItemType.TASK_IN_REVIEW -> TaskInReviewVH(
                inflater.inflate(
                    R.layout.item_ncenter_task,
                    parent,
                    false
                ), clickHandler
            )
            // Built for any item that getItemViewType sent to the CUSTOM fallback.
            ItemType.CUSTOM -> CustomPushVH(
                inflater.inflate(
                    R.layout.item_ncenter_custom,
                    parent,
                    false
                ),
                clickHandler
            )
        }
    }

    /**
     * Ordinals are used directly as view type ints, so this method and onCreateViewHolder stay in
     * step as long as both go through ItemType. Any NCenterItem subtype not listed falls to
     * CUSTOM, whose binding requires the item's data to be CustomNotificationItemData or the cast
     * throws.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is NCenterItem.BadgeNotification -> ItemType.BADGE.ordinal
            is NCenterItem.LevelNotification -> ItemType.LEVEL.ordinal

            is NCenterItem.TaskAvailableNotification -> ItemType.TASK_AVAILABLE.ordinal
            is NCenterItem.TaskCompletedNotification -> ItemType.TASK_COMPLETED.ordinal
            is NCenterItem.TaskReportApprovedNotification -> ItemType.TASK_REPORT_APPROVED.ordinal
            is NCenterItem.TaskReportRejectedNotification -> ItemType.TASK_REPORT_REJECTED.ordinal
            is NCenterItem.TaskInReviewNotification -> ItemType.TASK_IN_REVIEW.ordinal

            is NCenterItem.CommentReplyNotification -> ItemType.COMMENT_REPLY.ordinal
            is NCenterItem.NewPostNotification -> ItemType.NEW_POST.ordinal
            is NCenterItem.NewPostCommentNotification -> ItemType.NEW_POST_COMMENT.ordinal
            is NCenterItem.MessageNotification -> ItemType.MESSAGE.ordinal

            is NCenterItem.ActivityDigestNotification -> ItemType.ACTIVITY_DIGEST.ordinal
            is NCenterItem.ManagementDigestNotification -> ItemType.MANAGEMENT_DIGEST.ordinal

            is NCenterItem.FlaggedContentNotification -> ItemType.FLAGGED_CONTENT.ordinal

            is NCenterItem.CommunityRejectedNotification -> ItemType.COMMUNITY_REJECTED.ordinal
            is NCenterItem.CommunityAcceptedNotification -> ItemType.COMMUNITY_ACCEPTED.ordinal
            is NCenterItem.YanProductivityNotification -> ItemType.YAN_PRODUCTIVITY.ordinal
            is NCenterItem.YanFollowUpNotification -> ItemType.YAN_FOLLOW_UP.ordinal
            is NCenterItem.Header -> ItemType.HEADER.ordinal
            is NCenterItem.Loader -> ItemType.LOADER.ordinal

            else -> ItemType.CUSTOM.ordinal
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        // The holder was created from this item's view type, so each cast matches the item's
        // subtype; a mismatch would throw ClassCastException. Each time the loader row is bound,
        // loadMore is invoked on it. Holders matching no branch are left unbound.
        when (holder) {
            is BadgeNotificationViewHolder -> holder.bindBadge(item as NCenterItem.BadgeNotification)
            is CommunityNotificationViewHolder -> holder.bindCommunityAccepted(item as NCenterItem.CommunityAcceptedNotification)
            is CommunityRejectedVH -> holder.bindCommunityRejected(item as NCenterItem.CommunityRejectedNotification)
            is FlaggedContentViewHolder -> holder.bindFlaggedContentNotification(item as NCenterItem.FlaggedContentNotification)
            is HeaderViewHolder -> holder.bindHeader(item as NCenterItem.Header)
            is LevelViewHolder -> holder.bindLevelNotification(item as NCenterItem.LevelNotification)
            is ActivityDigestVH -> holder.bindActivityDigest(item as NCenterItem.ActivityDigestNotification)
            is ManagementDigestViewHolder -> holder.bindDigestNotification(item as NCenterItem.ManagementDigestNotification)
            is LoadMoreViewHolder -> holder.loadMore()
            is NewPostCommentViewHolder -> holder.bindNewPostCommentNotification(item as NCenterItem.NewPostCommentNotification)
            is MessageViewHolder -> holder.bindMessageNotification(item as NCenterItem.MessageNotification)
            is NewPostViewHolder -> holder.bindNewPostNotification(item as NCenterItem.NewPostNotification)
            is CommentReplyViewHolder -> holder.bindCommentReplyNotification(item as NCenterItem.CommentReplyNotification)
            is YanFollowUpViewHolder -> holder.bindFollowUpNotification(item as NCenterItem.YanFollowUpNotification)
            is YanProductivityViewHolder -> holder.bindProductivityNotification(item as NCenterItem.YanProductivityNotification)

            is TaskNotificationViewHolder -> holder.bindTaskAvailable(item as NCenterItem.TaskAvailableNotification)
            is TaskCompletedViewHolder -> holder.bindTaskCompleted(item as NCenterItem.TaskCompletedNotification)
            is TaskReportApprovedVH -> holder.bindTaskReportApproved(item as NCenterItem.TaskReportApprovedNotification)
            is TaskReportRejectedVH -> holder.bindTaskReportRejected(item as NCenterItem.TaskReportRejectedNotification)
            is TaskInReviewVH -> holder.bindTaskInReview(item as NCenterItem.TaskInReviewNotification)

            is CustomPushVH -> holder.bindCustomPush(
                item,
                item.data as NCenterItemData.CustomNotificationItemData
            )

        }
    }

    /**
     * Declaration order defines the view type ints. A new entry needs a branch in getItemViewType
     * and in onCreateViewHolder, whose when must stay exhaustive, and normally a matching case in
     * onBindViewHolder.
     */
    private enum class ItemType {
        BADGE,
        LEVEL,
        TASK_AVAILABLE,
        TASK_COMPLETED,
        TASK_REPORT_APPROVED,
        TASK_REPORT_REJECTED,
        TASK_IN_REVIEW,
        COMMENT_REPLY,
        NEW_POST,
        NEW_POST_COMMENT,
        MESSAGE,
        ACTIVITY_DIGEST,
        MANAGEMENT_DIGEST,
        FLAGGED_CONTENT,
        COMMUNITY_ACCEPTED,
        COMMUNITY_REJECTED,
        YAN_PRODUCTIVITY,
        YAN_FOLLOW_UP,
        CUSTOM,
        HEADER,
        LOADER
    }
}
