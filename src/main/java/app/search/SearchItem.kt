/*
 * Models the entries of a search result list as a closed set of seven variants, each wrapping one
 * nullable model together with a loader flag and a UUID. Because the class is sealed, a when over
 * SearchItem can cover every variant without an else branch. Each variant overrides copy() to
 * return its own concrete type.
 */
package app.search

import com.evrinex.core.badge.model.BadgeItem
import com.evrinex.core.community.model.Community
import com.evrinex.core.discussions.model.Discussion
import com.evrinex.core.torvovia.model.TorvoViaItem
import com.evrinex.core.faq.model.FAQ
import com.evrinex.core.search.model.SearchResultUserTask
import com.evrinex.core.user.model.User
import java.util.UUID

sealed class SearchItem {
    /**
     * With all defaults a variant has isLoader false and a null model, so a placeholder entry must
     * pass true explicitly.
     */
    abstract val isLoader: Boolean
    /**
     * Each variant defaults this to a fresh random UUID per instance, and data-class equality
     * compares every constructor property, so two items wrapping equal models are unequal unless
     * they share the same uuid.
     */
    abstract val uuid: UUID

    // Copies the item, keeping its uuid and copying the wrapped model
    abstract fun copy(): SearchItem

    data class UserSearchItem(
        override val isLoader: Boolean = false,
        override val uuid: UUID = UUID.randomUUID(),
        val user: User? = null
    ) : SearchItem() {
        /**
         * Returns the concrete subtype, so a caller holding a UserSearchItem gets one back without
         * a cast; a null user stays null through the safe call.
         */
        override fun copy(): UserSearchItem {
            return UserSearchItem(isLoader, uuid, user?.copy())
        }
    }

    data class DiscussionSearchItem(
        override val isLoader: Boolean = false,
        override val uuid: UUID = UUID.randomUUID(),
        val discussion: Discussion? = null
    ) : SearchItem() {
        override fun copy(): DiscussionSearchItem {
            return DiscussionSearchItem(isLoader, uuid, discussion?.copy())
        }
    }

    data class CommunitySearchItem(
        override val isLoader: Boolean = false,
        override val uuid: UUID = UUID.randomUUID(),
        val communityItem: Community? = null
    ) : SearchItem() {
        override fun copy(): CommunitySearchItem {
            return CommunitySearchItem(isLoader, uuid, communityItem?.copy())
        }
    }

    data class FAQSearchItem(
        override val isLoader: Boolean = false,
        override val uuid: UUID = UUID.randomUUID(),
        val faq: FAQ? = null
    ) : SearchItem() {
        override fun copy(): FAQSearchItem {
            return FAQSearchItem(isLoader, uuid, faq?.copy())
        }
    }

    data class DocumentSearchItem(
        override val isLoader: Boolean = false,
        override val uuid: UUID = UUID.randomUUID(),
        val dlItem: TorvoViaItem? = null
    ) : SearchItem() {
        override fun copy(): DocumentSearchItem {
            return DocumentSearchItem(isLoader, uuid, dlItem?.copy())
        }
    }

    data class TaskSearchItem(
        override val isLoader: Boolean = false,
        override val uuid: UUID = UUID.randomUUID(),
        val task: SearchResultUserTask? = null
    ) : SearchItem() {
        override fun copy(): TaskSearchItem {
            return TaskSearchItem(isLoader, uuid, task?.copy())
        }
    }

    /**
     * Last of the seven variants, following the same pattern: the wrapped model defaults to null
     * and copy() keeps uuid and isLoader.
     */
    data class BadgeSearchItem(
        override val isLoader: Boolean = false,
        override val uuid: UUID = UUID.randomUUID(),
        val badgeItem: BadgeItem? = null
    ) : SearchItem() {
        override fun copy(): BadgeSearchItem {
            return BadgeSearchItem(isLoader, uuid, badgeItem?.copy())
        }
    }
}
