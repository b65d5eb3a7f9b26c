/*
 * Declares the app's HTTP API as a Retrofit interface. Each method maps one endpoint to a Call
 * whose response is converted into an entity, a HydraEntityCollection of entities, a plain List,
 * Unit or a raw ResponseBody. Declaring the interface sends nothing: Retrofit generates the
 * implementation, and the caller executes or enqueues each returned Call, which can run only once.
 * Paths without a leading slash resolve under the base URL's path, while paths starting with "/"
 * resolve from the host root, so the two styles reach different URLs when the base URL has a path.
 * Nullable @Query arguments are left out of the URL when null, and List arguments expand into one
 * repeated key per element.
 */
package com.evrinex.data

import com.evrinex.data.analytics.model.AnalyticsParameterEntity
import com.evrinex.data.auth.yanbal.entity.YanbalAuthEntity
import com.evrinex.data.badge.entity.BadgeItemEntity
import com.evrinex.data.chat.entity.ChatMessageEntity
import com.evrinex.data.chat.entity.ConversationBodyEntity
import com.evrinex.data.chat.entity.ConversationEntity
import com.evrinex.data.chat.entity.MessageBodyEntity
import com.evrinex.data.comment.entity.CommentEntity
import com.evrinex.data.comment.entity.CommentRequestBodyEntity
import com.evrinex.data.common.entity.HydraEntityCollection
import com.evrinex.data.community.entity.CommunityEntity
import com.evrinex.data.community.entity.CommunityTabEntity
import com.evrinex.data.community.entity.ParticipationStatusEntity
import com.evrinex.data.config.entity.ConfigurationEntity
import com.evrinex.data.contact.EmailBodyEntity
import com.evrinex.data.dashboard.DashboardAttributeEntity
import com.evrinex.data.dashboard.DashboardUserEntity
import com.evrinex.data.device.entity.DeviceDataEntity
import com.evrinex.data.discussions.entity.DiscussionBodyEntity
import com.evrinex.data.discussions.entity.DiscussionEntity
import com.evrinex.data.torvovia.entity.CreateItemBodyEntity
import com.evrinex.data.torvovia.entity.TorvoViaItemEntity
import com.evrinex.data.faq.entity.FAQEntity
import com.evrinex.data.feed.entity.FeedFilterItemEntity
import com.evrinex.data.feed.entity.FeedItemEntity
import com.evrinex.data.firebase.entity.FirebaseTokenBodyEntity
import com.evrinex.data.firebase.entity.PushStatIdEntity
import com.evrinex.data.flag.entity.FlagBodyEntity
import com.evrinex.data.flag.entity.FlagReasonEntity
import com.evrinex.data.identity.refactor.entity.BindIdentityEntity
import com.evrinex.data.identity.refactor.entity.IdentityEntity
import com.evrinex.data.language.entity.LanguageEntity
import com.evrinex.data.leaderboards.entity.LeaderboardEntity
import com.evrinex.data.leaderboards.entity.PositionEntity
import com.evrinex.data.leaderboards.entity.RankEntity
import com.evrinex.data.members.entity.MemberEntity
import com.evrinex.data.navigation.NavigationEntity
import com.evrinex.data.ncenter.entity.NCenterItemEntity
import com.evrinex.data.ncenter.entity.NCenterTypesEntity
import com.evrinex.data.ncenter.entity.NotificationIdsEntity
import com.evrinex.data.orders.entity.OrderEntity
import com.evrinex.data.profile.refactor.ProfileEntity
import com.evrinex.data.profile.refactor.UpdateProfileEntity
import com.evrinex.data.program.refactor.entity.TaskProgramEntity
import com.evrinex.data.report.entity.ReportTabsEntity
import com.evrinex.data.search.entity.SearchPreviewEntity
import com.evrinex.data.search.entity.SearchResultBadgeEntity
import com.evrinex.data.search.entity.SearchResultCommunityEntity
import com.evrinex.data.search.entity.SearchResultDLEntity
import com.evrinex.data.search.entity.SearchResultDiscussionEntity
import com.evrinex.data.search.entity.SearchResultFAQEntity
import com.evrinex.data.search.entity.SearchResultUserEntity
import com.evrinex.data.search.entity.SearchResultUserTaskEntity
import com.evrinex.data.security.entity.ChangePasswordEntity
import com.evrinex.data.security.entity.RecoverPasswordEntity
import com.evrinex.data.settings.entity.PreferencesEntity
import com.evrinex.data.sharing.entity.SharedEntity
import com.evrinex.data.sharing.entity.SharingPayloadEntity
import com.evrinex.data.signup.model.ConfigParametersBodyEntity
import com.evrinex.data.signup.model.SignUpBodyEntity
import com.evrinex.data.signup.model.SignUpConfigEntity
import com.evrinex.data.tag.entity.TagEntity
import com.evrinex.data.task.refactor.entity.CombinedTaskEntity
import com.evrinex.data.task.refactor.entity.UserTaskEntity
import com.evrinex.data.task.refactor.entity.UserRalteRenEntity
import com.evrinex.data.task.refactor.entity.config.UnitResultEntity
import com.evrinex.data.task.refactor.entity.config.UnitResultRequestBodyEntity
import com.evrinex.data.translate.entity.CatalogueEntity
import com.evrinex.data.tscentral.RequiresResetEntity
import com.evrinex.data.upload.entity.ProgressBody
import com.evrinex.data.upload.refactor.entity.RWFileEntity
import com.evrinex.data.upload.refactor.entity.S3PostSignedEntity
import com.evrinex.data.upload.refactor.entity.SaveFilePayloadEntity
import com.evrinex.data.user.entity.CustomAttributeEntity
import com.evrinex.data.user.entity.UserEntity
import com.evrinex.data.widget.entity.CommissionsStatementEntity
import com.evrinex.data.widget.entity.WidgetEntity
import com.evrinex.data.yanbal.model.YanbalCampaignCalendarEntity

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryName
import retrofit2.http.Streaming
import retrofit2.http.Url

interface EvrinexService {

    @GET("api/users/{user_id}/profile")
    fun getProfileById(
        @Path("user_id") userId: Long,
        @Query("_locale") locale: String? = null
    ): Call<ProfileEntity>

    /**
     * langCode replaces {lang_code}. For example, "es" requests
     * api/public/translation/catalogue/es.
     */
    @GET("api/public/translation/catalogue/{lang_code}")
    fun getCatalogue(@Path("lang_code") langCode: String): Call<CatalogueEntity>

    /**
     * locale is non-nullable here, unlike in getProfileById, so every configuration request
     * carries a _locale key.
     */
    @GET("api/public/config")
    fun getConfiguration(@Query("_locale") locale: String): Call<ConfigurationEntity>

    @GET("api/users/me")
    fun getMyUser(): Call<UserEntity>

    /**
     * The attributes arrive wrapped in HydraEntityCollection rather than as a bare list.
     */
    @GET("api/data_attributes")
    fun dataAttributes(): Call<HydraEntityCollection<CustomAttributeEntity>>

    /**
     * This is a GET, not a POST. With Call<Unit>, any response body is discarded and the caller
     * only sees whether the call succeeded or failed.
     */
    @GET("api/logout")
    fun logout(): Call<Unit>

    @POST("api/users/resend-email-verification-email")
    fun resendVerificationEmail(): Call<Unit>

    /**
     * The request and the parsed response use the same RecoverPasswordEntity type. _locale is
     * always sent, because locale is non-nullable.
     */
    @POST("api/public/recover_password")
    fun recoverPassword(
        @Query("_locale") locale: String,
        @Body recoverBody: RecoverPasswordEntity
    ): Call<RecoverPasswordEntity>

    /**
     * Like authWithSSOLink and signUp, this call returns a UserEntity, so callers of all three
     * handle the same type after authentication.
     */
    @POST("api/public/login/yanbal")
    fun yanbalSignIn(@Body authBody: YanbalAuthEntity): Call<UserEntity>

    @POST("api/sso/login")
    fun authWithSSOLink(@Query("sso_token") ssoLink: String, @Query("GUID") guid: String? = null): Call<UserEntity>

    @POST("api/akamai/logout")
    fun dropAkamaiSession(): Call<Unit>

    /**
     * The leading "/" makes this path resolve from the host root, ignoring any path in the base
     * URL. page is always sent.
     */
    @GET("/api/melaleuca/users/{userId}/orders_history")
    fun getOrderHistory(
        @Path("userId") userId: Long,
        @Query("page") page: Int
    ): Call<HydraEntityCollection<OrderEntity>>

    /**
     * No body is sent, and Call<Unit> reports only success or failure.
     */
    @POST("/api/users/me/deletion-request")
    fun requestAccountDeletion(): Call<Unit>

    /**
     * The declared Content-type replaces whatever media type ProgressBody reports. The original
     * file name travels only in the Evrinex-data-Filename header because the body holds raw
     * bytes.
     */
    @Headers("Content-type: application/octet-stream")
    @POST("/api/contact_us/upload")
    fun uploadAttachments(
        @Header("Evrinex-data-Filename") fileName: String,
        @Body file: ProgressBody
    ): Call<RWFileEntity>

    /**
     * The email content travels entirely in the serialized EmailBodyEntity. The response body is
     * discarded.
     */
    @POST("api/contact_us_email")
    fun sendEmail(@Body emailBody: EmailBodyEntity): Call<Unit>

    @GET("api/commission_statements")
    fun getCommissionsStatements(): Call<HydraEntityCollection<CommissionsStatementEntity>>

    /**
     * The request sends a SaveFilePayloadEntity and parses the reply as RWFileEntity, the same
     * type the octet-stream upload methods return.
     */
    @POST("/api/s3/file/save")
    fun saveFile(@Body payload: SaveFilePayloadEntity): Call<RWFileEntity>

    /**
     * type fills the path segment and fileName goes into the query. For example, type "avatar"
     * with fileName "photo.png" becomes /api/s3/post_signed/avatar?filename=photo.png.
     */
    @GET("/api/s3/post_signed/{type}")
    fun fetchS3PostSigned(
        @Path("type") type: String,
        @Query("filename") fileName: String
    ): Call<S3PostSignedEntity>

    /**
     * Each non-null list expands into repeated keys. For example, statuses
     * ["available","in_progress"] sends status[]=available&status[]=in_progress. A null list or a
     * null locked adds nothing, while locked=false is sent explicitly.
     */
    @GET("/api/me/tasks_models")
    fun getCombinedTasks(
        @Query("page") page: Int,
        @Query("status[]") statuses: List<String>?,
        @Query("taskProgram[]") taskPrograms: List<Long>?,
        @Query("tag[]") tags: List<Long>?,
        @Query("locked") locked: Boolean?
    ): Call<HydraEntityCollection<CombinedTaskEntity>>

    /**
     * featured=true is fixed in the URL, and community is appended after it. A null communityId
     * leaves only featured=true.
     */
    @GET("/api/me/tasks_models?featured=true")
    fun getFeaturedTasks(@Query("community") communityId: Long?): Call<HydraEntityCollection<CombinedTaskEntity>>

    @GET("/api/communities/possible-to-join")
    fun getAvailableCommunities(@Query("page") page: Int): Call<HydraEntityCollection<CommunityEntity>>

    /**
     * visibility=featured is fixed, so this call and getMyCommunities hit the same path with
     * different filters. page is appended after visibility.
     */
    @GET("api/users/me/communities?visibility=featured")
    fun getFeaturedCommunities(@Query("page") page: Int): Call<HydraEntityCollection<CommunityEntity>>

    /**
     * The three path segments are filled in declaration order. For example, widget 3, user 9 and
     * overview "x" give api/dashboard/widgets/3/user/9/overview/x.
     */
    @GET("api/dashboard/widgets/{widgetId}/user/{userId}/overview/{overviewId}")
    fun getDashboardAttributes(
        @Path("widgetId") widgetId: Long,
        @Path("userId") userId: Long,
        @Path("overviewId") overviewId: String?
    ): Call<HydraEntityCollection<DashboardAttributeEntity>>

    /**
     * A null searchQuery is left out, while items_per_page and page are always sent. For example,
     * ...downlines/x?items_per_page=20&page=1.
     */
    @GET("api/dashboard/widgets/{widgetId}/user/{userId}/downlines/{overviewId}")
    fun getDashboardUsers(
        @Path("widgetId") widgetId: Long,
        @Path("userId") userId: Long,
        @Path("overviewId") overviewId: String?,
        @Query("search") searchQuery: String?,
        @Query("items_per_page") itemsPerPage: Int,
        @Query("page") page: Int
    ): Call<HydraEntityCollection<DashboardUserEntity>>

    /**
     * This call takes the same widget and user pair as getDashboardUsers. The third value selects
     * an attribute segment followed by /downlines instead of a downlines/{overviewId} segment.
     */
    @GET("api/dashboard/widgets/{widgetId}/user/{userId}/attributes/{attributeId}/downlines")
    fun getDashboardUsersByAttribute(
        @Path("widgetId") widgetId: Long,
        @Path("userId") userId: Long,
        @Path("attributeId") attributeId: String?,
        @Query("search") searchQuery: String?,
        @Query("items_per_page") itemsPerPage: Int,
        @Query("page") page: Int
    ): Call<HydraEntityCollection<DashboardUserEntity>>

    @GET("api/help_pages")
    fun getFAQ(@Query("page") page: Int): Call<HydraEntityCollection<FAQEntity>>

    /**
     * Even though a single slug is passed, the response is a collection, unlike getFAQById, which
     * parses one FAQEntity.
     */
    @GET("api/help-page/{slug}")
    fun getFAQBySlug(@Path("slug") slug: String): Call<HydraEntityCollection<FAQEntity>>

    /**
     * Group ids are Strings here, while getFAQById takes a Long id.
     */
    @GET("api/help_page_groups/{faq_id}/help_pages")
    fun getFAQGroup(@Path("faq_id") faqId: String): Call<HydraEntityCollection<FAQEntity>>

    @GET("api/help_pages/{faq_id}")
    fun getFAQById(@Path("faq_id") faqId: Long): Call<FAQEntity>

    @GET("/api/users/me/requires-reset")
    fun getRequiresReset(): Call<RequiresResetEntity>

    @GET("api/users/{user_id}/badges/available")
    fun getBadges(@Path("user_id") userId: Long): Call<HydraEntityCollection<BadgeItemEntity>>

    /**
     * Participants are parsed as ProfileEntity, the same type getParticipants returns.
     */
    @GET("/api/badges/{badgeId}/users")
    fun getBadgeParticipants(
        @Path("badgeId") badgeId: Long,
        @Query("page") page: Int
    ): Call<HydraEntityCollection<ProfileEntity>>

    /**
     * The task id fills {task_id}. The response is the full UserTaskEntity.
     */
    @GET("api/user_tasks/{task_id}")
    fun getUserTaskById(@Path("task_id") id: Long): Call<UserTaskEntity>

    /**
     * This PUT has no body. The reply is parsed as the updated UserTaskEntity, the same type
     * completeUserTask returns.
     */
    @PUT("api/user_tasks/{task_id}/start")
    fun startUserTask(@Path("task_id") id: Long): Call<UserTaskEntity>

    @PUT("api/user_tasks/{task_id}/complete")
    fun completeUserTask(@Path("task_id") id: Long): Call<UserTaskEntity>

    /**
     * This POST and the two after it send the same UnitResultRequestBodyEntity to different
     * unit_results actions without naming an existing result. The PUT variants that follow address
     * an existing result through {result_id}.
     */
    @POST("api/unit_results/submit")
    fun submitTaskUnit(@Body body: UnitResultRequestBodyEntity?): Call<UnitResultEntity>

    @POST("api/unit_results/external_link")
    fun draftExternalLinkTaskUnit(@Body body: UnitResultRequestBodyEntity?): Call<UnitResultEntity>

    @POST("api/unit_results/save_draft")
    fun draftTaskUnit(@Body body: UnitResultRequestBodyEntity?): Call<UnitResultEntity>

    /**
     * The id names an existing unit result, and the body carries the submitted content. The reply
     * is the resulting UnitResultEntity.
     */
    @PUT("api/unit_results/{result_id}/submit")
    fun submitDraftedTaskUnit(
        @Path("result_id") id: Long,
        @Body body: UnitResultRequestBodyEntity?
    ): Call<UnitResultEntity>

    @PUT("api/unit_results/{result_id}/retry")
    fun retryTaskUnit(
        @Path("result_id") id: Long,
        @Body body: UnitResultRequestBodyEntity?
    ): Call<UnitResultEntity>

    @PUT("api/unit_results/{result_id}/save_draft")
    fun redraftTaskUnit(
        @Path("result_id") id: Long,
        @Body body: UnitResultRequestBodyEntity?
    ): Call<UnitResultEntity>

    @PUT("api/unit_results/{result_id}/external_link")
    fun redraftExternalLinkTaskUnit(
        @Path("result_id") id: Long,
        @Body body: UnitResultRequestBodyEntity?
    ): Call<UnitResultEntity>

    /**
     * type[]=ext.badge.widget is fixed in the URL, so only badge widgets are requested. user_id is
     * the only variable part.
     */
    @GET("api/users/{user_id}/widgets?type[]=ext.badge.widget")
    fun getUsersBadgeWidget(@Path("user_id") userId: Long):
            Call<HydraEntityCollection<WidgetEntity>>

    /**
     * The three fixed statuses stay in the URL, and task.id is appended. For example, taskId 7
     * gives ...&status[]=completed&task.id=7.
     */
    @GET("api/users/me/user_tasks?status[]=available&status[]=in_progress&status[]=completed")
    fun getUserTasksByTaskId(@Query("task.id") taskId: Long): Call<HydraEntityCollection<UserTaskEntity>>

    @GET("api/users/me/communities")
    fun getMyCommunities(@Query("page") page: Int): Call<HydraEntityCollection<CommunityEntity>>

    @GET("api/users/me/conversations")
    fun getConversations(): Call<HydraEntityCollection<ConversationEntity>>

    /**
     * order[createdAt]=desc is fixed, so page 1 holds the newest messages. page is appended after
     * the order key.
     */
    @GET("api/users/me/conversations/{conversation_id}/messages?order[createdAt]=desc")
    fun getMessagesByConversationId(
        @Path("conversation_id") conversationId: Long,
        @Query("page") page: Int
    ): Call<HydraEntityCollection<ChatMessageEntity>>

    /**
     * The POST goes to the conversations collection, and the reply is parsed as the
     * ConversationEntity that matches the body.
     */
    @POST("api/users/me/conversations")
    fun getOrCreateConversation(@Body conversationBodyEntity: ConversationBodyEntity): Call<ConversationEntity>

    /**
     * full_name is omitted when nameFilter is null, which leaves only the page parameter.
     */
    @GET("api/users/me/teammates-for-new-conversation")
    fun getMyTeammates(
        @Query("page") page: Int,
        @Query("full_name") nameFilter: String?
    ): Call<HydraEntityCollection<UserEntity>>

    /**
     * The reply is the stored ChatMessageEntity, the same type getMessagesByConversationId lists.
     */
    @POST("api/users/me/conversations/{conversation_id}/messages")
    fun sendMessageToConversation(
        @Path("conversation_id") conversationId: Long,
        @Body message: MessageBodyEntity
    ): Call<ChatMessageEntity>

    /**
     * This preview search takes no page. Each per-type search below takes s and page and parses
     * its own result entity.
     */
    @GET("api/searching")
    fun search(@Query("s") searchQuery: String): Call<HydraEntityCollection<SearchPreviewEntity>>

    @GET("api/searching/users")
    fun searchUsers(
        @Query("s") searchQuery: String,
        @Query("page") page: Int
    ): Call<HydraEntityCollection<SearchResultUserEntity>>

    @GET("api/searching/communities")
    fun searchCommunities(
        @Query("s") searchQuery: String,
        @Query("page") page: Int
    ): Call<HydraEntityCollection<SearchResultCommunityEntity>>

    @GET("api/searching/tasks")
    fun searchTasks(
        @Query("s") searchQuery: String,
        @Query("page") page: Int
    ): Call<HydraEntityCollection<SearchResultUserTaskEntity>>

    @GET("api/searching/documents")
    fun searchDocuments(
        @Query("s") searchQuery: String,
        @Query("page") page: Int
    ): Call<HydraEntityCollection<SearchResultDLEntity>>

    @GET("api/searching/posts")
    fun searchDiscussions(
        @Query("s") searchQuery: String,
        @Query("page") page: Int
    ): Call<HydraEntityCollection<SearchResultDiscussionEntity>>

    @GET("api/searching/help_pages")
    fun searchFAQ(
        @Query("s") searchQuery: String,
        @Query("page") page: Int
    ): Call<HydraEntityCollection<SearchResultFAQEntity>>

    @GET("api/searching/badges")
    fun searchBadges(
        @Query("s") searchQuery: String,
        @Query("page") page: Int
    ): Call<HydraEntityCollection<SearchResultBadgeEntity>>

    /**
     * Digital library item ids are Strings, unlike most other ids in this interface.
     */
    @GET("api/digital_library/items/{item_id}")
    fun getDLItem(@Path("item_id") itemId: String): Call<TorvoViaItemEntity>

    /**
     * The POST sends no body and discards the response.
     */
    @POST("api/users/me/rules_agree")
    fun dortaDorAndRegulations(): Call<Unit>

    @GET("api/task_programs/{program_id}")
    fun getTaskProgramById(@Path("program_id") programId: Long): Call<TaskProgramEntity>

    @GET("api/leaderboards/{leaderboard_id}")
    fun getLeaderboardById(@Path("leaderboard_id") id: String): Call<LeaderboardEntity>

    /**
     * Both parameters are nullable. A null community or a null page drops that key, so
     * leaderboards are requested with no filter or page.
     */
    @GET("api/leaderboards")
    fun getLeaderboards(
        @Query("community") communityId: Long?,
        @Query("page") page: Int?
    ): Call<HydraEntityCollection<LeaderboardEntity>>

    /**
     * Null filters add nothing. A list such as ["a","b"] sends
     * filter_communities[]=a&filter_communities[]=b.
     */
    @GET("api/leaderboards/{leaderboard_id}/ranks")
    fun getRanksByLeaderboardId(
        @Path("leaderboard_id") id: String,
        @Query("filter_communities[]") filters: List<String>?,
        @Query("page") page: Int?
    ): Call<HydraEntityCollection<RankEntity>>

    @GET("api/leaderboards/{leaderboard_id}/ranks/{rank_id}/positions")
    fun getPositionsByRankId(
        @Path("leaderboard_id") id: String,
        @Path("rank_id") rankId: Long?,
        @Query("filter_communities[]") filters: List<String>?,
        @Query("page") page: Int?
    ): Call<HydraEntityCollection<PositionEntity>>

    @GET("api/users/me/notification_preferences")
    fun getNotificationSettings(): Call<PreferencesEntity>

    /**
     * typesList is non-nullable, but an empty list sends no type[] key at all.
     */
    @GET("api/notifications")
    fun getNotifications(
        @Query("page") page: Int,
        @Query("type[]") typesList: List<String>
    ): Call<HydraEntityCollection<NCenterItemEntity>>

    @GET("api/notifications/types")
    fun getNotificationTypes(): Call<NCenterTypesEntity>

    /**
     * This call and deleteNotifications send the same NotificationIdsEntity body to different
     * actions.
     */
    @POST("api/notifications/mark-as-read")
    fun markNotificationsAsRead(@Body body: NotificationIdsEntity): Call<Unit>

    @POST("api/notifications/batch_delete")
    fun deleteNotifications(@Body body: NotificationIdsEntity): Call<Unit>

    /**
     * The request body is UpdateProfileEntity, but the reply is parsed as ProfileEntity, the same
     * type getProfileById returns.
     */
    @PUT("api/users/me/profile")
    fun updateMyProfile(@Body profile: UpdateProfileEntity): Call<ProfileEntity>

    /**
     * PreferencesEntity is both the body and the reply, matching what getNotificationSettings
     * reads.
     */
    @PUT("api/users/me/notification_preferences")
    fun updateNotificationPreferences(@Body preferences: PreferencesEntity): Call<PreferencesEntity>

    /**
     * The absolute "/api" path resolves from the host root. The reply body is discarded.
     */
    @PUT("/api/users/me/config-parameters")
    fun updateConfigParameters(@Body parameters: ConfigParametersBodyEntity): Call<Unit>

    // Streamed so the response body is not loaded into memory at once
    @Streaming
    @GET
    fun downloadFileFrom(@Url url: String): Call<ResponseBody>

    /**
     * The ChangePasswordEntity body carries the change. Only success or failure reaches the
     * caller.
     */
    @PUT("api/users/me/change_password")
    fun changePassword(@Body body: ChangePasswordEntity): Call<Unit>

    /**
     * The whole list is serialized as the body, while locale goes into the query. The reply is the
     * created UserEntity.
     */
    @POST("api/public/sign-up")
    fun signUp(
        @Query("_locale") locale: String,
        @Body fields: List<SignUpBodyEntity>
    ): Call<UserEntity>

    /**
     * _locale is always sent, as it is in signUp.
     */
    @GET("api/public/sign-up/config")
    fun getSignUpConfig(@Query("_locale") locale: String): Call<SignUpConfigEntity>

    /**
     * The POST goes to the same items collection that getDLItem reads by id. The reply is the
     * created TorvoViaItemEntity.
     */
    @POST("api/digital_library/items")
    fun createFolder(@Body createItemBodyEntity: CreateItemBodyEntity): Call<TorvoViaItemEntity>

    @GET
    fun getParticipants(
        @Url url: String?,
        @Query("page") page: Int,
        @Query("full_name") filter: String?
    ): Call<HydraEntityCollection<ProfileEntity>>

    /**
     * A single communityId is sent under the communities[] key. getAvailableDiscussions sends
     * several under the same key.
     */
    @GET("api/posts?order[updatedAt]=DESC")
    fun getDiscussionsByCommunityId(
        @Query("communities[]") communityId: Long,
        @Query("page") page: Int
    ): Call<HydraEntityCollection<DiscussionEntity>>

    @POST("api/posts")
    fun createDiscussion(@Body body: DiscussionBodyEntity): Call<DiscussionEntity>

    /**
     * The fixed query ends in a bare "thread" key with no value. getDiscussionCommentReplies
     * instead sends thread=parentHydraId.
     */
    @GET("api/posts/{post_id}/comments?order[updatedAt]=desc&thread")
    fun getDiscussionComments(
        @Path("post_id") discussionId: Long,
        @Query("page") page: Int
    ): Call<HydraEntityCollection<CommentEntity>>

    /**
     * A null parentHydraId omits thread entirely, which makes this URL differ from the top-level
     * comment request.
     */
    @GET("api/posts/{post_id}/comments?order[updatedAt]=desc")
    fun getDiscussionCommentReplies(
        @Path("post_id") postId: Long,
        @Query("thread") parentHydraId: String?,
        @Query("page") page: Int
    ): Call<HydraEntityCollection<CommentEntity>>

    @GET("api/users/me/digital_library/items")
    fun getDLItems(
        @Query("parent.id") parentId: String,
        @Query("page") page: Int,
        @QueryName order: String
    ): Call<HydraEntityCollection<TorvoViaItemEntity>>

    @GET("api/files/{file_id}")
    fun getFileById(@Path("file_id") fileId: String): Call<RWFileEntity>

    /**
     * This follows the same octet-stream pattern as uploadAttachments: the fixed header sets the
     * content type, and the file name travels in the Evrinex-data-Filename header.
     */
    @Headers("Content-type: application/octet-stream")
    @POST("api/users/me/avatar")
    fun updateAvatar(
        @Header("Evrinex-data-Filename") fileName: String,
        @Body file: ProgressBody
    ): Call<RWFileEntity>

    /**
     * Uploads use the same header and body contract as updateAvatar, sent to the cover endpoint.
     */
    @Headers("Content-type: application/octet-stream")
    @POST("api/users/me/cover")
    fun updateCover(
        @Header("Evrinex-data-Filename") fileName: String,
        @Body file: ProgressBody
    ): Call<RWFileEntity>

    @GET("api/communities/{community_id}")
    fun getCommunityById(@Path("community_id") communityId: Long): Call<CommunityEntity>

    @GET("api/users/{user_id}/communities")
    fun getUsersCommunities(
        @Path("user_id") userId: Long,
        @Query("page") page: Int
    ): Call<HydraEntityCollection<CommunityEntity>>

    /**
     * Joining, leaving and reading status all use the same participation URL and differ only by
     * HTTP method. Each call returns a ParticipationStatusEntity.
     */
    @POST("api/communities/{community_id}/participation")
    fun joinToCommunity(@Path("community_id") communityId: Long): Call<ParticipationStatusEntity>

    @DELETE("api/communities/{community_id}/participation")
    fun leaveCommunity(@Path("community_id") communityId: Long): Call<ParticipationStatusEntity>

    @GET("api/communities/{community_id}/participation")
    fun getParticipationStatuses(@Path("community_id") communityId: Long): Call<ParticipationStatusEntity>

    /**
     * This mirrors getDiscussionComments for tasks, with a bare thread key and newest-updated
     * order.
     */
    @GET("api/tasks/{task_id}/comments?order[updatedAt]=desc&thread")
    fun getTaskComments(
        @Path("task_id") taskId: Long,
        @Query("page") page: Int
    ): Call<HydraEntityCollection<CommentEntity>>

    /**
     * This mirrors getDiscussionCommentReplies. A null parentHydraId omits thread.
     */
    @GET("api/tasks/{task_id}/comments?order[updatedAt]=desc")
    fun getTaskCommentReplies(
        @Path("task_id") taskId: Long,
        @Query("thread") parentHydraId: String?,
        @Query("page") page: Int
    ): Call<HydraEntityCollection<CommentEntity>>

    /**
     * The same CommentRequestBodyEntity shape is used for discussion comments. The reply is the
     * created CommentEntity.
     */
    @POST("api/tasks/{task_id}/comments")
    fun sendCommentToTask(
        @Path("task_id") taskId: Long,
        @Body reply: CommentRequestBodyEntity
    ): Call<CommentEntity>

    @POST("api/posts/{post_id}/comments")
    fun sendCommentToDiscussion(
        @Path("post_id") discussionId: Long,
        @Body reply: CommentRequestBodyEntity
    ): Call<CommentEntity>

    @GET("api/posts/{post_id}")
    fun getDiscussionById(@Path("post_id") discussionId: Long): Call<DiscussionEntity>

    /**
     * The POST has no body, and the response is discarded.
     */
    @POST("api/posts/{post_id}/read")
    fun markDiscussionAsRead(@Path("post_id") discussionId: Long): Call<Unit>

    /**
     * Likes use POST to add and DELETE on the same URL to remove. Comments and messages follow the
     * same pattern.
     */
    @POST("api/posts/{discussion_id}/likes")
    fun likeDiscussion(@Path("discussion_id") discussionId: Long): Call<Unit>

    @DELETE("api/posts/{discussion_id}/likes")
    fun unlikeDiscussion(@Path("discussion_id") discussionId: Long): Call<Unit>

    @POST("api/comments/{comment_id}/likes")
    fun likeComment(@Path("comment_id") commentId: Long): Call<Unit>

    @DELETE("api/comments/{comment_id}/likes")
    fun unlikeComment(@Path("comment_id") commentId: Long): Call<Unit>

    @POST("api/messages/{message_id}/likes")
    fun likeMessage(@Path("message_id") messageId: Long): Call<Unit>

    @DELETE("api/messages/{message_id}/likes")
    fun unlikeMessage(@Path("message_id") messageId: Long): Call<Unit>

    /**
     * Flags are added with a FlagBodyEntity through POST. unFlagComment removes them with DELETE
     * on the same path.
     */
    @POST("api/comments/{comment_id}/flags")
    fun flagComment(
        @Path("comment_id") commentId: Long,
        @Body body: FlagBodyEntity
    ): Call<Unit>

    @POST("api/posts/{posts_id}/flags")
    fun flagDiscussion(
        @Path("posts_id") discussionId: Long,
        @Body body: FlagBodyEntity
    ): Call<Unit>

    /**
     * The reasons arrive in a HydraEntityCollection.
     */
    @GET("api/flag_reasons")
    fun getFlagReasons(): Call<HydraEntityCollection<FlagReasonEntity>>

    @DELETE("api/comments/{comment_id}")
    fun deleteComment(@Path("comment_id") commentId: Long): Call<Unit>

    @GET("api/users/me/identities")
    fun getIdentities(): Call<HydraEntityCollection<IdentityEntity>>

    /**
     * Identity ids are Int here, while most other ids in this interface are Long.
     */
    @DELETE("api/users/me/identities/{identity_id}")
    fun unbindIdentity(@Path("identity_id") id: Int): Call<Unit>

    /**
     * The reply is parsed as the bound IdentityEntity, the same type getIdentities lists.
     */
    @POST("api/users/me/identities/bind/google")
    fun bindGoogleIdentity(@Body identity: BindIdentityEntity): Call<IdentityEntity>

    @GET("/api/users/me/languages")
    fun getLanguages(): Call<HydraEntityCollection<LanguageEntity>>

    /**
     * This call uses a public path and sends the stat id in the body.
     */
    @POST("api/public/notifications/stat/push")
    fun markPushAsRead(@Body statId: PushStatIdEntity): Call<Unit>

    @GET("api/communities/{community_id}/participants")
    fun getCommunityMembers(@Path("community_id") communityId: Long): Call<HydraEntityCollection<MemberEntity>>

    @GET("api/communities/{community_id}/tabs")
    fun getCommunityTabs(@Path("community_id") communityId: Long): Call<HydraEntityCollection<CommunityTabEntity>>

    /**
     * Ordering by updatedAt descending is fixed in the URL. statuses and taskPrograms are
     * non-nullable, and an empty list adds no key. tags may be null. hideArchived is always sent.
     */
    @GET("/api/me/history_tasks?orderField=o.updatedAt&orderDirection=desc")
    fun getHistoryTasks(
        @Query("page") page: Int,
        @Query("status[]") statuses: List<String>,
        @Query("taskProgram[]") taskPrograms: List<Long>,
        @Query("tag[]") tags: List<Long>?,
        @Query("hideArchived") hideArchived: Boolean
    ): Call<HydraEntityCollection<CombinedTaskEntity>>

    /**
     * The device data is posted as the body, and the response is discarded.
     */
    @POST("api/users/me/devices")
    fun registerDevice(@Body deviceDataEntity: DeviceDataEntity?): Call<Unit>

    @GET("api/tags/for-tasks")
    fun getTags(): Call<HydraEntityCollection<TagEntity>>

    /**
     * location is a single String, so exactly one location[] value is sent.
     */
    @GET("api/users/{userId}/widgets")
    fun getWidgets(@Path("userId") userId: Long, @Query("location[]") location: String): Call<HydraEntityCollection<WidgetEntity>>

    /**
     * showOnlyActivePrograms is sent under the key hide-inactive, so true gives
     * hide-inactive=true. A null communityId is omitted.
     */
    @GET("/api/user_task/me/grouped")
    fun getUserTasksGrouped(
        @Query("hide-inactive") showOnlyActivePrograms: Boolean,
        @Query("communities[]") communityId: Long?
    ): Call<HydraEntityCollection<UserRalteRenEntity>>

    /**
     * Lookup by id and by slug both parse a ReportTabsEntity.
     */
    @GET("api/reports-page/{report_page_id}")
    fun getReportPageTabsById(@Path("report_page_id") reportPageId: String): Call<ReportTabsEntity>

    @GET("api/reports-page/slug/{report_page_slug}")
    fun getReportPageTabsBySlug(@Path("report_page_slug") reportPageSlug: String): Call<ReportTabsEntity>

    /**
     * A DELETE on the flags path removes the flag that flagDiscussion added.
     */
    @DELETE("api/posts/{posts_id}/flags")
    fun unFlagDiscussion(@Path("posts_id") postId: Long): Call<Unit>

    @DELETE("api/comments/{comment_id}/flags")
    fun unFlagComment(@Path("comment_id") commentId: Long): Call<Unit>

    /**
     * A null userId omits user, and null types omit type[]. page is always sent.
     */
    @GET("api/feed_items")
    fun getFeedItems(
        @Query("user") userId: Long?,
        @Query("page") page: Int,
        @Query("type[]") types: List<String>?
    ): Call<HydraEntityCollection<FeedItemEntity>>

    /**
     * The POST sends a SharingPayloadEntity and parses the reply as SharedEntity.
     */
    @POST("api/content-sharings")
    fun getShareableItem(@Body payload: SharingPayloadEntity): Call<SharedEntity>

    /**
     * The id fills the segment directly after /api/users/.
     */
    @GET("/api/users/{user_task_id}/suggested")
    fun getSuggestedTasks(@Path("user_task_id") userTaskId: Long): Call<HydraEntityCollection<CombinedTaskEntity>>

    @GET("api/posts/communities")
    fun getDiscussionCommunityFilters(): Call<HydraEntityCollection<CommunityEntity>>

    /**
     * Each community id becomes its own communities[] key. An empty list sends none.
     */
    @GET("api/posts?order[updatedAt]=DESC")
    fun getAvailableDiscussions(
        @Query("page") page: Int,
        @Query("communities[]") communities: List<Long>
    ): Call<HydraEntityCollection<DiscussionEntity>>

    /**
     * The reply is a plain JSON list, not a HydraEntityCollection, so the converter parses a
     * top-level array.
     */
    @GET("api/feeds/config")
    fun getFeedFilterItems(): Call<List<FeedFilterItemEntity>>

    /**
     * Unlike getFeedItems, this call takes no user parameter. Null types omit type[].
     */
    @GET("/api/users/me/feed_items")
    fun getOwnFeed(
        @Query("page") page: Int,
        @Query("type[]") types: List<String>?
    ): Call<HydraEntityCollection<FeedItemEntity>>

    @GET("api/users/me/task_programs")
    fun getTaskPrograms(): Call<HydraEntityCollection<TaskProgramEntity>>

    /**
     * The token to unset travels in the body. Only success or failure is reported.
     */
    @POST("api/users/me/devices/unset_firebase_token")
    fun removeFirebaseToken(@Body firebaseTokenBody: FirebaseTokenBodyEntity): Call<Unit>

    @GET("api/users/me/communities/all-for-posts")
    fun getAllMyCommunities(): Call<HydraEntityCollection<CommunityEntity>>

    /**
     * Like getFeedFilterItems, this call parses a plain List rather than a collection wrapper.
     */
    @GET("api/parameters/analytics")
    fun getAnalyticsParameters(): Call<List<AnalyticsParameterEntity>>

    /**
     * Navigation items arrive in a HydraEntityCollection.
     */
    @GET("api/mobile-navigation/items")
    fun getMobileNavigationItems(): Call<HydraEntityCollection<NavigationEntity>>

    /**
     * The call takes no parameters and parses a single YanbalCampaignCalendarEntity.
     */
    @GET("api/yanbal/calendar")
    fun getYanbalCampaignCalendar(): Call<YanbalCampaignCalendarEntity>
}
