/*
 * Models the content of each kind of widget as one sealed hierarchy, with one subclass per widget
 * kind plus a singleton variant that carries no fields. Most variants are plain data classes. A
 * few also implement Parcelable by hand: writeToParcel writes fields in a fixed order, and lists
 * are written as a size followed by each element. The companion CREATOR reads them back in exactly
 * that order. The writer and reader of each variant must therefore change together, or later
 * fields are read from the wrong bytes. The nested Recipient holds per-recipient state for the
 * email variant and is not itself a WidgetData.
 */
package com.evrinex.core.widget.model

import android.os.Parcel
import android.os.Parcelable

import com.evrinex.core.badge.model.BadgeItem
import com.evrinex.core.community.model.Community
import com.evrinex.core.torvovia.model.TorvoViaItem
import com.evrinex.core.feed.refactor.model.FeedItem
import com.evrinex.core.leaderboards.model.Participant
import com.evrinex.core.level.refactor.LevelProgress
import com.evrinex.core.level.refactor.UserLevel
import com.evrinex.core.oppmantodo.model.TodoItem
import com.evrinex.core.upload.refactor.model.RWFile
import com.evrinex.core.user.model.CustomAttribute
import com.evrinex.core.user.model.User

/**
 * Every variant shown is nested here, so a `when` over WidgetData that lists them all needs no
 * else branch; adding a variant makes such `when` expressions incomplete until they handle it.
 */
sealed class WidgetData {

    /**
     * Has a single shared instance and no fields, so every occurrence compares equal to every
     * other.
     */
    object UnknownWidgetData : WidgetData()

    data class BannerWidgetData(
        val widgetId: Long?,
        val title: String?,
        val bannerItems: List<BannerItem>?,
    ) : WidgetData()

    data class BadgeWidgetData(
        val title: String,
        val description: String?,
        val badges: List<BadgeItem>?,
        val badgesCount: Int,
        val userBadgeCount: Int,
        val user: User
    ) : WidgetData()

    /**
     * allIsZero defaults to a value computed from attributes only, not attributesPreview; an empty
     * attributes list gives true because all on an empty list is true. A caller can still pass an
     * explicit value that disagrees with the list.
     */
    data class CategoryBreakdownWidgetData(
        val attributesPreview: List<CategoryWidgetAttribute>,
        val attributes: List<CategoryWidgetAttribute>,
        val allIsZero: Boolean = attributes.all { it.amount == 0 }
    ) : WidgetData(), Parcelable {

        // Returns 0 because no file descriptors are written into the parcel.
        override fun describeContents(): Int {
            return 0
        }

        // Parcel layout is the preview count and its items, then the attributes count and its
        // items, then the flag as an int; for example, 2 previews and 3 attributes write int 2,
        // two items, int 3, three items, then 1 or 0.
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(attributesPreview.size)
            attributesPreview.forEach { it.writeToParcel(out, flags) }

            out.writeInt(attributes.size)
            attributes.forEach { it.writeToParcel(out, flags) }

            out.writeInt(if (allIsZero) 1 else 0)
        }

        // Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
        // unpacking looks for on the class.
        companion object CREATOR : Parcelable.Creator<CategoryBreakdownWidgetData> {
            override fun createFromParcel(parcel: Parcel): CategoryBreakdownWidgetData {
                // Each count is read just before its list, and each element is rebuilt by
                // CategoryWidgetAttribute.CREATOR; a count of 0 skips the loop and yields an empty
                // list.
                val attributesPreviewSize = parcel.readInt()
                val attributesPreview = mutableListOf<CategoryWidgetAttribute>()
                for (i in 0 until attributesPreviewSize) {
                    attributesPreview.add(CategoryWidgetAttribute.CREATOR.createFromParcel(parcel))
                }

                val attributesSize = parcel.readInt()
                val attributes = mutableListOf<CategoryWidgetAttribute>()
                for (i in 0 until attributesSize) {
                    attributes.add(CategoryWidgetAttribute.CREATOR.createFromParcel(parcel))
                }

                // The flag is passed explicitly rather than recomputed from attributes, so it
                // comes back as it was written; any nonzero int reads as true.
                val allIsZero = parcel.readInt() != 0

                return CategoryBreakdownWidgetData(
                    attributesPreview,
                    attributes,
                    allIsZero
                )
            }

            /**
             * Returns an array of the requested size with every slot null, as Parcelable.Creator
             * requires.
             */
            override fun newArray(size: Int): Array<CategoryBreakdownWidgetData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Recipients use the nested Recipient type, whose isChecked can change even though this list
     * reference is read-only.
     */
    data class CUEmailWidgetData(
        val icon: String?,
        val title: String,
        val description: String?,
        val recipients: List<Recipient>
    ) : WidgetData()

    data class CUButtonWidgetData(
        val link: String?,
        val icon: String?,
        val title: String?,
        val description: String?,
        val buttonText: String?,
        val openLinkInNewTab: Boolean,
    ) : WidgetData()

    data class CUPhoneWidgetData(
        val phone: String?,
        val icon: String?,
        val title: String?,
        val description: String?
    ) : WidgetData()

    data class CUTextWidgetData(
        val icon: String?,
        val title: String?,
        val text: String?
    ) : WidgetData()

    data class LevelWidgetData(
        val title: String,
        val description: String?,
        val widgetId: Long,
        val levels: List<UserLevel>?,
        val currentLevel: UserLevel?,
        val nextLevel: UserLevel?,
        val topLevel: UserLevel?,
        val currentLevelKey: Int,
        val nextLevelProgress: LevelProgress?,
        val topLevelProgress: LevelProgress?
    ) : WidgetData()

    data class LeadersWidgetData(
        val title: String,
        val description: String?,
        val widgetId: Long,
        val leaderboardData: List<LeaderboardData>,
        val leaderboardId: Long,
        val widgetUser: User?
    ) : WidgetData()

    data class ProgramProgressWidgetData(
        val title: String,
        val description: String?,
        val taskPrograms: List<ProgramsWidgetData>
    ) : WidgetData()

    data class AttrLeaderTaskProgressWidgetData(
        val progressBarsData: List<LeaderboardTaskProgressWidgetData>,
        val totalCompleted: Int,
        val totalTasks: Int
    ) : WidgetData()

    data class CAProgressWidgetData(
        val title: String,
        val description: String?,
        val widgetId: Long,
        val user: User,
        val attributeItems: List<WidgetAttributeItem>,
    ) : WidgetData()

    data class CAProgressDemoWidgetData(
        val title: String,
        val description: String?,
        val widgetId: Long,
        val user: User,
        val dataAttributeIcon: RWFile?,
        val dataAttributeIconAchieved: RWFile?,
        val progressGoalAchieved: Boolean,
        val progressGoal: Float?,
        val dataAttributeValue: Int,
        val targetDataAttributeValueFloat: Float?,
        val progressDataAttributeValueFloat: Float?,
        val targetDataAttributeValueInt: Int,
        val progressDataAttributeValueInt: Int,
    ) : WidgetData()

    data class CALeadersWidgetData(
        val title: String,
        val description: String?,
        val widgetId: Long,
        val user: User,
        val participants: List<Participant>?,
        val dataAttributeIcon: RWFile?,
        val dataAttributeIconAchieved: RWFile?,
        val dataAttribute: CustomAttribute,
        val progressGoalAchieved: Boolean,
        val progressGoal: Float?,
        val showCumulativeValue: Boolean,
        val cumulativeValue: Float?,
        val participantsListConfig: Boolean?,
        val apiData: List<CALeadersApiData>,
    ) : WidgetData()

    data class CAConsecutiveMonthWidgetData(
        val widgetId: Long,
        val user: User,
        val summaryResult: Int,
        val summaryGoal: Int,
        val summaryIcon: RWFile?,
        val summaryIconAchieved: RWFile?,
        val summaryAchieved: Boolean,
        val attributeItems: List<WidgetAttributeItem>?
    ) : WidgetData()

    data class CAConsecutiveMonthCircleWidgetData(
        val widgetId: Long,
        val title: String,
        val description: String?,
        val user: User,
        val summaryResult: Float?,
        val summaryGoal: Float?,
        val showMonthsHistory: Boolean,
        val summaryIcon: RWFile?,
        val summaryIconAchieved: RWFile?,
        val summaryAchieved: Boolean,
        val attributeItems: List<CircleWidgetAttributeItem>?
    ) : WidgetData()

    data class HTMLWidgetData(
        val content: String,
    ) : WidgetData()

    data class HeadcountWidgetData(
        val title: String,
        val description: String?,
        val widgetId: Long,
        val user: User?,
        val viewUsers: List<HeadcountUser>?,
        val completedUserCount: Int,
        val goalUsersValue: Float?,
        val usersProgressTitle: String?,
        val usersCountIcon: String?
    ) : WidgetData()

    /**
     * Parcels as a community count followed by each Community's own writeToParcel output, which
     * Community.CREATOR must read back in the same form.
     */
    data class CommunitiesWidgetData(
        val communities: List<Community>,
    ) : WidgetData(), Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(communities.size)
            communities.forEach { it.writeToParcel(out, flags) }
        }

        companion object CREATOR : Parcelable.Creator<CommunitiesWidgetData> {
            override fun createFromParcel(parcel: Parcel): CommunitiesWidgetData {
                // The count comes first, so the loop knows how many Community records follow; 0
                // gives an empty list.
                val size = parcel.readInt()
                val communities: MutableList<Community> = mutableListOf()
                for (i in 0 until size) {
                    communities.add(Community.CREATOR.createFromParcel(parcel))
                }
                return CommunitiesWidgetData(communities)
            }

            override fun newArray(size: Int): Array<CommunitiesWidgetData?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class DashboardWidgetData(
        val widgetId: Long?,
        val title: String?,
        val dashboardItems: List<DashboardItem>,
    ) : WidgetData(), Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // A nullable Long cannot be written directly, so an int marker comes first: null
            // writes only 0, while widgetId 42 writes 1 and then 42.
            if (widgetId == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeLong(widgetId)
            }
            // writeString accepts null, and readString returns null for it, so a null title needs
            // no marker.
            out.writeString(title)
            out.writeInt(dashboardItems.size)
            dashboardItems.forEach { it.writeToParcel(out, flags) }
        }

        companion object CREATOR : Parcelable.Creator<DashboardWidgetData> {
            override fun createFromParcel(parcel: Parcel): DashboardWidgetData {
                val isNullWidgetId = parcel.readInt()
                // The long is read only when the marker is nonzero, which matches the writer
                // skipping it for null.
                val widgetId = if (isNullWidgetId == 0) null else parcel.readLong()
                val title = parcel.readString()
                val size = parcel.readInt()
                val dashboardItems: MutableList<DashboardItem> = mutableListOf()
                for (i in 0 until size) {
                    // Each DashboardItem is rebuilt by its own CREATOR, so its layout must match
                    // DashboardItem.writeToParcel.
                    dashboardItems.add(DashboardItem.CREATOR.createFromParcel(parcel))
                }

                return DashboardWidgetData(widgetId, title, dashboardItems)
            }

            override fun newArray(size: Int): Array<DashboardWidgetData?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class FeedsWidgetData(
        val feeds: List<FeedItem>
    ) : WidgetData()

    data class FileDownloadWidgetData(
        val items: List<TorvoViaItem>
    ) : WidgetData()

    data class GalleryWidgetData(
        val title: String,
        val description: String?,
        val gallery: Gallery
    ) : WidgetData()

    data class LeaderRankingWidgetData(
        val title: String,
        val description: String?,
        val widgetId: Long,
        val leaderboardData: List<LeaderboardData>,
        val widgetUser: User?
    ) : WidgetData()

    data class LeaderAttrRankingWidgetData(
        val title: String,
        val description: String?,
        val widgetId: Long,
        val leaderboardData: List<LeaderboardData>,
        val widgetUser: User?
    ) : WidgetData()

    data class LinksWidgetData(
        val title: String,
        val description: String?,
        val widgetId: Long,
        val linksView: String,
        val info: String?,
        val widgetLinksItem: List<WidgetLinksItem>?,
        val renderUrl: String,
        val webViewRenderUrl: String,
        val updatedAt: String,
        val isCached: Boolean,
        val descriptionMarkdown: String,
        val descriptionHtml: String,
    ) : WidgetData()

    /**
     * The whole parcel is a single int, the order count.
     */
    data class OrderHistoryWidgetData(
        val orderCount: Int
    ) : WidgetData(), Parcelable  {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(orderCount)
        }

        companion object CREATOR : Parcelable.Creator<OrderHistoryWidgetData> {
            override fun createFromParcel(parcel: Parcel): OrderHistoryWidgetData {
                return OrderHistoryWidgetData(parcel.readInt())
            }

            override fun newArray(size: Int): Array<OrderHistoryWidgetData?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class RubyCommissionsStatementsWidgetData(
        val files: List<CommissionsStatement>
    ): WidgetData()

    /**
     * items is a var, so it can be replaced after construction; because it is a constructor
     * property, replacing it also changes equals and hashCode results.
     */
    data class TodoWidgetData(
        var items: List<TodoItem>
    ): WidgetData(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(items.size)
            // writeParcelable stores each item's class name before its contents, unlike the other
            // variants here, which write elements directly; the reader must therefore use
            // readParcelable with a class loader.
            items.forEach { out.writeParcelable(it, flags) }
        }

        companion object CREATOR : Parcelable.Creator<TodoWidgetData> {

            // Items are read as stored, without dropping or rejecting null entries.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): TodoWidgetData {
                val size = parcel.readInt()
                val items = mutableListOf<TodoItem?>()
                repeat(size) {
                    items.add(parcel.readParcelable(TodoWidgetData::class.java.classLoader))
                }
                // Type erasure means this cast checks no elements at runtime, and the suppression
                // only silences the compiler warning about that.
                return TodoWidgetData(items as List<TodoItem>)
            }

            override fun newArray(size: Int): Array<TodoWidgetData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Parcels the nullable title via writeString, then the attribute count and each
     * CustomAttribute.
     */
    data class UserInfoWidgetData(
        val title: String?,
        val attributes: List<CustomAttribute>
    ): WidgetData(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(title)
            out.writeInt(attributes.size)
            attributes.forEach { it.writeToParcel(out, flags) }
        }

        companion object CREATOR : Parcelable.Creator<UserInfoWidgetData> {

            override fun createFromParcel(parcel: Parcel): UserInfoWidgetData {
                // Read order is title, count, then attributes, mirroring writeToParcel above.
                val title = parcel.readString()
                val size = parcel.readInt()
                val items = mutableListOf<CustomAttribute>()
                repeat(size) {
                    // Each attribute is rebuilt by CustomAttribute.CREATOR, so its layout must
                    // match CustomAttribute.writeToParcel.
                    items.add(CustomAttribute.CREATOR.createFromParcel(parcel))
                }
                return UserInfoWidgetData(title, items)
            }

            override fun newArray(size: Int): Array<UserInfoWidgetData?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class VideoWidgetData(
        val video: String?
    ) : WidgetData()

    data class AttributeLeadersWidgetData(
        val title: String,
        val description: String?,
        val widgetId: Long,
        val leaderboardData: List<LeaderboardData>,
        val leaderboardId: Long,
        val widgetUser: User?
    ) : WidgetData()

    data class YANRewardsQualifyingDashboardWidgetData(
        val refreshUrl: String?,
        val rewardsData: List<RewardData>?,
        val currency: String?
    ) : WidgetData()

    data class YANRewardsEarningWidgetData(
        val rewardsData: List<RewardData>?
    ) : WidgetData()

    data class YANRewardsWinnerWidgetData(
        val rewardsData: List<RewardData>?
    ) : WidgetData()

    /**
     * Not a WidgetData subclass; id and title are fixed, while isChecked is a var that can be
     * toggled in place on an existing instance.
     */
    data class Recipient(
        val id: Long,
        val title: String,
        var isChecked: Boolean
    )
}
