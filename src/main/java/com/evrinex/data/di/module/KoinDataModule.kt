/*
 * Registers the data layer's Koin singletons: HTTP interceptors, two OkHttp clients, two Retrofit
 * instances, the remote API services built from them, local caches with their parsers, managers,
 * and the repositories above them. Each single is built once, lazily, the first time something
 * asks Koin for its type, so declaration order affects readability only, not construction.
 * OkHttpClient and Retrofit are each registered twice and are kept apart by named qualifiers.
 * Those qualifiers are also passed into the definition functions, so each Retrofit and each API is
 * tied to the intended client. Authorized services flow from the authorized client through the
 * authorized Retrofit, and the unauthorized service uses the separate chain.
 */
package com.evrinex.data.di.module

import android.annotation.SuppressLint
import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.evrinex.core.analytics.repository.EvrinexAnalytics
import com.evrinex.core.auth.defaultAuth.repository.AuthRepository
import com.evrinex.core.auth.melaleucaAuth.MelaleucaAuthRepository
import com.evrinex.core.auth.ssoAuth.repository.SSOAuthRepository
import com.evrinex.core.auth.yanbalAuth.repository.YanbalAuthRepository
import com.evrinex.core.auth.youngliving.YoungLivingAuthRepository
import com.evrinex.core.badge.repository.BadgeRepository
import com.evrinex.core.chat.repository.ChatRepository
import com.evrinex.core.comment.repository.CommentRepository
import com.evrinex.core.common.executor.ThreadExecutor
import com.evrinex.core.community.repository.CommunitiesRepository
import com.evrinex.core.config.repository.ConfigurationRepository
import com.evrinex.core.dashboard.DashboardRepository
import com.evrinex.core.device.repository.DeviceRepository
import com.evrinex.core.discussions.repository.DiscussionsRepository
import com.evrinex.core.torvovia.repository.TorvoViaRepository
import com.evrinex.core.download.DownloadRepository
import com.evrinex.core.faq.repository.FAQRepository
import com.evrinex.core.feed.repository.FeedRepository
import com.evrinex.core.files.FilesRepository
import com.evrinex.core.firebase.repository.FirebaseRepository
import com.evrinex.core.flag.repository.FlagRepository
import com.evrinex.core.identity.refactor.IdentityRepository
import com.evrinex.core.language.repository.LanguagesRepository
import com.evrinex.core.leaderboards.repository.LeaderboardsRepository
import com.evrinex.core.like.LikesRepository
import com.evrinex.core.logout.LogoutRepository
import com.evrinex.core.members.reposittory.MembersRepository
import com.evrinex.core.navigation.repository.NavigationRepository
import com.evrinex.core.ncenter.repository.NCenterRepository
import com.evrinex.core.torvefen.repository.OpportunityManagerRepository
import com.evrinex.core.oppmansalesscript.repository.TorveFenSalesScriptRepository
import com.evrinex.core.oppmantodo.repository.TorveFenToDoRepository
import com.evrinex.core.orders.repository.OrdersRepository
import com.evrinex.core.participants.repository.ParticipantsRepository
import com.evrinex.core.profile.repository.ProfileRepository
import com.evrinex.core.program.refactor.repository.TaskProgramsRepository
import com.evrinex.core.report.repository.ReportsRepository
import com.evrinex.core.search.SearchRepository
import com.evrinex.core.security.repository.SecurityRepository
import com.evrinex.core.settings.NotificationConfigRepository
import com.evrinex.core.sharing.repository.SharingRepository
import com.evrinex.core.signup.repository.SignUpRepository
import com.evrinex.core.tag.repository.TagsRepository
import com.evrinex.core.task.refactor.repository.UserTaskRepository
import com.evrinex.core.translate.repository.CatalogueRepository
import com.evrinex.core.tscentral.TSRepository
import com.evrinex.core.upload.refactor.repository.UploadRepository
import com.evrinex.core.user.repository.UserRepositoryNew
import com.evrinex.core.widget.repository.WidgetRepository
import com.evrinex.core.yanbal.repository.YanbalRepository
import com.evrinex.data.BuildConfig
import com.evrinex.data.EvrinexService
import com.evrinex.data.UnauthorizedEvrinexService
import com.evrinex.data.analytics.AnalyticsRuntimeCache
import com.evrinex.data.badge.cache.BadgesCache
import com.evrinex.data.badge.cache.BadgesCacheDataParser
import com.evrinex.data.common.cache.DBCleaner
import com.evrinex.data.common.cache.DBManager
import com.evrinex.data.common.executor.JobExecutor
import com.evrinex.data.common.network.RetrofitServiceCreator
import com.evrinex.data.common.serializer.Serializer
import com.evrinex.data.config.cache.ConfigCacheDataParser
import com.evrinex.data.config.cache.ConfigurationCache
import com.evrinex.data.di.module.interceptors.AuthHeaderInterceptor
import com.evrinex.data.di.module.interceptors.ClientHeadersInterceptor
import com.evrinex.data.flag.cache.FlagReasonCache
import com.evrinex.data.flag.cache.FlagReasonCacheDataParser
import com.evrinex.data.identity.refactor.cache.IdentityCache
import com.evrinex.data.identity.refactor.cache.IdentityCacheDataParser
import com.evrinex.data.navigation.cache.NavigationCache
import com.evrinex.data.navigation.cache.NavigationCacheDataParser
import com.evrinex.data.torvefen.LocalContactsProvider
import com.evrinex.data.torvefen.remote.TorveFenAPI
import com.evrinex.data.oppmansalesscript.remote.SalesScriptAPI
import com.evrinex.data.oppmantodos.remote.TodosAPI
import com.evrinex.data.profile.refactor.CurrentProfileManager
import com.evrinex.data.profile.refactor.ProfileCache
import com.evrinex.data.profile.refactor.ProfileDataParser
import com.evrinex.data.program.manager.TaskProgramManager
import com.evrinex.data.program.refactor.cache.TaskProgramCache
import com.evrinex.data.program.refactor.cache.TaskProgramCacheDataParser
import com.evrinex.data.settings.cache.NotificationCacheDataParser
import com.evrinex.data.settings.cache.NotificationConfigCache
import com.evrinex.data.settings.manager.NotificationsConfigManager
import com.evrinex.data.tag.cache.TagCache
import com.evrinex.data.tag.cache.TagCacheDataParser
import com.evrinex.data.task.refactor.cache.UserTaskCache
import com.evrinex.data.task.refactor.cache.UserTaskCacheDataParser
import com.evrinex.data.translate.cache.CatalogueCache
import com.evrinex.data.user.cache.RWUserCache
import com.evrinex.data.user.cache.UserDataParser
import com.evrinex.data.user.manager.PermissionsManager
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Suppresses Android Lint's MissingPermission check for the code inside this declaration; it has
 * no effect at runtime.
 */
@SuppressLint("MissingPermission")
val koinDataModule = module {
    // The qualifiers are held in locals, so the same values both name a definition and are handed
    // to the definitions that look it up. named() with equal strings gives equal qualifiers, so a
    // mistyped string would name a definition that doesn't exist and would fail only when
    // resolved.
    val authorizedOkHttpClient = named("AuthorizedOkHttpClient")
    val unauthorizedOkHttpClient = named("UnauthorizedOkHttpClient")
    val authorizedRetrofit = named("AuthorizedRetrofit")
    val unauthorizedRetrofit = named("UnauthorizedRetrofit")

    // Logging Interceptor
    single<HttpLoggingInterceptor>(definition = HttpLoggerDefinition)

    // Interceptors
    single<AuthHeaderInterceptor>(definition = AuthHeaderInterceptorDefinition)

    // The header interceptors are singles, so every client that asks for them receives the same
    // instance for the lifetime of the Koin container.
    single<ClientHeadersInterceptor>(definition = ClientHeadersInterceptorFactory)

    // The database manager, cleaner and serializer are shared singles, so every definition that
    // resolves them works against one instance.
    single<DBManager>(definition = DBManagerFactory)
    single<DBCleaner>(definition = DBCleanerDefinition)
    single<Serializer>(definition = SerializerDefinition)

    // OkHttpClient - Authorized
    single<OkHttpClient>(authorizedOkHttpClient, definition = OkHttpClientDefinition)

    // This client adds only the shared logging interceptor, so its requests carry neither of the
    // header interceptors registered above.
    single<OkHttpClient>(qualifier = unauthorizedOkHttpClient) {
        OkHttpClient.Builder()
            .addInterceptor(get<HttpLoggingInterceptor>())
            .build()
    }

    // API Services
    single<RetrofitServiceCreator>(definition = RetrofitServiceCreatorDefinition(authorizedOkHttpClient))

    // Both Retrofit instances take their base URL from BaseUrlBridge; the authorized one also knows
    // the polymorphic type adapters. Retrofit's baseUrl rejects a URL whose path doesn't end in '/'.
    single<Retrofit>(authorizedRetrofit, definition = RetrofitAuthorizedDefinition(authorizedOkHttpClient))

    // This pairs the unauthorized Retrofit with the unauthorized client qualifier. The two chains
    // stay separate only as long as each Retrofit definition receives its own client's qualifier.
    single<Retrofit>(unauthorizedRetrofit, definition = RetrofitUnauthorizedDefinition(unauthorizedOkHttpClient))

    // Unauthorized API services
    single<UnauthorizedEvrinexService>(definition = UnauthorizedServiceDefinition(unauthorizedRetrofit))

    // Authorized API services
    single<EvrinexService>(definition = EvrinexServiceDefinition(authorizedRetrofit))

    // These three APIs are created from the authorized Retrofit, the same one EvrinexService uses,
    // and not from the unauthorized chain.
    single<TorveFenAPI>(definition = TorveFenApiDefinition(authorizedRetrofit))
    single<SalesScriptAPI>(definition = SalesScriptApiDefinition(authorizedRetrofit))
    single<TodosAPI>(definition = TodosApiDefinition(authorizedRetrofit))

    // LocalContactsProvider
    single<LocalContactsProvider>(definition = LocalContactsProviderDefinition)

    // TorveFen Data Repositories
    single<OpportunityManagerRepository>(definition = OpportunityManagerRepositoryDefinition)
    // These repositories are listed after the APIs for readability only. Koin builds them when
    // first requested, and by then every definition in the module is already registered.
    single<TorveFenSalesScriptRepository>(definition = TorveFenSalesScriptRepositoryDefinition)
    single<TorveFenToDoRepository>(definition = TorveFenToDoRepositoryDefinition)

    // Cache data parsers
    single<TagCacheDataParser>(definition = TagCacheDataParserDefinition)
    // Parsers are registered apart from their caches, so a cache definition can resolve its parser
    // from Koin instead of constructing one.
    single<TaskProgramCacheDataParser>(definition = TaskProgramCacheDataParserDefinition)
    single<UserTaskCacheDataParser>(definition = UserTaskCacheDataParserDefinition)
    single<ConfigCacheDataParser>(definition = ConfigCacheDataParserDefinition)

    // Managers
    single<PermissionsManager>(definition = PermissionsManagerFactory)

    // Caches and repositories are both singles, so every holder of a given cache, repository or
    // not, sees one shared instance and the same cached state.
    single<FAQRepository>(definition = FAQRepositoryFactory)
    single<ConfigurationCache>(definition = ConfigurationCacheFactory)
    single<ConfigurationRepository>(definition = ConfigurationRepositoryFactory)

    single<CatalogueCache>(definition = CatalogueCacheFactory)
    single<CatalogueRepository>(definition = CatalogueRepositoryFactory)

    // Each login flavour has its own repository type, so callers choose the flow by asking Koin
    // for that specific interface.
    single<AuthRepository>(definition = AuthRepositoryFactory)
    single<YanbalAuthRepository>(definition = YanbalAuthRepositoryFactory)
    single<SSOAuthRepository>(definition = SSOAuthRepositoryFactory)
    // RWUserCache is one single, so data written through it is visible to every other holder of
    // the cache within the same Koin container.
    single<RWUserCache>(definition = RWUserCacheFactory)
    single<UserRepositoryNew>(definition = UserRepositoryFactory)
    single<FirebaseRepository>(definition = FirebaseRepositoryFactory)
    single<TorvoViaRepository>(definition = TorvoViaRepositoryFactory)
    single<TagCache>(definition = TagCacheFactory)
    single<TagsRepository>(definition = TagsRepositoryFactory)

    // The task program and user task pairs are each listed cache first, then repository; Koin
    // doesn't require this order.
    single<TaskProgramCache>(definition = TaskProgramCacheFactory)
    single<TaskProgramsRepository>(definition = TaskProgramsRepositoryDefinition)
    single<UserTaskCache>(definition = UserTaskCacheDefinition)
    single<UserTaskRepository>(definition = UserTaskRepositoryDefinition)
    single<CommunitiesRepository>(definition = CommunitiesRepositoryDefinition)
    single<DiscussionsRepository>(definition = DiscussionsRepositoryDefinition)
    single<MembersRepository>(definition = MembersRepositoryDefinition)
    // FirebaseAnalytics is registered as a Koin single, so every consumer in the container
    // resolves the one instance this definition produces.
    single<FirebaseAnalytics>(definition = FirebaseAnalyticsDefinition)
    // Kept as single so that EvrinexAnalytics and every other consumer share one instance; a
    // factory definition would give each consumer its own.
    single<AnalyticsRuntimeCache>(definition = AnalyticsRuntimeCacheDefinition)
    // If this definition asks for AnalyticsRuntimeCache, it receives the single above, the same
    // instance other consumers get.
    single<EvrinexAnalytics>(definition = EvrinexAnalyticsDefinition)
    single<LeaderboardsRepository>(definition = LeaderboardsRepositoryDefinition)
    single<SignUpRepository>(definition = SignUpRepositoryDefinition)
    single<SecurityRepository>(definition = SecurityRepositoryDefinition)
    single<DeviceRepository>(definition = DeviceRepositoryDefinition)
    single<YanbalRepository>(definition = YanbalRepositoryDefinition)
    single<WidgetRepository>(definition = WidgetRepositoryDefinition)
    // The badge parser, cache and repository are separate singles, so each can be resolved on its
    // own.
    single<BadgesCacheDataParser>(definition = BadgesCacheDataParserDefinition)
    single<BadgesCache>(definition = BadgesCacheDefinition)
    single<BadgeRepository>(definition = BadgeRepositoryDefinition)

    // Executors
    single<ThreadExecutor>(definition = ThreadExecutorDefinition)

    // TaskProgramManager is its own single, separate from the task program cache and repository
    // registered earlier.
    single<TaskProgramManager>(definition = TaskProgramManagerDefinition)
    single<ParticipantsRepository>(definition = ParticipantsRepositoryDefinition)
    single<OrdersRepository>(definition = OrdersRepositoryDefinition)
    single<ProfileDataParser>(definition = ProfileDataParserDefinition)
    single<CurrentProfileManager>(definition = CurrentProfileManagerDefinition)
    // ProfileRepository is listed before ProfileCache without harm, because Koin resolves singles
    // lazily at first lookup rather than in declaration order. A missing definition therefore
    // shows up only at the first get that needs it.
    single<ProfileRepository>(definition = ProfileRepositoryDefinition)
    single<ProfileCache>(definition = ProfileCacheDefinition)
    single<UserDataParser>(definition = UserDataParserDefinition)
    single<FeedRepository>(definition = FeedRepositoryDefinition)
    single<UploadRepository>(definition = UploadRepositoryDefinition)
    single<ChatRepository>(definition = ChatRepositoryDefinition)
    single<NCenterRepository>(definition = NCenterRepositoryDefinition)
    single<NavigationCacheDataParser>(definition = NavigationCacheDataParserDefinition)
    single<NavigationCache>(definition = NavigationCacheDefinition)
    single<NavigationRepository>(definition = NavigationRepositoryDefinition)
    single<ReportsRepository>(definition = ReportsRepositoryDefinition)
    single<NotificationCacheDataParser>(definition = NotificationCacheDataParserDefinition)
    // The notification manager, repository and cache are separate singles. As with profile and
    // identity, the repository is listed before its cache with no effect on construction.
    single<NotificationsConfigManager>(definition = NotificationsConfigManagerDefinition)
    single<NotificationConfigRepository>(definition = NotificationConfigRepositoryDefinition)
    single<NotificationConfigCache>(definition = NotificationConfigCacheDefinition)
    single<IdentityCacheDataParser>(definition = IdentityCacheDataParserDefinition)
    // The same lazy resolution lets IdentityRepository be listed before IdentityCache.
    single<IdentityRepository>(definition = IdentityRepositoryDefinition)
    single<IdentityCache>(definition = IdentityCacheDefinition)
    single<LikesRepository>(definition = LikesRepositoryDefinition)
    // The flag-reason parser, cache and repository are registered as the same three-single chain
    // used for badges.
    single<FlagReasonCacheDataParser>(definition = FlagReasonCacheDataParserDefinition)
    single<FlagReasonCache>(definition = FlagReasonCacheDefinition)
    single<FlagRepository>(definition = FlagRepositoryDefinition)
    single<CommentRepository>(definition = CommentRepositoryDefinition)
    single<SearchRepository>(definition = SearchRepositoryDefinition)
    single<SharingRepository>(definition = SharingRepositoryDefinition)
    single<LanguagesRepository>(definition = LanguagesRepositoryDefinition)
    single<DownloadRepository>(definition = DownloadRepositoryDefinition)
    single<FilesRepository>(definition = FilesRepositoryDefinition)
    single<TSRepository>(definition = TSRepositoryDefinition)
    single<LogoutRepository>(definition = LogoutRepositoryDefinition)
    // Two more auth flavours each get their own repository single, resolved the same way as the
    // auth repositories above.
    single<YoungLivingAuthRepository>(definition = YoungLivingAuthRepositoryDefinition)
    single<MelaleucaAuthRepository>(definition = MelaleucaAuthRepositoryDefinition)
    // Every definition in this module is a single, with no factory or scoped entries, so each type
    // yields one instance per started Koin container.
    single<DashboardRepository>(definition = DashboardRepositoryDefinition)
}
