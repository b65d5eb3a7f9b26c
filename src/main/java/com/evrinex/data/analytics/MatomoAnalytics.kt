/*
 * Turns interaction events into Matomo tracking calls, and drops them entirely while the runtime
 * cache reports Matomo as disabled. trackEvent picks a helper by event type. Each helper reads its
 * values from the Bundle, attaches them as custom dimensions along with the fixed platform value,
 * sets an event category, action and name (or a search or screen hit), and sends the hit through
 * the shared tracker. That tracker is built lazily on the first enabled event, from the Matomo URL
 * and site id held in the runtime cache and the current user's track id. Event types that no
 * branch lists are ignored.
 */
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
import org.matomo.sdk.extra.TrackHelper

class MatomoAnalytics(
    private val context: Context,
    private val currentProfileManager: CurrentProfileManager,
    private val analyticsRuntimeCache: AnalyticsRuntimeCache,
    private val baseUrl: String
) {

    /**
     * Read once, on first access, and kept afterwards. A later change of profile does not update
     * it, and it is an empty string when there is no current user.
     */
    private val trackId by lazy {
        currentProfileManager.currentUser?.trackId ?: ""
    }

    /**
     * Built on the first enabled event, so the cache's matomoUrl and matomoId must already be set
     * by then. Values written to the cache after that point are never read.
     */
    private val tracker: Tracker by lazy {
        val matomoUrl = analyticsRuntimeCache.matomoUrl
        val builder = TrackerBuilder.createDefault(matomoUrl, analyticsRuntimeCache.matomoId)
        builder.setApplicationBaseUrl(baseUrl)
        val tracker: Tracker = builder.build(Matomo.getInstance(context))
        // The user id is fixed for the tracker's lifetime, because both trackId and the tracker
        // are computed only once.
        tracker.setUserId(trackId)
        // The Matomo SDK takes this interval in milliseconds, so queued hits are dispatched about
        // every two seconds.
        tracker.setDispatchInterval(2000)
        return@lazy tracker
    }

    @Suppress("detekt.ComplexMethod", "detekt.LongMethod", "CyclomaticComplexMethod")
    fun trackEvent(event: InteractionEvent, params: Bundle) {
        // The flag is read on every call, so turning Matomo off takes effect at once. While it is
        // off, the tracker is never built.
        val isMatomoEnabled = analyticsRuntimeCache.matomoEnabled
        if (!isMatomoEnabled) return

        // Events are grouped by which Bundle keys and category they need. The else branch silently
        // discards any other event.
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

    /**
     * The item title comes from the EVENT_LABEL key, not ITEM_TITLE, and the category is always
     * dl_item. Title and folder are passed to dimension even when they are null.
     */
    private fun trackDigitalLibraryEvent(
        event: InteractionEvent,
        params: Bundle
    ) {
        val itemTitle = params.getString(InteractionParam.EVENT_LABEL.toAnalyticsParam())
        val folderName = params.getString(InteractionParam.FOLDER_NAME.toAnalyticsParam())

        TrackHelper.track()
            .dimension(ITEM_TITLE.toCustomDimensionId(), itemTitle)
            .dimension(FOLDER_TITLE.toCustomDimensionId(), folderName)
            .dimension(PLATFORM.toCustomDimensionId(), PLATFORM_VALUE)
            .event(EVENT_CATEGORY_DL_ITEM, event.toAction())
            .name(event.toAnalyticsEvent())
            .with(tracker)
    }

    /**
     * Unlike the digital-library helper, each optional dimension is added only when its key is
     * present. The category comes from event.toCategory(), which EvrinexAnalyticsImpl also writes
     * into the bundle.
     */
    private fun trackWidgetEvent(
        event: InteractionEvent,
        params: Bundle
    ) {
        val addContext = params.getString(InteractionParam.ADD_CONTEXT.toAnalyticsParam())
        val itemTitle = params.getString(InteractionParam.ITEM_TITLE.toAnalyticsParam())
        val transportType = params.getString(InteractionParam.TRANSPORT_TYPE.toAnalyticsParam())

        // The value returned inside each also block is discarded, and the chain continues with the
        // original builder. A dimension set inside the block therefore stays on that builder.
        TrackHelper.track()
            .dimension(PLATFORM.toCustomDimensionId(), PLATFORM_VALUE)
            .also { containerExecutionDownloadedEvent ->
                itemTitle?.let {
                    containerExecutionDownloadedEvent.dimension(ITEM_TITLE.toCustomDimensionId(), it)
                }
            }
            .also { containerExecutionDownloadedEvent ->
                addContext?.let {
                    containerExecutionDownloadedEvent.dimension(ADD_CONTEXT.toCustomDimensionId(), it)
                }
            }
            .also { containerExecutionDownloadedEvent ->
                transportType?.let {
                    containerExecutionDownloadedEvent.dimension(
                        TRANSPORT_TYPE.toCustomDimensionId(),
                        it
                    )
                }
            }
            .event(event.toCategory(), event.toAction())
            .name(event.toAnalyticsEvent())
            .with(tracker)
    }

    /**
     * Title and folder are always passed, even when null, while the transport type is added only
     * when the bundle has it. The category comes from event.toCategory() rather than from the
     * bundle.
     */
    private fun trackIxteNiaEvent(
        event: InteractionEvent,
        params: Bundle
    ) {
        val itemTitle = params.getString(InteractionParam.ITEM_TITLE.toAnalyticsParam())
        val folderName = params.getString(InteractionParam.FOLDER_NAME.toAnalyticsParam())
        val transportType = params.getString(InteractionParam.TRANSPORT_TYPE.toAnalyticsParam())

        TrackHelper.track()
            .dimension(ITEM_TITLE.toCustomDimensionId(), itemTitle)
            .dimension(FOLDER_TITLE.toCustomDimensionId(), folderName)
            .dimension(PLATFORM.toCustomDimensionId(), PLATFORM_VALUE)
            .also { containerExecutionDownloadedEvent ->
                transportType?.let {
                    containerExecutionDownloadedEvent.dimension(
                        TRANSPORT_TYPE.toCustomDimensionId(),
                        it
                    )
                }
            }
            .event(event.toCategory(), event.toAction())
            .name(event.toAnalyticsEvent())
            .with(tracker)
    }

    /**
     * No Bundle values are read. Category, action and name are all fixed for
     * OPEN_FACEBOOK_CHATBOT.
     */
    private fun trackFacebookChatbot() {
        TrackHelper.track()
            .dimension(PLATFORM.toCustomDimensionId(), PLATFORM_VALUE)
            .event(EVENT_CATEGORY_FACEBOOK_CHATBOT, InteractionEvent.OPEN_FACEBOOK_CHATBOT.toAction())
            .name(InteractionEvent.OPEN_FACEBOOK_CHATBOT.toAnalyticsEvent())
            .with(tracker)
    }

    /**
     * The badge name is sent in the ITEM_TITLE dimension, under the fixed badge category.
     */
    private fun trackDownloadBadgeDiploma(params: Bundle) {
        val badgeName = params.getString(InteractionParam.BADGE_NAME.toAnalyticsParam())
        val event = InteractionEvent.DOWNLOAD_BADGE_DIPLOMA
        TrackHelper.track()
            .dimension(ITEM_TITLE.toCustomDimensionId(), badgeName)
            .dimension(PLATFORM.toCustomDimensionId(), PLATFORM_VALUE)
            .event(EVENT_CATEGORY_BADGE, event.toAction())
            .name(event.toAnalyticsEvent())
            .with(tracker)
    }

    /**
     * Only the platform dimension and fixed session category, action and name are sent.
     */
    private fun trackFiveMinSession() {
        TrackHelper.track()
            .dimension(PLATFORM.toCustomDimensionId(), PLATFORM_VALUE)
            .event(EVENT_CATEGORY_SESSION, InteractionEvent.FIVE_MIN_SESSION.toAction())
            .name(InteractionEvent.FIVE_MIN_SESSION.toAnalyticsEvent())
            .with(tracker)
    }

    /**
     * Title and context are passed unchecked, so either can be null. The category is always
     * homepage_banner.
     */
    private fun trackHomepageBannerClick(params: Bundle) {
        val itemTitle = params.getString(InteractionParam.ITEM_TITLE.toAnalyticsParam())
        val addContext = params.getString(InteractionParam.ADD_CONTEXT.toAnalyticsParam())

        TrackHelper.track()
            .dimension(ITEM_TITLE.toCustomDimensionId(), itemTitle)
            .dimension(PLATFORM.toCustomDimensionId(), PLATFORM_VALUE)
            .dimension(ADD_CONTEXT.toCustomDimensionId(), addContext)
            .event(EVENT_CATEGORY_BANNER, InteractionEvent.HOMEPAGE_BANNER_CLICK.toAction())
            .name(InteractionEvent.HOMEPAGE_BANNER_CLICK.toAnalyticsEvent())
            .with(tracker)
    }

    /**
     * Sent as a Matomo search hit, not as an event. Bundle.getInt returns 0 for a missing key, so
     * an absent rank is sent as the dimension value "0", and an absent count is sent as 0.
     */
    private fun trackSearchResults(params: Bundle) {
        val searchTerm = params.getString(InteractionParam.SEARCH_TERM.toAnalyticsParam())
        val searchCounter = params.getInt(InteractionParam.SEARCH_COUNT.toAnalyticsParam())
        val rankTotal = params.getInt(InteractionParam.RANK_TOTAL.toAnalyticsParam())
        val rankCategory = params.getInt(InteractionParam.RANK_CATEGORY.toAnalyticsParam())
        // The search category comes from the bundle. Through EvrinexAnalyticsImpl it falls back to
        // event.toCategory() when the caller left it out.
        val eventCategory = params.getString(InteractionParam.EVENT_CATEGORY.toAnalyticsParam())

        TrackHelper.track().dimension(PLATFORM.toCustomDimensionId(), PLATFORM_VALUE)
            .dimension(RANK_TOTAL.toCustomDimensionId(), rankTotal.toString())
            .dimension(RANK_CATEGORY.toCustomDimensionId(), rankCategory.toString())
            .search(searchTerm).category(eventCategory)
            .count(searchCounter)
            .with(tracker)
    }

    /**
     * A screen hit needs both screen_name and screen_class, and the event is dropped if either is
     * missing. The class becomes the screen path and the name becomes its title. Section and tab
     * are optional dimensions.
     */
    private fun trackScreenView(params: Bundle) {
        val screenName = params.getString("screen_name") ?: return
        val screenClass = params.getString("screen_class") ?: return
        val section = params.getString(InteractionParam.SECTION.toAnalyticsParam())
        val tabName = params.getString(InteractionParam.TAB_NAME.toAnalyticsParam())

        TrackHelper.track().screen(screenClass)
            .title(screenName)
            .also { containerExecutionDownloadedEvent ->
                section?.let {
                    containerExecutionDownloadedEvent.dimension(SECTION.toCustomDimensionId(), it)
                }
            }
            .also { containerExecutionDownloadedEvent ->
                tabName?.let {
                    containerExecutionDownloadedEvent.dimension(TAB_NAME.toCustomDimensionId(), it)
                }
            }
            .dimension(PLATFORM.toCustomDimensionId(), PLATFORM_VALUE)
            .with(tracker)
    }

    /**
     * The title and transport type are passed unchecked and may be null. The action and name still
     * come from the event.
     */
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

        TrackHelper.track()
            .dimension(ITEM_TITLE.toCustomDimensionId(), itemTitle)
            .dimension(PLATFORM.toCustomDimensionId(), PLATFORM_VALUE)
            .dimension(TRANSPORT_TYPE.toCustomDimensionId(), transportType)
            .event(eventCategory, event.toAction())
            .name(event.toAnalyticsEvent())
            .with(tracker)
    }

    private fun trackContactListEvent(
        event: InteractionEvent,
        params: Bundle
    ) {
        // These three string values are optional, and each one is added as a dimension only when
        // it is present.
        val addContext = params.getString(InteractionParam.ADD_CONTEXT.toAnalyticsParam())
        val eventLabel = params.getString(InteractionParam.EVENT_LABEL.toAnalyticsParam())
        val itemTitle = params.getString(InteractionParam.ITEM_TITLE.toAnalyticsParam())
        // getFloat would return 0f for a missing key, so the containsKey check tells an absent
        // value apart from a real 0. For example, with no key no value is set, and with 0f the
        // value 0 is sent.
        val eventValue = params.takeIf {
            it.containsKey(InteractionParam.EVENT_VALUE.toAnalyticsParam())
        }?.getFloat(InteractionParam.EVENT_VALUE.toAnalyticsParam())

        TrackHelper.track()
            .dimension(PLATFORM.toCustomDimensionId(), PLATFORM_VALUE)
            .also { containerExecutionDownloadedEvent ->
                itemTitle?.let {
                    containerExecutionDownloadedEvent.dimension(ITEM_TITLE.toCustomDimensionId(), it)
                }
            }
            .also { containerExecutionDownloadedEvent ->
                addContext?.let {
                    containerExecutionDownloadedEvent.dimension(ADD_CONTEXT.toCustomDimensionId(), it)
                }
            }
            .also { containerExecutionDownloadedEvent ->
                eventLabel?.let {
                    containerExecutionDownloadedEvent.dimension(EVENT_LABEL.toCustomDimensionId(), it)
                }
            }
            .event(EVENT_CATEGORY_CONTACTS_LIST, event.toAction())
            .also { containerExecutionDownloadedEvent ->
                eventValue?.let {
                    containerExecutionDownloadedEvent.value(eventValue)
                }
            }
            .name(event.toAnalyticsEvent())
            .with(tracker)
    }

    private fun trackTodoItemEvent(
        event: InteractionEvent,
        params: Bundle
    ) {
        val itemTitle = params.getString(InteractionParam.ITEM_TITLE.toAnalyticsParam())
        val eventLabel = params.getString(InteractionParam.EVENT_LABEL.toAnalyticsParam())

        TrackHelper.track()
            .dimension(ITEM_TITLE.toCustomDimensionId(), itemTitle)
            .dimension(PLATFORM.toCustomDimensionId(), PLATFORM_VALUE)
            .dimension(EVENT_LABEL.toCustomDimensionId(), eventLabel)
            .event(EVENT_CATEGORY_TODO_ITEM, event.toAction())
            .name(event.toAnalyticsEvent())
            .with(tracker)
    }

    /**
     * Same optional-dimension pattern as the widget helper, but the category is always contact.
     */
    private fun trackContactEvent(
        event: InteractionEvent,
        params: Bundle
    ) {
        val itemTitle = params.getString(InteractionParam.ITEM_TITLE.toAnalyticsParam())
        val transportType = params.getString(InteractionParam.TRANSPORT_TYPE.toAnalyticsParam())

        TrackHelper.track()
            .dimension(PLATFORM.toCustomDimensionId(), PLATFORM_VALUE)
            .also { containerExecutionDownloadedEvent ->
                itemTitle?.let {
                    containerExecutionDownloadedEvent.dimension(ITEM_TITLE.toCustomDimensionId(), it)
                }
            }
            .also { containerExecutionDownloadedEvent ->
                transportType?.let {
                    containerExecutionDownloadedEvent.dimension(
                        TRANSPORT_TYPE.toCustomDimensionId(),
                        it
                    )
                }
            }
            .event(EVENT_CATEGORY_CONTACT, event.toAction())
            .name(event.toAnalyticsEvent())
            .with(tracker)
    }
}

/**
 * Every helper attaches this string as the PLATFORM dimension.
 */
private const val PLATFORM_VALUE = "Android"

/**
 * These fixed categories are used by the helpers that ignore event.toCategory().
 */
private const val EVENT_CATEGORY_TODO_ITEM = "todo_item"

private const val EVENT_CATEGORY_CONTACT = "contact"

private const val EVENT_CATEGORY_CONTACTS_LIST = "contacts_list"

private const val EVENT_CATEGORY_SESSION = "session"

private const val EVENT_CATEGORY_BANNER = "homepage_banner"

private const val EVENT_CATEGORY_BADGE = "badge"

private const val EVENT_CATEGORY_FACEBOOK_CHATBOT = "facebook_chatbot"

/**
 * These two are public, unlike the other constants, so code outside this file can reference them.
 */
const val EVENT_CATEGORY_SALES_SCRIPT = "sales_script"

const val EVENT_CATEGORY_DL_ITEM = "dl_item"
