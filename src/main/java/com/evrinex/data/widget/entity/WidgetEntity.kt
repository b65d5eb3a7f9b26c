/*
 * Converts widget records from the data layer into the core Widget model, with one subclass of a
 * sealed hierarchy per widget kind. Every subclass inherits the same mutable header fields from
 * WidgetEntity. Its own constructor holds either a typed WidgetDataEntity payload or a single
 * web_view_render_url string. toModel dispatches on the concrete subclass. Payload subclasses
 * convert their data and downcast it to the matching WidgetData subtype, while URL subclasses all
 * become Widget.WebViewWidget. toModel reads the header fields at the moment it is called, so any
 * value left unset reaches the model as 0 or null.
 */
package com.evrinex.data.widget.entity

import com.evrinex.core.widget.model.Widget
import com.evrinex.core.widget.model.WidgetData

/**
 * Root of the widget entity hierarchy. Because it is sealed, the compiler knows every direct
 * subclass, which lets the when in toModel be exhaustive without an else branch. The header
 * properties sit in the class body rather than in a constructor, so subclass constructors take
 * only their payload or URL. Every new instance, including one produced by copy(), starts with
 * these properties at their initial values.
 */
sealed class WidgetEntity {
    /**
     * Identifier copied unchanged into the model's id. It starts at 0 and its setter is private,
     * so no Kotlin code outside WidgetEntity, its own subclasses included, can assign it. Within
     * this file nothing assigns it, so an instance built through a subclass constructor carries 0.
     */
    var id: Long = 0
        private set
    /**
     * The only header property with a public setter, so callers can set or overwrite it after
     * construction. Every branch of toModel passes it as title, and a null stays null.
     */
    var title: String? = null
    /**
     * Plain-text description, null by default and assignable only inside this class. toModel
     * forwards it in every branch above the comment about the model's default description. A value
     * stored here never reaches the widget types listed below that comment.
     */
    var description: String? = null
        private set
    /**
     * HTML form of the description. Every branch forwards it as descriptionHtml except the
     * YANRewardsWinnerDashboardEntity and YANRewardsEarningDashboardEntity branches. Those two
     * omit the argument, so their model gets its declared default whatever this field holds.
     */
    var description_html: String? = null
        private set
    /**
     * Markdown form of the description. In toModel, only the RubyCommissionStatementsWidgetEntity
     * branch passes it on, as descriptionMarkdown.
     */
    var description_markdown: String? = null
        private set
    /**
     * Extra info text that every branch of toModel forwards as info. Like the other private-set
     * fields, it stays null unless it is assigned inside this class.
     */
    var info: String? = null
        private set
    /**
     * Defaults to null and, like the other private-set header fields, is read-only to everything
     * outside this class.
     */
    var type: String? = null
        private set

    /**
     * Builds a new core Widget on each call by matching the runtime subclass and copying the
     * header fields plus a converted payload. For payload subclasses, the result of data.toModel()
     * is cast with as to the named WidgetData subtype. A result of any other type makes the cast
     * throw ClassCastException, so each payload's conversion must produce the counterpart named
     * here. Data classes are final and none of these subclasses extends another, so an instance
     * matches exactly one is-check and branch order does not change the result. Adding a subclass
     * without a branch stops compilation, because the when is an expression.
     */
    fun toModel(): Widget = when (this) {
        is LevelWidgetEntity -> Widget.LevelWidget(
            id = id,
            title = title,
            description = description,
            descriptionHtml = description_html,
            info = info,
            data = data.toModel() as WidgetData.LevelWidgetData,
        )
        is BadgeWidgetEntity -> Widget.BadgeWidget(
            id = id,
            title = title,
            description = description,
            descriptionHtml = description_html,
            info = info,
            data = data.toModel() as WidgetData.BadgeWidgetData,
        )
        is FileDownloadWidgetEntity -> Widget.FileDownloadWidget(
            id = id,
            title = title,
            description = description,
            descriptionHtml = description_html,
            info = info,
            data = data.toModel() as WidgetData.FileDownloadWidgetData,
        )
        is ProgramProgressWidgetEntity -> Widget.ProgramProgressWidget(
            id = id,
            title = title,
            description = description,
            descriptionHtml = description_html,
            info = info,
            data = data.toModel() as WidgetData.ProgramProgressWidgetData,
        )
        is CAProgressWidgetEntity -> Widget.CAProgressWidget(
            id = id,
            title = title,
            description = description,
            descriptionHtml = description_html,
            info = info,
            data = data.toModel() as WidgetData.CAProgressWidgetData,
        )
        is CAProgressDemoWidgetEntity -> Widget.CAProgressDemoWidget(
            id = id,
            title = title,
            description = description,
            descriptionHtml = description_html,
            info = info,
            data = data.toModel() as WidgetData.CAProgressDemoWidgetData,
        )
        is CALeadersWidgetEntity -> Widget.CALeadersWidget(
            id = id,
            title = title,
            description = description,
            descriptionHtml = description_html,
            info = info,
            data = data.toModel() as WidgetData.CALeadersWidgetData,
        )
        is CAConsecutiveMonthWidgetEntity -> Widget.CAConsecutiveMonthWidget(
            id = id,
            title = title,
            description = description,
            descriptionHtml = description_html,
            info = info,
            data = data.toModel() as WidgetData.CAConsecutiveMonthWidgetData,
        )
        is CAConsecutiveMonthCircleWidgetEntity -> Widget.CAConsecutiveMonthCircleWidget(
            id = id,
            title = title,
            description = description,
            descriptionHtml = description_html,
            info = info,
            data = data.toModel() as WidgetData.CAConsecutiveMonthCircleWidgetData,
        )
        is HTMLWidgetEntity -> Widget.HTMLWidget(
            id = id,
            title = title,
            description = description,
            descriptionHtml = description_html,
            info = info,
            data = data.toModel() as WidgetData.HTMLWidgetData,
        )
        is GalleryWidgetEntity -> Widget.GalleryWidget(
            id = id,
            title = title,
            description = description,
            descriptionHtml = description_html,
            info = info,
            data = data.toModel() as WidgetData.GalleryWidgetData,
        )
        is VideoWidgetEntity -> Widget.VideoWidget(
            id = id,
            title = title,
            description = description,
            descriptionHtml = description_html,
            info = info,
            data = data.toModel() as WidgetData.VideoWidgetData,
        )
        is LeaderAttrRankingWidgetEntity -> Widget.LeaderAttrRankingWidget(
            id = id,
            title = title,
            description = description,
            descriptionHtml = description_html,
            info = info,
            data = data.toModel() as WidgetData.LeaderAttrRankingWidgetData,
        )
        is LeaderAttributeLeadersWidgetEntity -> Widget.AttributeLeadersWidget(
            id = id,
            title = title,
            description = description,
            descriptionHtml = description_html,
            info = info,
            data = data.toModel() as WidgetData.AttributeLeadersWidgetData,
        )
        is AttributeTasksProgressWidgetEntity -> Widget.AttrLeaderTaskProgressWidget(
            id = id,
            title = title,
            description = description,
            descriptionHtml = description_html,
            info = info,
            data = data.toModel() as WidgetData.AttrLeaderTaskProgressWidgetData,
        )
        is HeadcountWidgetEntity -> Widget.HeadcountWidget(
            id = id,
            title = title,
            description = description,
            descriptionHtml = description_html,
            info = info,
            data = data.toModel() as WidgetData.HeadcountWidgetData,
        )
        is LinksWidgetEntity -> Widget.LinksWidget(
            id = id,
            title = title,
            description = description,
            descriptionHtml = description_html,
            info = info,
            data = data.toModel() as WidgetData.LinksWidgetData,
        )
        is BannerWidgetEntity -> Widget.BannerWidget(
            id = id,
            title = title,
            description = description,
            descriptionHtml = description_html,
            info = info,
            data = data.toModel() as WidgetData.BannerWidgetData,
        )
        is CUEmailWidgetEntity -> Widget.CUEmailWidget(
            id = id,
            title = title,
            description = description,
            descriptionHtml = description_html,
            info = info,
            data = data.toModel() as WidgetData.CUEmailWidgetData,
        )
        is CUButtonWidgetEntity -> Widget.CUButtonWidget(
            id = id,
            title = title,
            description = description,
            descriptionHtml = description_html,
            info = info,
            data = data.toModel() as WidgetData.CUButtonWidgetData,
        )
        is CUPhoneWidgetEntity -> Widget.CUPhoneWidget(
            id = id,
            title = title,
            description = description,
            descriptionHtml = description_html,
            info = info,
            data = data.toModel() as WidgetData.CUPhoneWidgetData,
        )
        is CUTextWidgetEntity -> Widget.CUTextWidget(
            id = id,
            title = title,
            description = description,
            descriptionHtml = description_html,
            info = info,
            data = data.toModel() as WidgetData.CUTextWidgetData,
        )
        is YANBODebtCreditDashboardWidgetEntity -> Widget.WebViewWidget(
            id = id,
            title = title,
            description = description,
            descriptionHtml = description_html,
            info = info,
            webViewRenderUrl = web_view_render_url,
        )
        is YANBODistributionDashboardWidgetEntity -> Widget.WebViewWidget(
            id = id,
            title = title,
            description = description,
            descriptionHtml = description_html,
            info = info,
            webViewRenderUrl = web_view_render_url,
        )
        is YANECDistributionDashboardWidgetEntity -> Widget.WebViewWidget(
            id = id,
            title = title,
            description = description,
            descriptionHtml = description_html,
            info = info,
            webViewRenderUrl = web_view_render_url,
        )
        is YANECDebtCreditDashboardWidgetEntity -> Widget.WebViewWidget(
            id = id,
            title = title,
            description = description,
            descriptionHtml = description_html,
            info = info,
            webViewRenderUrl = web_view_render_url,
        )
        is YANCODebtCreditDashboardWidgetEntity -> Widget.WebViewWidget(
            id = id,
            title = title,
            description = description,
            descriptionHtml = description_html,
            info = info,
            webViewRenderUrl = web_view_render_url,
        )
        is YANCODistributionDashboardWidgetEntity -> Widget.WebViewWidget(
            id = id,
            title = title,
            description = description,
            descriptionHtml = description_html,
            info = info,
            webViewRenderUrl = web_view_render_url,
        )
        is YANEUAwardsDashboardWidgetEntity -> Widget.WebViewWidget(
            id = id,
            title = title,
            description = description,
            descriptionHtml = description_html,
            info = info,
            webViewRenderUrl = web_view_render_url,
        )
        is YANEUMyTeamDashboardWidgetEntity -> Widget.WebViewWidget(
            id = id,
            title = title,
            description = description,
            descriptionHtml = description_html,
            info = info,
            webViewRenderUrl = web_view_render_url,
        )
        is YANEUQualificationDashboardWidgetEntity -> Widget.WebViewWidget(
            id = id,
            title = title,
            description = description,
            descriptionHtml = description_html,
            info = info,
            webViewRenderUrl = web_view_render_url,
        )
        is YANEUStartAwardsDashboardWidgetEntity -> Widget.WebViewWidget(
            id = id,
            title = title,
            description = description,
            descriptionHtml = description_html,
            info = info,
            webViewRenderUrl = web_view_render_url,
        )
        is YANITAwardsDashboardWidgetEntity -> Widget.WebViewWidget(
            id = id,
            title = title,
            description = description,
            descriptionHtml = description_html,
            info = info,
            webViewRenderUrl = web_view_render_url,
        )
        is YANITStartAwardsDashboardWidgetEntity -> Widget.WebViewWidget(
            id = id,
            title = title,
            description = description,
            descriptionHtml = description_html,
            info = info,
            webViewRenderUrl = web_view_render_url,
        )
        is YANJumpstartDashboardWidgetEntity -> Widget.WebViewWidget(
            id = id,
            title = title,
            description = description,
            descriptionHtml = description_html,
            info = info,
            webViewRenderUrl = web_view_render_url,
        )
        is YANMyTeamDashboardWidgetEntity -> Widget.WebViewWidget(
            id = id,
            title = title,
            description = description,
            descriptionHtml = description_html,
            info = info,
            webViewRenderUrl = web_view_render_url,
        )
        is YANNewDirectorDashboardWidgetEntity -> Widget.WebViewWidget(
            id = id,
            title = title,
            description = description,
            descriptionHtml = description_html,
            info = info,
            webViewRenderUrl = web_view_render_url,
        )
        is YANPEDebtCreditDashboardWidgetEntity -> Widget.WebViewWidget(
            id = id,
            title = title,
            description = description,
            descriptionHtml = description_html,
            info = info,
            webViewRenderUrl = web_view_render_url,
        )
        is YANPEDistributionDashboardWidgetEntity -> Widget.WebViewWidget(
            id = id,
            title = title,
            description = description,
            descriptionHtml = description_html,
            info = info,
            webViewRenderUrl = web_view_render_url,
        )
        is YANQualificationDashboardWidgetEntity -> Widget.WebViewWidget(
            id = id,
            title = title,
            description = description,
            descriptionHtml = description_html,
            info = info,
            webViewRenderUrl = web_view_render_url,
        )
        is YANRewardsQualifyingDashboardEntity -> Widget.YANRewardsQualifyingDashboardWidget(
            id = id,
            title = title,
            description = description,
            descriptionHtml = description_html,
            info = info,
            data = data.toModel() as WidgetData.YANRewardsQualifyingDashboardWidgetData,
        )
        is YANRewardsWinnerDashboardEntity -> Widget.YANRewardsWinnerDashboardWidget(
            id = id,
            title = title,
            description = description,
            info = info,
            data = data.toModel() as WidgetData.YANRewardsWinnerWidgetData,
        )
        is YANRewardsEarningDashboardEntity -> Widget.YANRewardsEarningDashboardWidget(
            id = id,
            title = title,
            description = description,
            info = info,
            data = data.toModel() as WidgetData.YANRewardsEarningWidgetData,
        )
        is YANAwardsDashboardEntity -> Widget.WebViewWidget(
            id = id,
            title = title,
            description = description,
            descriptionHtml = description_html,
            info = info,
            webViewRenderUrl = web_view_render_url,
        )
        is YANITQualificationDashboardWidgetEntity -> Widget.WebViewWidget(
            id = id,
            title = title,
            description = description,
            descriptionHtml = description_html,
            info = info,
            webViewRenderUrl = web_view_render_url,
        )
        is YANITMyTeamDashboardWidgetEntity -> Widget.WebViewWidget(
            id = id,
            title = title,
            description = description,
            descriptionHtml = description_html,
            info = info,
            webViewRenderUrl = web_view_render_url,
        )
        is RubyCommissionStatementsWidgetEntity -> Widget.RubyCommissionsStatementsWidget(
            id = id,
            title = title,
            info = info,
            description = description,
            descriptionMarkdown = description_markdown,
            descriptionHtml = description_html,
            data = data.toModel() as WidgetData.RubyCommissionsStatementsWidgetData,
        )
        // The following widgets keep the model's default description
        is DashboardWidgetEntity -> Widget.DashboardWidget(
            id = id,
            title = title,
            descriptionHtml = description_html,
            info = info,
            data = data.toModel() as WidgetData.DashboardWidgetData,
        )
        is UserInfoWidgetEntity -> Widget.UserInfoWidget(
            id = id,
            title = title,
            descriptionHtml = description_html,
            info = info,
            data = data.toModel() as WidgetData.UserInfoWidgetData,
        )
        is CategoryBreakdownWidgetEntity -> Widget.CategoryBreakdownWidget(
            id = id,
            title = title,
            descriptionHtml = description_html,
            info = info,
            data = data.toModel() as WidgetData.CategoryBreakdownWidgetData,
        )
        is CommunitiesWidgetEntity -> Widget.CommunitiesWidget(
            id = id,
            title = title,
            descriptionHtml = description_html,
            info = info,
            data = data.toModel() as WidgetData.CommunitiesWidgetData,
        )
        is FeedsWidgetEntity -> Widget.FeedsWidget(
            id = id,
            title = title,
            descriptionHtml = description_html,
            info = info,
            data = data.toModel() as WidgetData.FeedsWidgetData,
        )
        is OrderHistoryWidgetEntity -> Widget.OrderHistoryWidget(
            id = id,
            title = title,
            descriptionHtml = description_html,
            info = info,
            data = data.toModel() as WidgetData.OrderHistoryWidgetData,
        )
        is TodoWidgetEntity -> Widget.TodoWidget(
            id = id,
            title = title,
            descriptionHtml = description_html,
            info = info,
            data = data.toModel() as WidgetData.TodoWidgetData,
        )
    }

    /**
     * Payload subclass converted to Widget.LevelWidget. As a data class, its equals, hashCode,
     * toString and copy cover only the data property. Two instances with equal payloads therefore
     * compare equal even when their id or title differ, and copy() returns an instance whose id is
     * 0 and whose title is null.
     */
    data class LevelWidgetEntity(val data: WidgetDataEntity.LevelWidgetDataEntity) : WidgetEntity()

    data class BadgeWidgetEntity(val data: WidgetDataEntity.BadgeWidgetDataEntity) : WidgetEntity()

    data class FileDownloadWidgetEntity(val data: WidgetDataEntity.FileDownloadWidgetDataEntity) : WidgetEntity()

    data class ProgramProgressWidgetEntity(val data: WidgetDataEntity.ProgramProgressWidgetDataEntity) : WidgetEntity()

    /**
     * The class name and the model name differ. toModel turns this subclass into
     * Widget.AttributeLeadersWidget and casts its payload to
     * WidgetData.AttributeLeadersWidgetData, dropping the LeaderAttribute prefix.
     */
    data class LeaderAttributeLeadersWidgetEntity(val data: WidgetDataEntity.AttributeLeadersWidgetDataEntity) : WidgetEntity()

    data class CAProgressWidgetEntity(val data: WidgetDataEntity.CAProgressWidgetDataEntity) : WidgetEntity()

    /**
     * Has its own payload type and its own model type, Widget.CAProgressDemoWidget, separate from
     * CAProgressWidgetEntity. A demo entity therefore never produces a Widget.CAProgressWidget.
     */
    data class CAProgressDemoWidgetEntity(val data: WidgetDataEntity.CAProgressDemoWidgetDataEntity) : WidgetEntity()

    data class CALeadersWidgetEntity(val data: WidgetDataEntity.CALeadersWidgetDataEntity) : WidgetEntity()

    data class CAConsecutiveMonthWidgetEntity(val data: WidgetDataEntity.CAConsecutiveMonthWidgetDataEntity) : WidgetEntity()

    data class CAConsecutiveMonthCircleWidgetEntity(val data: WidgetDataEntity.CAConsecutiveMonthCircleWidgetDataEntity) : WidgetEntity()

    data class HTMLWidgetEntity(val data: WidgetDataEntity.HTMLWidgetDataEntity) : WidgetEntity()

    data class GalleryWidgetEntity(val data: WidgetDataEntity.GalleryWidgetDataEntity) : WidgetEntity()

    data class VideoWidgetEntity(val data: WidgetDataEntity.VideoWidgetDataEntity) : WidgetEntity()

    /**
     * Keeps the same LeaderAttrRanking name in its entity, payload and model types. This differs
     * from the LeaderAttributeLeaders subclass, whose model drops the prefix.
     */
    data class LeaderAttrRankingWidgetEntity(val data: WidgetDataEntity.LeaderAttrRankingWidgetDataEntity) : WidgetEntity()

    /**
     * Three names describe this one widget. The payload type is
     * LeaderTaskProgressWidgetDataEntity, and toModel produces Widget.AttrLeaderTaskProgressWidget
     * with WidgetData.AttrLeaderTaskProgressWidgetData. Renaming any one of these does not rename
     * the others.
     */
    data class AttributeTasksProgressWidgetEntity(val data: WidgetDataEntity.LeaderTaskProgressWidgetDataEntity) : WidgetEntity()

    data class HeadcountWidgetEntity(val data: WidgetDataEntity.HeadcountWidgetDataEntity) : WidgetEntity()

    data class LinksWidgetEntity(val data: WidgetDataEntity.LinksWidgetDataEntity) : WidgetEntity()

    data class CUEmailWidgetEntity(val data: WidgetDataEntity.CUEmailWidgetDataEntity) : WidgetEntity()

    data class CUButtonWidgetEntity(val data: WidgetDataEntity.CUButtonWidgetDataEntity) : WidgetEntity()

    data class CUPhoneWidgetEntity(val data: WidgetDataEntity.CUPhoneWidgetDataEntity) : WidgetEntity()

    data class CUTextWidgetEntity(val data: WidgetDataEntity.CUTextWidgetDataEntity) : WidgetEntity()

    data class BannerWidgetEntity(val data: WidgetDataEntity.BannerWidgetDataEntity) : WidgetEntity()

    /**
     * Its toModel branch comes after the note about the model's default description. A description
     * set on this entity has no effect on the resulting DashboardWidget, although its
     * descriptionHtml and info are still copied.
     */
    data class DashboardWidgetEntity(val data: WidgetDataEntity.DashboardWidgetDataEntity) : WidgetEntity()

    data class UserInfoWidgetEntity(val data: WidgetDataEntity.UserInfoWidgetDataEntity) : WidgetEntity()

    data class CategoryBreakdownWidgetEntity(val data: WidgetDataEntity.CategoryBreakdownWidgetDataEntity) : WidgetEntity()

    data class CommunitiesWidgetEntity(val data: WidgetDataEntity.CommunitiesWidgetDataEntity) : WidgetEntity()

    data class FeedsWidgetEntity(val data: WidgetDataEntity.FeedsWidgetDataEntity) : WidgetEntity()

    data class OrderHistoryWidgetEntity(val data: WidgetDataEntity.OrderHistoryWidgetDataEntity) : WidgetEntity()

    data class TodoWidgetEntity(val data: WidgetDataEntity.TodoWidgetDataEntity) : WidgetEntity()

    /**
     * URL subclass. Its single constructor property is a non-null String, so a null URL cannot be
     * stored, and toModel forwards it as webViewRenderUrl of a Widget.WebViewWidget. With no data
     * property, its generated equals and hashCode depend on the URL alone. Two URL subclasses of
     * different classes with the same URL are still unequal, because data-class equals also checks
     * the class.
     */
    data class YANMyTeamDashboardWidgetEntity(
        val web_view_render_url: String,
    ) : WidgetEntity()

    data class YANJumpstartDashboardWidgetEntity(
        val web_view_render_url: String,
    ) : WidgetEntity()

    data class YANQualificationDashboardWidgetEntity(
        val web_view_render_url: String,
    ) : WidgetEntity()

    data class YANNewDirectorDashboardWidgetEntity(
        val web_view_render_url: String,
    ) : WidgetEntity()

    /**
     * A YAN-prefixed dashboard that carries a payload instead of a URL. It therefore maps to its
     * own model type, Widget.YANRewardsQualifyingDashboardWidget, rather than WebViewWidget.
     * Unlike the two rewards subclasses that follow, its branch still passes descriptionHtml.
     */
    data class YANRewardsQualifyingDashboardEntity(val data: WidgetDataEntity.YANRewardsQualifyingDashboardWidgetDataEntity) : WidgetEntity()

    /**
     * toModel casts the payload to WidgetData.YANRewardsWinnerWidgetData, whose name lacks the
     * Dashboard part found in the entity and model names. It passes no descriptionHtml, so the
     * model's default applies.
     */
    data class YANRewardsWinnerDashboardEntity(val data: WidgetDataEntity.YANRewardsWinnerWidgetDataEntity) : WidgetEntity()

    /**
     * Same shape as the winner subclass. toModel casts the payload to
     * WidgetData.YANRewardsEarningWidgetData and leaves descriptionHtml at the model's default.
     */
    data class YANRewardsEarningDashboardEntity(val data: WidgetDataEntity.YANRewardsEarningWidgetDataEntity) : WidgetEntity()

    /**
     * Its name ends in DashboardEntity like the rewards payload subclasses, yet it holds only a
     * URL. toModel turns it into a Widget.WebViewWidget like the other web_view_render_url
     * classes.
     */
    data class YANAwardsDashboardEntity(
        val web_view_render_url: String,
    ) : WidgetEntity()

    data class YANEUQualificationDashboardWidgetEntity(
        val web_view_render_url: String,
    ) : WidgetEntity()

    data class YANEUAwardsDashboardWidgetEntity(
        val web_view_render_url: String,
    ) : WidgetEntity()

    data class YANEUStartAwardsDashboardWidgetEntity(
        val web_view_render_url: String,
    ) : WidgetEntity()

    data class YANEUMyTeamDashboardWidgetEntity(
        val web_view_render_url: String,
    ) : WidgetEntity()

    data class YANPEDistributionDashboardWidgetEntity(
        val web_view_render_url: String,
    ) : WidgetEntity()

    data class YANPEDebtCreditDashboardWidgetEntity(
        val web_view_render_url: String,
    ) : WidgetEntity()

    data class YANCODistributionDashboardWidgetEntity(
        val web_view_render_url: String,
    ) : WidgetEntity()

    data class YANCODebtCreditDashboardWidgetEntity(
        val web_view_render_url: String,
    ) : WidgetEntity()

    data class YANBODistributionDashboardWidgetEntity(
        val web_view_render_url: String,
    ) : WidgetEntity()

    data class YANBODebtCreditDashboardWidgetEntity(
        val web_view_render_url: String,
    ) : WidgetEntity()

    /**
     * Like every URL subclass, it differs from its siblings only by class. After toModel, which
     * dashboard it was can be seen only through its URL and header values, because all of them
     * produce the same Widget.WebViewWidget type.
     */
    data class YANECDistributionDashboardWidgetEntity(
        val web_view_render_url: String,
    ) : WidgetEntity()

    data class YANECDebtCreditDashboardWidgetEntity(
        val web_view_render_url: String,
    ) : WidgetEntity()

    data class YANITStartAwardsDashboardWidgetEntity(
        val web_view_render_url: String,
    ) : WidgetEntity()

    data class YANITAwardsDashboardWidgetEntity(
        val web_view_render_url: String,
    ) : WidgetEntity()

    /**
     * Its branch in toModel sits after the rewards entries rather than beside the other YANIT
     * subclasses. Because each is-check matches a single final class, that placement does not
     * change which WebViewWidget is produced.
     */
    data class YANITQualificationDashboardWidgetEntity(
        val web_view_render_url: String,
    ) : WidgetEntity()

    /**
     * Another URL subclass that maps to Widget.WebViewWidget. Its web_view_render_url is copied as
     * given, with no checks on format or emptiness in toModel.
     */
    data class YANITMyTeamDashboardWidgetEntity(
        val web_view_render_url: String,
    ) : WidgetEntity()

    /**
     * Its toModel branch is the only one that passes descriptionMarkdown alongside description,
     * descriptionHtml and info. It casts the payload to
     * WidgetData.RubyCommissionsStatementsWidgetData. The entity class is spelled Commission,
     * while the payload and model types are spelled Commissions.
     */
    data class RubyCommissionStatementsWidgetEntity(val data: WidgetDataEntity.RubyCommissionsStatementsWidgetDataEntity) : WidgetEntity()
}
