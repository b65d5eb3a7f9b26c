package com.evrinex.data.analytics

import android.content.Context
import android.os.Bundle
import com.evrinex.core.analytics.model.CustomDimension.ADD_CONTEXT
import com.evrinex.core.analytics.model.CustomDimension.EVENT_LABEL
import com.evrinex.core.analytics.model.CustomDimension.FOLDER_TITLE
import com.evrinex.core.analytics.model.CustomDimension.ITEM_TITLE
import com.evrinex.core.analytics.model.CustomDimension.PLATFORM
import com.evrinex.core.analytics.model.CustomDimension.RANK_CATEGORY
import com.evrinex.core.analytics.model.CustomDimension.RANK_TOTAL
import com.evrinex.core.analytics.model.CustomDimension.SECTION
import com.evrinex.core.analytics.model.CustomDimension.TAB_NAME
import com.evrinex.core.analytics.model.CustomDimension.TRANSPORT_TYPE
import com.evrinex.core.analytics.model.InteractionEvent
import com.evrinex.core.analytics.model.InteractionParam
import com.evrinex.data.analytics.model.toAction
import com.evrinex.data.analytics.model.toAnalyticsEvent
import com.evrinex.data.analytics.model.toAnalyticsParam
import com.evrinex.data.analytics.model.toCategory
import com.evrinex.data.analytics.model.toCustomDimensionId
import com.evrinex.data.profile.refactor.CurrentProfileManager
import org.matomo.sdk.Matomo
import org.matomo.sdk.Tracker
import org.matomo.sdk.TrackerBuilder
import rj.d_2

/**
 * Sends InteractionEvents to Matomo. Each handled event gets its own category and set of custom
 * dimensions, and every one carries PLATFORM_VALUE under the PLATFORM dimension.
 */
class MatomoAnalytics(
    private val context: Context,
    private val currentProfileManager: CurrentProfileManager,
    private val analyticsRuntimeCache: AnalyticsRuntimeCache,
    private val baseUrl: String
) {

    /**
     * Read once, on first use, which happens while the tracker is built. If no user is loaded at
     * that moment, the empty fallback is kept for the life of this instance, and a later login
     * does not change it.
     */
    private val trackId by lazy {
        currentProfileManager.currentUser?.trackId ?: ""
    }

    /**
     * Built on the first enabled event, so matomoUrl, matomoId and baseUrl are taken as they are
     * at that moment. Later changes in analyticsRuntimeCache do not reach a tracker that is
     * already built.
     */
    private val tracker: Tracker by lazy {
        val matomoUrl = analyticsRuntimeCache.matomoUrl
        val builder = TrackerBuilder.createDefault(matomoUrl, analyticsRuntimeCache.matomoId)
        builder.g(baseUrl)
        val tracker: Tracker = builder.build(Matomo.getInstance(context))
        tracker.l(trackId)
        tracker.k(2000)
        return@lazy tracker
    }

    @Suppress("detekt.ComplexMethod", "detekt.LongMethod", "CyclomaticComplexMethod")
    fun trackEvent(event: InteractionEvent, params: Bundle) {
        // Checked on every call, before the tracker is touched. While Matomo is disabled, calls
        // return before the lazy tracker is created, and turning the flag off stops sending even
        // after it was built.
        val isMatomoEnabled = analyticsRuntimeCache.matomoEnabled
        if (!isMatomoEnabled) return

        // Events not listed fall into the empty else branch and never reach Matomo, so a new
        // InteractionEvent needs its own branch here.
        when (event) {
            InteractionEvent.EDIT_CONTACT,
            InteractionEvent.DELETE_CONTACT,
            InteractionEvent.OPEN_CONTACT_CHANNEL -> {
                trackContactEvent(event = event, params = params)
            }
            InteractionEvent.VIEW_TODO_ITEM,
            InteractionEvent.COMPLETE_TODO_ITEM,
            InteractionEvent.DECLINE_TODO_ITEM -> {
                trackTodoItemEvent(event, params)
            }
            InteractionEvent.FILTER_CONTACTS_TYPE,
            InteractionEvent.FILTER_CONTACTS_LABEL,
            InteractionEvent.START_CREATE_CONTACT,
            InteractionEvent.COMPLETE_CREATE_CONTACT,
            InteractionEvent.START_IMPORT_CONTACTS,
            InteractionEvent.COMPLETE_IMPORT_CONTACTS -> {
                trackContactListEvent(event = event, params = params)
            }
            InteractionEvent.COMPLETE_OUTREACH_EVENT,
            InteractionEvent.DECLINE_OUTREACH_EVENT -> {
                trackOutreachEvent(event = event, params = params)
            }
            InteractionEvent.SEARCH_RESULTS -> {
                trackSearchResults(params)
            }
            InteractionEvent.HOMEPAGE_BANNER_CLICK -> {
                trackHomepageBannerClick(params)
            }
            InteractionEvent.FIVE_MIN_SESSION -> {
                trackFiveMinSession()
            }
            InteractionEvent.DOWNLOAD_BADGE_DIPLOMA -> {
                trackDownloadBadgeDiploma(params)
            }
            InteractionEvent.OPEN_FACEBOOK_CHATBOT -> {
                trackFacebookChatbot()
            }
            InteractionEvent.SEND_TO_CONTACT_DL_ITEM,
            InteractionEvent.VIEW_SALES_SCRIPT,
            InteractionEvent.SEND_TO_CONTACT_SALES_SCRIPT -> {
                trackIxteNiaEvent(event = event, params = params)
            }
            InteractionEvent.VIEW_FULL_WIDGET,
            InteractionEvent.WIDGET_DASHBOARD_OVERVIEW,
            InteractionEvent.WIDGET_DASHBOARD_FILTER,
            InteractionEvent.WIDGET_DASHBOARD_CONTACT -> {
                trackWidgetEvent(event = event, params = params)
            }
            InteractionEvent.VIEW_DL_ITEM,
            InteractionEvent.DOWNLOAD_DL_ITEM,
            InteractionEvent.INTERNAL_SHARE_DL_ITEM,
            InteractionEvent.PUBLIC_SHARE_DL_ITEM -> {
                trackDigitalLibraryEvent(event = event, params = params)
            }
            InteractionEvent.SCREEN_VIEW -> {
                trackScreenView(params)
            }
            else -> {}
        }
    }

    private fun trackDigitalLibraryEvent(
        event: InteractionEvent,
        params: Bundle
    ) {
        // The item title is read from the EVENT_LABEL param, not ITEM_TITLE, and the category is
        // the fixed EVENT_CATEGORY_DL_ITEM rather than event.toCategory(). Either value is null
        // when the bundle lacks the key.
        val itemTitle = params.getString(InteractionParam.EVENT_LABEL.toAnalyticsParam())
        val folderName = params.getString(InteractionParam.FOLDER_NAME.toAnalyticsParam())

        d_2.e()
            .a(ITEM_TITLE.toCustomDimensionId(), itemTitle)
            .a(FOLDER_TITLE.toCustomDimensionId(), folderName)
            .a(PLATFORM.toCustomDimensionId(), PLATFORM_VALUE)
            .b(EVENT_CATEGORY_DL_ITEM, event.toAction())
            .d(event.toAnalyticsEvent())
            .c(tracker)
    }

    private fun trackWidgetEvent(
        event: InteractionEvent,
        params: Bundle
    ) {
        val addContext = params.getString(InteractionParam.ADD_CONTEXT.toAnalyticsParam())
        val itemTitle = params.getString(InteractionParam.ITEM_TITLE.toAnalyticsParam())
        val transportType = params.getString(InteractionParam.TRANSPORT_TYPE.toAnalyticsParam())

        // Each optional dimension is added only when its param is present, so a missing key adds
        // no dimension at all rather than a null one.
        d_2.e()
            .a(PLATFORM.toCustomDimensionId(), PLATFORM_VALUE)
            .also { containerExecutionDownloadedEvent ->
                itemTitle?.let {
                    containerExecutionDownloadedEvent.a(ITEM_TITLE.toCustomDimensionId(), it)
                }
            }
            .also { containerExecutionDownloadedEvent ->
                addContext?.let {
                    containerExecutionDownloadedEvent.a(ADD_CONTEXT.toCustomDimensionId(), it)
                }
            }
            .also { containerExecutionDownloadedEvent ->
                transportType?.let {
                    containerExecutionDownloadedEvent.a(
                        TRANSPORT_TYPE.toCustomDimensionId(),
                        it
                    )
                }
            }
            .b(event.toCategory(), event.toAction())
            .d(event.toAnalyticsEvent())
            .c(tracker)
    }

    private fun trackIxteNiaEvent(
        event: InteractionEvent,
        params: Bundle
    ) {
        // Title and folder are passed on even when null; only the transport type is checked first.
        val itemTitle = params.getString(InteractionParam.ITEM_TITLE.toAnalyticsParam())
        val folderName = params.getString(InteractionParam.FOLDER_NAME.toAnalyticsParam())
        val transportType = params.getString(InteractionParam.TRANSPORT_TYPE.toAnalyticsParam())

        d_2.e()
            .a(ITEM_TITLE.toCustomDimensionId(), itemTitle)
            .a(FOLDER_TITLE.toCustomDimensionId(), folderName)
            .a(PLATFORM.toCustomDimensionId(), PLATFORM_VALUE)
            .also { containerExecutionDownloadedEvent ->
                transportType?.let {
                    containerExecutionDownloadedEvent.a(
                        TRANSPORT_TYPE.toCustomDimensionId(),
                        it
                    )
                }
            }
            .b(event.toCategory(), event.toAction())
            .d(event.toAnalyticsEvent())
            .c(tracker)
    }

    private fun trackFacebookChatbot() {
        d_2.e()
            .a(PLATFORM.toCustomDimensionId(), PLATFORM_VALUE)
            .b(EVENT_CATEGORY_FACEBOOK_CHATBOT, InteractionEvent.OPEN_FACEBOOK_CHATBOT.toAction())
            .d(InteractionEvent.OPEN_FACEBOOK_CHATBOT.toAnalyticsEvent())
            .c(tracker)
    }

    private fun trackDownloadBadgeDiploma(params: Bundle) {
        // The badge name goes under the ITEM_TITLE dimension.
        val badgeName = params.getString(InteractionParam.BADGE_NAME.toAnalyticsParam())
        val event = InteractionEvent.DOWNLOAD_BADGE_DIPLOMA
        d_2.e()
            .a(ITEM_TITLE.toCustomDimensionId(), badgeName)
            .a(PLATFORM.toCustomDimensionId(), PLATFORM_VALUE)
            .b(EVENT_CATEGORY_BADGE, event.toAction())
            .d(event.toAnalyticsEvent())
            .c(tracker)
    }

    private fun trackFiveMinSession() {
        d_2.e()
            .a(PLATFORM.toCustomDimensionId(), PLATFORM_VALUE)
            .b(EVENT_CATEGORY_SESSION, InteractionEvent.FIVE_MIN_SESSION.toAction())
            .d(InteractionEvent.FIVE_MIN_SESSION.toAnalyticsEvent())
            .c(tracker)
    }

    private fun trackHomepageBannerClick(params: Bundle) {
        val itemTitle = params.getString(InteractionParam.ITEM_TITLE.toAnalyticsParam())
        val addContext = params.getString(InteractionParam.ADD_CONTEXT.toAnalyticsParam())

        d_2.e()
            .a(ITEM_TITLE.toCustomDimensionId(), itemTitle)
            .a(PLATFORM.toCustomDimensionId(), PLATFORM_VALUE)
            .a(ADD_CONTEXT.toCustomDimensionId(), addContext)
            .b(EVENT_CATEGORY_BANNER, InteractionEvent.HOMEPAGE_BANNER_CLICK.toAction())
            .d(InteractionEvent.HOMEPAGE_BANNER_CLICK.toAnalyticsEvent())
            .c(tracker)
    }

    private fun trackSearchResults(params: Bundle) {
        val searchTerm = params.getString(InteractionParam.SEARCH_TERM.toAnalyticsParam())
        // Bundle.getInt returns 0 for a missing key, so an absent count or rank is sent as 0 and
        // the rank dimensions as the string "0". searchTerm and eventCategory may be null.
        val searchCounter = params.getInt(InteractionParam.SEARCH_COUNT.toAnalyticsParam())
        val rankTotal = params.getInt(InteractionParam.RANK_TOTAL.toAnalyticsParam())
        val rankCategory = params.getInt(InteractionParam.RANK_CATEGORY.toAnalyticsParam())
        val eventCategory = params.getString(InteractionParam.EVENT_CATEGORY.toAnalyticsParam())

        d_2.e().a(PLATFORM.toCustomDimensionId(), PLATFORM_VALUE)
            .a(RANK_TOTAL.toCustomDimensionId(), rankTotal.toString())
            .a(RANK_CATEGORY.toCustomDimensionId(), rankCategory.toString())
            .d(searchTerm).d(eventCategory)
            .e(searchCounter)
            .c(tracker)
    }

    private fun trackScreenView(params: Bundle) {
        // Both keys are required, and if either is missing no screen view is sent. Section and tab
        // name are optional and added only when present. No category or action is added upstream
        // for SCREEN_VIEW.
        val screenName = params.getString("screen_name") ?: return
        val screenClass = params.getString("screen_class") ?: return
        val section = params.getString(InteractionParam.SECTION.toAnalyticsParam())
        val tabName = params.getString(InteractionParam.TAB_NAME.toAnalyticsParam())

        d_2.e().c(screenClass)
            .e(screenName)
            .also { containerExecutionDownloadedEvent ->
                section?.let {
                    containerExecutionDownloadedEvent.d(SECTION.toCustomDimensionId(), it)
                }
            }
            .also { containerExecutionDownloadedEvent ->
                tabName?.let {
                    containerExecutionDownloadedEvent.d(TAB_NAME.toCustomDimensionId(), it)
                }
            }
            .d(PLATFORM.toCustomDimensionId(), PLATFORM_VALUE)
            .c(tracker)
    }

    private fun trackOutreachEvent(
        event: InteractionEvent,
        params: Bundle
    ) {
        val itemTitle = params.getString(InteractionParam.ITEM_TITLE.toAnalyticsParam())
        // The category comes from the bundle, not from event.toCategory(). Through
        // EvrinexAnalyticsImpl the key is filled from event.toCategory() only when the caller
        // left it out, so a category supplied by the caller wins.
        val eventCategory = params.getString(InteractionParam.EVENT_CATEGORY.toAnalyticsParam())
        val transportType = params.getString(InteractionParam.TRANSPORT_TYPE.toAnalyticsParam())

        d_2.e()
            .a(ITEM_TITLE.toCustomDimensionId(), itemTitle)
            .a(PLATFORM.toCustomDimensionId(), PLATFORM_VALUE)
            .a(TRANSPORT_TYPE.toCustomDimensionId(), transportType)
            .b(eventCategory, event.toAction())
            .d(event.toAnalyticsEvent())
            .c(tracker)
    }

    private fun trackContactListEvent(
        event: InteractionEvent,
        params: Bundle
    ) {
        val addContext = params.getString(InteractionParam.ADD_CONTEXT.toAnalyticsParam())
        val eventLabel = params.getString(InteractionParam.EVENT_LABEL.toAnalyticsParam())
        val itemTitle = params.getString(InteractionParam.ITEM_TITLE.toAnalyticsParam())
        // getFloat returns 0f for a missing key, so the containsKey check keeps "no value" apart
        // from a real zero. A supplied 0f is sent, while an absent key sends no value at all.
        val eventValue = params.takeIf {
            it.containsKey(InteractionParam.EVENT_VALUE.toAnalyticsParam())
        }?.getFloat(InteractionParam.EVENT_VALUE.toAnalyticsParam())

        d_2.e()
            .a(PLATFORM.toCustomDimensionId(), PLATFORM_VALUE)
            .also { containerExecutionDownloadedEvent ->
                itemTitle?.let {
                    containerExecutionDownloadedEvent.a(ITEM_TITLE.toCustomDimensionId(), it)
                }
            }
            .also { containerExecutionDownloadedEvent ->
                addContext?.let {
                    containerExecutionDownloadedEvent.a(ADD_CONTEXT.toCustomDimensionId(), it)
                }
            }
            .also { containerExecutionDownloadedEvent ->
                eventLabel?.let {
                    containerExecutionDownloadedEvent.a(EVENT_LABEL.toCustomDimensionId(), it)
                }
            }
            .b(EVENT_CATEGORY_CONTACTS_LIST, event.toAction())
            .also { containerExecutionDownloadedEvent ->
                eventValue?.let {
                    containerExecutionDownloadedEvent.e(eventValue)
                }
            }
            .d(event.toAnalyticsEvent())
            .c(tracker)
    }

    private fun trackTodoItemEvent(
        event: InteractionEvent,
        params: Bundle
    ) {
        val itemTitle = params.getString(InteractionParam.ITEM_TITLE.toAnalyticsParam())
        val eventLabel = params.getString(InteractionParam.EVENT_LABEL.toAnalyticsParam())

        d_2.e()
            .a(ITEM_TITLE.toCustomDimensionId(), itemTitle)
            .a(PLATFORM.toCustomDimensionId(), PLATFORM_VALUE)
            .a(EVENT_LABEL.toCustomDimensionId(), eventLabel)
            .b(EVENT_CATEGORY_TODO_ITEM, event.toAction())
            .d(event.toAnalyticsEvent())
            .c(tracker)
    }

    private fun trackContactEvent(
        event: InteractionEvent,
        params: Bundle
    ) {
        // Both values are optional and are added only when present.
        val itemTitle = params.getString(InteractionParam.ITEM_TITLE.toAnalyticsParam())
        val transportType = params.getString(InteractionParam.TRANSPORT_TYPE.toAnalyticsParam())

        d_2.e()
            .a(PLATFORM.toCustomDimensionId(), PLATFORM_VALUE)
            .also { containerExecutionDownloadedEvent ->
                itemTitle?.let {
                    containerExecutionDownloadedEvent.a(ITEM_TITLE.toCustomDimensionId(), it)
                }
            }
            .also { containerExecutionDownloadedEvent ->
                transportType?.let {
                    containerExecutionDownloadedEvent.a(
                        TRANSPORT_TYPE.toCustomDimensionId(),
                        it
                    )
                }
            }
            .b(EVENT_CATEGORY_CONTACT, event.toAction())
            .d(event.toAnalyticsEvent())
            .c(tracker)
    }
}

/**
 * Sent with every handled event as the PLATFORM dimension.
 */
private const val PLATFORM_VALUE = "Android"

private const val EVENT_CATEGORY_TODO_ITEM = "todo_item"

private const val EVENT_CATEGORY_CONTACT = "contact"

private const val EVENT_CATEGORY_CONTACTS_LIST = "contacts_list"

private const val EVENT_CATEGORY_SESSION = "session"

private const val EVENT_CATEGORY_BANNER = "homepage_banner"

private const val EVENT_CATEGORY_BADGE = "badge"

private const val EVENT_CATEGORY_FACEBOOK_CHATBOT = "facebook_chatbot"

const val EVENT_CATEGORY_SALES_SCRIPT = "sales_script"

const val EVENT_CATEGORY_DL_ITEM = "dl_item"
