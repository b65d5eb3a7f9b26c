/*
 * Renders a mixed list of Widget models in a RecyclerView, giving each Widget subtype its own
 * layout and view holder. getItemViewType turns an item's subtype into the ordinal of a private
 * enum. onCreateViewHolder turns that ordinal back into the enum, inflates the matching layout and
 * builds the holder with whatever dependencies it needs. bindWidget then casts the item to the
 * subtype that holder expects. All three mappings must stay aligned. The only mutable state is the
 * gallery holder that was last clicked, which the image pager callback writes page changes back
 * to.
 */
package dashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ListAdapter
import app.torvovia.view.CoverImageLoader
import app.widget.holders.AttributeLeadersViewHolder
import app.widget.holders.BadgeViewHolder
import app.widget.holders.CALeadersViewHolder
import app.widget.holders.CAProgressDemoViewHolder
import app.widget.holders.CAProgressViewHolder
import app.widget.holders.CategoryBreakdownViewHolder
import app.widget.holders.CommissionsStatementsWidgetHolder
import app.widget.holders.CommunitiesWidgetViewHolder
import app.widget.holders.ConsecutiveMonthCircleViewHolder
import app.widget.holders.ConsecutiveMonthWidgetHolder
import app.widget.holders.DashboardWidgetViewHolder
import app.widget.holders.DescriptionWidgetViewHolder
import app.widget.holders.FeedsWidgetHolder
import app.widget.holders.FileDownloadHolder
import app.widget.holders.GalleryViewHolder
import app.widget.holders.HeadcountViewHolder
import app.widget.holders.HtmlViewHolder
import app.widget.holders.LeaderAttrRankingViewHolder
import app.widget.holders.LeaderboardTaskProgressViewHolder
import app.widget.holders.LevelViewHolder
import app.widget.holders.LinksWidgetViewHolder
import app.widget.holders.OrderHistoryWidgetHolder
import app.widget.holders.ProgramProgressWidgetHolder
import app.widget.holders.RewardsEarningHolder
import app.widget.holders.RewardsQualifyingHolder
import app.widget.holders.RewardsWinnerViewHolder
import app.widget.holders.TodoWidgetViewHolder
import app.widget.holders.UserInfoViewHolder
import app.widget.holders.VideoViewHolder
import app.widget.holders.WebViewViewHolder
import com.evrinex.core.profile.refactor.Profile
import com.evrinex.core.widget.model.Widget
import com.evrinex.evrinex.core.common.view.ui.showImagePager
import com.evrinex.evrinex.core.widget.view.viewholder.BannerWidgetVH
import com.evrinex.evrinex.core.widget.view.viewholder.WidgetViewHolder
import com.evrinex.evrinex.core.widget.view.vh.contact.CUEmailWidgetVH
import com.yanbal.android.maya.pe.R
import events.ViewEvent
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import permission.PermissionRequester
import widget.holder.CUButtonWidgetHolder
import widget.holder.CUPhoneWidgetHolder
import widget.holder.CUTextWidgetHolder

/**
 * Constructor arguments are handed to the holders and are not used by the adapter itself. Most
 * holders take fullscreenContainer and activity, and the rest take combinations of onEvent,
 * profile, the activity's fragment manager or permissionManager. profile is nullable and is passed
 * on unchanged. List diffs are computed by WidgetDiffCallback, so callers update the list through
 * submitList.
 */
class WidgetAdapter(
  private val activity: FragmentActivity,
  private val fullscreenContainer: ViewGroup,
  private val permissionManager: PermissionRequester,
  private val profile: Profile?,
  private val onEvent: (ViewEvent) -> Unit
) : ListAdapter<Widget, WidgetViewHolder>(WidgetDiffCallback()), KoinComponent {

  /**
   * Holds the gallery holder most recently clicked and is written only by galleryClickHandler. A
   * later click on another gallery replaces it, so pager page changes go only to the newest one.
   */
  private var galleryViewHolder: GalleryViewHolder? = null

  /**
   * Resolved lazily through Koin on first access, which happens only when a LINKS holder is
   * created. Koin must therefore be started before such a widget appears.
   */
  private val imageLoader: CoverImageLoader by inject()

  // Remembers the clicked gallery and opens the image pager; page changes are synced back to that gallery.
  private val galleryClickHandler = { position: Int, imagePaths: ArrayList<String>, holder: GalleryViewHolder ->
    galleryViewHolder = holder
    showImagePager(activity.supportFragmentManager, position, imagePaths) {
      // Reads the field when the pager reports a page, not the holder captured at click time. The
      // safe call covers the field being null.
      galleryViewHolder?.selectPage(it)
    }
  }

  /**
   * The ordinals of these entries are the integer view types, running from LEVEL = 0 through TO_DO
   * = 34. For example, GALLERY is 11 because it is the twelfth entry. A new Widget subtype needs
   * an entry here plus a branch in getItemViewType, onCreateViewHolder and bindWidget.
   */
  private enum class WidgetViewType {
    LEVEL,
    BADGE,
    FILE_DOWNLOAD,
    PROGRAM_PROGRESS,
    LEADERBOARD_TASK_PROGRESS,
    CA_PROGRESS,
    CA_PROGRESS_DEMO,
    CA_CONSECUTIVE_MONTH,
    CA_CONSECUTIVE_MONTH_CIRCLE,
    CA_LEADERS,
    HTML,
    GALLERY,
    VIDEO,
    ATTRIBUTE_LEADERBOARD_RANKING,
    HEADCOUNT,
    CU_PHONE,
    CU_TEXT,
    CU_BUTTON,
    CU_EMAIL,
    DESCRIPTION,
    WEB_VIEW,
    ATTRIBUTE_LEADERS,
    YAN_REWARDS_QUALIFYING_DASHBOARD,
    YAN_REWARDS_EARNING_DASHBOARD,
    YAN_REWARDS_WINNER_DASHBOARD,
    LINKS,
    BANNER,
    DASHBOARD,
    RUBY_COMMISSIONS_STATEMENTS,
    USER_INFO,
    CATEGORY_BREAKDOWN,
    COMMUNITIES,
    FEEDS,
    ORDER_HISTORY,
    TO_DO,
  }

  /**
   * Because the when covers every enum entry, a new entry will not compile without a branch here.
   * A viewType outside 0..34 makes values()[viewType] throw an index exception, and that can only
   * be avoided by taking view types from getItemViewType.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WidgetViewHolder {
    // Each layout is inflated with parent for its layout params but with attachToRoot false,
    // because the RecyclerView adds the item view itself.
    val inflater = LayoutInflater.from(parent.context)
    return when (WidgetViewType.values()[viewType]) {
      WidgetViewType.LEVEL ->
        LevelViewHolder(inflater.inflate(R.layout.item_widget_level, parent, false),
          fullscreenContainer, activity)

      WidgetViewType.BADGE ->
        BadgeViewHolder(inflater.inflate(R.layout.item_badge_layer, parent, false),
          fullscreenContainer, activity)

      WidgetViewType.FILE_DOWNLOAD ->
        FileDownloadHolder(inflater.inflate(R.layout.item_file_download_widget_layer, parent, false),
          fullscreenContainer, activity)

      WidgetViewType.PROGRAM_PROGRESS ->
        ProgramProgressWidgetHolder(inflater.inflate(R.layout.item_widget_program_progress, parent, false),
          fullscreenContainer, activity)

      WidgetViewType.LEADERBOARD_TASK_PROGRESS ->
        LeaderboardTaskProgressViewHolder(
          inflater.inflate(R.layout.item_widget_leaderboard_task_progress, parent, false), fullscreenContainer,
          activity)

      WidgetViewType.CA_PROGRESS ->
        CAProgressViewHolder(
          inflater.inflate(R.layout.item_widget_custom_attribute_progress, parent, false),
          fullscreenContainer, activity)

      WidgetViewType.CA_PROGRESS_DEMO ->
        CAProgressDemoViewHolder(
          inflater.inflate(R.layout.item_widget_custom_attribute_progress_demo, parent, false),
          fullscreenContainer, activity)

      WidgetViewType.CA_CONSECUTIVE_MONTH ->
        ConsecutiveMonthWidgetHolder(
          inflater.inflate(R.layout.item_consecutive_month_widget, parent, false),
          fullscreenContainer, activity
        )

      WidgetViewType.CA_CONSECUTIVE_MONTH_CIRCLE ->
        ConsecutiveMonthCircleViewHolder(
          inflater.inflate(R.layout.item_consecutive_month_circle_widget, parent, false),
          fullscreenContainer, activity
        )

      WidgetViewType.CA_LEADERS ->
        CALeadersViewHolder(
          inflater.inflate(R.layout.item_widget_custom_attribute_leaders, parent, false),
          fullscreenContainer, activity
        )

      WidgetViewType.HTML -> {
        HtmlViewHolder(
          inflater.inflate(R.layout.item_widget_company_demo, parent, false), fullscreenContainer,
          activity
        )
      }

      // Receives the adapter's shared click handler, so tapping an image opens one pager and
      // records this holder as the one to sync.
      WidgetViewType.GALLERY -> {
        GalleryViewHolder(
          inflater.inflate(R.layout.item_widget_image_gallery, parent, false),
          fullscreenContainer, activity, galleryClickHandler
        )
      }

      WidgetViewType.VIDEO -> {
        VideoViewHolder(
          inflater.inflate(R.layout.item_widget_video, parent, false), fullscreenContainer,
          activity
        )
      }

      WidgetViewType.ATTRIBUTE_LEADERBOARD_RANKING -> {
        LeaderAttrRankingViewHolder(
          inflater.inflate(R.layout.item_widget_leaderboard_ranking, parent, false),
          fullscreenContainer, activity
        )
      }

      // CU_BUTTON, CU_TEXT and CU_PHONE inflate the same contact card layout but bind differently.
      // Giving them separate view types keeps a recycled view from reaching a holder of another
      // kind.
      WidgetViewType.CU_BUTTON -> {
        CUButtonWidgetHolder(
          inflater.inflate(R.layout.item_contact_us_card, parent, false), fullscreenContainer,
          activity
        )
      }

      WidgetViewType.CU_TEXT -> {
        CUTextWidgetHolder(
          inflater.inflate(R.layout.item_contact_us_card, parent, false), fullscreenContainer,
          activity
        )
      }

      WidgetViewType.CU_PHONE -> {
        CUPhoneWidgetHolder(
          inflater.inflate(R.layout.item_contact_us_card, parent, false), fullscreenContainer,
          activity
        )
      }

      // The email card has its own layout and reports actions through onEvent instead of receiving
      // the container and activity.
      WidgetViewType.CU_EMAIL -> {
        CUEmailWidgetVH(
          inflater.inflate(R.layout.item_contact_us_type_email_card, parent, false), onEvent
        )
      }

      // This holder gets only the activity's fragment manager besides its view.
      WidgetViewType.WEB_VIEW -> {
        WebViewViewHolder(
          inflater.inflate(R.layout.item_web_view_widget, parent, false),
          activity.supportFragmentManager
        )
      }

      WidgetViewType.DESCRIPTION -> {
        DescriptionWidgetViewHolder(inflater.inflate(R.layout.item_report_description, parent, false))
      }

      // In this constructor call activity comes before fullscreenContainer, the reverse of the
      // order used by most branches.
      WidgetViewType.ATTRIBUTE_LEADERS -> {
        AttributeLeadersViewHolder(
          inflater.inflate(R.layout.item_leaderboard_widget_layer, parent, false), activity, fullscreenContainer
        )
      }

      WidgetViewType.HEADCOUNT -> {
        HeadcountViewHolder(
          inflater.inflate(R.layout.item_headcount_widget, parent, false),
          fullscreenContainer,
          activity
        )
      }

      // Named arguments pass the injected imageLoader as resources, and this line is where its
      // lazy Koin lookup first happens.
      WidgetViewType.LINKS -> {
        LinksWidgetViewHolder(
          itemView = inflater.inflate(R.layout.item_links_widget, parent, false),
          resources = imageLoader,
          fullscreenContainer = fullscreenContainer,
          activity = activity
        )
      }

      // The three rewards dashboards each use their own layout. The qualifying one takes onEvent,
      // while the earning and winner ones take only the activity.
      WidgetViewType.YAN_REWARDS_QUALIFYING_DASHBOARD -> RewardsQualifyingHolder(
        inflater.inflate(R.layout.item_widget_yan_rewards_qualifying_dashboard, parent, false), onEvent
      )

      WidgetViewType.YAN_REWARDS_EARNING_DASHBOARD -> RewardsEarningHolder(
        inflater.inflate(R.layout.item_widget_yan_rewards_earning_dashboard, parent, false), activity
      )

      WidgetViewType.YAN_REWARDS_WINNER_DASHBOARD -> RewardsWinnerViewHolder(
        inflater.inflate(R.layout.item_widget_yan_rewards_winner_dashboard, parent, false), activity
      )

      WidgetViewType.BANNER -> {
        BannerWidgetVH(inflater.inflate(R.layout.item_widget_banner, parent, false), onEvent)
      }

      WidgetViewType.DASHBOARD -> DashboardWidgetViewHolder(
        inflater.inflate(R.layout.item_widget_dashboard, parent, false), onEvent, profile
      )

      // This is the only holder that receives permissionManager. It also gets the activity and
      // onEvent.
      WidgetViewType.RUBY_COMMISSIONS_STATEMENTS -> CommissionsStatementsWidgetHolder(
        inflater.inflate(R.layout.item_widget_ruby_commissions_statements, parent, false),
        activity,
        permissionManager,
        onEvent
      )

      // The user info, category breakdown, communities, feeds, order history and to-do holders all
      // receive the possibly null profile along with onEvent. Feeds also gets the fragment
      // manager.
      WidgetViewType.USER_INFO -> UserInfoViewHolder(
        inflater.inflate(R.layout.item_widget_user_info, parent, false), profile, onEvent
      )

      WidgetViewType.CATEGORY_BREAKDOWN -> CategoryBreakdownViewHolder(
        inflater.inflate(R.layout.item_widget_category_breakdown, parent, false), profile, onEvent
      )

      WidgetViewType.COMMUNITIES -> CommunitiesWidgetViewHolder(
        itemView = inflater.inflate(R.layout.item_widget_communities, parent, false),
        profile = profile,
        onEvent = onEvent
      )

      WidgetViewType.FEEDS -> FeedsWidgetHolder(
        itemView = inflater.inflate(R.layout.item_widget_feeds, parent, false),
        fragmentManager = activity.supportFragmentManager,
        profile = profile,
        onEvent = onEvent
      )

      WidgetViewType.ORDER_HISTORY -> OrderHistoryWidgetHolder(
        itemView = inflater.inflate(R.layout.item_widget_order_history, parent, false),
        profile = profile,
        onEvent = onEvent
      )

      WidgetViewType.TO_DO -> TodoWidgetViewHolder(
        itemView = inflater.inflate(R.layout.item_widget_todo, parent, false),
        profile = profile,
        onEvent = onEvent
      )
    }
  }

  /**
   * Full bind: the item at position is taken from the current list and sent through the same
   * cast-and-bind path that payload updates use.
   */
  override fun onBindViewHolder(holder: WidgetViewHolder, position: Int) {
    bindWidget(holder, getItem(position))
  }

  // A Widget payload rebinds the holder in place; any other payload falls back to the default bind.
  override fun onBindViewHolder(
    holder: WidgetViewHolder, position: Int, payloads: MutableList<Any>
  ) {
    (payloads.lastOrNull() as? Widget)?.let {
      // Only the last payload counts. For payloads [w1, w2], only w2 is bound. An empty list, or a
      // last element that is not a Widget, falls through to super, which does a full bind with
      // getItem(position). A Widget payload must be the same subtype as the item, or the cast in
      // bindWidget fails.
      bindWidget(holder, it)
    } ?: super.onBindViewHolder(holder, position, payloads)
  }

  /**
   * Chooses the branch from the holder's runtime class and casts the widget to the subtype paired
   * with that holder in onCreateViewHolder. A mismatched pair throws ClassCastException. A holder
   * with no branch here gets no bind call. Method names differ per holder, so each pairing must be
   * kept by hand.
   */
  private fun bindWidget(holder: WidgetViewHolder, widget: Widget) {
    when (holder) {
      is LevelViewHolder -> holder.bind(widget as Widget.LevelWidget)
      is BadgeViewHolder -> holder.bind(widget as Widget.BadgeWidget)
      is FileDownloadHolder -> holder.bindFileDownload(widget as Widget.FileDownloadWidget)
      is ProgramProgressWidgetHolder -> holder.bindProgramProgressWidget(widget as Widget.ProgramProgressWidget)
      is LeaderboardTaskProgressViewHolder -> holder.bindLeaderboardWidget(widget as Widget.AttrLeaderTaskProgressWidget)
      is CAProgressViewHolder -> holder.bindProgressWidget(widget as Widget.CAProgressWidget)
      is CAProgressDemoViewHolder -> holder.bindDemoWidget(widget as Widget.CAProgressDemoWidget)
      is ConsecutiveMonthWidgetHolder -> holder.bindWidget(widget as Widget.CAConsecutiveMonthWidget)
      is ConsecutiveMonthCircleViewHolder -> holder.bindMonthlyCircleWidget(widget as Widget.CAConsecutiveMonthCircleWidget)
      is CALeadersViewHolder -> holder.bindWidget(widget as Widget.CALeadersWidget)
      is HtmlViewHolder -> holder.bindHtml(widget as Widget.HTMLWidget)
      is GalleryViewHolder -> holder.bindGallery(widget as Widget.GalleryWidget)
      is VideoViewHolder -> holder.bindVideoWidget(widget as Widget.VideoWidget)
      is LeaderAttrRankingViewHolder -> holder.bind(widget as Widget.LeaderAttrRankingWidget)
      is CUPhoneWidgetHolder -> holder.bindPhoneWidget(widget as Widget.CUPhoneWidget)
      is CUTextWidgetHolder -> holder.bindTextWidget(widget as Widget.CUTextWidget)
      is CUButtonWidgetHolder -> holder.bindButtonWidget(widget as Widget.CUButtonWidget)
      is CUEmailWidgetVH -> holder.bindWidget(widget as Widget.CUEmailWidget)
      is DescriptionWidgetViewHolder -> holder.bind(widget as Widget.Description)
      is WebViewViewHolder -> holder.loadWidget(widget as Widget.WebViewWidget)
      is AttributeLeadersViewHolder -> holder.bind(widget as Widget.AttributeLeadersWidget)
      is HeadcountViewHolder -> holder.bindHeadcount(widget as Widget.HeadcountWidget)
      is RewardsQualifyingHolder -> holder.bindDashboard(widget as Widget.YANRewardsQualifyingDashboardWidget)
      is RewardsEarningHolder -> holder.bindEarningsDashboard(widget as Widget.YANRewardsEarningDashboardWidget)
      is RewardsWinnerViewHolder -> holder.bindWidget(widget as Widget.YANRewardsWinnerDashboardWidget)
      is LinksWidgetViewHolder -> holder.bindLinksWidget(widget as Widget.LinksWidget)
      is BannerWidgetVH -> holder.bind(widget as Widget.BannerWidget)
      is CommissionsStatementsWidgetHolder -> holder.bindWidget(widget as Widget.RubyCommissionsStatementsWidget)
      is UserInfoViewHolder -> holder.bindUserInfoWidget(widget as Widget.UserInfoWidget)
      is CategoryBreakdownViewHolder -> holder.bindWidget(widget as Widget.CategoryBreakdownWidget)

      is DashboardWidgetViewHolder -> {
        // The branches from here to the end use block bodies but behave like the single-line
        // branches above: one cast and one bind call each.
        holder.bind(widget as Widget.DashboardWidget)
      }

      is CommunitiesWidgetViewHolder -> {
        holder.bind(widget as Widget.CommunitiesWidget)
      }

      is FeedsWidgetHolder -> {
        holder.bindFeeds(widget as Widget.FeedsWidget)
      }

      is OrderHistoryWidgetHolder -> {
        // Order history binds through its own method name. Like every branch, it relies on the
        // holder having been built for an OrderHistoryWidget item.
        holder.bindOrderHistoryWidget(widget as Widget.OrderHistoryWidget)
      }

      is TodoWidgetViewHolder -> {
        // To-do is the last pairing and mirrors the TO_DO branch in onCreateViewHolder.
        holder.bindWidget(widget as Widget.TodoWidget)
      }
    }
  }

  /**
   * The when is used as an expression with no else, so it covers every Widget subtype. A new
   * subtype therefore fails to compile until it is mapped here. Example: a Widget.GalleryWidget
   * gives GALLERY and returns 11. onCreateViewHolder reads values()[11], builds a
   * GalleryViewHolder, and bindWidget casts the item back to GalleryWidget.
   */
  override fun getItemViewType(position: Int): Int {
    // Reads the item from the adapter's current list, so the view type always matches what
    // onBindViewHolder will bind at this position.
    return when (getItem(position)) {
      is Widget.LevelWidget -> WidgetViewType.LEVEL
      is Widget.BadgeWidget -> WidgetViewType.BADGE
      is Widget.FileDownloadWidget -> WidgetViewType.FILE_DOWNLOAD
      is Widget.ProgramProgressWidget -> WidgetViewType.PROGRAM_PROGRESS
      is Widget.AttrLeaderTaskProgressWidget -> WidgetViewType.LEADERBOARD_TASK_PROGRESS
      is Widget.CAProgressWidget -> WidgetViewType.CA_PROGRESS
      is Widget.CAProgressDemoWidget -> WidgetViewType.CA_PROGRESS_DEMO
      is Widget.CAConsecutiveMonthWidget -> WidgetViewType.CA_CONSECUTIVE_MONTH
      is Widget.CAConsecutiveMonthCircleWidget -> WidgetViewType.CA_CONSECUTIVE_MONTH_CIRCLE
      is Widget.CALeadersWidget -> WidgetViewType.CA_LEADERS
      is Widget.HTMLWidget -> WidgetViewType.HTML
      is Widget.GalleryWidget -> WidgetViewType.GALLERY
      is Widget.VideoWidget -> WidgetViewType.VIDEO
      is Widget.LeaderAttrRankingWidget -> WidgetViewType.ATTRIBUTE_LEADERBOARD_RANKING
      is Widget.HeadcountWidget -> WidgetViewType.HEADCOUNT
      is Widget.CUPhoneWidget -> WidgetViewType.CU_PHONE
      is Widget.CUTextWidget -> WidgetViewType.CU_TEXT
      is Widget.CUButtonWidget -> WidgetViewType.CU_BUTTON
      is Widget.CUEmailWidget -> WidgetViewType.CU_EMAIL
      is Widget.WebViewWidget -> WidgetViewType.WEB_VIEW
      is Widget.Description -> WidgetViewType.DESCRIPTION
      is Widget.YANRewardsQualifyingDashboardWidget -> WidgetViewType.YAN_REWARDS_QUALIFYING_DASHBOARD
      is Widget.YANRewardsEarningDashboardWidget -> WidgetViewType.YAN_REWARDS_EARNING_DASHBOARD
      is Widget.YANRewardsWinnerDashboardWidget -> WidgetViewType.YAN_REWARDS_WINNER_DASHBOARD
      is Widget.AttributeLeadersWidget -> WidgetViewType.ATTRIBUTE_LEADERS
      is Widget.BannerWidget -> WidgetViewType.BANNER
      is Widget.LinksWidget -> WidgetViewType.LINKS
      is Widget.DashboardWidget -> WidgetViewType.DASHBOARD
      is Widget.RubyCommissionsStatementsWidget -> WidgetViewType.RUBY_COMMISSIONS_STATEMENTS
      is Widget.UserInfoWidget -> WidgetViewType.USER_INFO
      is Widget.CategoryBreakdownWidget -> WidgetViewType.CATEGORY_BREAKDOWN
      is Widget.CommunitiesWidget -> WidgetViewType.COMMUNITIES
      is Widget.FeedsWidget -> WidgetViewType.FEEDS
      is Widget.OrderHistoryWidget -> WidgetViewType.ORDER_HISTORY
      is Widget.TodoWidget -> WidgetViewType.TO_DO
    }.ordinal
  }
}
