/*
 * Implements the opportunity-manager repository for contacts, activity events, labels, contact
 * types and communication methods. Most methods wrap one TorveFenAPI request in `call` and turn
 * the resulting ApiResult into an ExecutionResult with toResource, mapping each entity to its core
 * model along the way. Paged contact and activity lists go through two shared parsers that keep
 * the server's next-page value, which the loadMore methods later take back as their URL. Labels
 * and types are held in in-memory caches that their load methods fill and addLabel extends. Local
 * device contacts come from LocalContactsProvider, with no network call.
 */
package com.evrinex.data.torvefen

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.torvefen.model.ActivitiesResponse
import com.evrinex.core.torvefen.model.ActivityEvent
import com.evrinex.core.torvefen.model.AddActivityNoteBody
import com.evrinex.core.torvefen.model.CommunicationMethod
import com.evrinex.core.torvefen.model.Contact
import com.evrinex.core.torvefen.model.ContactLabel
import com.evrinex.core.torvefen.model.ContactType
import com.evrinex.core.torvefen.model.ContactsResponse
import com.evrinex.core.torvefen.model.CreateContactBody
import com.evrinex.core.torvefen.model.CreateLabelBody
import com.evrinex.core.torvefen.model.EditContactBody
import com.evrinex.core.torvefen.model.ImportContactsBody
import com.evrinex.core.torvefen.model.LoadContactsParams
import com.evrinex.core.torvefen.model.LocalContact
import com.evrinex.core.torvefen.repository.OpportunityManagerRepository
import com.evrinex.data.common.entity.HydraEntityCollection
import com.evrinex.data.common.network.refactor.ApiResult
import com.evrinex.data.common.network.refactor.call
import com.evrinex.data.torvefen.entity.ActivityEventEntity
import com.evrinex.data.torvefen.entity.ActivityLogBodyEntity
import com.evrinex.data.torvefen.entity.ContactEntity
import com.evrinex.data.torvefen.entity.CreateLabelEntity
import com.evrinex.data.torvefen.entity.toEntity
import com.evrinex.data.torvefen.remote.TorveFenAPI

class OpportunityManagerRepositoryImpl(
    private val apiService: TorveFenAPI,
    private val localContactsProvider: LocalContactsProvider
) : OpportunityManagerRepository {

    /**
     * Both caches stay null until the first load of types or labels produces a list. They are
     * internal, so code in the same module can read or reset them.
     */
    internal var cachedTypes: List<ContactType>? = null
    internal var cachedLabels: List<ContactLabel>? = null

    /**
     * Used by loadActivitiesByState, loadActivityHistory and loadMoreActivityHistory. It pairs the
     * mapped events with pagination.nextPage so a caller can hand that value to
     * loadMoreActivityHistory for the following page.
     */
    private fun parseActivitiesResponse(result: ApiResult<HydraEntityCollection<ActivityEventEntity>>) =
        result.toResource { collection ->
            ActivitiesResponse(collection.hydraCollection.map { it.toActivityEvent() }, collection.pagination.nextPage)
        }

    /**
     * Used by loadContacts and loadMoreContacts. The nextPage it keeps is the value
     * loadMoreContacts expects as nextUrl.
     */
    private fun parseContactsResponse(result: ApiResult<HydraEntityCollection<ContactEntity>>) =
        result.toResource { collection ->
            ContactsResponse(collection.hydraCollection.map { it.toContactModel() }, collection.pagination.nextPage)
        }

    override suspend fun addActivityNote(userId: String?, message: String?): ExecutionResult<ActivityEvent> {
        val response = call { apiService.createNoteActivityLog(userId, AddActivityNoteBody(message)) }

        return response.toResource { it.toActivityEvent() }
    }

    override suspend fun addCommunicationMethod(
        userId: String,
        communicationMethod: CommunicationMethod
    ): ExecutionResult<Unit> {
        val response = call { apiService.addCommunicationMethod(userId, communicationMethod.toEntity()) }

        // The empty lambda throws away the response body, so success carries Unit while failures
        // still come through toResource.
        return response.toResource { }
    }

    override suspend fun addContact(addContactBody: CreateContactBody?): ExecutionResult<Contact> {
        val response = call { apiService.createContact(addContactBody?.toEntity()) }

        return response.toResource { it.toContactModel() }
    }

    override suspend fun addLabel(labelBody: CreateLabelBody): ExecutionResult<ContactLabel> {
        val response = call { apiService.createLabel(CreateLabelEntity(labelBody.label)) }

        // The safe call leaves cachedLabels null if no labels have been loaded yet, so a label
        // created first is not cached on its own. In that case the next loadContactLabels fetches
        // the full list. After a load of two labels, adding a third makes the cache three entries
        // long without a refetch.
        return response.toResource { entity ->
            entity.toContactLabelModel().also { label -> cachedLabels = cachedLabels?.plus(label) }
        }
    }

    override suspend fun createSendDLScriptLog(
        dlItemId: Long?,
        contactId: String?,
        methodId: String?
    ): ExecutionResult<Unit> {
        // methodId and dlItemId go into ActivityLogBodyEntity by position. createSendScriptLog
        // below passes its script id by name to sales_script instead.
        val response = call { apiService.createSendDLScriptLog(contactId, ActivityLogBodyEntity(methodId, dlItemId)) }

        return response.toResource { }
    }

    override suspend fun createSendScriptLog(
        scriptId: String?,
        contactId: String?,
        methodId: String?
    ): ExecutionResult<Unit> {
        val response =
            call { apiService.createSendScriptLog(contactId, ActivityLogBodyEntity(methodId, sales_script = scriptId)) }

        return response.toResource { }
    }

    override suspend fun deleteActivityLogEvent(eventId: String?): ExecutionResult<Unit> {
        val response = call { apiService.deleteActivityLog(eventId) }

        return response.toResource { }
    }

    override suspend fun deleteCommunicationMethod(userId: String, methodId: String): ExecutionResult<Unit> {
        val response = call { apiService.deleteCommunicationMethod(userId, methodId) }

        return response.toResource { }
    }

    override suspend fun deleteContact(contactId: String?): ExecutionResult<Unit> {
        val response = call { apiService.deleteContact(contactId) }

        return response.toResource { }
    }

    override suspend fun editContact(editContactBody: EditContactBody): ExecutionResult<Contact> {
        // vcardId picks the contact to edit, and the converted body carries the new values.
        val response = call { apiService.editContact(editContactBody.vcardId, editContactBody.toEntity()) }

        return response.toResource { it.toContactModel() }
    }

    override suspend fun importContactsLocal(): List<LocalContact> {
        // The provider's contacts are returned sorted ascending by fullName, so the import list
        // appears in name order.
        return localContactsProvider.getContactsFromDB().sortedBy { it.fullName }
    }

    override suspend fun importContactsRemote(contactsBody: ImportContactsBody): ExecutionResult<Unit> {
        val response = call { apiService.importContacts(contactsBody.toEntity()) }

        return response.toResource { }
    }

    override suspend fun loadActivitiesByState(state: String): ExecutionResult<ActivitiesResponse> {
        val response = call { apiService.getActivitiesByState(state) }

        return parseActivitiesResponse(response)
    }

    override suspend fun loadActivityHistory(userId: String, state: String): ExecutionResult<ActivitiesResponse> {
        val response = call { apiService.getUserActivityHistory(userId, state) }

        return parseActivitiesResponse(response)
    }

    override suspend fun loadContact(userId: String): ExecutionResult<Contact> {
        val response = call { apiService.getContactDetails(userId) }

        return response.toResource { it.toContactModel() }
    }

    /**
     * A cached list is returned without any request unless forceLoad is set. Otherwise the labels
     * are fetched again.
     */
    override suspend fun loadContactLabels(forceLoad: Boolean): ExecutionResult<List<ContactLabel>> {
        val savedTypes = cachedLabels
        if (savedTypes != null) {
            // takeIf yields null when forceLoad is true, which skips the early return. With
            // forceLoad false and cached [A, B], the method returns Success([A, B]) at once.
            savedTypes.takeIf { !forceLoad }?.let {
                return ExecutionResult.Success(it)
            }
        }

        val response = call { apiService.getContactLabels() }

        // The cache is replaced inside the mapping lambda, so it changes only when toResource
        // invokes that lambda with a collection.
        return response.toResource { collection ->
            collection.hydraCollection.map { it.toContactLabelModel() }.also { cachedLabels = it }
        }
    }

    /**
     * Follows the same cache-or-fetch rule as loadContactLabels, using cachedTypes and the
     * contact-types endpoint.
     */
    override suspend fun loadContactTypes(forceLoad: Boolean): ExecutionResult<List<ContactType>> {
        val savedTypes = cachedTypes
        if (savedTypes != null) {
            savedTypes.takeIf { !forceLoad }?.let {
                return ExecutionResult.Success(it)
            }
        }

        val response = call { apiService.getContactTypes() }

        return response.toResource { collection ->
            collection.hydraCollection.map { it.toContactTypeModel() }.also { cachedTypes = it }
        }
    }

    override suspend fun loadContacts(loadContactsParams: LoadContactsParams): ExecutionResult<ContactsResponse> {
        val response = call {
            apiService.getUserContacts(
                query = loadContactsParams.query.takeIf { !it.isNullOrBlank() },
                labels = loadContactsParams.labels,
                type = loadContactsParams.types
            )
        }

        return parseContactsResponse(response)
    }

    override suspend fun loadLastRecentContacts(): ExecutionResult<List<Contact>> {
        val response = call { apiService.getLastRecentContacts() }

        // Unlike loadContacts, this drops the pagination data and returns a plain list.
        return response.toResource { collection -> collection.hydraCollection.map { it.toContactModel() } }
    }

    /**
     * nextUrl is meant to be the nextPage taken from an earlier ActivitiesResponse.
     */
    override suspend fun loadMoreActivityHistory(nextUrl: String): ExecutionResult<ActivitiesResponse> {
        val response = call { apiService.getMoreActivityHistory(nextUrl) }

        return parseActivitiesResponse(response)
    }

    override suspend fun loadMoreContacts(nextUrl: String): ExecutionResult<ContactsResponse> {
        val response = call { apiService.getMoreUserContacts(nextUrl) }

        return parseContactsResponse(response)
    }

    override suspend fun markLogAsDone(eventId: String): ExecutionResult<ActivityEvent> {
        val response = call { apiService.markLogAsDone(eventId) }

        return response.toResource { it.toActivityEvent() }
    }

    override suspend fun updateCommunicationMethod(
        userId: String,
        communicationMethod: CommunicationMethod
    ): ExecutionResult<Unit> {
        val response = call {
            apiService.editCommunicationMethod(
                userId = userId,
                methodId = communicationMethod.uuid.orEmpty(),
                methodEntity = communicationMethod.toEntity()
            )
        }

        return response.toResource { }
    }
}
