/*
 * Backs a paged, filterable contact list and its filter options for the UI. loadInitial resets all
 * state and loads the first page. loadMoreContacts follows the stored next-page URL, and
 * applyFilters reloads whenever the query, labels or types change. Every page passes through
 * appendContacts into one shared contactItems list, and copies of it are published as
 * ContactsState through contacts. fetchFilters fills filterOptions with label and type options,
 * each list led by a "no label" or "no type" entry. The apply*Filters methods update which options
 * are selected, log analytics and then reload with the new params.
 */
package contacts

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.contacts.presentation.ContactFilter
import app.contacts.presentation.ContactsState
import app.contacts.presentation.FormState
import app.contacts.presentation.toContactFilter
import app.contacts.presentation.toContactUI
import app.resources.StringIds
import app.toolbar.SingleEventLiveData
import com.evrinex.core.analytics.interactor.ContactListAnalytics
import com.evrinex.core.analytics.model.InteractionEvent
import com.evrinex.core.analytics.model.InteractionParam
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.torvefen.interactor.ImportContactsRemoteChunked
import com.evrinex.core.torvefen.interactor.LoadContactFilters
import com.evrinex.core.torvefen.interactor.LoadContacts
import com.evrinex.core.torvefen.model.ContactLabel
import com.evrinex.core.torvefen.model.ContactType
import com.evrinex.core.torvefen.model.ContactsResponse
import com.evrinex.core.torvefen.model.CreateContactBody
import com.evrinex.core.torvefen.model.LoadContactsParams
import com.evrinex.data.analytics.model.toAnalyticsParam
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.torvefen.presentation.contacts.model.ContactUIModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ContactsViewModel(
    private val loadContacts: LoadContacts,
    private val loadFilters: LoadContactFilters,
    private val importContactsRemoteChunked: ImportContactsRemoteChunked,
    private val translationsManager: TranslationsManager,
    private val contactsListAnalytics: ContactListAnalytics,
) : ViewModel() {
    private val contactsState = SingleEventLiveData<ContactsState>()
    val contacts: LiveData<ContactsState> = contactsState

    private val filterOptionsState = SingleEventLiveData<FormState>()
    val filterOptions: LiveData<FormState> = filterOptionsState

    /**
     * Current query, label and type filters. applyFilters compares against this to skip identical
     * reloads, and resetState replaces it with defaults.
     */
    private var params: LoadContactsParams = LoadContactsParams()
    /**
     * URL of the next page from the last response; while it is null, loadMoreContacts does
     * nothing.
     */
    private var nextUrl: String? = null
    /**
     * Items accumulated across pages, possibly ending in the empty placeholder; only copies of it
     * are emitted, so later mutation doesn't alter published states.
     */
    private val contactItems: MutableList<ContactUIModel> = mutableListOf()
    private var labelFilters: List<ContactFilter> = listOf()
    private var typeFilters: List<ContactFilter> = listOf()
    private var applyFiltersJob: Job? = null
    private var fetchFiltersJob: Job? = null
    /**
     * Created once on first use, so the same instance is reused by every filter fetch; its
     * isSelected persists until resetState clears it.
     */
    private val noLabelOption: ContactFilter by lazy {
        ContactFilter("- ${translationsManager.getTranslatedValue(StringIds.label_no_label)} -", "null", false)
    }
    private val noTypeOption: ContactFilter by lazy {
        ContactFilter("- ${translationsManager.getTranslatedValue(StringIds.label_no_type)} -", "null", false)
    }

    /**
     * Drops the old placeholder first so it never ends up mid-list: [a, b, placeholder] plus page
     * [c] gives [a, b, c, placeholder] when a next URL exists, or [a, b, c] when it doesn't.
     */
    private fun appendContacts(result: ContactsResponse): List<ContactUIModel> {
        removeEmptyPlaceholder()
        contactItems.addAll(result.contacts.map { it.toContactUI() })
        nextUrl = result.nextUrl
        // Trailing placeholder item while another page can be loaded
        if (contactItems.isNotEmpty() && !nextUrl.isNullOrBlank()) contactItems.add(ContactUIModel.getEmpty())
        return contactItems.toList()
    }

    /**
     * Runs in viewModelScope, so logging doesn't block the caller; the event label is the
     * comma-joined titles of the selected options.
     */
    private fun logFilterContacts(
        selectedFilters: List<ContactFilter>,
        availableFilters: List<ContactFilter>,
        isLabels: Boolean,
    ) = viewModelScope.launch {
        val bundle = bundleOf(
            InteractionParam.EVENT_LABEL.toAnalyticsParam() to selectedFilters.joinToString(",") { it.filterTitle },
        )

        // Only the counts are compared, so selecting 3 of 3 options, or none, is logged with the
        // "select_all" context.
        if (selectedFilters.isEmpty() || (selectedFilters.size == availableFilters.size))
            bundle.putString(
                InteractionParam.ADD_CONTEXT.toAnalyticsParam(),
                "select_all",
            )

        contactsListAnalytics.logContactsEvent(
            if (isLabels) InteractionEvent.FILTER_CONTACTS_LABEL
            else InteractionEvent.FILTER_CONTACTS_TYPE,
            bundle,
        )
    }

    /**
     * Each option starts selected when its id is already in params, so reopened options reflect
     * the active filters; the no-label and no-type entries go at index 0.
     */
    private fun updateFilterOptions(labels: List<ContactLabel>, types: List<ContactType>) {
        val labelFiltersToChooseFrom = labels.map { it.toContactFilter(params.labels.contains(it.id)) }.toMutableList()
        labelFiltersToChooseFrom.add(0, noLabelOption)
        this.labelFilters = labelFiltersToChooseFrom
        val typeFiltersToChooseFrom = types.map { it.toContactFilter(params.types.contains(it.id)) }.toMutableList()
        typeFiltersToChooseFrom.add(0, noTypeOption)
        this.typeFilters = typeFiltersToChooseFrom
        filterOptionsState.value = FormState.InitialState(typeFilters, labelFilters)
    }

    /**
     * Removes only the last item, and only when it equals ContactUIModel.getEmpty().
     */
    private fun removeEmptyPlaceholder() {
        if (contactItems.lastOrNull() == ContactUIModel.getEmpty()) {
            contactItems.removeLast()
        }
    }

    /**
     * Also clears the selection of the two prepended options, which survive across fetches.
     */
    private fun resetState() {
        noLabelOption.isSelected = false
        noTypeOption.isSelected = false
        nextUrl = null
        contactItems.clear()
        params = LoadContactsParams()
    }

    /**
     * Does nothing when newParams equals the current params; otherwise an active earlier job is
     * cancelled so only the latest filter set is left loading.
     */
    private fun applyFilters(newParams: LoadContactsParams, withDelay: Boolean = false) {
        if (params != newParams) {
            nextUrl = null
            params = newParams
            applyFiltersJob?.run {
                if (isActive) cancel()
            }
            applyFiltersJob = viewModelScope.launch {
                contactsState.value = ContactsState.Refreshing
                // With withDelay, calls arriving within 200 ms of each other cancel the waiting
                // job, so rapid typing triggers one load for the final query.
                if (withDelay) delay(200)
                val result = loadContacts(params)
                contactsState.value = when (result) {
                    is ExecutionResult.Success -> {
                        // The list is cleared only on success; on error contactItems keeps the
                        // previous results.
                        contactItems.clear()
                        val contactsList = appendContacts(result.data)
                        ContactsState.ContactsFetched(contactsList, true)
                    }

                    is ExecutionResult.ApiError -> ContactsState.Error(result.modifiedResponse)
                    is ExecutionResult.NetworkError -> ContactsState.Error(result.errorMessage)
                }
            }
        }
    }

    /**
     * Sets Idle, waits for the chunked import to finish and then reloads from scratch, which also
     * resets all filters.
     */
    fun importContacts(contactsBody: List<CreateContactBody>) = viewModelScope.launch {
        contactsState.value = ContactsState.Idle
        importContactsRemoteChunked.invoke(contactsBody)
        loadInitial()
    }

    /**
     * resetState runs synchronously before the coroutine starts, so the load always uses default
     * params.
     */
    fun loadInitial() {
        resetState()
        viewModelScope.launch {
            contactsState.value = ContactsState.Loading
            contactsState.value = when (val result = loadContacts(params)) {
                is ExecutionResult.Success -> {
                    val contactsList = appendContacts(result.data)
                    // An empty first page is reported as Empty, not as an empty list.
                    if (contactsList.isEmpty()) ContactsState.Empty
                    else ContactsState.ContactsFetched(contactsList, true)
                }

                is ExecutionResult.ApiError -> ContactsState.Error(result.modifiedResponse)
                is ExecutionResult.NetworkError -> ContactsState.Error(result.errorMessage)
            }
        }
    }

    /**
     * Uses the stored URL rather than params, so the page continues the current filter set.
     */
    fun loadMoreContacts() {
        nextUrl?.let { next ->
            viewModelScope.launch {
                when (val result = loadContacts(next)) {
                    is ExecutionResult.Success ->
                        contactsState.value = ContactsState.ContactsFetched(
                            contacts = appendContacts(result.data),
                            scrollToTop = false,
                        )
                    else -> {
                        removeEmptyPlaceholder()
                        nextUrl = null
                        contactsState.value = ContactsState.ContactsFetched(
                            contacts = contactItems.toList(),
                            scrollToTop = false,
                        )
                    }
                }
            }
        }
    }

    /**
     * Each option's selection is set from whether its label value is in the list; the "select all"
     * comparison counts the no-label option too.
     */
    fun applyLabelFilters(selectedLabelsIds: List<String>) {
        val labelsChecked = mutableListOf<ContactFilter>()
        labelFilters.forEach { label ->
            label.isSelected = selectedLabelsIds.contains(label.label)
            if (label.isSelected) labelsChecked.add(label)
        }
        filterOptionsState.value = FormState.LabelsChecked(labelsChecked)
        logFilterContacts(labelsChecked, labelFilters, true)
        applyFilters(params.copy(labels = selectedLabelsIds))
    }

    fun applyTypeFilters(selectedTypesIds: List<String>) {
        val typesChecked = mutableListOf<ContactFilter>()
        typeFilters.forEach { label ->
            label.isSelected = selectedTypesIds.contains(label.label)
            if (label.isSelected) typesChecked.add(label)
        }
        filterOptionsState.value = FormState.TypesChecked(typesChecked)
        logFilterContacts(typesChecked, typeFilters, false)
        applyFilters(params.copy(types = selectedTypesIds))
    }

    /**
     * Delay defaults to true, so search input is debounced unless the caller opts out.
     */
    fun applySearchQuery(query: String, delay: Boolean = true) {
        applyFilters(params.copy(query = query), delay)
    }

    /**
     * Reloads contacts only when no filter is active and the last state was Error; the filter
     * options are refetched in every case.
     */
    fun retry() {
        if (params.isEmpty() && contactsState.value is ContactsState.Error) {
            loadInitial()
        }

        fetchFilters()
    }

    /**
     * Skipped while an earlier fetch is still active. forceRefresh is true when requested or
     * before the first successful fetch; after that, typeFilters always holds at least the no-type
     * option and is never empty.
     */
    fun fetchFilters(force: Boolean = false) {
        val isFetching = fetchFiltersJob?.isActive == true
        val forceRefresh = force || typeFilters.isEmpty()
        if (!isFetching) {
            fetchFiltersJob = viewModelScope.launch {
                when (val result = loadFilters.invoke(forceRefresh)) {
                    is ExecutionResult.Success -> {
                        // Null data and failures leave the current options unchanged.
                        result.data?.let { updateFilterOptions(it.labels, it.types) }
                    }
                    else -> Unit
                }
            }
        }
    }
}
