/*
 * Backs a dashboard screen that lists users in pages of 30, either for a dashboard item or, when
 * an attribute is given, for that attribute, and sends a tapped user either to a list of contact
 * options or straight to a conversation. loadArguments must run first: it fills the widget, item,
 * attribute and profile from the Bundle and starts the first page load. search and loadNextPage
 * reuse the same fetch functions, which share the page counter, the accumulated users list and the
 * hasMorePages flag that mapUsers updates. Results reach the UI through LiveData as Resource
 * values, and analytics calls log filter and contact choices.
 */
package app.widgets

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.contacts.presentation.toUi
import app.resource.Resource
import app.ui.SingleLiveEvent
import com.evrinex.core.analytics.interactor.WidgetsAnalytics
import com.evrinex.core.analytics.model.InteractionParam
import com.evrinex.core.chat.interactor.GetOrCreateConversation
import com.evrinex.core.chat.model.Conversation
import com.evrinex.core.chat.model.ConversationBody
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.dashboard.model.DashboardAttribute
import com.evrinex.core.dashboard.model.DashboardUser
import com.evrinex.core.dashboard.usecase.GetDashboardAttributes
import com.evrinex.core.dashboard.usecase.GetDashboardUsers
import com.evrinex.core.dashboard.usecase.GetDashboardUsersByAttribute
import com.evrinex.core.profile.refactor.Profile
import com.evrinex.core.widget.model.DashboardItem
import com.evrinex.core.widget.model.Widget
import com.evrinex.data.analytics.model.toAnalyticsParam
import com.evrinex.data.profile.refactor.CurrentProfileManager
import com.evrinex.torvefen.presentation.contacts.model.CommunicationMethodUI
import com.evrinex.evrinex.core.common.view.ui.ScopedViewModel
import contact.form.ContactMethodOption
import events.UserEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class DashboardViewModel(
    private val attributesUseCase: GetDashboardAttributes,
    private val usersUseCase: GetDashboardUsers,
    private val usersByAttributeUseCase: GetDashboardUsersByAttribute,
    private val conversationUseCase: GetOrCreateConversation,
    private val profileManager: CurrentProfileManager,
    private val analytics: WidgetsAnalytics
) : ScopedViewModel() {

    /**
     * Filled by loadArguments; each keeps its previous value when the Bundle is null or lacks the
     * key.
     */
    private var dashboardWidget: Widget.DashboardWidget? = null
    private var dashboardItem: DashboardItem? = null
    private var attribute: DashboardAttribute? = null
    private var profile: Profile? = null

    /**
     * Last query passed to search, reused by loadNextPage so later pages stay filtered by it.
     */
    private var searchQuery: String = ""
    /**
     * Coroutine of the latest user fetch, kept so search can cancel it before starting another.
     */
    private var searchJob: Job? = null

    val attributesLiveData = MutableLiveData<Resource<List<DashboardAttribute>>>()
    val usersLiveData = MutableLiveData<Resource<List<UserEvent>>>()
    val communicationMethodsLiveData = SingleLiveEvent<List<CommunicationMethodUI>>()
    val conversationLiveData = SingleLiveEvent<Resource<Conversation>>()

    /**
     * Accumulates users across pages; mapUsers clears it on page 1 and otherwise appends to it.
     */
    private val users = mutableListOf<UserEvent>()
    private var page = 1
    /**
     * Set by mapUsers to true when the last page came back empty or shorter than PAGE_ITEMS_COUNT;
     * loadNextPage only fetches while it is false.
     */
    private var hasMorePages = false

    /**
     * Read once on first use and then fixed; if dashboardWidget is still null at that moment, the
     * value stays 0L even after a later loadArguments.
     */
    private val widgetId by lazy { dashboardWidget?.id ?: 0L }
    /**
     * A getter, so it follows whatever profile loadArguments set last.
     */
    private val profileId get() = profile?.id

    fun getAttributes(
        widgetId: Long,
        profileId: Long?,
        overviewId: String
    ) = viewModelScope.launch {
        attributesLiveData.value = Resource.Loading
        // Without a profile id the coroutine ends after posting Loading, with no result posted.
        val profileId = profileId ?: return@launch
        when (val result = attributesUseCase(widgetId, profileId, overviewId)) {
            is ExecutionResult.Success ->
                attributesLiveData.value = Resource.Completed(result.data)
            is ExecutionResult.ApiError -> {
                attributesLiveData.value = Resource.Error(result.modifiedResponse)
            }
            is ExecutionResult.NetworkError -> {
                attributesLiveData.value = Resource.Error(result.errorMessage)
            }
        }
    }

    /**
     * Fetches the current page of users for the dashboard item; withLoading is false for next-page
     * loads so the shown list is not replaced by Loading.
     */
    fun getUsers(withLoading: Boolean = true, searchQuery: String = "") = viewModelScope.launch {
        if (withLoading) {
            usersLiveData.value = Resource.Loading
        }
        // Returns without a request when either the profile or the dashboard item is missing.
        val profileId = profileId ?: return@launch
        val dashboardItemId = dashboardItem?.id ?: return@launch
        when (
            val result = usersUseCase.invoke(
                widgetId = widgetId,
                userId = profileId,
                overviewId = dashboardItemId,
                searchQuery = searchQuery,
                itemsPerPage = PAGE_ITEMS_COUNT,
                page = page
            )
        ) {
            is ExecutionResult.Success ->
                usersLiveData.value = mapUsers(result.data)
            is ExecutionResult.ApiError -> {
                // A paging call already incremented page in loadNextPage, so it is rolled back and
                // the same page can be requested again; loads with withLoading true leave page as
                // it is.
                if (!withLoading) page--
                usersLiveData.value = Resource.Error(result.modifiedResponse)
            }
            is ExecutionResult.NetworkError -> {
                if (!withLoading) page--
                usersLiveData.value = Resource.Error(result.errorMessage)
            }
        }
    }

    /**
     * Same flow as getUsers, but keyed by the selected attribute instead of the dashboard item.
     */
    fun getUsersByAttribute(withLoading: Boolean = true, searchQuery: String = "") = viewModelScope.launch {
        if (withLoading) {
            usersLiveData.value = Resource.Loading
        }
        val profileId = profileId ?: return@launch
        val attributeId = attribute?.id ?: return@launch

        when (
            val result = usersByAttributeUseCase.invoke(
                widgetId = widgetId,
                userId = profileId,
                attributeId = attributeId,
                searchQuery = searchQuery,
                itemsPerPage = PAGE_ITEMS_COUNT,
                page = page
            )
        ) {
            is ExecutionResult.Success ->
                usersLiveData.value = mapUsers(result.data)
            is ExecutionResult.ApiError -> {
                if (!withLoading) page--
                usersLiveData.value = Resource.Error(result.modifiedResponse)
            }
            is ExecutionResult.NetworkError -> {
                if (!withLoading) page--
                usersLiveData.value = Resource.Error(result.errorMessage)
            }
        }
    }

    /**
     * Merges a fetched page into users. Example with PAGE_ITEMS_COUNT 30: page 1 returns 30 users,
     * so the list becomes 30 users plus UserEvent.Empty and hasMorePages is false. Page 2 then
     * returns 12, so the Empty is removed and the 12 are added. hasMorePages turns true and no
     * marker is added, which leaves 42 users.
     */
    private fun mapUsers(
        data: List<DashboardUser>,
    ): Resource<List<UserEvent>> {
        if (page == 1) {
            users.clear()
        } else {
            // Drops the previous page's trailing marker so it can only appear at the end of the
            // list.
            users.removeAll { it is UserEvent.Empty }
        }

        users.addAll(data.map(UserEvent::User))

        hasMorePages = data.isEmpty() || data.size < PAGE_ITEMS_COUNT

        // A full page means another page may follow, so a trailing item marks it
        if (!hasMorePages) {
            users.add(UserEvent.Empty)
        }

        // Posts a copy, so observers never hold the buffer that later pages mutate.
        return Resource.Completed(users.toMutableList())
    }

    /**
     * Gets or creates a conversation whose participant list holds only the given user id as a
     * string, and posts the outcome once through conversationLiveData.
     */
    private fun startConversation(userId: Long) = viewModelScope.launch {
        val body = ConversationBody(
            participants = listOf(userId.toString())
        )
        when (val conversation = conversationUseCase.execute(body)) {
            is ExecutionResult.Success -> {
                conversationLiveData.value = Resource.Completed(conversation.data)
            }
            is ExecutionResult.ApiError -> {
                conversationLiveData.value = Resource.Error(conversation.modifiedResponse)
            }
            is ExecutionResult.NetworkError -> {
                conversationLiveData.value = Resource.Error(conversation.errorMessage)
            }
        }
    }

    fun onAttributeClicked(attribute: DashboardAttribute, dashboardItem: DashboardItem?) =
        viewModelScope.launch {
            // String templates print a null value as "null", so a missing dashboardItem still
            // yields a name.
            val diagramName = "${dashboardItem?.title} (${dashboardItem?.id})"
            val subItemName = "${attribute.title} (${attribute.id})"

            val eventBundle = bundleOf(
                InteractionParam.ADD_CONTEXT.toAnalyticsParam() to subItemName,
                InteractionParam.ITEM_TITLE.toAnalyticsParam() to diagramName
            )
            analytics.logFilterDashboard(eventBundle)
        }

    fun onCommunicationMethodPicked(
        method: ContactMethodOption,
        attribute: DashboardAttribute?
    ) =
        viewModelScope.launch {
            val diagramName = "${attribute?.title} (${attribute?.id})"
            val transportType = method.type

            // Nothing is logged without an attribute.
            attribute ?: return@launch
            val eventBundle = bundleOf(
                InteractionParam.ITEM_TITLE.toAnalyticsParam() to diagramName,
                InteractionParam.TRANSPORT_TYPE.toAnalyticsParam() to transportType
            )
            analytics.logContactDashboard(eventBundle)
        }

    /**
     * Builds the contact options for a tapped user; when there are none, it skips the picker and
     * opens a chat directly.
     */
    fun onUserClicked(dashboardUser: DashboardUser) {
        val methods = dashboardUser.contactCard
            ?.communicationMethods
            ?.mapNotNull { it.toUi() }
            ?.toMutableList() ?: mutableListOf()

        if (methods.isEmpty()) {
            startConversation(dashboardUser.userId)
            return
        }

        // Only the first PHONE entry is found, so only it gets a CALL copy; for [EMAIL, PHONE] the
        // list becomes [EMAIL, CALL, PHONE].
        val phoneIndex = methods.indexOfFirst { it.type == ContactMethodOption.PHONE }

        // A call option is offered right before the phone entry
        if (phoneIndex != -1) {
            methods.add(phoneIndex, methods[phoneIndex].copy(type = ContactMethodOption.CALL))
        }

        val conversationUrl = dashboardUser.conversationUrl

        // With a non-blank conversation link, an in-app chat option carrying the user id goes
        // first, for example [INTERNAL_CHAT, EMAIL, CALL, PHONE].
        if (!conversationUrl.isNullOrBlank()) {
            val chatMethod = CommunicationMethodUI(
                type = ContactMethodOption.INTERNAL_CHAT,
                data = dashboardUser.userId.toString()
            )
            methods.add(0, chatMethod)
        }

        communicationMethodsLiveData.value = methods
    }

    /**
     * Must be called before the other loaders; reads the four extras, then starts the first page
     * load, choosing the attribute query when an attribute is present.
     */
    fun loadArguments(arguments: Bundle?) {
        dashboardWidget = arguments?.let {
            // On API 33 and up the typed getParcelable is used; older versions read an untyped
            // Parcelable, and the safe cast turns a wrong type into null, which falls back to the
            // previous value.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("widget_extra", Widget.DashboardWidget::class.java)
            } else {
                it.getParcelable<Parcelable>("widget_extra") as? Widget.DashboardWidget
            }
        } ?: dashboardWidget
        dashboardItem = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("dashboard_item_extra", DashboardItem::class.java)
            } else {
                it.getParcelable<Parcelable>("dashboard_item_extra") as? DashboardItem
            }
        } ?: dashboardItem
        attribute = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("attribute_extra", DashboardAttribute::class.java)
            } else {
                it.getParcelable<Parcelable>("attribute_extra") as? DashboardAttribute
            }
        } ?: attribute
        // Profile falls back to the profile manager's current user rather than to the old value.
        profile = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("profile_extra", Profile::class.java)
            } else {
                it.getParcelable<Parcelable>("profile_extra") as? Profile
            }
        } ?: profileManager.currentUser

        searchJob = if (attribute != null) {
            getUsersByAttribute()
        } else {
            getUsers()
        }
    }

    /**
     * Restarts paging from page 1 with an empty buffer, and cancels the prior fetch's coroutine
     * before starting the query-filtered load.
     */
    fun search(searchQuery: String) {
        this.searchQuery = searchQuery
        page = 1
        users.clear()

        searchJob?.cancel()
        searchJob = if (attribute != null) {
            getUsersByAttribute(searchQuery = searchQuery)
        } else {
            getUsers(searchQuery = searchQuery)
        }
    }

    /**
     * Increments page only when the last page was full (hasMorePages false) and loads it without a
     * Loading state; on failure the fetch functions decrement it back.
     */
    fun loadNextPage() {
        if (!hasMorePages) {
            page++

            searchJob = if (attribute != null) {
                getUsersByAttribute(false, searchQuery)
            } else {
                getUsers(false, searchQuery)
            }
        }
    }

    companion object {
        /**
         * Page size sent as itemsPerPage and compared against each result's size to decide whether
         * another page may follow.
         */
        private const val PAGE_ITEMS_COUNT = 30
    }
}
