/*
 * Backs the contact import screen: it loads device contacts into a master list headed by a
 * select-all row and a disclaimer row, then publishes a filtered view of that list and a checked
 * count through LiveData. Selection changes write into the master list first and then rerun
 * filterContacts with the remembered query, so the visible list and the select-all label are
 * rebuilt from one source. getContactsToCreate reads the checked rows of the master list, and the
 * two log methods send analytics events. The header positions matter: filterContacts copies rows 0
 * and 1 of the master list to the top of any non-empty filtered result.
 */
package presentation.importcontact

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.contacts.items.ContactItem
import app.contacts.items.asSelectAll
import app.contacts.items.checkedContacts
import app.contacts.items.contactOf
import app.contacts.items.countChecked
import app.contacts.items.countContactRows
import app.contacts.items.toCreateContactBody
import app.resources.StringIds
import app.toolbar.Result
import com.evrinex.core.analytics.interactor.ContactListAnalytics
import com.evrinex.core.analytics.model.InteractionEvent
import com.evrinex.core.analytics.model.InteractionParam
import com.evrinex.core.torvefen.interactor.ImportContactsLocal
import com.evrinex.core.torvefen.model.CreateContactBody
import com.evrinex.core.torvefen.model.LocalContact
import com.evrinex.data.analytics.model.toAnalyticsParam
import com.evrinex.data.translate.manager.TranslationsManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImportContactsViewModel(
    private val importContactsLocal: ImportContactsLocal,
    private val translationsManager: TranslationsManager,
    private val contactListAnalytics: ContactListAnalytics,
) : ViewModel() {
    private val contactItemsState = MutableLiveData<Result<List<ContactItem>>>(Result.Loading)
    private val contactItems: LiveData<Result<List<ContactItem>>> = contactItemsState
    private val checkedCountState = MutableLiveData(0)
    private val checkedCountLive: LiveData<Int> = checkedCountState
    /**
     * Master list in fetch order: SelectAll at index 0, Disclaimer at index 1, then one Contact
     * per local contact; it is empty when no contacts were found.
     */
    private val contactList = arrayListOf<ContactItem>()
    /**
     * Last non-empty filter text, reapplied after every selection change so the visible list keeps
     * the user's search.
     */
    private var searchQuery = ""

    val contactsLiveData: LiveData<Result<List<ContactItem>>> get() = contactItems
    val checkedCountLiveData: LiveData<Int> get() = checkedCountLive

    /**
     * Each translation is resolved once, on first use, and reused for every rebuilt header row.
     */
    private val selectAllLabel by lazy {
        translationsManager.getTranslatedValue(StringIds.button_select_all)
    }

    private val deselectAllLabel by lazy {
        translationsManager.getTranslatedValue(StringIds.button_deselect_all)
    }

    private val importMessage by lazy {
        translationsManager.getTranslatedValue(StringIds.label_import_contacts_message)
    }

    /**
     * The master list is replaced only after the mapped result is published; an empty device list
     * yields an empty Success with no header rows.
     */
    fun fetchContacts(): Job = viewModelScope.launch {
        val localContacts = importContactsLocal.invoke()
        val mappedList = mapContacts(localContacts)
        contactItemsState.value = Result.Success(mappedList)
        contactList.clear()
        contactList.addAll(mappedList)
    }

    fun filterContacts(query: CharSequence?) {
        val newList = arrayListOf<ContactItem>()
        if (query.isNullOrEmpty()) {
            newList.addAll(contactList)
            searchQuery = ""
        } else {
            searchQuery = query.toString()
            val filteredContacts = contactList.filter { contactItem ->
                contactItem.contactOf()?.fullName?.contains(query, ignoreCase = true) == true
            }
            newList.addAll(filteredContacts)
            // Keep the select-all and disclaimer rows on top of the filtered result
            if (newList.isNotEmpty() && contactList.isNotEmpty()) {
                // Inserting row 1 and then row 0 at position 0 leaves the order SelectAll,
                // Disclaimer, then the matches.
                newList.add(0, contactList[1])
                newList.add(0, contactList[0])
            }
        }

        val checkedCount = newList.countChecked()
        // With two visible contacts both checked, 2 >= 2 picks the deselect label; with one
        // checked, 1 < 2 picks the select label. The master's header row is replaced as well,
        // keeping it in step with the visible one.
        val isAllSelected = checkedCount >= newList.countContactRows()
        if (newList.isNotEmpty() && contactList.isNotEmpty()) {
            val updatedSelectAllRow = ContactItem.SelectAll(
                text = if (isAllSelected) deselectAllLabel else selectAllLabel
            )

            if (contactList[0] is ContactItem.SelectAll) {
                contactList[0] = updatedSelectAllRow
            }
            if (newList[0] is ContactItem.SelectAll) {
                newList[0] = updatedSelectAllRow
            }
        }

        checkedCountState.value = checkedCount
        contactItemsState.value = Result.Success(newList)
    }

    fun getContactsToCreate(): List<CreateContactBody> {
        val contactAssembly = arrayListOf<CreateContactBody>()
        if (contactList.isEmpty()) return emptyList()
        val checkedItems = contactList.checkedContacts()
        // Entries that are null, or whose conversion yields null, are dropped, so the result can
        // be shorter than the checked count.
        val mappedList = checkedItems.mapNotNull { it?.toCreateContactBody() }
        contactAssembly.addAll(mappedList)
        return contactAssembly
    }

    private fun mapContacts(localContacts: List<LocalContact>): List<ContactItem> {
        if (localContacts.isEmpty()) return emptyList()

        val contactItems = mutableListOf<ContactItem>()

        localContacts.forEach {
            contactItems.add(
                ContactItem.Contact(localContact = it)
            )
        }

        // The Disclaimer is inserted first and SelectAll is then put in front of it;
        // filterContacts relies on this two-row header order.
        contactItems.add(0, ContactItem.Disclaimer(importMessage))
        contactItems.add(
            0,
            ContactItem.SelectAll(
                text = selectAllLabel,
            )
        )

        return contactItems
    }

    fun logCompleteImportContacts(addedContacts: Int): Job = viewModelScope.launch {
        // Finish logging even if the view model scope gets cancelled
        withContext(NonCancellable) {
            val parameters = bundleOf(
                InteractionParam.EVENT_VALUE.toAnalyticsParam() to addedContacts
            )
            val numberOfContacts = contactList.filterIsInstance<ContactItem.Contact>().size
            // When the added count equals the number of Contact rows in the master list, for
            // example 12 of 12, the event is tagged as a select-all import.
            if (addedContacts == numberOfContacts) {
                parameters.putString(InteractionParam.ADD_CONTEXT.toAnalyticsParam(), "select_all")
            }
            contactListAnalytics.logContactsEvent(
                InteractionEvent.COMPLETE_IMPORT_CONTACTS,
                parameters
            )
        }
    }

    fun logStartImportContacts(): Job = viewModelScope.launch {
        contactListAnalytics.logContactsEvent(
            InteractionEvent.START_IMPORT_CONTACTS
        )
    }

    /**
     * Applies select-all or deselect-all to the rows the user currently sees. If any visible
     * contact is unchecked, every visible contact is rebuilt with a true flag; otherwise every one
     * gets false. Contacts hidden by the search keep their state. For example, three visible
     * contacts with one checked all receive true.
     */
    fun updateSelection(currentVisibleList: List<ContactItem>) {
        val newList = arrayListOf<ContactItem>()
        val contactItemsFromList = currentVisibleList.filterIsInstance<ContactItem.Contact>()
        // With no visible contacts, such as a search with no matches, nothing changes.
        if (contactItemsFromList.isEmpty()) return
        contactItemsFromList.forEach { contactItem ->
            val atLeastOneIsNotChecked = currentVisibleList.countContactRows() !=
                currentVisibleList.countChecked()
            newList.add(
                ContactItem.Contact(atLeastOneIsNotChecked, contactItem.localContact)
            )
        }
        newList.add(0, ContactItem.Disclaimer(importMessage))
        newList.add(
            0,
            ContactItem.SelectAll(
                text = if (currentVisibleList.countContactRows() == currentVisibleList.countChecked()) {
                    deselectAllLabel
                } else {
                    selectAllLabel
                },
            )
        )
        // Each rebuilt row is written back into the master list, matched by contact id or by
        // SelectAll id. The Disclaimer gets -1 and is skipped, as is any row that isn't found.
        newList.forEach { newItem ->
            val rowIndex =
                if (newItem is ContactItem.Contact) {
                    contactList.indexOfFirst { it.contactOf()?.id == newItem.localContact.id }
                } else if (newItem is ContactItem.SelectAll) {
                    val newItemId =
                        newItem.asSelectAll()?.id
                    contactList.indexOfFirst { items ->
                        items.asSelectAll()?.id == newItemId
                    }
                } else {
                    -1
                }
            if (rowIndex >= 0) {
                val newItemCopy = newItem.copy()
                contactList[rowIndex] = newItemCopy
            }
        }
        // Reruns the remembered filter so the visible list, checked count and header label all
        // come from the updated master list.
        filterContacts(searchQuery)
    }

    /**
     * Flips one contact in the master list, found by its local contact id, then refreshes the
     * visible list through filterContacts.
     */
    fun toggleContact(contactItem: ContactItem.Contact) {
        val position = contactList.indexOfFirst {
            it.contactOf()?.id == contactItem.localContact.id
        }
        val newContactRow = contactItem.copy(
            isChecked = !contactItem.isChecked,
            localContact = contactItem.localContact,
        )
        contactList[position] = newContactRow
        filterContacts(searchQuery)
    }
}
