/*
 * Holds widget payloads as subclasses of one sealed class. Most subclasses are both Moshi classes
 * with generated adapters and Room entities with their own table, so the same object can be parsed
 * from JSON and stored as a row. toModel switches on the concrete subclass and builds the matching
 * WidgetData, converting nested entities through their own toModel and, for some kinds, turning
 * nulls into empty lists, empty strings or zero. Category breakdown data is the one case with real
 * computation: it collapses the entries after the third into a single summary entry. Prefixes on
 * embedded objects keep the columns of several nested objects in one table apart.
 */
package com.evrinex.data.widget.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.math.BigDecimal
import com.evrinex.core.widget.model.CategoryWidgetAttribute
import com.evrinex.core.widget.model.WidgetData
import com.evrinex.data.badge.entity.BadgeItemEntity
import com.evrinex.data.community.entity.CommunityEntity
import com.evrinex.data.torvovia.entity.TorvoViaItemEntity
import com.evrinex.data.feed.entity.FeedItemEntity
import com.evrinex.data.leaderboards.entity.ParticipantEntity
import com.evrinex.data.level.refactor.LevelProgressEntity
import com.evrinex.data.level.refactor.UserLevelEntity
import com.evrinex.data.oppmantodos.entity.ToDoItemEntity
import com.evrinex.data.upload.refactor.entity.RWFileEntity
import com.evrinex.data.user.entity.CustomAttributeEntity
import com.evrinex.data.user.entity.UserEntity
import com.squareup.moshi.JsonClass

/**
 * Sealed, so the when in toModel must name each subclass. That when is used as an expression and
 * has no else branch, so adding a subclass without a matching branch fails to compile.
 */
sealed class WidgetDataEntity() {

    object UnknownWidgetDataEntity : WidgetDataEntity()

	/**
	 * Arguments are positional, so each branch follows the order of the WidgetData constructor,
	 * not the entity's field order. For example, the text branch passes icon, title, text, while
	 * the entity declares title, text, icon. Nullable lists are handled in two ways: some branches
	 * keep null through ?.map, and others replace it with an empty list.
	 */
	fun toModel(): WidgetData {
        return when (this) {
            is LevelWidgetDataEntity -> {
                // levels and the three UserLevelEntity references are optional and stay null in
                // the model when absent. currentLevelKey is a non-null Int and passes through
                // unchanged.
                WidgetData.LevelWidgetData(
                    title, description, widgetId,
                    levels?.map { levelEntity -> levelEntity.toModel() },
                    currentLevel?.toModel(), nextLevel?.toModel(), topLevel?.toModel(),
                    currentLevelKey, nextLevelProgress?.toModel(), topLevelProgress?.toModel()
                )
            }

            is BadgeWidgetDataEntity -> {
                // badges may be null and is passed on as null. user is a non-null embedded
                // UserEntity and is always converted. widgetId is not passed to this model.
                WidgetData.BadgeWidgetData(
                    title, description, this.badges?.map { it.toModel() },
                    badgesCount, userBadgeCount, this.user.toModel()
                )
            }

            is LeadersWidgetDataEntity -> {
                // leaderboardData is non-null and always mapped; only widgetUser is optional.
                WidgetData.LeadersWidgetData(
                    title, description, widgetId, this.leaderboardData.map { entity -> entity.toModel() }, this.leaderboardId, widgetUser?.toModel()
                )
            }

	        is FileDownloadWidgetDataEntity -> {
		        // Only the converted items reach the model; widgetId, the data category and the
		        // data type stay on the entity.
		        WidgetData.FileDownloadWidgetData(
			        items.map { it.toModel() }
		        )
	        }

            is ProgramProgressWidgetDataEntity -> {
                // task_programs is non-null, so an empty list of programs produces an empty list
                // in the model rather than null.
                WidgetData.ProgramProgressWidgetData(
                    title, description, this.task_programs.map { entity -> entity.toModel() }
                )
            }

            is LeaderTaskProgressWidgetDataEntity -> {
                // The model's name has an Attr prefix that the entity's name lacks. Only the bars
                // and the two totals are passed on.
                WidgetData.AttrLeaderTaskProgressWidgetData(
                    this.progressBarsData.map { entity -> entity.toModel() },
                    this.totalCompleted, this.totalTasks
                )
            }

            is CAProgressWidgetDataEntity -> {
                // icon and iconAchieved are not read here. Only the header fields, the user and
                // the converted attribute items go to the model.
                WidgetData.CAProgressWidgetData(
                    title, description, widgetId, user.toModel(),
                    fullAttributeItems.map { it.toModel() }
                )
            }

            is CAProgressDemoWidgetDataEntity -> {
                // The float and int forms of the target and progress values are passed side by
                // side. The float pair and progressGoal may be null, while the int pair is always
                // present.
                WidgetData.CAProgressDemoWidgetData(
                    title, description, widgetId, user.toModel(), dataAttributeIcon?.toModel(), dataAttributeIconAchieved?.toModel(),
                    progressGoalAchieved, progressGoal, dataAttributeValue, targetDataAttributeValueFloat, progressDataAttributeValueFloat,
                    targetDataAttributeValueInt, progressDataAttributeValueInt
                )
            }

            is CALeadersWidgetDataEntity -> {
                // participantsUser and dataAttributeValue are stored but not passed to the model.
                // dataAttribute is a non-null embedded CustomAttributeEntity and is always
                // converted, as is each apiData entry.
                WidgetData.CALeadersWidgetData(
                    title, description, widgetId, user.toModel(), participants?.map { participant -> participant.toModel() },
                    dataAttributeIcon?.toModel(), dataAttributeIconAchieved?.toModel(), dataAttribute.toModel(),
                    progressGoalAchieved, progressGoal, showCumulativeValue, cumulativeValue, participantsListConfig,
                    apiData.map { entity -> entity.toModel() }
                )
            }

            is CAConsecutiveMonthWidgetDataEntity -> {
                // summaryResult and summaryGoal are plain Ints here, while the circle variant
                // below carries them as nullable Floats. The rest of the mapping matches.
                WidgetData.CAConsecutiveMonthWidgetData(
                    widgetId, user.toModel(), summaryResult, summaryGoal, summaryIcon?.toModel(), summaryIconAchieved?.toModel(),
                    summaryAchieved, attributeItems?.map { item -> item.toModel() }
                )
            }

            is CAConsecutiveMonthCircleWidgetDataEntity -> {
                // Same shape as the branch above, plus title, description and showMonthsHistory,
                // and with CircleWidgetAttributeItemEntity items.
                WidgetData.CAConsecutiveMonthCircleWidgetData(
                    widgetId, title, description, user.toModel(), summaryResult, summaryGoal, showMonthsHistory,
                    summaryIcon?.toModel(), summaryIconAchieved?.toModel(), summaryAchieved,
                    attributeItems?.map { item -> item.toModel() }
                )
            }

            is HTMLWidgetDataEntity -> WidgetData.HTMLWidgetData(content)

            is GalleryWidgetDataEntity -> {
                // GalleryWidgetDataEntity has no widgetId, so the model gets only the title, the
                // description and the converted gallery.
                WidgetData.GalleryWidgetData(
                    this.title, this.description, this.gallery.toModel()
                )
            }

            is VideoWidgetDataEntity -> WidgetData.VideoWidgetData(video)

            is LeaderRankingWidgetDataEntity -> {
                // Same mapping as the leaders branch but without a leaderboardId, which neither
                // ranking entity has.
                WidgetData.LeaderRankingWidgetData(
                    title, description, widgetId, leaderboardData.map { entity -> entity.toModel() },
                    widgetUser?.toModel()
                )
            }

            is LeaderAttrRankingWidgetDataEntity -> {
                // Same shape as the branch above. This entity differs only in reading its leaders
                // from the leader_stats_ranking column and allowing a null category and type.
                WidgetData.LeaderAttrRankingWidgetData(
                    title, description, widgetId, leaderboardData.map { entity -> entity.toModel() },
                    widgetUser?.toModel()
                )
            }

            is AttributeLeadersWidgetDataEntity -> {
                // Mirrors the leaders branch field for field, including leaderboardId, but builds
                // AttributeLeadersWidgetData.
                WidgetData.AttributeLeadersWidgetData(
                    title, description, widgetId, this.leaderboardData.map { entity -> entity.toModel() },
                    this.leaderboardId, widgetUser?.toModel()
                )
            }

            is HeadcountWidgetDataEntity -> {
                // Here user is optional and may reach the model as null, unlike the non-null user
                // of the CA widgets. The count, goal, title and icon pass through unchanged.
                WidgetData.HeadcountWidgetData(
                    title, description, widgetId, user?.toModel(), viewUsers?.map { entity -> entity.toModel() },
                    completedUsersCount, goalUsersValue, usersProgressTitle, usersCountIcon
                )
            }

            is LinksWidgetDataEntity -> {
                // orEmpty turns each null string into an empty one; for example, a missing
                // render_url becomes "". info and the links list may stay null. is_cached is a
                // plain Boolean that is false when the JSON omits it.
                WidgetData.LinksWidgetData(
                    title, description, widgetId, linksView.orEmpty(), info, this.widgetLinksItem?.map { item -> item.toModel() },
                    render_url.orEmpty(), web_view_render_url.orEmpty(), updated_at.orEmpty(), is_cached,
                    description_markdown.orEmpty(), description_html.orEmpty()
                )
            }

            is CUEmailWidgetDataEntity -> {
                // Each RecipientEntity goes through the toModel defined at the end of this class.
                WidgetData.CUEmailWidgetData(icon, title, description,  this.recipients.map {it.toModel()})
            }

            is CUButtonWidgetDataEntity -> {
                // The strings may be null and pass through as null; openLinkInNewTab is always a
                // concrete Boolean.
                WidgetData.CUButtonWidgetData(link, icon, title, description, buttonText, openLinkInNewTab)
            }

            is CUPhoneWidgetDataEntity -> {
                WidgetData.CUPhoneWidgetData(phone, icon, title, description)
            }

            is CUTextWidgetDataEntity -> {
                WidgetData.CUTextWidgetData(icon, title, text)
            }

            is YANRewardsQualifyingDashboardWidgetDataEntity -> {
                // currency comes from the rewards_currency column. rewardsData may be null and
                // stays null, here and in the earning and winner branches below, which carry only
                // that list.
                WidgetData.YANRewardsQualifyingDashboardWidgetData(
                    refreshUrl, rewardsData?.map { it.toModel() }, currency
                )
            }

            is YANRewardsEarningWidgetDataEntity -> {
                WidgetData.YANRewardsEarningWidgetData(
                    rewardsData?.map { it.toModel() }
                )
            }

            is YANRewardsWinnerWidgetDataEntity -> {
                WidgetData.YANRewardsWinnerWidgetData(
                    rewardsData?.map { it.toModel() }
                )
            }

            is BannerWidgetDataEntity -> {
                // Only widgetId, title and the banners are passed. widgetId is nullable on this
                // entity and may reach the model as null.
                WidgetData.BannerWidgetData(
                    widgetId, title, bannerItems?.map { banner -> banner.toModel() }
                )
            }

            is RubyCommissionsStatementsWidgetDataEntity -> {
                // A null files list becomes an empty list, so the model never receives null here.
                val commissionStatementEntities = files?.map { commissionStatement -> commissionStatement.toModel() } ?: emptyList()
                WidgetData.RubyCommissionsStatementsWidgetData(
                    commissionStatementEntities
                )
            }

            is UserInfoWidgetDataEntity -> {
                // Each attribute configuration is converted twice: first to its own model, then
                // from that model with toCustomAttribute. A null list yields an empty one.
                WidgetData.UserInfoWidgetData(title, attribute_configurations?.map { entity -> entity.toModel().toCustomAttribute() } ?: emptyList())
            }

            is CategoryBreakdownWidgetDataEntity -> {
                // A null attributes list and an empty one both give an empty attributesModels. In
                // that case result is empty too, and no summary entry is added.
                val attributesModels =
                    attributes?.map { entity -> entity.toModel() } ?: emptyList()
                // The first three attributes are shown as they are; any others are merged into one entry
                val result = attributesModels.take(3).toMutableList()
                // Each percent string has "%" removed and is parsed as a decimal number. Anything
                // that doesn't parse as a number, such as text, counts as 0 here.
                val topPercent = result.sumOf {
                    it.amountPercent.replace("%", "")
                        .toBigDecimalOrNull() ?: BigDecimal.ZERO
                }
                // A summary entry is added only when there are four or more attributes; with three
                // or fewer, result is a copy of attributesModels. Worked example: "40%", "25.5%",
                // "20%", "10%", "4.5%" give topPercent 85.5 and one extra entry covering the last
                // two.
                if (attributesModels.size > 3) {
                    // subList is a view over attributesModels and is used at once. The category
                    // names of the remaining entries are joined with ", " and their amounts are
                    // summed, so the example above yields one entry for the fourth and fifth
                    // categories.
                    val middleAttributes = attributesModels.subList(3, attributesModels.size)
                    // The summary percent is the complement of the top three, not the sum of the
                    // remaining entries' own percents. With 85.5 above it is 14.5. If the top
                    // three parse to 0 it is 0 rather than 100, and if they exceed 100 it goes
                    // negative: 120 gives -20.
                    val leftoverPercent = if (topPercent.signum() == 0) BigDecimal.ZERO else BigDecimal(100).subtract(topPercent)
                    // stripTrailingZeros drops zeros after the point, and toPlainString avoids
                    // exponent form. For example, 100 minus a parsed "60.0" gives "40%", not
                    // "40.0%" or "4E+1%", and the zero case gives "0%".
                    result.add(
                        CategoryWidgetAttribute(
                            middleAttributes.joinToString(", ") { it.category },
                            middleAttributes.sumOf { it.amount },
                            "${leftoverPercent.stripTrailingZeros().toPlainString()}%"
                        )
                    )
                }
                // The model gets both the collapsed list of at most four entries and the full
                // converted list.
                WidgetData.CategoryBreakdownWidgetData(
                    result,
                    attributesModels
                )
            }

            is CommunitiesWidgetDataEntity -> {
                // A null communities list becomes an empty list.
                WidgetData.CommunitiesWidgetData(communities?.map { it.toModel() } ?: emptyList())
            }

	        is FeedsWidgetDataEntity -> {
		        // title is not passed to the model; null feed items become an empty list.
		        WidgetData.FeedsWidgetData(
			        feed_items?.map { it.toModel() } ?: emptyList()
		        )
	        }

            is OrderHistoryWidgetDataEntity -> {
                // A null order_count becomes 0; title is not passed to the model.
                WidgetData.OrderHistoryWidgetData(
                    order_count ?: 0
                )
            }

            is UnknownWidgetDataEntity -> WidgetData.UnknownWidgetData

            is DashboardWidgetDataEntity -> {
                // widgetId may be null and is passed as is; null dashboard items become an empty
                // list.
                WidgetData.DashboardWidgetData(
                    widgetId, title, dashboard_items?.map { it.toModel() } ?: emptyList()
                )
            }
            is TodoWidgetDataEntity -> {
                // Each to-do item is converted; null items become an empty list, and title is not
                // passed to the model.
                WidgetData.TodoWidgetData(
                    items?.map { it.toModel() } ?: emptyList()
                )
            }
        }
	}

	/**
	 * Two LevelProgressEntity objects are embedded with different prefixes, next_level_ and
	 * top_level_, because Room needs unique column names within the level table. topLevelProgress
	 * defaults to null, which the generated Moshi adapter uses when the key is absent.
	 */
	@JsonClass(generateAdapter = true)
	@Entity(tableName = "level")
	data class LevelWidgetDataEntity(
		@PrimaryKey override val widgetId: Long,
		override val dataCategory: String,
		override val dataType: String,
		val title: String,
		val description: String?,
		@ColumnInfo(name = "levels")
		override val levels: List<UserLevelEntity>?,
		@ColumnInfo(name = "current_level")
		override val currentLevel: UserLevelEntity?,
		@ColumnInfo(name = "next_level")
		override val nextLevel: UserLevelEntity?,
		@ColumnInfo(name = "top_level")
		override val topLevel: UserLevelEntity?,
		@ColumnInfo(name = "current_level_key")
		override val currentLevelKey: Int,
		@Embedded(prefix = "next_level_")
		override val nextLevelProgress: LevelProgressEntity?,
		@Embedded(prefix = "top_level_")
		override val topLevelProgress: LevelProgressEntity? = null
	) : WidgetDataEntity(), WidgetLevelsData

    /**
     * widgetId is an Int here, while several other subclasses use Long. The user is embedded with
     * the prefix user_, so each UserEntity column is stored as user_ followed by its own name.
     */
    @JsonClass(generateAdapter = true)
    @Entity(tableName = "badge")
    data class BadgeWidgetDataEntity(
        @PrimaryKey override val widgetId: Int,
        override val dataCategory: String,
        override val dataType: String,
        val title: String,
        val description: String?,
        @ColumnInfo(name = "badges") val badges: List<BadgeItemEntity>?,
        @ColumnInfo(name = "badges_count") val badgesCount: Int,
        @ColumnInfo(name = "user_badge_count") val userBadgeCount: Int,
        @Embedded(prefix = "user_") val user: UserEntity
    ) : WidgetDataEntity(), WidgetBadgeData

    /**
     * widgetUser is embedded without a prefix, so UserEntity's own column names go directly into
     * the leaders table. They must not clash with the other columns declared here.
     */
    @JsonClass(generateAdapter = true)
    @Entity(tableName = "leaders")
    data class LeadersWidgetDataEntity(
        @PrimaryKey override val widgetId: Long,
        override val dataCategory: String,
        override val dataType: String,
        val title: String,
        val description: String?,
        @ColumnInfo(name = "leaders") val leaderboardData: List<LeaderboardDataEntity>,
        @ColumnInfo(name = "leaders_board_id") val leaderboardId: Long,
        @ColumnInfo(name = "leaders_user") @Embedded val widgetUser: UserEntity?
    ) : WidgetDataEntity(), WidgetLeadersData

    /**
     * Holds only the id, the category, the type and the items list; there is no title or
     * description to store.
     */
    @JsonClass(generateAdapter = true)
    @Entity(tableName = "file_download")
    data class FileDownloadWidgetDataEntity(
        @PrimaryKey override val widgetId: Int,
        override val dataCategory: String,
        override val dataType: String,
        val items: List<TorvoViaItemEntity>
    ) : WidgetDataEntity(), WidgetFileDownloadData

    @JsonClass(generateAdapter = true)
    @Entity(tableName = "program_progress")
    data class ProgramProgressWidgetDataEntity(
        @PrimaryKey override val widgetId: Int,
        override val dataCategory: String,
        override val dataType: String,
        val title: String,
        val description: String?,
        @ColumnInfo(name = "task_programs") val task_programs: List<ProgramsWidgetDataEntity>,
    ) : WidgetDataEntity(), WidgetProgramProgressData

    @JsonClass(generateAdapter = true)
    data class LeaderTaskProgressWidgetDataEntity(
        @PrimaryKey override val widgetId: Int,
        override val dataCategory: String?,
        override val dataType: String?,
        @ColumnInfo(name = "progressBarsData") val progressBarsData: List<LeaderboardTaskProgressWidgetDataEntity>,
        @ColumnInfo(name = "totalCompleted") val totalCompleted: Int,
        @ColumnInfo(name = "totalTasks") val totalTasks: Int,
    ) : WidgetDataEntity(), WidgetLeaderTaskProgressData

    /**
     * icon and iconAchieved use the same data_attribute_icon column names that the demo and
     * leaders entities use in their own tables.
     */
    @JsonClass(generateAdapter = true)
    @Entity(tableName = "ca_progress")
    data class CAProgressWidgetDataEntity(
        @PrimaryKey override val widgetId: Long,
        override val dataCategory: String,
        override val dataType: String,
        val title: String,
        val description: String?,
        @Embedded(prefix = "user_") val user: UserEntity,
        @ColumnInfo(name = "data_attribute_icon") val icon: RWFileEntity?,
        @ColumnInfo(name = "data_attribute_icon_achieved") val iconAchieved: RWFileEntity?,
        @ColumnInfo(name = "attribute_item") val fullAttributeItems: List<WidgetAttributeItemEntity>,
    ) : WidgetDataEntity(), WidgetFullCAWidgetItemsData

    /**
     * dataAttributeValue is a non-null Int here but a nullable String in
     * CALeadersWidgetDataEntity. Both target and progress come in an int and a float form.
     */
    @JsonClass(generateAdapter = true)
    @Entity(tableName = "ca_progress_demo")
    data class CAProgressDemoWidgetDataEntity(
        @PrimaryKey override val widgetId: Long,
        override val dataCategory: String,
        override val dataType: String,
        val title: String,
        val description: String?,
        @Embedded(prefix = "user_") val user: UserEntity,
        @ColumnInfo(name = "data_attribute_value") val dataAttributeValue: Int,
        @ColumnInfo(name = "data_attribute_icon") val dataAttributeIcon: RWFileEntity?,
        @ColumnInfo(name = "data_attribute_icon_achieved") val dataAttributeIconAchieved: RWFileEntity?,
        @ColumnInfo(name = "progress_goal_achieved") val progressGoalAchieved: Boolean,
        @ColumnInfo(name = "target_data_attribute_value_float") override val targetDataAttributeValueFloat: Float?,
        @ColumnInfo(name = "progress_data_attribute_value_float") override val progressDataAttributeValueFloat: Float?,
        @ColumnInfo(name = "target_data_attribute_value_int") override val targetDataAttributeValueInt: Int,
        @ColumnInfo(name = "progress_data_attribute_value_int") override val progressDataAttributeValueInt: Int,
        @ColumnInfo(name = "progress_goal") override val progressGoal: Float?,
    ) : WidgetDataEntity(), WidgetDemoCAWidgetItemData

    /**
     * Three embedded objects share this table: user with the prefix user_, participantsUser with
     * no prefix, and dataAttribute with the prefix data_attribute_. The prefixes keep the two
     * UserEntity copies from producing the same column names.
     */
    @JsonClass(generateAdapter = true)
    @Entity(tableName = "ca_leaders")
    data class CALeadersWidgetDataEntity(
        @PrimaryKey override val widgetId: Long,
        override val dataCategory: String,
        override val dataType: String,
        val title: String,
        val description: String?,
        @Embedded(prefix = "user_") val user: UserEntity,
        @ColumnInfo(name = "data_attribute_value") val dataAttributeValue: String?,
        @ColumnInfo(name = "data_attribute_icon") val dataAttributeIcon: RWFileEntity?,
        @ColumnInfo(name = "data_attribute_icon_achieved") val dataAttributeIconAchieved: RWFileEntity?,
        @ColumnInfo(name = "progress_goal_achieved") val progressGoalAchieved: Boolean,
        @ColumnInfo(name = "participants") val participants: List<ParticipantEntity>?,
        @ColumnInfo(name = "participants_user") @Embedded val participantsUser: UserEntity?,
        @ColumnInfo(name = "participants_list_config") val participantsListConfig: Boolean?,
        @ColumnInfo(name = "cumulative_value") val cumulativeValue: Float?,
        @ColumnInfo(name = "show_cumulative_value") val showCumulativeValue: Boolean,
        @ColumnInfo(name = "data_attribute") @Embedded(prefix = "data_attribute_") val dataAttribute: CustomAttributeEntity,
        @ColumnInfo(name = "progress_goal") val progressGoal: Float?,
        @ColumnInfo(name = "api_data") val apiData: List<CALeadersApiDataEntity>,
    ) : WidgetDataEntity(), WidgetCALeadersData

    /**
     * The summary counts are non-null Ints, and attributeItems may be null. Shares the summary_*
     * column names with the circle entity below, each in its own table.
     */
    @JsonClass(generateAdapter = true)
    @Entity(tableName = "ca_consecutive_month")
    data class CAConsecutiveMonthWidgetDataEntity(
        @PrimaryKey override val widgetId: Long,
        override val dataCategory: String,
        override val dataType: String,
        @Embedded(prefix = "user_") val user: UserEntity,
        @ColumnInfo(name = "summary_result") val summaryResult: Int,
        @ColumnInfo(name = "summary_goal") val summaryGoal: Int,
        @ColumnInfo(name = "summary_icon") val summaryIcon: RWFileEntity?,
        @ColumnInfo(name = "summary_icon_achieved") val summaryIconAchieved: RWFileEntity?,
        @ColumnInfo(name = "summary_achieved") val summaryAchieved: Boolean,
        @ColumnInfo(name = "attributes") val attributeItems: List<WidgetAttributeItemEntity>?,
    ) : WidgetDataEntity(), WidgetConsecutiveMonthCAWidgetData

    /**
     * summaryResult and summaryGoal are nullable Floats here and can reach the model as null.
     * title and description are declared before the category and type, unlike most other
     * subclasses.
     */
    @JsonClass(generateAdapter = true)
    @Entity(tableName = "ca_consecutive_month_circle")
    data class CAConsecutiveMonthCircleWidgetDataEntity(
        @PrimaryKey override val widgetId: Long,
        val title: String,
        val description: String?,
        override val dataCategory: String,
        override val dataType: String,
        @Embedded(prefix = "user_") val user: UserEntity,
        @ColumnInfo(name = "summary_result") val summaryResult: Float?,
        @ColumnInfo(name = "summary_goal") val summaryGoal: Float?,
        @ColumnInfo(name = "show_months_history") val showMonthsHistory: Boolean,
        @ColumnInfo(name = "summary_icon") val summaryIcon: RWFileEntity?,
        @ColumnInfo(name = "summary_icon_achieved") val summaryIconAchieved: RWFileEntity?,
        @ColumnInfo(name = "summary_achieved") val summaryAchieved: Boolean,
        @ColumnInfo(name = "attributes") val attributeItems: List<CircleWidgetAttributeItemEntity>?,
    ) : WidgetDataEntity(), WidgetConsecutiveMonthCAWidgetData

    /**
     * content is non-null, so JSON without it fails to parse rather than producing an empty
     * widget.
     */
    @JsonClass(generateAdapter = true)
    @Entity(tableName = "html")
    data class HTMLWidgetDataEntity(
        @PrimaryKey override val widgetId: Int,
        override val dataCategory: String,
        override val dataType: String,
        @ColumnInfo(name = "content") val content: String
    ) : WidgetDataEntity(), WidgetHTMLData


    /**
     * video is nullable and passes to the model unchanged.
     */
    @JsonClass(generateAdapter = true)
    @Entity(tableName = "video")
    data class VideoWidgetDataEntity(
        @PrimaryKey override val widgetId: Int,
        override val dataCategory: String,
        override val dataType: String,
        @ColumnInfo(name = "video") val video: String?
    ) : WidgetDataEntity(), WidgetVideoData

    /**
     * Same fields as LeadersWidgetDataEntity minus leaders_board_id, stored in its own
     * leaders_ranking table.
     */
    @JsonClass(generateAdapter = true)
    @Entity(tableName = "leaders_ranking")
    data class LeaderRankingWidgetDataEntity(
        @PrimaryKey override val widgetId: Long,
        override val dataCategory: String,
        override val dataType: String,
        val title: String,
        val description: String?,
        @ColumnInfo(name = "leaders") val leaderboardData: List<LeaderboardDataEntity>,
        @ColumnInfo(name = "leaders_user") @Embedded val widgetUser: UserEntity?
    ) : WidgetDataEntity(), WidgetLeadersData

    /**
     * Reads its list from a leader_stats_ranking column rather than leaders, and allows a null
     * category and type.
     */
    @JsonClass(generateAdapter = true)
    @Entity(tableName = "leader_stats_ranking")
    data class LeaderAttrRankingWidgetDataEntity(
        @PrimaryKey override val widgetId: Long,
        override val dataCategory: String?,
        override val dataType: String?,
        val title: String,
        val description: String?,
        @ColumnInfo(name = "leader_stats_ranking") val leaderboardData: List<LeaderboardDataEntity>,
        @ColumnInfo(name = "leaders_user") @Embedded val widgetUser: UserEntity?
    ) : WidgetDataEntity(), WidgetLeadersData

    /**
     * Same fields and column names as LeadersWidgetDataEntity, stored in the cp_leaderboard table.
     */
    @JsonClass(generateAdapter = true)
    @Entity(tableName = "cp_leaderboard")
    data class AttributeLeadersWidgetDataEntity(
        @PrimaryKey override val widgetId: Long,
        override val dataCategory: String,
        override val dataType: String,
        val title: String,
        val description: String?,
        @ColumnInfo(name = "leaders") val leaderboardData: List<LeaderboardDataEntity>,
        @ColumnInfo(name = "leaders_board_id") val leaderboardId: Long,
        @ColumnInfo(name = "leaders_user") @Embedded val widgetUser: UserEntity?
    ) : WidgetDataEntity(), WidgetAttributeLeadersData

    /**
     * completedUsersCount is a non-null Int, while goalUsersValue is a nullable Float. The
     * optional user is embedded with the prefix user_.
     */
    @JsonClass(generateAdapter = true)
    @Entity(tableName = "headcount")
    data class HeadcountWidgetDataEntity(
        @PrimaryKey override val widgetId: Long,
        override val dataCategory: String,
        override val dataType: String,
        @ColumnInfo(name = "title") val title: String,
        @ColumnInfo(name = "description") val description: String?,
        @ColumnInfo(name = "view_users") val viewUsers: List<HeadcountUserEntity>?,
        @ColumnInfo(name = "headcount_user") @Embedded(prefix = "user_") val user: UserEntity?,
        @ColumnInfo(name = "completed_users") val completedUsersCount: Int,
        @ColumnInfo(name = "goal_users") val goalUsersValue: Float?,
        @ColumnInfo(name = "user_progress_title") val usersProgressTitle: String?,
        @ColumnInfo(name = "user_icon") val usersCountIcon: String?,
    ) : WidgetDataEntity(), WidgetHeadcountData

    /**
     * is_cached defaults to false, so JSON without that key still parses. The other optional
     * strings have no defaults but are nullable, so they read as null when absent.
     */
    @JsonClass(generateAdapter = true)
    @Entity(tableName = "links_view")
    data class LinksWidgetDataEntity(
        @PrimaryKey override val widgetId: Long,
        override val dataCategory: String,
        override val dataType: String,
        @ColumnInfo(name = "title") val title: String,
        @ColumnInfo(name = "description") val description: String?,
        @ColumnInfo(name = "links_view") val linksView: String?,
        @ColumnInfo(name = "info") val info: String?,
        @ColumnInfo(name = "links") val widgetLinksItem: List<WidgetLinksItemEntity>?,
        @ColumnInfo(name = "render_url") val render_url: String?,
        @ColumnInfo(name = "web_view_render_url") val web_view_render_url: String?,
        @ColumnInfo(name = "updated_at") val updated_at: String?,
        @ColumnInfo(name = "is_cached") val is_cached: Boolean = false,
        @ColumnInfo(name = "description_markdown") val description_markdown: String?,
        @ColumnInfo(name = "description_html") val description_html: String?
    ) : WidgetDataEntity(), WidgetLinksData

    /**
     * recipients is non-null and holds the nested RecipientEntity type defined below; icon and
     * description may be null.
     */
    @JsonClass(generateAdapter = true)
    @Entity(tableName = "cum_email")
    data class CUEmailWidgetDataEntity(
        @PrimaryKey override val widgetId: Int,
        override val dataCategory: String,
        override val dataType: String,
        @ColumnInfo(name = "icon") val icon: String?,
        @ColumnInfo(name = "title") val title: String,
        @ColumnInfo(name = "recipients") val recipients: List<RecipientEntity>,
        @ColumnInfo(name = "description") val description: String?,
    ) : WidgetDataEntity(), WidgetCUEmailData


    /**
     * Only title and the link fields are optional; openLinkInNewTab must always be present as a
     * Boolean.
     */
    @Entity(tableName = "cu_button")
    @JsonClass(generateAdapter = true)
    data class CUButtonWidgetDataEntity(
        @PrimaryKey override val widgetId: Int,
        override val dataCategory: String,
        override val dataType: String,
        @ColumnInfo(name = "link") val link: String?,
        @ColumnInfo(name = "icon") val icon: String?,
        @ColumnInfo(name = "title") val title: String?,
        @ColumnInfo(name = "description") val description: String?,
        @ColumnInfo(name = "button_text") override val buttonText: String?,
        @ColumnInfo(name = "open_link_in_new_tab") override val openLinkInNewTab: Boolean,
    ) : WidgetDataEntity(), WidgetCUButtonData

    @Entity(tableName = "cu_phone")
    @JsonClass(generateAdapter = true)
    data class CUPhoneWidgetDataEntity(
        @PrimaryKey override val widgetId: Int,
        override val dataCategory: String,
        override val dataType: String,
        @ColumnInfo(name = "phone") override val phone: String?,
        @ColumnInfo(name = "icon") override val icon: String?,
        @ColumnInfo(name = "title") val title: String?,
        @ColumnInfo(name = "description") val description: String?,
    ) : WidgetDataEntity(), WidgetCUPhoneData

    @Entity(tableName = "cu_text")
    @JsonClass(generateAdapter = true)
    data class CUTextWidgetDataEntity(
        @PrimaryKey override val widgetId: Int,
        override val dataCategory: String,
        override val dataType: String,
        @ColumnInfo(name = "title") val title: String?,
        @ColumnInfo(name = "text") val text: String?,
        @ColumnInfo(name = "icon") val icon: String?,
    ) : WidgetDataEntity(), WidgetCUTextData

    @Entity(tableName = "yan_rewards_qualifying_dashboard")
    @JsonClass(generateAdapter = true)
    data class YANRewardsQualifyingDashboardWidgetDataEntity(
        @PrimaryKey override val widgetId: Int,
        override val dataCategory: String,
        override val dataType: String,
        @ColumnInfo(name = "refresh_url") override val refreshUrl: String?,
        @ColumnInfo(name = "rewards") val rewardsData: List<RewardDataEntity>?,
        @ColumnInfo(name = "rewards_currency") val currency: String?
    ) : WidgetDataEntity(), WidgetYANRewardsDashboardData

    @Entity(tableName = "yan_rewards_earning")
    @JsonClass(generateAdapter = true)
    data class YANRewardsEarningWidgetDataEntity(
        @PrimaryKey override val widgetId: Int,
        override val dataCategory: String,
        override val dataType: String,
        @ColumnInfo(name = "rewards") override val rewardsData: List<RewardDataEntity>?,
    ) : WidgetDataEntity(), WidgetYANRewardsEarningData

    @Entity(tableName = "yan_rewards_winner")
    @JsonClass(generateAdapter = true)
    data class YANRewardsWinnerWidgetDataEntity(
        @PrimaryKey override val widgetId: Int,
        override val dataCategory: String,
        override val dataType: String,
        @ColumnInfo(name = "rewards") override val rewardsData: List<RewardDataEntity>?,
    ) : WidgetDataEntity(), WidgetYANRewardsWinnerData

	/**
	 * The composite key pairs the widgetId column with the data_type column, so one widget id can
	 * have a separate row per data type. primaryKeys names columns, so the entry must match the
	 * data_type ColumnInfo name.
	 */
	@Entity(tableName = "banner", primaryKeys = ["widgetId", "data_type"])
	@JsonClass(generateAdapter = true)
	data class BannerWidgetDataEntity(
		override val widgetId: Long?,
		override val dataCategory: String,
		@ColumnInfo(name = "data_type") override val dataType: String,
		@ColumnInfo(name = "title") val title: String?,
		@ColumnInfo(name = "banners") override val bannerItems: List<BannerItemEntity>?,
	) : WidgetDataEntity(), WidgetBannerData

	/**
	 * files may be null; toModel turns that into an empty list.
	 */
	@Entity(tableName = "ruby_commissions_statements")
	@JsonClass(generateAdapter = true)
	data class RubyCommissionsStatementsWidgetDataEntity(
		@PrimaryKey override val widgetId: Int,
		override val dataCategory: String,
		override val dataType: String,
		@ColumnInfo(name = "files") val files: List<CommissionsStatementEntity>?
	) : WidgetDataEntity(), WidgetRubyCommissionsStatementsData

	/**
	 * attribute_configurations defaults to null when the JSON omits it; toModel turns that into an
	 * empty list.
	 */
	@Entity(tableName = "user_info")
	@JsonClass(generateAdapter = true)
    data class UserInfoWidgetDataEntity(
		@PrimaryKey override val widgetId: Int,
		override val dataCategory: String,
		override val dataType: String,
		@ColumnInfo(name = "title") val title: String?,
		@ColumnInfo(name = "attribute_configurations") val attribute_configurations: List<AttributeDataEntity>? = null
	) : WidgetDataEntity(), WidgetUserInfoData
    
    /**
     * These properties are not overrides and carry explicit snake_case column names. attributes
     * defaults to an empty list when the key is absent, but an explicit JSON null still gives
     * null, which is why toModel also checks for null.
     */
    @Entity(tableName = "category_breakdown")
    @JsonClass(generateAdapter = true)
    data class CategoryBreakdownWidgetDataEntity(
        @PrimaryKey @ColumnInfo("widget_id") val widgetId: Int,
        @ColumnInfo("data_category") val dataCategory: String,
		@ColumnInfo("data_type") val dataType: String,
        @Embedded(prefix = "attributes_") val attributes: List<CategoryWidgetAttributeEntity>? = emptyList(),
 ) : WidgetDataEntity(), WidgetCategoryBreakdownData

    /**
     * Same snake_case column layout as the category breakdown entity; a null communities list is
     * kept in storage and becomes empty only in toModel.
     */
    @Entity(tableName = "communities")
    @JsonClass(generateAdapter = true)
    data class CommunitiesWidgetDataEntity(
        @PrimaryKey @ColumnInfo("widget_id") val widgetId: Int,
        @ColumnInfo("data_category") val dataCategory: String,
        @ColumnInfo("data_type") val dataType: String,
        @ColumnInfo("communities") val communities: List<CommunityEntity>?
    ) : WidgetDataEntity(), WidgetCommunitiesData

	/**
	 * title is stored and non-null, but toModel uses only the feed items.
	 */
	@Entity(tableName = "feeds")
	@JsonClass(generateAdapter = true)
	data class FeedsWidgetDataEntity(
		@PrimaryKey @ColumnInfo("widget_id") val widgetId: Int,
		@ColumnInfo("data_category") val dataCategory: String,
		@ColumnInfo("data_type") val dataType: String,
		@ColumnInfo("title") val title: String,
		@ColumnInfo("feed_items") val feed_items: List<FeedItemEntity>?
	) : WidgetDataEntity(), WidgetFeedsData

	/**
	 * widgetId is a nullable Long used as the primary key. The category and type columns keep
	 * camelCase names here, unlike widget_id.
	 */
	@Entity(tableName = "dashboard")
	@JsonClass(generateAdapter = true)
	data class DashboardWidgetDataEntity(
		@PrimaryKey @ColumnInfo("widget_id") override val widgetId: Long?,
		@ColumnInfo("title") override val title: String? = null,
		@ColumnInfo("dataCategory") override val dataCategory: String,
		@ColumnInfo("dataType") override val dataType: String,
		@ColumnInfo("dashboard_items") val dashboard_items: List<DashboardItemEntity>?
	) : WidgetDataEntity(), WidgetDashboardData

	/**
	 * order_count, category and type are all nullable, and title defaults to null when absent.
	 */
	@Entity(tableName = "order_history")
	@JsonClass(generateAdapter = true)
	data class OrderHistoryWidgetDataEntity(
		@PrimaryKey @ColumnInfo("widget_id") override val widgetId: Int,
		@ColumnInfo("title") override val title: String? = null,
		@ColumnInfo("order_count") override val order_count: Int?,
		@ColumnInfo("dataCategory") override val dataCategory: String?,
		@ColumnInfo("dataType") override val dataType: String?
	) : WidgetDataEntity(), WidgetOrderHistoryData

	/**
	 * items may be null; toModel turns that into an empty list.
	 */
	@Entity(tableName = "todo_widget")
	@JsonClass(generateAdapter = true)
	data class TodoWidgetDataEntity(
		@PrimaryKey @ColumnInfo("widget_id") override val widgetId: Int,
		@ColumnInfo("items") override val items: List<ToDoItemEntity>?,
		@ColumnInfo("dataCategory") override val dataCategory: String,
		@ColumnInfo("dataType") override val dataType: String,
		@ColumnInfo("title") override val title: String?
	) : WidgetDataEntity(), WidgetTodoData

    data class GalleryWidgetDataEntity(
        val title: String,
        val description: String?,
        val gallery: GalleryEntity,
    ) : WidgetDataEntity()

    /**
     * Nested in the sealed class but not a subclass of it, so the when in toModel does not cover
     * it. CUEmailWidgetDataEntity holds a list of these.
     */
    data class RecipientEntity(
        val id: Long,
        val title: String,
    ) {
        /**
         * The model's third argument is always false when it is built from an entity.
         */
        fun toModel() = WidgetData.Recipient(id, title, false)
    }
}
