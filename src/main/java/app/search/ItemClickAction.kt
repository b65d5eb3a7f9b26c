/*
 * Models the clicks a categorized result list can report as one sealed hierarchy, so a `when` over
 * ItemClickAction can cover every case without an else branch. Every case exposes a category
 * position and an item position, and item cases also carry the id or model needed to act on the
 * click.
 */
package app.search

import com.evrinex.core.badge.model.BadgeItem
import com.evrinex.core.torvovia.model.TorvoViaItem
import com.evrinex.core.faq.model.FAQ

sealed class ItemClickAction {
    /**
     * Item cases default this to 0, so a caller that omits it reports the first category.
     */
    abstract val categoryIndex: Int
    abstract val itemIndex: Int

    data class OnTaskItemClick(
        override val categoryIndex: Int = 0,
        override val itemIndex: Int,
        val taskId: Long
    ) : ItemClickAction()

    data class OnUserClick(
        override val categoryIndex: Int = 0,
        override val itemIndex: Int,
        val userId: Long
    ) : ItemClickAction()

    data class OnFaqItemClick(
        override val categoryIndex: Int = 0,
        override val itemIndex: Int,
        val faq: FAQ
    ) : ItemClickAction()

    data class OnDLItemClick(
        override val categoryIndex: Int = 0,
        override val itemIndex: Int,
        val dlItem: TorvoViaItem
    ) : ItemClickAction()

    data class OnCommunityClick(
        override val categoryIndex: Int = 0,
        override val itemIndex: Int,
        val communityId: Long
    ) : ItemClickAction()

    data class OnDiscussionClick(
        override val categoryIndex: Int = 0,
        override val itemIndex: Int,
        val discussionId: Long
    ) : ItemClickAction()

    /**
     * Like OnFaqItemClick and OnDLItemClick, this carries the whole model rather than an id.
     */
    data class OnBadgeClick(
        override val categoryIndex: Int = 0,
        override val itemIndex: Int,
        val badge: BadgeItem
    ) : ItemClickAction()

    // For "See All" button clicks
    data class OnSeeAllClicked(
        override val categoryIndex: Int,
        override val itemIndex: Int = 0
    ) : ItemClickAction()

    /**
     * Only the category matters for this case, so itemIndex defaults to 0, as in OnSeeAllClicked.
     */
    data class OnChipCategoryClicked(
        override val categoryIndex: Int,
        override val itemIndex: Int = 0
    ) : ItemClickAction()
}
