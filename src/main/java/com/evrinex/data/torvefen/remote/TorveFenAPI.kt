/*
 * Retrofit service for the contacts backend, in which each suspend method is one HTTP call built
 * from its annotations, with paths resolved against the Retrofit base URL. Every method returns a
 * Response, so non-2xx results come back as values to check rather than as thrown errors. List
 * calls return a HydraEntityCollection. The getMore methods take a nextUrl as the full request
 * address. Contacts are addressed through the userId path segment and activity entries through
 * logId.
 */
package com.evrinex.data.torvefen.remote

import com.evrinex.core.torvefen.model.AddActivityNoteBody
import com.evrinex.data.common.entity.HydraEntityCollection
import com.evrinex.data.torvefen.entity.ActivityEventEntity
import com.evrinex.data.torvefen.entity.ActivityLogBodyEntity
import com.evrinex.data.torvefen.entity.CommunicationMethodEntity
import com.evrinex.data.torvefen.entity.ContactEntity
import com.evrinex.data.torvefen.entity.ContactLabelEntity
import com.evrinex.data.torvefen.entity.ContactTypeEntity
import com.evrinex.data.torvefen.entity.CreateContactEntity
import com.evrinex.data.torvefen.entity.CreateLabelEntity
import com.evrinex.data.torvefen.entity.EditContactEntity
import com.evrinex.data.torvefen.entity.ImportContactsBodyEntity
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface TorveFenAPI {
  /**
   * A null argument drops its query parameter, and a list repeats the bracketed key once per
   * element; for example, labels ["a","b"] gives label[]=a&label[]=b.
   */
  @GET("/api/users/me/contacts")
  suspend fun getUserContacts(
    @Query("full_name") query: String? = null,
    @Query("label[]") labels: List<String>? = null,
    @Query("type[]") type: List<String>? = null
  ): Response<HydraEntityCollection<ContactEntity>>

  @DELETE("/api/users/me/contacts/{userId}")
  suspend fun deleteContact(@Path("userId") userId: String?): Response<Unit>

  @GET
  suspend fun getMoreUserContacts(
    @Url nextUrl: String,
  ): Response<HydraEntityCollection<ContactEntity>>

  @POST("/api/users/me/contacts")
  suspend fun createContact(@Body createContactEntity: CreateContactEntity?): Response<ContactEntity>

  @PATCH("/api/users/me/contacts/{userId}")
  suspend fun editContact(
    @Path("userId") userId: String,
    @Body editContactBody: EditContactEntity
  ): Response<ContactEntity>

  @GET("/api/users/me/contact_labels")
  suspend fun getContactLabels(): Response<HydraEntityCollection<ContactLabelEntity>>

  @POST("/api/users/me/contact_labels")
  suspend fun createLabel(@Body createLabelEntity: CreateLabelEntity): Response<ContactLabelEntity>

  @GET("/api/contact_types")
  suspend fun getContactTypes(): Response<HydraEntityCollection<ContactTypeEntity>>

  /**
   * Communication methods sit under a contact's userId path segment; add and edit send the same
   * CommunicationMethodEntity body and expect no response body.
   */
  @POST("/api/users/me/contacts/{userId}/communication-methods")
  suspend fun addCommunicationMethod(
    @Path("userId") userId: String,
    @Body methodEntity: CommunicationMethodEntity
  ): Response<Unit>

  @PATCH("/api/users/me/contacts/{userId}/communication-methods/{methodId}")
  suspend fun editCommunicationMethod(
    @Path("userId") userId: String,
    @Path("methodId") methodId: String,
    @Body methodEntity: CommunicationMethodEntity
  ): Response<Unit>

  @DELETE("/api/users/me/contacts/{userId}/communication-methods/{methodId}")
  suspend fun deleteCommunicationMethod(
    @Path("userId") userId: String,
    @Path("methodId") methodId: String
  ): Response<Unit>

  /**
   * This call and createSendDLScriptLog send the same ActivityLogBodyEntity and differ only in the
   * last path segment.
   */
  @POST("/api/users/me/contacts/{userId}/activity/messages")
  suspend fun createSendScriptLog(
    @Path("userId") userId: String?,
    @Body body: ActivityLogBodyEntity
  ): Response<ActivityEventEntity>

  @POST("/api/users/me/contacts/{userId}/activity/digital-library-message")
  suspend fun createSendDLScriptLog(
    @Path("userId") userId: String?,
    @Body body: ActivityLogBodyEntity
  ): Response<ActivityEventEntity>

  /**
   * The body here is the core-model AddActivityNoteBody, sent directly, unlike the data-layer
   * entity types used by the other calls.
   */
  @POST("/api/users/me/contacts/{userId}/activity/notes")
  suspend fun createNoteActivityLog(
    @Path("userId") userId: String?,
    @Body body: AddActivityNoteBody
  ): Response<ActivityEventEntity>

  /**
   * Here state is a required query value, unlike the optional filters on getUserContacts.
   */
  @GET("/api/users/me/contacts/{userId}/activity")
  suspend fun getUserActivityHistory(
    @Path("userId") userId: String,
    @Query("state") state: String,
  ): Response<HydraEntityCollection<ActivityEventEntity>>

  /**
   * Same nextUrl handling as getMoreUserContacts, applied to activity collections.
   */
  @GET
  suspend fun getMoreActivityHistory(
    @Url nextUrl: String,
  ): Response<HydraEntityCollection<ActivityEventEntity>>

  @GET("/api/users/me/activity")
  suspend fun getActivitiesByState(
    @Query("state") state: String,
  ): Response<HydraEntityCollection<ActivityEventEntity>>

  /**
   * A POST with no request body, whose response is parsed as an ActivityEventEntity.
   */
  @POST("/api/users/me/activity/{logId}/done")
  suspend fun markLogAsDone(@Path("logId") logId: String): Response<ActivityEventEntity>

  @DELETE("/api/users/me/activity/{logId}")
  suspend fun deleteActivityLog(@Path("logId") noteId: String?): Response<Unit>

  @GET("/api/users/me/contacts/recent")
  suspend fun getLastRecentContacts(): Response<HydraEntityCollection<ContactEntity>>

  @GET("/api/users/me/contacts/{userId}")
  suspend fun getContactDetails(@Path("userId") userId: String): Response<ContactEntity>

  /**
   * All contacts go in one request, and the response body is read as Unit.
   */
  @POST("/api/users/me/contacts/import")
  suspend fun importContacts(@Body contactsBody: ImportContactsBodyEntity): Response<Unit>
}
