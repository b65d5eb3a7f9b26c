/*
 * Holds the notification center's list in memory and reports each change to observers through
 * `state` as NotificationEvent values, with the push-setting check published once through
 * configLoaded. `items` is the one working list: loading, marking read and deleting all change it,
 * and each success publishes a fresh copy of it. Single-item deletion removes rows before the
 * request and puts them back on failure, while section deletion changes the list only after
 * success. getNotifications fetches pages by number, with page 1 replacing the list, and starts a
 * type fetch first when no types are held yet.
 */
package ncenter.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.content2.toDateString
import app.ncenter.presentation.NotificationEvent
import app.ncenter.presentation.NotificationListBuilder
import app.ui.SingleLiveEvent
import app.ui.removeRange
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.ncenter.interactor.NCenterInteractors
import com.evrinex.core.ncenter.model.NCenterItem
import com.evrinex.core.ncenter.model.NCenterItemType
import com.evrinex.core.ncenter.model.NCenterTypes
import com.evrinex.core.ncenter.model.NotificationIds
import com.evrinex.core.settings.model.Preferences
import com.evrinex.core.settings.model.Type
import com.evrinex.core.settings.usecase.GetNotificationConfig
import com.evrinex.evrinex.core.common.view.ui.ScopedViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class NCenterViewModel(
    private val interactors: NCenterInteractors,
    private val mapper: NotificationListBuilder,
    private val getNotificationConfig: GetNotificationConfig
) : ScopedViewModel() {

    /**
     * Stays null until fetchNotificationTypes succeeds; getNotifications checks it to decide
     * whether to start that fetch, and applyFilters rewrites its typesList.
     */
    var notificationTypes: NCenterTypes? = null
    /**
     * True only when the last applyFilters call found at least one checked type with a non-null
     * itemType.
     */
    var isFiltered: Boolean = false
        private set
    /**
     * Holds the itemType strings of the checked filters, cleared at the start of each applyFilters
     * call and sent as the filter list for page 1.
     */
    val selectedFilters: ArrayList<String> = ArrayList()
    val state: MutableLiveData<NotificationEvent> = MutableLiveData()
    /**
     * Callers advance this value; getNotifications only steps it back, and only when a later page
     * fails while this still equals the failed page.
     */
    var page: Int = 1
    /**
     * Mixes headers, notifications and loader rows, so the positions given to the delete methods
     * index this list directly.
     */
    private var items: MutableList<NCenterItem> = mutableListOf()
    val configLoaded = SingleLiveEvent<Boolean>()

    /**
     * Returns true when any preference notification type uses the TRANSPORT_NCENTER_PUSH
     * transport; a null or empty list gives false.
     */
    private fun hasPushNotifications(response: Preferences): Boolean {
        var isEnabled = false
        response.notifications?.let { types ->
            if (types.isNotEmpty()) {
                isEnabled = types.any { notificationsType ->
                    notificationsType.transportType?.type == Type.TRANSPORT_NCENTER_PUSH
                }
            }
        }
        return isEnabled
    }

    /**
     * Clones the item with isEnabled false, so a second request for the same single id returns
     * early at the guard below while the first is still running.
     */
    private fun markItemRead(id: Long) {
        val index = items.indexOfFirst { it.notificationId == id }
        items[index] = items[index].clone(isEnabled = false)
    }

    /**
     * With counter true, readAt becomes the current epoch milliseconds as a string; otherwise
     * readAt is kept. Either way isEnabled goes back to true, undoing markItemRead.
     */
    private fun setItemsRead(ids: List<Long>, counter: Boolean) {
        ids.forEach { id ->
            val index = items.indexOfFirst { it.notificationId == id }
            items[index] = items[index].clone(
                readAt = if (counter) {
                    System.currentTimeMillis().toString()
                } else {
                    items[index].readAt
                },
                isEnabled = true
            )
        }
    }

    /**
     * Emits exactly one value per call: true only for a successful load with a push transport, and
     * false for both error kinds.
     */
    fun loadNotificationConfig(): Job = viewModelScope.launch {
        when (val result = getNotificationConfig()) {
            is ExecutionResult.Success -> {
                configLoaded.value = hasPushNotifications(result.data)
            }

            is ExecutionResult.ApiError -> {
                configLoaded.value = false
            }

            is ExecutionResult.NetworkError -> {
                configLoaded.value = false
            }
        }
    }

    /**
     * The guard applies only to a one-id request; null or multi-id lists skip it and are always
     * sent.
     */
    fun markNotificationsAsRead(ids: NotificationIds): Job =
        viewModelScope.launch {

            // A single notification is only sent when it is still enabled and unread
            ids.ids?.takeIf { it.size == 1 }?.first()?.let {
                // An id missing from items yields false here, so such a single id also returns
                // before any request is made.
                val isEnabled = items.find { item -> item.notificationId == it }?.isEnabled ?: false
                if (items.find { item -> item.notificationId == it }?.readAt != null || !isEnabled)
                    return@launch
                markItemRead(it)
            }

            when (val result = interactors.markNotificationsAsRead(ids)) {
                is ExecutionResult.Success -> {
                    ids.ids?.let { setItemsRead(it, true) }
                    state.value = NotificationEvent.NotificationsReceived(items.toMutableList())
                }

                is ExecutionResult.ApiError -> {
                    // On failure readAt stays as it was but the item is re-enabled, so the user
                    // can try again.
                    ids.ids?.let { setItemsRead(it, false) }
                    state.value =
                        NotificationEvent.Error(
                            result.modifiedResponse,
                            result.error
                        )
                }

                is ExecutionResult.NetworkError -> {
                    ids.ids?.let { setItemsRead(it, false) }
                    state.value =
                        NotificationEvent.Error(result.errorMessage, null)
                }
            }
        }

    /**
     * An empty list unchecks every held type and starts a new type fetch, which replaces
     * notificationTypes if it succeeds; a non-empty list becomes the type list as given. For
     * example, filters [A checked with itemType "x", B unchecked] give selectedFilters ["x"],
     * isFiltered true and a page 1 reload with ["x"].
     */
    fun applyFilters(filters: List<NCenterItemType>) {
        selectedFilters.clear()
        if (filters.isEmpty()) {
            notificationTypes?.typesList = notificationTypes?.typesList?.map {
                it.copy(isChecked = false)
            }
            fetchNotificationTypes()
        } else {
            notificationTypes?.typesList = filters
        }
        filters.forEach {
            if (it.isChecked) {
                it.itemType?.let { type -> selectedFilters.add(type) }

            }
        }
        isFiltered = selectedFilters.size > 0
        page = 1
        getNotifications(1, selectedFilters)
    }

    /**
     * Removes rows before the request and restores them if the request fails, so the list reacts
     * at once.
     */
    fun deleteNotifications(position: Int) = viewModelScope.launch {
        val dataToDelete = mutableListOf<Long>()
        val id = items[position].notificationId
        val isFirstSingleAtPosition = items[position - 1] is NCenterItem.Header
        val isHeaderAfterSingle =
            if (position + 1 < items.size) items[position + 1] is NCenterItem.Header else false
        val isLastItem = position + 1 == items.size
        // The section header goes too when the item was the only one in its section
        val range = if (isFirstSingleAtPosition && isLastItem) {
            position - 1..position
        } else if (isFirstSingleAtPosition && isHeaderAfterSingle) {
            position - 1..position
        } else {
            position..position
        }
        dataToDelete.add(id)
        val ids = NotificationIds(dataToDelete)
        // The slice is taken before removal so a failure can reinsert the same rows at
        // range.first, capped at the current size in case the list shrank meanwhile.
        val removed = items.slice(range)
        items.removeRange(range)

        when (val result = interactors.deleteNotifications(ids)) {
            is ExecutionResult.Success -> {
                state.value = NotificationEvent.NotificationsDeleted(items.toMutableList())
            }

            is ExecutionResult.ApiError -> {
                items.addAll(range.first.coerceAtMost(items.size), removed)
                state.value =
                    NotificationEvent.Error(result.modifiedResponse, result.error)
            }

            is ExecutionResult.NetworkError -> {
                items.addAll(range.first.coerceAtMost(items.size), removed)
                state.value = NotificationEvent.Error(result.errorMessage, null)
            }
        }
    }

    /**
     * Gathers the ids of every non-header item whose createdAt date string matches the item at
     * position. The list changes only on success, so a failure leaves it untouched.
     */
    fun deleteSection(position: Int) = viewModelScope.launch {
        val dataToDelete = mutableListOf<Long>()
        val section = items[position].createdAt?.toDateString()
        items.filter { it ->
            it.createdAt?.toDateString().equals(section)
        }.forEach { item ->
            if (item !is NCenterItem.Header) {
                dataToDelete.add(item.notificationId)
            }
        }
        val ids = NotificationIds(dataToDelete)
        when (val result = interactors.deleteNotifications(ids)) {
            is ExecutionResult.Success -> {
                // Drops every item with that date string, including a header whose createdAt maps
                // to it, and then replaces the list reference.
                items = items.filter { item ->
                    item.createdAt?.toDateString() != section
                }.toMutableList()
                state.value = NotificationEvent.NotificationsDeleted(items.toMutableList())
            }

            is ExecutionResult.ApiError -> {
                state.value =
                    NotificationEvent.Error(result.modifiedResponse, result.error)
            }

            is ExecutionResult.NetworkError -> {
                state.value = NotificationEvent.Error(result.errorMessage, null)
            }
        }
    }

    /**
     * Keeps the loaded types, so later getNotifications calls skip this fetch.
     */
    fun fetchNotificationTypes() = viewModelScope.launch {
        when (val result = interactors.getNotificationTypes()) {
            is ExecutionResult.Success -> {
                notificationTypes = result.data
                state.value = NotificationEvent.NotificationTypesReceived(result.data)
            }

            is ExecutionResult.ApiError -> {
                state.value =
                    NotificationEvent.Error(result.modifiedResponse, result.error)
            }

            is ExecutionResult.NetworkError -> {
                state.value = NotificationEvent.Error(result.errorMessage, null)
            }
        }
    }

    fun getNotifications(page: Int, filters: List<String>? = null): Job =
        viewModelScope.launch {
            // The type fetch runs as its own coroutine and is not awaited, so the page request
            // below starts alongside it.
            if (notificationTypes == null) {
                fetchNotificationTypes()
            }

            when (val result = interactors.getNotifications(page, filters.orEmpty())) {
                is ExecutionResult.Success -> {
                    // Page 1 replaces the list; later pages first drop loader placeholders and
                    // then append.
                    if (page == 1) items.clear() else items.removeAll { it is NCenterItem.Loader }
                    if (result.data.isNotEmpty()) {
                        // The builder gets the last item kept so far, or null when the list is
                        // empty.
                        val newItems = mapper.buildNotificationList(result.data, items.lastOrNull())
                        items.addAll(newItems)
                    }
                    state.value = NotificationEvent.NotificationsReceived(items.toMutableList())
                }

                is ExecutionResult.ApiError -> {
                    // A failed later page steps page back, so the next Empty asks for it again.
                    if (page > 1 && page == this@NCenterViewModel.page) this@NCenterViewModel.page--
                    state.value =
                        NotificationEvent.Error(result.modifiedResponse, result.error)
                }

                is ExecutionResult.NetworkError -> {
                    // Same step-back as the API error case. For example, if page is 3 and page 3
                    // fails, it becomes 2; if page has already moved to 4, it stays 4.
                    if (page > 1 && page == this@NCenterViewModel.page) this@NCenterViewModel.page--
                    state.value = NotificationEvent.Error(
                        result.errorMessage,
                        null
                    )
                }
            }
        }
}
