package com.evrinex.data.di.module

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
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Every definition here is a Koin single. It is built lazily the first time something resolves it,
 * then shared for the life of the container. Declaration order inside the block therefore doesn't
 * matter, and a definition may be used above where it is declared: the ThreadExecutor near the end
 * is resolved by repositories declared earlier. A dependency with no matching definition fails
 * only at runtime, when the requesting single is first resolved, not at compile time.
 */
val koinDataModule = module {
    // Qualifier names are plain strings, so keeping them in these vals makes every declaration and
    // lookup use the same value. Both OkHttpClient definitions and both Retrofit definitions are
    // qualified, so an unqualified get<OkHttpClient>() or get<Retrofit>() finds no match and
    // throws when resolved.
    val authorizedOkHttpClient = named("AuthorizedOkHttpClient")
    val unauthorizedOkHttpClient = named("UnauthorizedOkHttpClient")
    val authorizedRetrofit = named("AuthorizedRetrofit")
    val unauthorizedRetrofit = named("UnauthorizedRetrofit")

    // Logging Interceptor
    single<HttpLoggingInterceptor> {
        // In debug builds BODY logs headers plus full request and response bodies. Release builds
        // use BASIC, which logs only the request line and the response code, size and time. This
        // instance is added only to the unauthorized client below.
        HttpLoggingInterceptor().apply {
            level = if (BuildConfig.DEBUG) {
                HttpLoggingInterceptor.Level.BODY
            } else {
                HttpLoggingInterceptor.Level.BASIC
            }
        }
    }

    // Interceptors
    single<AuthHeaderInterceptor> {
        // The four arguments are resolved by type from the container. This one instance is shared
        // by the authorized client and by everything built on it.
        AuthHeaderInterceptor(
            get(),
            get(),
            get(),
            get()
        )
    }

    single<ClientHeadersInterceptor> {
        ClientHeadersInterceptor(
            get(),
            get()
        )
    }

    single<DBManager> {
        DBManager(get())
    }
    single<DBCleaner> {
        DBCleaner(get())
    }
    single<Serializer> { Serializer(get()) }

    // OkHttpClient - Authorized
    single<OkHttpClient>(qualifier = authorizedOkHttpClient) {
        // AuthHeaderInterceptor is the only interceptor on this client. Requests sent through
        // authorizedRetrofit, through the service interfaces created from it, and through
        // RetrofitServiceCreator all pass through it.
        val builder = OkHttpClient.Builder()
            .addInterceptor(get<AuthHeaderInterceptor>())

        builder.build()
    }

    // Requests through this client don't pass through AuthHeaderInterceptor, so they go out
    // without whatever that interceptor adds.
    single<OkHttpClient>(qualifier = unauthorizedOkHttpClient) {
        OkHttpClient.Builder()
            .addInterceptor(get<HttpLoggingInterceptor>())
            .build()
    }

    // API Services
    single<RetrofitServiceCreator> {
        // Receives the same authorized OkHttpClient instance that authorizedRetrofit uses, not a
        // Retrofit instance.
        RetrofitServiceCreator(get<OkHttpClient>(authorizedOkHttpClient))
    }

    // The two Retrofit instances differ only in their client; base URL and converter are the same.
    // Retrofit's baseUrl rejects a URL whose path doesn't end in '/', so BASE_URL must end with
    // one. MoshiConverterFactory.create(get()) resolves the shared Moshi single, so both instances
    // serialize with the same adapters.
    single<Retrofit>(qualifier = authorizedRetrofit) {
        Retrofit.Builder()
            .baseUrl(BuildConfig.BASE_URL)
            .client(get<OkHttpClient>(authorizedOkHttpClient))
            .addConverterFactory(MoshiConverterFactory.create(get()))
            .build()
    }

    single<Retrofit>(qualifier = unauthorizedRetrofit) {
        Retrofit.Builder()
            .baseUrl(BuildConfig.BASE_URL)
            .client(get<OkHttpClient>(unauthorizedOkHttpClient))
            .addConverterFactory(MoshiConverterFactory.create(get()))
            .build()
    }

    // Unauthorized API services
    single<UnauthorizedEvrinexService> {
        // The service proxy is created once and cached. Retrofit checks interface method
        // annotations lazily by default, so a malformed method fails on its first call, not here.
        get<Retrofit>(unauthorizedRetrofit).create(UnauthorizedEvrinexService::class.java)
    }

    // Authorized API services
    single<EvrinexService> {
        // This service and the APIs below are built on authorizedRetrofit. Moving one to
        // unauthorizedRetrofit would drop what AuthHeaderInterceptor adds to its requests.
        get<Retrofit>(authorizedRetrofit).create(EvrinexService::class.java)
    }

    single<TorveFenAPI> {
        get<Retrofit>(authorizedRetrofit).create(TorveFenAPI::class.java)
    }
    single<SalesScriptAPI> {
        get<Retrofit>(authorizedRetrofit).create(SalesScriptAPI::class.java)
    }
    single<TodosAPI> {
        get<Retrofit>(authorizedRetrofit).create(TodosAPI::class.java)
    }

    // LocalContactsProvider
    single<LocalContactsProvider> {
        LocalContactsProvider(get())
    }

    // TorveFen Data Repositories
    single<OpportunityManagerRepository> {
        // The named arguments only document intent, because Koin fills each get() by the
        // parameter's declared type. Two parameters of the same type receive the same singleton,
        // and renaming a parameter changes nothing in resolution.
        OpportunityManagerRepository(
            executor = get(),
            cache = get(),
            api = get(),
            localContactsProvider = get(),
            dataParser = get()
        )
    }
    single<TorveFenSalesScriptRepository> {
        TorveFenSalesScriptRepository(
            executor = get(),
            cache = get(),
            api = get(),
            localContactsProvider = get(),
            dataParser = get()
        )
    }
    single<TorveFenToDoRepository> {
        TorveFenToDoRepository(
            executor = get(),
            cache = get(),
            api = get(),
            localContactsProvider = get(),
            dataParser = get()
        )
    }

    // Cache data parsers
    single<TagCacheDataParser> {
        // The cache data parsers all take the same five dependencies. Each cache below receives
        // its parser through cacheDataParser = get(), resolved by the declared type of that
        // parameter.
        TagCacheDataParser(
            dbManager = get(),
            config = get(),
            userManager = get(),
            serializer = get(),
            context = get()
        )
    }
    single<TaskProgramCacheDataParser> {
        TaskProgramCacheDataParser(
            dbManager = get(),
            config = get(),
            userManager = get(),
            serializer = get(),
            context = get()
        )
    }
    single<UserTaskCacheDataParser> {
        UserTaskCacheDataParser(
            dbManager = get(),
            config = get(),
            userManager = get(),
            serializer = get(),
            context = get()
        )
    }
    single<ConfigCacheDataParser> {
        ConfigCacheDataParser(
            dbManager = get(),
            config = get(),
            userManager = get(),
            serializer = get(),
            context = get()
        )
    }

    // Managers
    single<PermissionsManager> {
        // Declared as single, so every parser and manager that requests it shares one instance and
        // any state that instance holds.
        PermissionsManager(
            config = get(),
            userManager = get()
        )
    }

    single<FAQRepository> {
        FAQRepository(
            api = get(),
            cache = get(),
            apiDataMapper = get(),
            cacheDataMapper = get()
        )
    }
    single<ConfigurationCache> {
        ConfigurationCache(
            executor = get(),
            dbManager = get(),
            cacheDataParser = get(),
            context = get()
        )
    }
    single<ConfigurationRepository> {
        ConfigurationRepository(
            api = get(),
            cache = get(),
            apiDataMapper = get()
        )
    }

    single<CatalogueCache> {
        CatalogueCache(
            executor = get(),
            database = get(),
            context = get()
        )
    }
    single<CatalogueRepository> {
        CatalogueRepository(
            api = get(),
            cache = get(),
            appLanguage = get(),
            appLanguageMapper = get(),
            application = get(),
            configuration = get()
        )
    }

    single<AuthRepository> {
        AuthRepository(
            executor = get(),
            cache = get(),
            config = get(),
            api = get(),
            configurationApi = get(),
            application = get(),
            configuration = get()
        )
    }
    single<YanbalAuthRepository> {
        YanbalAuthRepository(
            executor = get(),
            cache = get(),
            config = get(),
            api = get(),
            configurationApi = get(),
            application = get(),
            configuration = get(),
            yanbalMapper = get()
        )
    }
    single<SSOAuthRepository> {
        SSOAuthRepository(
            application = get(),
            configuration = get(),
            executor = get(),
            cache = get(),
            config = get(),
            api = get(),
            configurationApi = get(),
            ssoUserMapper = get(),
            ssoUserManager = get()
        )
    }
    single<RWUserCache> {
        RWUserCache(
            executor = get(),
            dbManager = get(),
            cacheDataParser = get(),
            context = get()
        )
    }
    // Several of these dependencies, such as SharingRepository and SearchRepository, are declared
    // further down, which lazy resolution allows. If any of them in turn requested
    // UserRepositoryNew, the first resolution would recurse and fail.
    single<UserRepositoryNew> {
        UserRepositoryNew(
            executor = get(),
            cache = get(),
            userDataparser = get(),
            userCache = get(),
            api = get(),
            user = get(),
            languages = get(),
            sharedPreferences = get(),
            sharingRepository = get(),
            rwUserMapper = get(),
            searchRepository = get(),
            apiDataMapper = get(),
            permissionsManager = get(),
            context = get()
        )
    }
    single<FirebaseRepository> {
        FirebaseRepository(api = get())
    }
    single<TorvoViaRepository> {
        TorvoViaRepository(
            executor = get(),
            cache = get(),
            userManager = get(),
            api = get(),
            apiDataMapper = get(),
            context = get()
        )
    }
    single<TagCache> {
        TagCache(
            executor = get(),
            dbManager = get(),
            cacheDataParser = get(),
            context = get()
        )
    }
    single<TagsRepository> {
        TagsRepository(
            cache = get(),
            api = get(),
            apiDataMapper = get(),
            cacheDataMapper = get()
        )
    }

    single<TaskProgramCache> {
        TaskProgramCache(
            executor = get(),
            dbManager = get(),
            cacheDataParser = get(),
            context = get()
        )
    }
    single<TaskProgramsRepository> {
        TaskProgramsRepository(
            executor = get(),
            user = get(),
            cache = get(),
            api = get(),
            apiDataMapper = get(),
            context = get()
        )
    }
    single<UserTaskCache> {
        UserTaskCache(
            executor = get(),
            dbManager = get(),
            cacheDataParser = get(),
            context = get()
        )
    }
    single<UserTaskRepository> {
        UserTaskRepository(
            executor = get(),
            user = get(),
            cache = get(),
            api = get(),
            apiDataMapper = get(),
            context = get()
        )
    }
    single<CommunitiesRepository> {
        CommunitiesRepository(
            executor = get(),
            user = get(),
            api = get(),
            userDataparser = get(),
            rwUserMapper = get()
        )
    }
    single<DiscussionsRepository> {
        DiscussionsRepository(
            executor = get(),
            user = get(),
            api = get(),
            rwUserMapper = get(),
            commentMapper = get()
        )
    }
    single<MembersRepository> {
        MembersRepository(
            executor = get(),
            user = get(),
            api = get(),
            rwUserMapper = get()
        )
    }
    single<FirebaseAnalytics> {
        // getInstance takes a Context, and the explicit type pins the lookup to the Context
        // definition. getInstance already returns a process-wide instance, so wrapping it in
        // single only caches the reference.
        FirebaseAnalytics.getInstance(get<Context>())
    }
    // Kept as single so that EvrinexAnalytics and every other consumer share one instance; a
    // factory definition would give each consumer its own.
    single<AnalyticsRuntimeCache> {
        AnalyticsRuntimeCache()
    }
    single<EvrinexAnalytics> {
        EvrinexAnalytics(
            executor = get(),
            user = get(),
            runtimeCache = get()
        )
    }
    single<LeaderboardsRepository> {
        LeaderboardsRepository(
            executor = get(),
            user = get(),
            api = get(),
            rwUserMapper = get()
        )
    }
    single<SignUpRepository> {
        SignUpRepository(
            executor = get(),
            api = get()
        )
    }
    single<SecurityRepository> {
        SecurityRepository(api = get())
    }
    single<DeviceRepository> {
        DeviceRepository(
            context = get(),
            api = get(),
            executor = get(),
            deviceDataProvider = get()
        )
    }
    single<YanbalRepository> {
        YanbalRepository(
            context = get())
    }
    single<WidgetRepository> {
        WidgetRepository(
            analytics = get(),
            executor = get(),
            cache = get(),
            user = get(),
            api = get(),
            cacheDataMapper = get(),
            apiDataMapper = get()
        )
    }
    single<BadgesCacheDataParser> {
        BadgesCacheDataParser(
            dbManager = get(),
            config = get(),
            userManager = get(),
            serializer = get(),
            context = get()
        )
    }
    single<BadgesCache> {
        BadgesCache(
            executor = get(),
            dbManager = get(),
            cacheDataParser = get(),
            context = get()
        )
    }
    single<BadgeRepository> {
        BadgeRepository(
            executor = get(),
            cache = get(),
            user = get(),
            api = get(),
            apiDataMapper = get()
        )
    }

    // Executors
    single<ThreadExecutor> { JobExecutor }

    single<TaskProgramManager> {
        TaskProgramManager(
            executor = get(),
            cache = get(),
            config = get(),
            user = get(),
            permissions = get(),
            serializer = get(),
            taskProgramCache = get(),
            context = get()
        )
    }
    single<ParticipantsRepository> {
        ParticipantsRepository(
            executor = get(),
            user = get(),
            api = get()
        )
    }
    single<OrdersRepository> {
        OrdersRepository(
            executor = get(),
            user = get(),
            api = get()
        )
    }
    single<ProfileDataParser> {
        ProfileDataParser(serializer = get())
    }
    single<CurrentProfileManager> {
        CurrentProfileManager(
            executor = get(),
            cache = get(),
            api = get()
        )
    }
    single<ProfileRepository> {
        ProfileRepository(
            executor = get(),
            cache = get(),
            api = get(),
            profileManager = get()
        )
    }
    single<ProfileCache> {
        ProfileCache(
            executor = get(),
            dbManager = get(),
            cacheDataParser = get(),
            context = get()
        )
    }
    single<UserDataParser> {
        UserDataParser(serializer = get())
    }
    single<FeedRepository> {
        FeedRepository(
            executor = get(),
            user = get(),
            api = get()
        )
    }
    single<UploadRepository> {
        UploadRepository(
            executor = get(),
            api = get(),
            context = get()
        )
    }
    single<ChatRepository> {
        ChatRepository(
            executor = get(),
            user = get(),
            api = get()
        )
    }
    single<NCenterRepository> {
        NCenterRepository(
            executor = get(),
            user = get(),
            api = get()
        )
    }
    single<NavigationCacheDataParser> {
        NavigationCacheDataParser(
            dbManager = get(),
            config = get(),
            userManager = get(),
            serializer = get(),
            context = get()
        )
    }
    single<NavigationCache> {
        NavigationCache(
            executor = get(),
            dbManager = get(),
            cacheDataParser = get(),
            context = get()
        )
    }
    single<NavigationRepository> {
        NavigationRepository(
            executor = get(),
            cache = get(),
            api = get()
        )
    }
    single<ReportsRepository> {
        ReportsRepository(
            executor = get(),
            user = get(),
            api = get()
        )
    }
    single<NotificationCacheDataParser> {
        NotificationCacheDataParser(
            dbManager = get(),
            config = get(),
            userManager = get(),
            serializer = get(),
            context = get()
        )
    }
    single<NotificationsConfigManager> {
        NotificationsConfigManager(
            executor = get(),
            cache = get(),
            config = get(),
            user = get(),
            serializer = get(),
            permissions = get(),
            context = get()
        )
    }
    single<NotificationConfigRepository> {
        NotificationConfigRepository(
            executor = get(),
            cache = get(),
            api = get()
        )
    }
    single<NotificationConfigCache> {
        NotificationConfigCache(
            executor = get(),
            dbManager = get(),
            cacheDataParser = get(),
            context = get()
        )
    }
    single<IdentityCacheDataParser> {
        IdentityCacheDataParser(
            dbManager = get(),
            config = get(),
            userManager = get(),
            serializer = get(),
            context = get()
        )
    }
    single<IdentityRepository> {
        IdentityRepository(api = get())
    }
    single<IdentityCache> {
        IdentityCache(
            executor = get(),
            dbManager = get(),
            cacheDataParser = get(),
            context = get()
        )
    }
    single<LikesRepository> {
        LikesRepository(
            executor = get(),
            api = get()
        )
    }
    single<FlagReasonCacheDataParser> {
        FlagReasonCacheDataParser(
            dbManager = get(),
            config = get(),
            userManager = get(),
            serializer = get(),
            context = get()
        )
    }
    single<FlagReasonCache> {
        FlagReasonCache(
            executor = get(),
            dbManager = get(),
            cacheDataParser = get(),
            context = get()
        )
    }
    single<FlagRepository> {
        FlagRepository(
            executor = get(),
            cache = get(),
            api = get(),
            config = get(),
            user = get(),
            apiDataMapper = get()
        )
    }
    single<CommentRepository> {
        CommentRepository(
            executor = get(),
            user = get(),
            api = get(),
            rwUserMapper = get()
        )
    }
    single<SearchRepository> {
        SearchRepository(
            executor = get(),
            cache = get(),
            user = get(),
            api = get(),
            cacheDataMapper = get(),
            apiDataMapper = get()
        )
    }
    single<SharingRepository> {
        SharingRepository(
            executor = get(),
            user = get(),
            api = get()
        )
    }
    single<LanguagesRepository> {
        LanguagesRepository(
            appLanguage = get(),
            sharedPreferences = get(),
            application = get()
        )
    }
    single<DownloadRepository> {
        DownloadRepository(
            executor = get(),
            application = get(),
            configuration = get(),
            api = get()
        )
    }
    single<FilesRepository> {
        FilesRepository(
            context = get(),
            application = get()
        )
    }
    single<TSRepository> {
        TSRepository(
            executor = get(),
            user = get(),
            api = get(),
            rwUserMapper = get()
        )
    }
    single<LogoutRepository> {
        LogoutRepository(
            executor = get(),
            api = get()
        )
    }
    single<YoungLivingAuthRepository> {
        YoungLivingAuthRepository(
            executor = get(),
            cache = get(),
            config = get(),
            configurationApi = get(),
            application = get(),
            context = get()
        )
    }
    single<MelaleucaAuthRepository> {
        MelaleucaAuthRepository(
            executor = get(),
            cache = get(),
            config = get(),
            api = get(),
            configurationApi = get(),
            application = get(),
            configuration = get()
        )
    }
    single<DashboardRepository> {
        DashboardRepository(
            executor = get(),
            cache = get(),
            api = get(),
            apiDataMapper = get(),
            configuration = get(),
            context = get()
        )
    }
}
