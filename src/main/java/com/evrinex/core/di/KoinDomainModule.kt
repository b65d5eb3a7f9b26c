/*
 * Declares the Koin module that tells the dependency container how to build each domain use case
 * and interactor the app injects. Most types are bound with single, so the container builds one
 * instance on first request and returns that same object to every later request. The contact,
 * sales script, to-do and PDF stream types are bound with factory, so they are rebuilt on each
 * request. Each binding either calls new(::Type), which makes Koin fill every constructor argument
 * from other registered bindings, or passes a ready-made definition value named after the type.
 * Nothing here runs until the module is loaded into a started Koin application and a type is first
 * requested.
 */
package com.evrinex.core.di

import com.evrinex.core.analytics.interactor.BadgeAnalytics
import com.evrinex.core.analytics.interactor.BannerAnalytics
import com.evrinex.core.analytics.interactor.ContactListAnalytics
import com.evrinex.core.analytics.interactor.DLAnalytics
import com.evrinex.core.analytics.interactor.GetAnalyticsParameters
import com.evrinex.core.analytics.interactor.SalesScriptAnalytics
import com.evrinex.core.analytics.interactor.ScreenViewAnalytics
import com.evrinex.core.analytics.interactor.SearchAnalytics
import com.evrinex.core.analytics.interactor.TimeAnalytics
import com.evrinex.core.analytics.interactor.ToDoItemsAnalytics
import com.evrinex.core.analytics.interactor.WidgetsAnalytics
import com.evrinex.core.analytics.interactor.YanbalAnalytics
import com.evrinex.core.auth.defaultAuth.interactor.DefaultSignIn
import com.evrinex.core.auth.melaleucaAuth.MelaleucaSignIn
import com.evrinex.core.auth.ssoAuth.interactor.SSOLinkSignIn
import com.evrinex.core.auth.yanbalAuth.interactor.YanbalSignIn
import com.evrinex.core.auth.youngliving.YoungLivingSignIn
import com.evrinex.core.badge.interactor.GetBadges
import com.evrinex.core.badge.interactor.GetSingleBadge
import com.evrinex.core.chat.interactor.GetConversations
import com.evrinex.core.chat.interactor.GetMessagesById
import com.evrinex.core.chat.interactor.GetOrCreateConversation
import com.evrinex.core.chat.interactor.SendMessage
import com.evrinex.core.comment.interactor.CommentInteractors
import com.evrinex.core.community.interactor.CommunityInteractors
import com.evrinex.core.community.interactor.GetAllMyCommunities
import com.evrinex.core.community.interactor.GetDiscussionCommunityFilters
import com.evrinex.core.community.interactor.GetFeaturedCommunities
import com.evrinex.core.config.usecase.GetConfigurationUseCase
import com.evrinex.core.dashboard.usecase.GetDashboardAttributes
import com.evrinex.core.dashboard.usecase.GetDashboardUsers
import com.evrinex.core.dashboard.usecase.GetDashboardUsersByAttribute
import com.evrinex.core.device.interactor.RegisterDevice
import com.evrinex.core.discussions.interactor.CreateDiscussion
import com.evrinex.core.discussions.interactor.GetAvailableDiscussions
import com.evrinex.core.discussions.interactor.GetDiscussionById
import com.evrinex.core.discussions.interactor.GetDiscussionsByCommunityId
import com.evrinex.core.discussions.interactor.MarkDiscussionAsRead
import com.evrinex.core.torvovia.intercator.CreateFolderUseCase
import com.evrinex.core.torvovia.intercator.GetDLItemUseCase
import com.evrinex.core.torvovia.intercator.GetDLItemsUseCase
import com.evrinex.core.download.DownloadFile
import com.evrinex.core.faq.interactor.GetFAQ
import com.evrinex.core.faq.interactor.GetFAQDetails
import com.evrinex.core.faq.interactor.GetFAQGroup
import com.evrinex.core.faq.interactor.GetFAQSlug
import com.evrinex.core.feed.interactor.FeedInteractors
import com.evrinex.core.feed.interactor.GetFeedFilterItems
import com.evrinex.core.feed.interactor.GetFeedItems
import com.evrinex.core.feed.interactor.GetOwnFeed
import com.evrinex.core.files.GetFile
import com.evrinex.core.firebase.intercator.DeleteFirebaseTokenUseCase
import com.evrinex.core.firebase.intercator.GetDeviceToken
import com.evrinex.core.firebase.intercator.MarkPushAsReadUseCase
import com.evrinex.core.flag.interactor.FlagComment
import com.evrinex.core.flag.interactor.FlagDiscussion
import com.evrinex.core.flag.interactor.GetFlagReasons
import com.evrinex.core.flag.interactor.UnFlagComment
import com.evrinex.core.flag.interactor.UnFlagDiscussion
import com.evrinex.core.identity.refactor.usecase.BindGoogleIdentity
import com.evrinex.core.identity.refactor.usecase.GetIdentities
import com.evrinex.core.identity.refactor.usecase.UnbindGoogleIdentity
import com.evrinex.core.language.interactor.GetLanguages
import com.evrinex.core.leaderboards.interactor.GetLeaderboardById
import com.evrinex.core.leaderboards.interactor.GetLeaderboards
import com.evrinex.core.leaderboards.interactor.GetPositions
import com.evrinex.core.leaderboards.interactor.GetRanks
import com.evrinex.core.like.LikeComment
import com.evrinex.core.like.LikeDiscussion
import com.evrinex.core.like.LikeMessage
import com.evrinex.core.like.UnlikeComment
import com.evrinex.core.like.UnlikeDiscussion
import com.evrinex.core.like.UnlikeMessage
import com.evrinex.core.logout.Logout
import com.evrinex.core.members.interactor.GetCommunityMembers
import com.evrinex.core.navigation.interactor.GetNavigationItems
import com.evrinex.core.ncenter.interactor.NCenterInteractors
import com.evrinex.core.torvefen.interactor.AddActivityEvent
import com.evrinex.core.torvefen.interactor.AddContact
import com.evrinex.core.torvefen.interactor.AddLabel
import com.evrinex.core.torvefen.interactor.CreateShareDLScriptEvent
import com.evrinex.core.torvefen.interactor.CreateShareScriptEvent
import com.evrinex.core.torvefen.interactor.DeleteActivityEvent
import com.evrinex.core.torvefen.interactor.DeleteContact
import com.evrinex.core.torvefen.interactor.EditContact
import com.evrinex.core.torvefen.interactor.GetPdfStream
import com.evrinex.core.torvefen.interactor.ImportContactsLocal
import com.evrinex.core.torvefen.interactor.ImportContactsRemoteChunked
import com.evrinex.core.torvefen.interactor.LoadActivityHistory
import com.evrinex.core.torvefen.interactor.LoadContactDetails
import com.evrinex.core.torvefen.interactor.LoadContactFilters
import com.evrinex.core.torvefen.interactor.LoadContacts
import com.evrinex.core.torvefen.interactor.LoadLastRecentContacts
import com.evrinex.core.torvefen.interactor.MarkEventAsDone
import com.evrinex.core.torvefen.interactor.UpdateCommunicationMethods
import com.evrinex.core.oppmansalesscript.interactor.GenerateDLScriptMessage
import com.evrinex.core.oppmansalesscript.interactor.GenerateIxteNiaMessage
import com.evrinex.core.oppmansalesscript.interactor.LoadSalesScripts
import com.evrinex.core.oppmansalesscript.interactor.LoadScriptsDLItems
import com.evrinex.core.oppmantodo.interactor.CompleteTodoItem
import com.evrinex.core.oppmantodo.interactor.DeclineTodoItem
import com.evrinex.core.oppmantodo.interactor.LoadActionThemes
import com.evrinex.core.oppmantodo.interactor.LoadTodoItemDetails
import com.evrinex.core.oppmantodo.interactor.LoadTodoItems
import com.evrinex.core.orders.interactor.GetOrderHistory
import com.evrinex.core.participants.interactor.GetBadgeParticipants
import com.evrinex.core.participants.interactor.GetParticipants
import com.evrinex.core.profile.interactor.ProfileInteractors
import com.evrinex.core.program.refactor.interactor.GetTaskProgramById
import com.evrinex.core.program.refactor.interactor.GetTaskPrograms
import com.evrinex.core.report.interactor.GetReportTabsById
import com.evrinex.core.report.interactor.GetReportTabsBySlug
import com.evrinex.core.search.interactor.GetSearchResultsBadge
import com.evrinex.core.search.interactor.GetSearchResultsCommunity
import com.evrinex.core.search.interactor.GetSearchResultsDiscussion
import com.evrinex.core.search.interactor.GetSearchResultsDocument
import com.evrinex.core.search.interactor.GetSearchResultsFAQ
import com.evrinex.core.search.interactor.GetSearchResultsPreview
import com.evrinex.core.search.interactor.GetSearchResultsUser
import com.evrinex.core.search.interactor.GetSearchResultsUserTask
import com.evrinex.core.search.interactor.SearchInteractors
import com.evrinex.core.security.interactor.ChangePassword
import com.evrinex.core.security.interactor.RecoverPassword
import com.evrinex.core.settings.usecase.GetNotificationConfig
import com.evrinex.core.settings.usecase.UpdateNotificationConfig
import com.evrinex.core.sharing.usecase.GetShareItem
import com.evrinex.core.signup.iteractor.ResendEmail
import com.evrinex.core.signup.iteractor.SignUpInteractors
import com.evrinex.core.tag.interactor.GetTagsUseCase
import com.evrinex.core.task.refactor.interactor.CompleteUserTask
import com.evrinex.core.task.refactor.interactor.DraftTaskUnit
import com.evrinex.core.task.refactor.interactor.GetCombinedUserTasks
import com.evrinex.core.task.refactor.interactor.GetFeaturedUserTasksUseCase
import com.evrinex.core.task.refactor.interactor.GetGroupedUserTasksUseCase
import com.evrinex.core.task.refactor.interactor.GetSuggestedUserTasks
import com.evrinex.core.task.refactor.interactor.GetUserTaskById
import com.evrinex.core.task.refactor.interactor.GetUserTaskByTaskId
import com.evrinex.core.task.refactor.interactor.GetUserTaskListHistory
import com.evrinex.core.task.refactor.interactor.RetryTaskUnit
import com.evrinex.core.task.refactor.interactor.StartUserTask
import com.evrinex.core.task.refactor.interactor.SubmitTaskUnit
import com.evrinex.core.translate.usecase.GetCatalogueUseCase
import com.evrinex.core.tscentral.GetRequiresReset
import com.evrinex.core.upload.refactor.interactor.UploadFile
import com.evrinex.core.user.interactor.GetCustomAttributes
import com.evrinex.core.user.interactor.GetMyDetailsRemote
import com.evrinex.core.user.interactor.GetMyDetailsUseCase
import com.evrinex.core.user.interactor.GetTeammates
import com.evrinex.core.user.interactor.RequestAccountDeletion
import com.evrinex.core.widget.interactor.GetCommissionsStatements
import com.evrinex.core.widget.interactor.GetUsersBadgeWidget
import com.evrinex.core.widget.interactor.GetWidgets
import com.evrinex.core.widget.interactor.SendEmail
import com.evrinex.core.yanbal.interactor.YanbalCampaignCalendar
import org.koin.core.module.dsl.new
import org.koin.dsl.module

/**
 * Bindings carry no qualifier, so Koin keys each one by its class alone; keep one binding per
 * class in this block, because a second binding of the same type would compete with the first for
 * the same key. The order of lines has no effect on resolution, because instances are built only
 * when requested. This module must be loaded together with the modules that bind the constructor
 * dependencies these use cases ask for.
 */
val koinDomainModule = module {
    // The XDefinition values are not imported, so Kotlin's name resolution places them as
    // top-level declarations in this same package. Each one is the Koin definition lambda for its
    // type, so the constructor wiring for those types is written there rather than in this block.
    single(definition = GetFAQDefinition)
    // new(::GetFAQDetails) takes the constructor by reference and resolves each parameter with
    // get() from the current scope. If a parameter type has no binding in any loaded module, the
    // exception surfaces the first time GetFAQDetails is requested, not when Koin starts, since
    // these singles are not marked createdAtStart.
    single { new(::GetFAQDetails) }
    single(definition = GetFAQGroupDefinition)
    single(definition = GetFAQSlugDefinition)
    single(definition = GetCatalogueUseCaseDefinition)
    single(definition = GetConfigurationUseCaseDefinition)
    // The five sign-in types are bound as separate classes, so requesting one never builds the
    // others; each is constructed only when its own type is first asked for, and it then stays for
    // the container's lifetime.
    single(definition = DefaultSignInDefinition)
    single(definition = YanbalSignInDefinition)
    // Switching a binding between new(::Type) and a named definition only moves where the
    // construction is written. Both forms produce one shared instance keyed by the class, as long
    // as the definition passes the same constructor arguments.
    single { new(::SSOLinkSignIn) }
    single(definition = YoungLivingSignInDefinition)
    single(definition = MelaleucaSignInDefinition)
    single(definition = GetMyDetailsUseCaseDefinition)
    single(definition = DeleteFirebaseTokenUseCaseDefinition)
    // Because a single lives as long as the Koin container, any value a use case keeps in its own
    // fields is seen by every caller that injects it. Such state must not assume it belongs to one
    // screen or one request.
    single { new(::MarkPushAsReadUseCase) }
    single { new(::GetDLItemUseCase) }
    single { new(::GetDLItemsUseCase) }
    single { new(::GetTagsUseCase) }
    single { new(::GetGroupedUserTasksUseCase) }
    single { new(::GetFeaturedUserTasksUseCase) }
    single { new(::GetCombinedUserTasks) }
    single { new(::GetUserTaskListHistory) }
    single { new(::GetUserTaskByTaskId) }
    single { new(::GetUserTaskById) }
    single { new(::GetSuggestedUserTasks) }
    single { new(::StartUserTask) }
    single { new(::CompleteUserTask) }
    single { new(::DraftTaskUnit) }
    single { new(::RetryTaskUnit) }
    // From here to the end of the singles, the two binding forms are interleaved again. The scope
    // is the same for both, so a reader can treat every line before the factory block as one
    // shared instance per class.
    single(definition = SubmitTaskUnitDefinition)
    single(definition = GetTaskProgramByIdDefinition)
    single(definition = GetTaskProgramsDefinition)
    single(definition = CreateFolderUseCaseDefinition)
    single(definition = GetAllMyCommunitiesDefinition)
    single(definition = GetDiscussionCommunityFiltersDefinition)
    single(definition = GetDiscussionsByCommunityIdDefinition)
    single(definition = GetAvailableDiscussionsDefinition)
    single(definition = GetDiscussionByIdDefinition)
    single(definition = MarkDiscussionAsReadDefinition)
    single(definition = CreateDiscussionDefinition)
    single(definition = GetCommunityMembersDefinition)
    single(definition = DLAnalyticsDefinition)
    single(definition = SalesScriptAnalyticsDefinition)
    single(definition = ToDoItemsAnalyticsDefinition)
    single(definition = ContactListAnalyticsDefinition)
    single(definition = WidgetsAnalyticsDefinition)
    single(definition = GetLeaderboardsDefinition)
    single(definition = GetLeaderboardByIdDefinition)
    single(definition = GetPositionsDefinition)
    single(definition = GetRanksDefinition)
    // SignUpInteractors, like the other Interactors types in this block, is a single class
    // binding. Whatever it holds or groups is built once and shared, exactly as for the
    // single-purpose use cases around it.
    single(definition = SignUpInteractorsDefinition)
    single(definition = RecoverPasswordDefinition)
    single(definition = ChangePasswordDefinition)
    single(definition = ResendEmailDefinition)
    single(definition = GetMyDetailsRemoteDefinition)
    single(definition = RegisterDeviceDefinition)
    single(definition = GetDeviceTokenDefinition)
    single(definition = YanbalCampaignCalendarDefinition)
    single(definition = GetWidgetsDefinition)
    single(definition = SendEmailDefinition)
    single(definition = GetCommissionsStatementsDefinition)
    single(definition = GetBadgesDefinition)
    single(definition = GetSingleBadgeDefinition)
    single(definition = GetUsersBadgeWidgetDefinition)
    single(definition = GetParticipantsDefinition)
    single(definition = ProfileInteractorsDefinition)
    single(definition = YanbalAnalyticsDefinition)
    single(definition = NCenterInteractorsDefinition)
    single(definition = GetFeedFilterItemsDefinition)
    single(definition = GetFeedItemsDefinition)
    single(definition = GetOwnFeedDefinition)
    single(definition = FeedInteractorsDefinition)
    single(definition = CommunityInteractorsDefinition)
    single(definition = GetFeaturedCommunitiesDefinition)
    single(definition = GetCustomAttributesDefinition)
    single(definition = BadgeAnalyticsDefinition)
    single(definition = TimeAnalyticsDefinition)
    single(definition = GetNavigationItemsDefinition)
    single(definition = GetReportTabsByIdDefinition)
    single(definition = GetReportTabsBySlugDefinition)
    // For example, if two screens each inject ScreenViewAnalytics, the first injection runs the
    // constructor and the second receives the identical object. This holds no matter which screen
    // asks first.
    single { new(::ScreenViewAnalytics) }
    single { new(::SearchAnalytics) }
    single { new(::BannerAnalytics) }
    single { new(::GetNotificationConfig) }
    single { new(::UpdateNotificationConfig) }
    single { new(::GetIdentities) }
    single { new(::BindGoogleIdentity) }
    single { new(::UnbindGoogleIdentity) }
    single { new(::GetOrCreateConversation) }
    single { new(::GetConversations) }
    single { new(::GetMessagesById) }
    single { new(::SendMessage) }
    single { new(::GetTeammates) }
    single { new(::LikeMessage) }
    single { new(::UnlikeMessage) }
    single { new(::LikeComment) }
    single { new(::UnlikeComment) }
    single { new(::LikeDiscussion) }
    single { new(::UnlikeDiscussion) }
    // The flag and unflag types are bound separately from the like and unlike types above. Each
    // class resolves to its own singleton, and there is no shared instance between a type and its
    // opposite.
    single(definition = GetFlagReasonsDefinition)
    single(definition = FlagDiscussionDefinition)
    single(definition = UnFlagDiscussionDefinition)
    single(definition = FlagCommentDefinition)
    single(definition = UnFlagCommentDefinition)
    single(definition = CommentInteractorsDefinition)
    // SearchInteractors and the GetSearchResults types that follow are all singles. If
    // SearchInteractors takes any of them as constructor parameters, it receives the same
    // instances that other callers get, not private copies.
    single(definition = SearchInteractorsDefinition)
    single(definition = GetSearchResultsBadgeDefinition)
    single(definition = GetSearchResultsCommunityDefinition)
    single(definition = GetSearchResultsDiscussionDefinition)
    single(definition = GetSearchResultsDocumentDefinition)
    single(definition = GetSearchResultsFAQDefinition)
    single(definition = GetSearchResultsPreviewDefinition)
    single(definition = GetSearchResultsUserDefinition)
    single(definition = GetSearchResultsUserTaskDefinition)
    single(definition = GetShareItemDefinition)
    single(definition = UploadFileDefinition)
    single(definition = GetLanguagesDefinition)
    single(definition = DownloadFileDefinition)
    single(definition = GetBadgeParticipantsDefinition)
    single(definition = GetRequiresResetDefinition)
    single(definition = GetAnalyticsParametersDefinition)
    single(definition = GetFileDefinition)
    single(definition = LogoutDefinition)
    single(definition = GetDashboardAttributesDefinition)
    single(definition = GetDashboardUsersDefinition)
    single(definition = GetDashboardUsersByAttributeDefinition)
    single(definition = RequestAccountDeletionDefinition)
    // This is the last shared binding. Singles persist until the Koin application is stopped;
    // stopping it and starting it again discards them, and the next request rebuilds each one
    // through the same definition.
    single(definition = GetOrderHistoryDefinition)

    // Contact, sales script and to-do use cases get a fresh instance on every injection
    factory(definition = AddActivityEventDefinition)
    // With factory, two injections of DeleteActivityEvent yield two distinct objects. Any field
    // set on one is not visible through the other.
    factory(definition = DeleteActivityEventDefinition)
    factory(definition = AddContactDefinition)
    factory(definition = EditContactDefinition)
    // Each request for DeleteContact resolves its constructor arguments again. Arguments that are
    // themselves bound as singles still come back as the shared instances, so only the factory
    // object itself is new.
    factory { new(::DeleteContact) }
    factory { new(::ImportContactsLocal) }
    // A single that injects a factory type such as ImportContactsRemoteChunked keeps the first
    // instance it received for its whole life. Fresh-per-injection therefore holds only for
    // callers that are not singles themselves.
    factory { new(::ImportContactsRemoteChunked) }
    factory { new(::LoadContacts) }
    factory { new(::LoadLastRecentContacts) }
    factory { new(::UpdateCommunicationMethods) }
    factory { new(::AddLabel) }
    factory { new(::LoadContactFilters) }
    factory { new(::LoadContactDetails) }
    factory { new(::LoadActivityHistory) }
    // The sales script types get the same per-request lifetime as the contact types above. A
    // caller that needs one object across several calls must keep its own reference instead of
    // injecting again.
    factory { new(::LoadSalesScripts) }
    factory { new(::LoadScriptsDLItems) }
    factory { new(::GenerateDLScriptMessage) }
    factory { new(::GenerateIxteNiaMessage) }
    factory { new(::CreateShareScriptEvent) }
    factory { new(::CreateShareDLScriptEvent) }
    factory { new(::MarkEventAsDone) }
    // The to-do types start here and run through CompleteTodoItem. Each injection site builds its
    // own instance, so two screens never share one of these objects through Koin.
    factory { new(::LoadTodoItems) }
    factory { new(::LoadTodoItemDetails) }
    factory { new(::LoadActionThemes) }
    factory { new(::DeclineTodoItem) }
    factory { new(::CompleteTodoItem) }
    // GetPdfStream is also a factory, so a new instance is built for each injection site that
    // requests it.
    factory { new(::GetPdfStream) }
}
