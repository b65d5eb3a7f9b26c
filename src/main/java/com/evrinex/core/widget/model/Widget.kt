/*
 * Immutable widget models form a sealed hierarchy in which every variant carries a nullable id,
 * title and description plus fields of its own, usually a typed payload from the matching
 * WidgetData subclass. Because Widget is sealed, a `when` over a Widget value can cover every
 * variant without an else branch, and adding a variant makes each such exhaustive `when` fail to
 * compile until the new case is handled. Most variants also hold descriptionHtml and info, but the
 * shapes differ: Description has only the three shared fields, WebViewWidget holds a render URL
 * instead of a payload, and a few variants drop or add description fields. Only the variants
 * marked @Parcelize can be placed in a Bundle or Intent directly.
 */
package com.evrinex.core.widget.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class Widget {
    /**
     * The three shared properties are nullable in every variant, so generic code that reads them
     * from any Widget must handle null, including a missing id.
     */
    abstract val id: Long?
    abstract val title: String?
    abstract val description: String?

    data class Description(
        override val id: Long?,
        override val title: String?,
        override val description: String?,
    ) : Widget()

    /**
     * Equality and hashCode come from all constructor properties, so two widgets with the same id
     * but different data or info are unequal. This holds for every data class variant here.
     */
    data class LevelWidget(
        override val id: Long?,
        override val title: String?,
        override val description: String?,
        val descriptionHtml: String?,
        val info: String?,
        val data: WidgetData.LevelWidgetData,
    ) : Widget()

    /**
     * The payload type is fixed per variant, so a variant can only be built with the WidgetData
     * subclass of the same name.
     */
    data class BadgeWidget(
        override val id: Long?,
        override val title: String?,
        override val description: String?,
        val descriptionHtml: String?,
        val info: String?,
        val data: WidgetData.BadgeWidgetData,
    ) : Widget()

    data class FileDownloadWidget(
        override val id: Long?,
        override val title: String?,
        override val description: String?,
        val descriptionHtml: String?,
        val info: String?,
        val data: WidgetData.FileDownloadWidgetData,
    ) : Widget()

    /**
     * Each progress-style variant differs from the others only in its payload type, so branching
     * on the Widget variant also fixes the payload type.
     */
    data class ProgramProgressWidget(
        override val id: Long?,
        override val title: String?,
        override val description: String?,
        val descriptionHtml: String?,
        val info: String?,
        val data: WidgetData.ProgramProgressWidgetData,
    ) : Widget()

    data class AttrLeaderTaskProgressWidget(
        override val id: Long?,
        override val title: String?,
        override val description: String?,
        val descriptionHtml: String?,
        val info: String?,
        val data: WidgetData.AttrLeaderTaskProgressWidgetData,
    ) : Widget()

    data class CAProgressWidget(
        override val id: Long?,
        override val title: String?,
        override val description: String?,
        val descriptionHtml: String?,
        val info: String?,
        val data: WidgetData.CAProgressWidgetData,
    ) : Widget()

    data class CAProgressDemoWidget(
        override val id: Long?,
        override val title: String?,
        override val description: String?,
        val descriptionHtml: String?,
        val info: String?,
        val data: WidgetData.CAProgressDemoWidgetData,
    ) : Widget()

    data class CALeadersWidget(
        override val id: Long?,
        override val title: String?,
        override val description: String?,
        val descriptionHtml: String?,
        val info: String?,
        val data: WidgetData.CALeadersWidgetData,
    ) : Widget()

    data class CAConsecutiveMonthWidget(
        override val id: Long?,
        override val title: String?,
        override val description: String?,
        val descriptionHtml: String?,
        val info: String?,
        val data: WidgetData.CAConsecutiveMonthWidgetData,
    ) : Widget()

    data class CAConsecutiveMonthCircleWidget(
        override val id: Long?,
        override val title: String?,
        override val description: String?,
        val descriptionHtml: String?,
        val info: String?,
        val data: WidgetData.CAConsecutiveMonthCircleWidgetData,
    ) : Widget()

    /**
     * The HTML content belongs to the HTMLWidgetData payload. It is kept apart from
     * descriptionHtml, which this variant shares with most others.
     */
    data class HTMLWidget(
        override val id: Long?,
        override val title: String?,
        override val description: String?,
        val descriptionHtml: String?,
        val info: String?,
        val data: WidgetData.HTMLWidgetData,
    ) : Widget()

    data class GalleryWidget(
        override val id: Long?,
        override val title: String?,
        override val description: String?,
        val descriptionHtml: String?,
        val info: String?,
        val data: WidgetData.GalleryWidgetData,
    ) : Widget()

    data class VideoWidget(
        override val id: Long?,
        override val title: String?,
        override val description: String?,
        val descriptionHtml: String?,
        val info: String?,
        val data: WidgetData.VideoWidgetData,
    ) : Widget()

    data class LeaderAttrRankingWidget(
        override val id: Long?,
        override val title: String?,
        override val description: String?,
        val descriptionHtml: String?,
        val info: String?,
        val data: WidgetData.LeaderAttrRankingWidgetData,
    ) : Widget()

    data class HeadcountWidget(
        override val id: Long?,
        override val title: String?,
        override val description: String?,
        val descriptionHtml: String?,
        val info: String?,
        val data: WidgetData.HeadcountWidgetData,
    ) : Widget()

    /**
     * error and isSent are state kept beside the payload, defaulting to no error and not sent, and
     * are changed with copy, for example copy(isSent = true). Because they come before data in the
     * constructor, a call that leaves them at their defaults has to pass data by name.
     */
    data class CUEmailWidget(
        override val id: Long?,
        override val title: String?,
        override val description: String?,
        val descriptionHtml: String?,
        val info: String?,
        val error: String? = null,
        val isSent: Boolean = false,
        val data: WidgetData.CUEmailWidgetData,
    ) : Widget()

    data class CUButtonWidget(
        override val id: Long?,
        override val title: String?,
        override val description: String?,
        val descriptionHtml: String?,
        val info: String?,
        val data: WidgetData.CUButtonWidgetData,
    ) : Widget()

    data class CUPhoneWidget(
        override val id: Long?,
        override val title: String?,
        override val description: String?,
        val descriptionHtml: String?,
        val info: String?,
        val data: WidgetData.CUPhoneWidgetData,
    ) : Widget()

    data class CUTextWidget(
        override val id: Long?,
        override val title: String?,
        override val description: String?,
        val descriptionHtml: String?,
        val info: String?,
        val data: WidgetData.CUTextWidgetData,
    ) : Widget()

    /**
     * This variant has no WidgetData payload. Its only content is webViewRenderUrl, which is
     * non-null and so must be known when the widget is built.
     */
    data class WebViewWidget(
        override val id: Long?,
        override val title: String?,
        override val description: String?,
        val descriptionHtml: String?,
        val info: String?,
        val webViewRenderUrl: String,
    ) : Widget()

    data class YANRewardsQualifyingDashboardWidget(
        override val id: Long?,
        override val title: String?,
        override val description: String?,
        val descriptionHtml: String?,
        val info: String?,
        val data: WidgetData.YANRewardsQualifyingDashboardWidgetData,
    ) : Widget()

    /**
     * Unlike most variants, this one and the winner dashboard below have no descriptionHtml. Code
     * that reads descriptionHtml across variants has to branch around them.
     */
    data class YANRewardsEarningDashboardWidget(
        override val id: Long?,
        override val title: String?,
        override val description: String?,
        val info: String?,
        val data: WidgetData.YANRewardsEarningWidgetData,
    ) : Widget()

    /**
     * Its payload type is YANRewardsWinnerWidgetData. The name has no "Dashboard", so it does not
     * follow the variant's name the way most payload types do.
     */
    data class YANRewardsWinnerDashboardWidget(
        override val id: Long?,
        override val title: String?,
        override val description: String?,
        val info: String?,
        val data: WidgetData.YANRewardsWinnerWidgetData,
    ) : Widget()

    data class AttributeLeadersWidget(
        override val id: Long?,
        override val title: String?,
        override val description: String?,
        val descriptionHtml: String?,
        val info: String?,
        val data: WidgetData.AttributeLeadersWidgetData,
    ) : Widget()

    data class LinksWidget(
        override val id: Long?,
        override val title: String?,
        override val description: String?,
        val descriptionHtml: String?,
        val info: String?,
        val data: WidgetData.LinksWidgetData,
    ) : Widget()

    data class BannerWidget(
        override val id: Long?,
        override val title: String?,
        override val description: String?,
        val descriptionHtml: String?,
        val info: String?,
        val data: WidgetData.BannerWidgetData,
    ) : Widget()

    /**
     * This variant holds descriptionMarkdown as well as descriptionHtml, so the same description
     * can reach it in two formats.
     */
    data class RubyCommissionsStatementsWidget(
        override val id: Long?,
        override val title: String?,
        override val description: String?,
        val descriptionMarkdown: String?,
        val descriptionHtml: String?,
        val info: String?,
        val data: WidgetData.RubyCommissionsStatementsWidgetData,
    ) : Widget()

    @Parcelize
    data class DashboardWidget(
        override val id: Long?,
        override val title: String?,
        override val description: String? = null,
        val descriptionHtml: String?,
        val info: String?,
        val data: WidgetData.DashboardWidgetData,
    ) : Widget(), Parcelable

    /**
     * Like the other parcelable variants, it is written to a Parcel in constructor order. Adding,
     * removing or reordering properties changes the generated format, and the writer and reader
     * must agree on it.
     */
    @Parcelize
    data class UserInfoWidget(
        override val id: Long?,
        override val title: String?,
        override val description: String? = null,
        val descriptionHtml: String?,
        val info: String?,
        val data: WidgetData.UserInfoWidgetData,
    ) : Widget(), Parcelable

    /**
     * description defaults to null, matching the other parcelable variants and FeedsWidget.
     */
    @Parcelize
    data class CategoryBreakdownWidget(
        override val id: Long?,
        override val title: String?,
        override val description: String? = null,
        val descriptionHtml: String?,
        val info: String?,
        val data: WidgetData.CategoryBreakdownWidgetData,
    ) : Widget(), Parcelable

    /**
     * Parcelable, so a whole CommunitiesWidget, payload included, can be passed as a Bundle or
     * Intent extra.
     */
    @Parcelize
    data class CommunitiesWidget(
        override val id: Long?,
        override val title: String?,
        override val description: String? = null,
        val descriptionHtml: String?,
        val info: String?,
        val data: WidgetData.CommunitiesWidgetData,
    ) : Widget(), Parcelable

    /**
     * FeedsWidget shares the defaulted description of its neighbours but is not Parcelable. It
     * cannot go into a Bundle or Intent as it stands.
     */
    data class FeedsWidget(
        override val id: Long?,
        override val title: String?,
        override val description: String? = null,
        val descriptionHtml: String?,
        val info: String?,
        val data: WidgetData.FeedsWidgetData,
    ) : Widget()

    /**
     * Parcelable, with the same constructor shape as the other parcelable variants.
     */
    @Parcelize
    data class OrderHistoryWidget(
        override val id: Long?,
        override val title: String?,
        override val description: String? = null,
        val descriptionHtml: String?,
        val info: String?,
        val data: WidgetData.OrderHistoryWidgetData,
    ) : Widget(), Parcelable

    @Parcelize
    data class TodoWidget(
        override val id: Long?,
        override val title: String?,
        override val description: String? = null,
        val descriptionHtml: String?,
        val info: String?,
        val data: WidgetData.TodoWidgetData,
    ) : Widget(), Parcelable
}
