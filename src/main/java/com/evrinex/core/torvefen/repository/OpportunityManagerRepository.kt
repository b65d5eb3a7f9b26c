/*
 * Declares the suspend operations for contacts, labels, contact types, activity logs and
 * communication methods, without any implementation. Each call except importContactsLocal wraps
 * its outcome in an ExecutionResult. Several reads come in pairs: a first call that takes
 * parameters or an id, and a follow-up that takes only a URL string.
 */
package com.evrinex.core.torvefen.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.torvefen.model.ActivitiesResponse
import com.evrinex.core.torvefen.model.ActivityEvent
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

interface OpportunityManagerRepository {
    suspend fun loadContacts(loadContactsParams: LoadContactsParams): ExecutionResult<ContactsResponse>
    /**
     * Takes a raw URL string instead of LoadContactsParams but returns the same ContactsResponse
     * type as loadContacts.
     */
    suspend fun loadMoreContacts(nextUrl: String): ExecutionResult<ContactsResponse>
    suspend fun loadActivitiesByState(state: String): ExecutionResult<ActivitiesResponse>
    suspend fun loadContactTypes(forceLoad: Boolean): ExecutionResult<List<ContactType>>
    suspend fun loadContactLabels(forceLoad: Boolean): ExecutionResult<List<ContactLabel>>
    suspend fun loadLastRecentContacts(): ExecutionResult<List<Contact>>
    suspend fun loadActivityHistory(userId: String, state: String): ExecutionResult<ActivitiesResponse>
    suspend fun loadMoreActivityHistory(nextUrl: String): ExecutionResult<ActivitiesResponse>
    /**
     * The body is nullable, so a null create request can reach the implementation, which decides
     * how to handle it.
     */
    suspend fun addContact(addContactBody: CreateContactBody?): ExecutionResult<Contact>
    suspend fun editContact(editContactBody: EditContactBody): ExecutionResult<Contact>
    suspend fun markLogAsDone(eventId: String): ExecutionResult<ActivityEvent>
    /**
     * The id is nullable here, as in deleteActivityLogEvent and addActivityNote, so null handling
     * falls to the implementation.
     */
    suspend fun deleteContact(contactId: String?): ExecutionResult<Unit>
    suspend fun deleteActivityLogEvent(eventId: String?): ExecutionResult<Unit>
    suspend fun addActivityNote(userId: String?, message: String?): ExecutionResult<ActivityEvent>
    suspend fun loadContact(userId: String): ExecutionResult<Contact>
    suspend fun importContactsRemote(contactsBody: ImportContactsBody): ExecutionResult<Unit>
    /**
     * Returns a bare list instead of an ExecutionResult, so a failure can only reach the caller as
     * a thrown exception.
     */
    suspend fun importContactsLocal(): List<LocalContact>
    /**
     * The item id is a nullable Long, while createSendScriptLog takes a String id; every argument
     * to both calls may be null.
     */
    suspend fun createSendDLScriptLog(
        dlItemId: Long?,
        contactId: String?,
        methodId: String?
    ): ExecutionResult<Unit>

    suspend fun createSendScriptLog(
        scriptId: String?,
        contactId: String?,
        methodId: String?
    ): ExecutionResult<Unit>

    suspend fun addCommunicationMethod(
        userId: String,
        communicationMethod: CommunicationMethod
    ): ExecutionResult<Unit>

    suspend fun updateCommunicationMethod(
        userId: String,
        communicationMethod: CommunicationMethod
    ): ExecutionResult<Unit>

    /**
     * Deletion needs only the method id, while adding and updating need the whole
     * CommunicationMethod.
     */
    suspend fun deleteCommunicationMethod(
        userId: String,
        methodId: String
    ): ExecutionResult<Unit>

    suspend fun addLabel(labelBody: CreateLabelBody): ExecutionResult<ContactLabel>
}
