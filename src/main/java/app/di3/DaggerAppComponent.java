/*
 * Builds the application's object graph from an AppModule and an HttpClientModule and hands out
 * its top-level services through the AppDependencies interface. Builder collects and null-checks
 * both modules, and build() passes them to AppComponentImpl. Its initialize() method wires one
 * memoizing provider per binding, in dependency order, so that each later provider can take
 * earlier ones as inputs. Nothing is constructed during wiring: objects are built on the first
 * get() and then shared, so one DBManager, one OkHttpClient and one Serializer serve all
 * repositories and caches of a single component.
 */
package app.di3;

import android.content.Context;

import com.evrinex.core.common.executor.PostExecutionThread;
import com.evrinex.core.common.executor.ThreadExecutor;
import com.evrinex.core.identity.repository.IdentityRepository;
import com.evrinex.core.preferences.repository.NotificationPreferencesRepository;
import com.evrinex.core.program.repository.TaskProgramsRepository;
import com.evrinex.core.review.repository.ReportReviewRepository;
import com.evrinex.core.task.repository.UserTaskRepository;
import com.evrinex.core.upload.repository.UploadRepository;
import com.evrinex.data.common.cache.DBManager;
import com.evrinex.data.common.cache.DBManager_Factory;
import com.evrinex.data.common.entity.mapper.PaginationEntityDataMapper;
import com.evrinex.data.common.entity.mapper.PaginationEntityDataMapper_Factory;
import com.evrinex.data.common.executor.JobExecutor_Factory;
import com.evrinex.data.common.network.RetrofitServiceCreator;
import com.evrinex.data.common.network.RetrofitServiceCreator_Factory;
import com.evrinex.data.common.serializer.Serializer;
import com.evrinex.data.common.serializer.Serializer_Factory;
import com.evrinex.data.config.cache.DBConfigurationReader;
import com.evrinex.data.config.cache.DBConfigurationReader_Factory;
import com.evrinex.data.config.manager.ConfigurationManager;
import com.evrinex.data.config.manager.ConfigurationManager_Factory;
import com.evrinex.data.di.module.BaseUrlBridge;
import com.evrinex.data.di.module.HttpClientModule;
import com.evrinex.data.di.module.HttpClientModule_ProvideBaseUrlBridgeFactory;
import com.evrinex.data.di.module.HttpClientModule_ProvideBaseUrlFactory;
import com.evrinex.data.di.module.HttpClientModule_ProvideCacheFactory;
import com.evrinex.data.di.module.HttpClientModule_ProvideHttpLoggingInterceptorFactory;
import com.evrinex.data.di.module.HttpClientModule_ProvideOkHttpClientFactory;
import com.evrinex.data.identity.cache.DBIdentityReader;
import com.evrinex.data.identity.cache.DBIdentityReader_Factory;
import com.evrinex.data.identity.cache.IdentityCache;
import com.evrinex.data.identity.cache.IdentityCacheImpl;
import com.evrinex.data.identity.cache.IdentityCacheImpl_Factory;
import com.evrinex.data.identity.entity.mapper.BindIdentityBodyDataMapper;
import com.evrinex.data.identity.entity.mapper.BindIdentityBodyDataMapper_Factory;
import com.evrinex.data.identity.entity.mapper.IdentityDataEntityDataMapper;
import com.evrinex.data.identity.entity.mapper.IdentityDataEntityDataMapper_Factory;
import com.evrinex.data.identity.entity.mapper.IdentityEntityCollectionDataMapper;
import com.evrinex.data.identity.entity.mapper.IdentityEntityCollectionDataMapper_Factory;
import com.evrinex.data.identity.entity.mapper.IdentityEntityDataMapper;
import com.evrinex.data.identity.entity.mapper.IdentityEntityDataMapper_Factory;
import com.evrinex.data.identity.network.IdentityApi;
import com.evrinex.data.identity.network.IdentityApiImpl;
import com.evrinex.data.identity.network.IdentityApiImpl_Factory;
import com.evrinex.data.identity.repository.IdentityDataRepository;
import com.evrinex.data.identity.repository.IdentityDataRepository_Factory;
import com.evrinex.data.identity.repository.datasource.IdentityDataStoreFactory;
import com.evrinex.data.identity.repository.datasource.IdentityDataStoreFactory_Factory;
import com.evrinex.data.level.entity.mapper.UserLevelEntityDataMapper;
import com.evrinex.data.level.entity.mapper.UserLevelEntityDataMapper_Factory;
import com.evrinex.data.preferences.cache.DBNotificationReader;
import com.evrinex.data.preferences.cache.DBNotificationReader_Factory;
import com.evrinex.data.preferences.cache.NotificationCache;
import com.evrinex.data.preferences.cache.NotificationCacheImpl;
import com.evrinex.data.preferences.cache.NotificationCacheImpl_Factory;
import com.evrinex.data.preferences.entity.mapper.entity.FrequencyDataMapper;
import com.evrinex.data.preferences.entity.mapper.entity.FrequencyDataMapper_Factory;
import com.evrinex.data.preferences.entity.mapper.entity.NotificationConfigDataMapper;
import com.evrinex.data.preferences.entity.mapper.entity.NotificationConfigDataMapper_Factory;
import com.evrinex.data.preferences.entity.mapper.entity.NotificationDataMapper;
import com.evrinex.data.preferences.entity.mapper.entity.NotificationDataMapper_Factory;
import com.evrinex.data.preferences.entity.mapper.entity.NotificationTypeDataMapper;
import com.evrinex.data.preferences.entity.mapper.entity.NotificationTypeDataMapper_Factory;
import com.evrinex.data.preferences.entity.mapper.entity.PreferencesDataMapper;
import com.evrinex.data.preferences.entity.mapper.entity.PreferencesDataMapper_Factory;
import com.evrinex.data.preferences.entity.mapper.entity.TransportTypeDataMapper;
import com.evrinex.data.preferences.entity.mapper.entity.TransportTypeDataMapper_Factory;
import com.evrinex.data.preferences.entity.mapper.item.FrequencyItemDataMapper;
import com.evrinex.data.preferences.entity.mapper.item.FrequencyItemDataMapper_Factory;
import com.evrinex.data.preferences.entity.mapper.item.NotificationItemConfigDataMapper;
import com.evrinex.data.preferences.entity.mapper.item.NotificationItemConfigDataMapper_Factory;
import com.evrinex.data.preferences.entity.mapper.item.NotificationItemDataMapper;
import com.evrinex.data.preferences.entity.mapper.item.NotificationItemDataMapper_Factory;
import com.evrinex.data.preferences.entity.mapper.item.NotificationItemTypeDataMapper;
import com.evrinex.data.preferences.entity.mapper.item.NotificationItemTypeDataMapper_Factory;
import com.evrinex.data.preferences.entity.mapper.item.PreferencesItemDataMapper;
import com.evrinex.data.preferences.entity.mapper.item.PreferencesItemDataMapper_Factory;
import com.evrinex.data.preferences.entity.mapper.item.TransportItemTypeDataMapper;
import com.evrinex.data.preferences.entity.mapper.item.TransportItemTypeDataMapper_Factory;
import com.evrinex.data.preferences.network.NotificationApi;
import com.evrinex.data.preferences.network.NotificationApiImpl;
import com.evrinex.data.preferences.network.NotificationApiImpl_Factory;
import com.evrinex.data.preferences.repository.NotificationDataRepository;
import com.evrinex.data.preferences.repository.NotificationDataRepository_Factory;
import com.evrinex.data.preferences.repository.datasource.NotificationDataStoreFactory;
import com.evrinex.data.preferences.repository.datasource.NotificationDataStoreFactory_Factory;
import com.evrinex.data.profile.cache.my.DBMyProfileReader;
import com.evrinex.data.profile.cache.my.DBMyProfileReader_Factory;
import com.evrinex.data.profile.entity.mapper.ProfileEntityDataMapper;
import com.evrinex.data.profile.entity.mapper.ProfileEntityDataMapper_Factory;
import com.evrinex.data.profile.manager.MyProfileManager;
import com.evrinex.data.profile.manager.MyProfileManager_Factory;
import com.evrinex.data.program.cache.DBTaskProgramReader;
import com.evrinex.data.program.cache.DBTaskProgramReader_Factory;
import com.evrinex.data.program.cache.TaskProgramCache;
import com.evrinex.data.program.cache.TaskProgramCacheImpl;
import com.evrinex.data.program.cache.TaskProgramCacheImpl_Factory;
import com.evrinex.data.program.entity.mapper.TaskProgramEntityCollectionDataMapper;
import com.evrinex.data.program.entity.mapper.TaskProgramEntityCollectionDataMapper_Factory;
import com.evrinex.data.program.entity.mapper.TaskProgramEntityDataMapper;
import com.evrinex.data.program.entity.mapper.TaskProgramEntityDataMapper_Factory;
import com.evrinex.data.program.manager.TaskProgramManager;
import com.evrinex.data.program.manager.TaskProgramManager_Factory;
import com.evrinex.data.program.network.TaskProgramApi;
import com.evrinex.data.program.network.TaskProgramApiImpl;
import com.evrinex.data.program.network.TaskProgramApiImpl_Factory;
import com.evrinex.data.program.repository.TaskProgramDataRepository;
import com.evrinex.data.program.repository.TaskProgramDataRepository_Factory;
import com.evrinex.data.program.repository.datasource.TaskProgramDataStoreFactory;
import com.evrinex.data.program.repository.datasource.TaskProgramDataStoreFactory_Factory;
import com.evrinex.data.review.entity.mapper.ReportReviewCollectionDataMapper;
import com.evrinex.data.review.entity.mapper.ReportReviewCollectionDataMapper_Factory;
import com.evrinex.data.review.entity.mapper.ReportReviewEntityDataMapper;
import com.evrinex.data.review.entity.mapper.ReportReviewEntityDataMapper_Factory;
import com.evrinex.data.review.entity.mapper.WithholdReasonMapper;
import com.evrinex.data.review.entity.mapper.WithholdReasonMapper_Factory;
import com.evrinex.data.review.network.ReportReviewApi;
import com.evrinex.data.review.network.ReportReviewApiImpl;
import com.evrinex.data.review.network.ReportReviewApiImpl_Factory;
import com.evrinex.data.review.repository.ReportReviewDataRepository;
import com.evrinex.data.review.repository.ReportReviewDataRepository_Factory;
import com.evrinex.data.review.repository.datasource.ReportReviewDataStoreFactory;
import com.evrinex.data.review.repository.datasource.ReportReviewDataStoreFactory_Factory;
import com.evrinex.data.task.cache.DBUserTaskReader;
import com.evrinex.data.task.cache.DBUserTaskReader_Factory;
import com.evrinex.data.task.cache.UserTaskCache;
import com.evrinex.data.task.cache.UserTaskCacheImpl;
import com.evrinex.data.task.cache.UserTaskCacheImpl_Factory;
import com.evrinex.data.task.entity.mapper.ActionTitleEntityDataMapper;
import com.evrinex.data.task.entity.mapper.ActionTitleEntityDataMapper_Factory;
import com.evrinex.data.task.entity.mapper.CombinedTaskEntityCollectionDataMapper;
import com.evrinex.data.task.entity.mapper.CombinedTaskEntityCollectionDataMapper_Factory;
import com.evrinex.data.task.entity.mapper.DashboardUnitConfigEntityDataMapper;
import com.evrinex.data.task.entity.mapper.DashboardUnitConfigEntityDataMapper_Factory;
import com.evrinex.data.task.entity.mapper.HistoryRecordEntityDataMapper;
import com.evrinex.data.task.entity.mapper.HistoryRecordEntityDataMapper_Factory;
import com.evrinex.data.task.entity.mapper.QuizEntityDataMapper;
import com.evrinex.data.task.entity.mapper.QuizEntityDataMapper_Factory;
import com.evrinex.data.task.entity.mapper.QuizOptionsEntityDataMapper;
import com.evrinex.data.task.entity.mapper.QuizOptionsEntityDataMapper_Factory;
import com.evrinex.data.task.entity.mapper.ReportEntityDataMapper;
import com.evrinex.data.task.entity.mapper.ReportEntityDataMapper_Factory;
import com.evrinex.data.task.entity.mapper.ReportOptionsEntityDataMapper;
import com.evrinex.data.task.entity.mapper.ReportOptionsEntityDataMapper_Factory;
import com.evrinex.data.task.entity.mapper.StatusTitleEntityDataMapper;
import com.evrinex.data.task.entity.mapper.StatusTitleEntityDataMapper_Factory;
import com.evrinex.data.task.entity.mapper.TaskEntityDataMapper;
import com.evrinex.data.task.entity.mapper.TaskEntityDataMapper_Factory;
import com.evrinex.data.task.entity.mapper.TaskUnitEntityDataMapper;
import com.evrinex.data.task.entity.mapper.TaskUnitEntityDataMapper_Factory;
import com.evrinex.data.task.entity.mapper.UnitConfigEntityDataMapper;
import com.evrinex.data.task.entity.mapper.UnitConfigEntityDataMapper_Factory;
import com.evrinex.data.task.entity.mapper.UnitResultBodyEntityDataMapper;
import com.evrinex.data.task.entity.mapper.UnitResultBodyEntityDataMapper_Factory;
import com.evrinex.data.task.entity.mapper.UnitResultEntityDataMapper;
import com.evrinex.data.task.entity.mapper.UnitResultEntityDataMapper_Factory;
import com.evrinex.data.task.entity.mapper.UserTaskEntityCollectionDataMapper;
import com.evrinex.data.task.entity.mapper.UserTaskEntityCollectionDataMapper_Factory;
import com.evrinex.data.task.entity.mapper.UserTaskEntityDataMapper;
import com.evrinex.data.task.entity.mapper.UserTaskEntityDataMapper_Factory;
import com.evrinex.data.task.network.UserTaskApi;
import com.evrinex.data.task.network.UserTaskApiImpl;
import com.evrinex.data.task.network.UserTaskApiImpl_Factory;
import com.evrinex.data.task.repository.UserTaskDataRepository;
import com.evrinex.data.task.repository.UserTaskDataRepository_Factory;
import com.evrinex.data.task.repository.datasource.UserTaskDataStoreFactory;
import com.evrinex.data.task.repository.datasource.UserTaskDataStoreFactory_Factory;
import com.evrinex.data.upload.entity.mapper.FileEntityDataMapper;
import com.evrinex.data.upload.entity.mapper.FileEntityDataMapper_Factory;
import com.evrinex.data.upload.network.FileApi;
import com.evrinex.data.upload.network.FileApiImpl;
import com.evrinex.data.upload.network.FileApiImpl_Factory;
import com.evrinex.data.upload.repository.FileDataRepository;
import com.evrinex.data.upload.repository.FileDataRepository_Factory;
import com.evrinex.data.upload.repository.datasource.FileDataStoreFactory;
import com.evrinex.data.upload.repository.datasource.FileDataStoreFactory_Factory;

import app.di.factory.AppModule;
import app.di.factory.ContextFactory;
import app.di.factory.FileApiFactory;
import app.di.factory.IdentityApiFactory;
import app.di.factory.IdentityCacheFactory;
import app.di.factory.IdentityRepositoryFactory;
import app.di.factory.NotificationApiFactory;
import app.di.factory.NotificationCacheFactory;
import app.di.factory.NotificationPreferencesRepositoryFactory;
import app.di.factory.PostExecutionThreadFactory;
import app.di.factory.ReportReviewApiFactory;
import app.di.factory.ReportReviewRepositoryFactory;
import app.di.factory.TaskProgramApiFactory;
import app.di.factory.TaskProgramCacheFactory;
import app.di.factory.TaskProgramsRepositoryFactory;
import app.di.factory.ThreadExecutorFactory;
import app.di.factory.UploadRepositoryFactory;
import app.di.factory.UserTaskApiFactory;
import app.di.factory.UserTaskCacheFactory;
import app.di.factory.UserTaskRepositoryFactory;

import di.UiScheduler;
import di.UiSchedulerProvider;



import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Entry point of the graph. Callers get a Builder, supply both modules and call build(); the
 * returned AppDependencies is the only handle they hold. The unchecked-warning suppression covers
 * the raw generic Provider assignments in the wiring code.
 */
@SuppressWarnings("unchecked") public final class DaggerAppComponent {
  /**
   * Returns a new Builder on each call, so separate call chains never share module references or
   * half-filled state.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the whole graph as Provider fields, which initialize() fills once from the constructor.
   * Its getters only read those fields, so it never rebuilds wiring after construction. Two
   * instances made by two build() calls share nothing: each has its own DBManager, HTTP client and
   * repositories, even when given the same module objects.
   */
  private static final class AppComponentImpl implements AppDependencies {
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Background executor shared by the user-task, task-program, identity and notification caches
     * and by TaskProgramManager, five consumers in all. Because the provider memoizes, all five
     * receive the same executor instance.
     */
    private Provider<ThreadExecutor> threadExecutorProvider;

    /**
     * Scheduler from UiSchedulerProvider. Its only consumer in the wiring is the post-execution
     * thread binding, which is why it is assigned before that field.
     */
    private Provider<UiScheduler> provideUiSchedulerProvider;

    /**
     * The thread results are delivered on. AppModule derives it from the UI scheduler, and it is
     * exposed directly through getPostExecutionThread().
     */
    private Provider<PostExecutionThread> postExecutionThreadProvider;

    /**
     * Context given by AppModule. Both the database manager and the HTTP response cache are built
     * from it, so it must be assigned before either of them.
     */
    private Provider<Context> contextProvider;

    /**
     * Exposed through getBaseUrlBridge(). No other binding in this graph takes it as an input; it
     * is separate from the plain String base URL that the API implementations receive.
     */
    private Provider<BaseUrlBridge> provideBaseUrlBridgeProvider;

    /**
     * Single database manager for the component. Six readers, four cache implementations and
     * TaskProgramManager all take this one provider, so they all work against the same instance.
     */
    private Provider<DBManager> dBManagerProvider;

    private Provider<DBUserTaskReader> dBUserTaskReaderProvider;

    /**
     * One Serializer shared by the four cache implementations, ConfigurationManager and
     * MyProfileManager, six consumers in all.
     */
    private Provider<Serializer> serializerProvider;

    /**
     * Concrete cache held next to its interface binding below. The interface provider is built
     * from this one through AppModule, and the same impl-then-interface pairing repeats for each
     * API and each cache.
     */
    private Provider<UserTaskCacheImpl> userTaskCacheImplProvider;

    private Provider<UserTaskCache> provideUserTaskCacheProvider;

    private Provider<Cache> provideCacheProvider;

    private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

    /**
     * HTTP client assembled from the response cache and the logging interceptor. It reaches the
     * API implementations only through the Retrofit service creator.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    /**
     * Single service creator that all six API implementations share. Because of that, they also
     * share one OkHttpClient and one disk cache.
     */
    private Provider<RetrofitServiceCreator> retrofitServiceCreatorProvider;

    /**
     * Base URL string from HttpClientModule. The six API implementations take it together with the
     * service creator.
     */
    private Provider<String> provideBaseUrlProvider;

    private Provider<UserTaskApiImpl> userTaskApiImplProvider;

    private Provider<UserTaskApi> provideUserTaskApiProvider;

    private Provider<UserTaskDataStoreFactory> userTaskDataStoreFactoryProvider;

    private Provider<UserLevelEntityDataMapper> userLevelEntityDataMapperProvider;

    private Provider<ProfileEntityDataMapper> profileEntityDataMapperProvider;

    private Provider<ActionTitleEntityDataMapper> actionTitleEntityDataMapperProvider;

    private Provider<StatusTitleEntityDataMapper> statusTitleEntityDataMapperProvider;

    private Provider<TaskProgramEntityDataMapper> taskProgramEntityDataMapperProvider;

    private Provider<TaskEntityDataMapper> taskEntityDataMapperProvider;

    private Provider<QuizOptionsEntityDataMapper> quizOptionsEntityDataMapperProvider;

    private Provider<QuizEntityDataMapper> quizEntityDataMapperProvider;

    private Provider<ReportOptionsEntityDataMapper> reportOptionsEntityDataMapperProvider;

    private Provider<ReportEntityDataMapper> reportEntityDataMapperProvider;

    private Provider<IdentityDataEntityDataMapper> identityDataEntityDataMapperProvider;

    private Provider<IdentityEntityDataMapper> identityEntityDataMapperProvider;

    private Provider<UnitConfigEntityDataMapper> unitConfigEntityDataMapperProvider;

    private Provider<DashboardUnitConfigEntityDataMapper> dashboardUnitConfigEntityDataMapperProvider;

    private Provider<UnitResultEntityDataMapper> unitResultEntityDataMapperProvider;

    private Provider<TaskUnitEntityDataMapper> taskUnitEntityDataMapperProvider;

    private Provider<HistoryRecordEntityDataMapper> historyRecordEntityDataMapperProvider;

    /**
     * Central task mapper. The user-task collection mapper, the combined collection mapper, the
     * user-task repository and the report-review entity mapper all reuse it, so changing its
     * inputs affects all four.
     */
    private Provider<UserTaskEntityDataMapper> userTaskEntityDataMapperProvider;

    /**
     * Pagination mapper with no inputs, shared by five collection mappers: user-task, combined,
     * task-program, identity and report-review.
     */
    private Provider<PaginationEntityDataMapper> paginationEntityDataMapperProvider;

    private Provider<UserTaskEntityCollectionDataMapper> userTaskEntityCollectionDataMapperProvider;

    private Provider<UnitResultBodyEntityDataMapper> unitResultBodyEntityDataMapperProvider;

    /**
     * Declared as a Provider like the rest, but it is filled differently in initialize(). It is
     * passed only to the user-task repository.
     */
    private Provider<CombinedTaskEntityCollectionDataMapper> combinedTaskEntityCollectionDataMapperProvider;

    private Provider<UserTaskDataRepository> userTaskDataRepositoryProvider;

    private Provider<UserTaskRepository> provideUserTaskRepositoryProvider;

    private Provider<TaskProgramApiImpl> taskProgramApiImplProvider;

    private Provider<TaskProgramApi> provideTaskProgramApiProvider;

    private Provider<DBTaskProgramReader> dBTaskProgramReaderProvider;

    private Provider<TaskProgramCacheImpl> taskProgramCacheImplProvider;

    private Provider<TaskProgramCache> provideTaskProgramCacheProvider;

    private Provider<TaskProgramDataStoreFactory> taskProgramDataStoreFactoryProvider;

    private Provider<TaskProgramEntityCollectionDataMapper> taskProgramEntityCollectionDataMapperProvider;

    private Provider<TaskProgramDataRepository> taskProgramDataRepositoryProvider;

    private Provider<TaskProgramsRepository> provideTaskProgramRepositoryProvider;

    private Provider<FileApiImpl> fileApiImplProvider;

    private Provider<FileApi> provideFileApiProvider;

    private Provider<FileDataStoreFactory> fileDataStoreFactoryProvider;

    private Provider<FileEntityDataMapper> fileEntityDataMapperProvider;

    private Provider<FileDataRepository> fileDataRepositoryProvider;

    private Provider<UploadRepository> provideUploadRepositoryProvider;

    private Provider<IdentityApiImpl> identityApiImplProvider;

    private Provider<IdentityApi> provideIdentityApiProvider;

    private Provider<DBIdentityReader> dBIdentityReaderProvider;

    private Provider<IdentityCacheImpl> identityCacheImplProvider;

    private Provider<IdentityCache> provideIdentityCacheProvider;

    private Provider<IdentityDataStoreFactory> identityDataStoreFactoryProvider;

    private Provider<IdentityEntityCollectionDataMapper> identityEntityCollectionDataMapperProvider;

    private Provider<BindIdentityBodyDataMapper> bindIdentityBodyDataMapperProvider;

    private Provider<IdentityDataRepository> identityDataRepositoryProvider;

    private Provider<IdentityRepository> provideIdentityRepositoryProvider;

    private Provider<ReportReviewApiImpl> reportReviewApiImplProvider;

    private Provider<ReportReviewApi> provideReportReviewApiProvider;

    private Provider<ReportReviewDataStoreFactory> reportReviewDataStoreFactoryProvider;

    private Provider<ReportReviewEntityDataMapper> reportReviewEntityDataMapperProvider;

    private Provider<ReportReviewCollectionDataMapper> reportReviewCollectionDataMapperProvider;

    private Provider<WithholdReasonMapper> withholdReasonMapperProvider;

    private Provider<ReportReviewDataRepository> reportReviewDataRepositoryProvider;

    private Provider<ReportReviewRepository> provideReportReviewRepositoryProvider;

    private Provider<NotificationApiImpl> notificationApiImplProvider;

    private Provider<NotificationApi> provideNotificationApiProvider;

    private Provider<DBNotificationReader> dBNotificationReaderProvider;

    private Provider<NotificationCacheImpl> notificationCacheImplProvider;

    private Provider<NotificationCache> provideNotificationCacheProvider;

    private Provider<NotificationDataStoreFactory> notificationDataStoreFactoryProvider;

    private Provider<TransportTypeDataMapper> transportTypeDataMapperProvider;

    private Provider<NotificationTypeDataMapper> notificationTypeDataMapperProvider;

    private Provider<FrequencyDataMapper> frequencyDataMapperProvider;

    private Provider<NotificationConfigDataMapper> notificationConfigDataMapperProvider;

    private Provider<NotificationDataMapper> notificationDataMapperProvider;

    private Provider<PreferencesDataMapper> preferencesDataMapperProvider;

    private Provider<TransportItemTypeDataMapper> transportItemTypeDataMapperProvider;

    private Provider<NotificationItemTypeDataMapper> notificationItemTypeDataMapperProvider;

    private Provider<FrequencyItemDataMapper> frequencyItemDataMapperProvider;

    private Provider<NotificationItemConfigDataMapper> notificationItemConfigDataMapperProvider;

    private Provider<NotificationItemDataMapper> notificationItemDataMapperProvider;

    private Provider<PreferencesItemDataMapper> preferencesItemDataMapperProvider;

    private Provider<NotificationDataRepository> notificationDataRepositoryProvider;

    private Provider<NotificationPreferencesRepository> provideNotificationPreferencesRepositoryProvider;

    private Provider<DBConfigurationReader> dBConfigurationReaderProvider;

    private Provider<ConfigurationManager> configurationManagerProvider;

    private Provider<DBMyProfileReader> dBMyProfileReaderProvider;

    private Provider<MyProfileManager> myProfileManagerProvider;

    private Provider<TaskProgramManager> taskProgramManagerProvider;

    /**
     * The only constructor. It is private to this file's code path, so Builder.build() is the only
     * place a component is created, and it has already rejected missing modules by then.
     */
    private AppComponentImpl(AppModule appModuleParam, HttpClientModule httpClientModuleParam) {
      initialize(appModuleParam, httpClientModuleParam);

    }

    /**
     * Assigns each Provider field exactly once, in dependency order. Java reads a field's current
     * value when it is passed as an argument, so if a line that uses a provider were moved above
     * the line that assigns it, the factory would capture null. The failure would surface only at
     * the first get() on that chain, not here. DoubleCheck.provider defers running the wrapped
     * factory until the first get(), so this method builds no services.
     */
    private void initialize(final AppModule appModuleParam,
        final HttpClientModule httpClientModuleParam) {
      // The executor is created from JobExecutor's factory and then adapted by AppModule. It comes
      // first because the caches and TaskProgramManager further down capture this field.
      this.threadExecutorProvider = DoubleCheck.provider(ThreadExecutorFactory.create(appModuleParam, JobExecutor_Factory.create()));
      this.provideUiSchedulerProvider = DoubleCheck.provider(UiSchedulerProvider.create());
      // Must follow the UI scheduler line, since it passes provideUiSchedulerProvider, which would
      // still be null if this line came first.
      this.postExecutionThreadProvider = DoubleCheck.provider(PostExecutionThreadFactory.create(appModuleParam, provideUiSchedulerProvider));
      // Placed before the database manager and the HTTP cache, which both capture contextProvider.
      this.contextProvider = DoubleCheck.provider(ContextFactory.create(appModuleParam));
      this.provideBaseUrlBridgeProvider = DoubleCheck.provider(HttpClientModule_ProvideBaseUrlBridgeFactory.create(httpClientModuleParam));
      // Lazily creates the one DBManager from the context. Its first get() also triggers the first
      // contextProvider.get().
      this.dBManagerProvider = DoubleCheck.provider(DBManager_Factory.create(contextProvider));
      this.dBUserTaskReaderProvider = DoubleCheck.provider(DBUserTaskReader_Factory.create(dBManagerProvider));
      this.serializerProvider = DoubleCheck.provider(Serializer_Factory.create());
      // Cache implementation combining the database manager, its reader, the serializer and the
      // executor. The task-program, identity and notification caches at 479, 494 and 512 use the
      // same four-input shape.
      this.userTaskCacheImplProvider = DoubleCheck.provider(UserTaskCacheImpl_Factory.create(dBManagerProvider, dBUserTaskReaderProvider, serializerProvider, threadExecutorProvider));
      this.provideUserTaskCacheProvider = DoubleCheck.provider(UserTaskCacheFactory.create(appModuleParam, userTaskCacheImplProvider));
      // Disk cache for HTTP responses, built from the module and the context. It must be assigned
      // before the OkHttpClient line that consumes it.
      this.provideCacheProvider = DoubleCheck.provider(HttpClientModule_ProvideCacheFactory.create(httpClientModuleParam, contextProvider));
      this.provideHttpLoggingInterceptorProvider = DoubleCheck.provider(HttpClientModule_ProvideHttpLoggingInterceptorFactory.create(httpClientModuleParam));
      // The client takes both the cache and the logging interceptor providers, so both lines above
      // must run first.
      this.provideOkHttpClientProvider = DoubleCheck.provider(HttpClientModule_ProvideOkHttpClientFactory.create(httpClientModuleParam, provideCacheProvider, provideHttpLoggingInterceptorProvider));
      // Depends only on the client. Every API implementation reaches the network through this
      // creator rather than through the client directly.
      this.retrofitServiceCreatorProvider = DoubleCheck.provider(RetrofitServiceCreator_Factory.create(provideOkHttpClientProvider));
      this.provideBaseUrlProvider = DoubleCheck.provider(HttpClientModule_ProvideBaseUrlFactory.create(httpClientModuleParam));
      // Pairs the shared service creator with the base URL. The task-program, file, identity,
      // report-review and notification API implementations are wired the same way.
      this.userTaskApiImplProvider = DoubleCheck.provider(UserTaskApiImpl_Factory.create(retrofitServiceCreatorProvider, provideBaseUrlProvider));
      this.provideUserTaskApiProvider = DoubleCheck.provider(UserTaskApiFactory.create(appModuleParam, userTaskApiImplProvider));
      // Data-store factory for tasks, built from the cache binding and the API binding, both
      // interface types supplied by AppModule. Swapping either implementation in AppModule changes
      // what this factory receives.
      this.userTaskDataStoreFactoryProvider = DoubleCheck.provider(UserTaskDataStoreFactory_Factory.create(provideUserTaskCacheProvider, provideUserTaskApiProvider));
      this.userLevelEntityDataMapperProvider = DoubleCheck.provider(UserLevelEntityDataMapper_Factory.create());
      this.profileEntityDataMapperProvider = DoubleCheck.provider(ProfileEntityDataMapper_Factory.create(userLevelEntityDataMapperProvider));
      this.actionTitleEntityDataMapperProvider = DoubleCheck.provider(ActionTitleEntityDataMapper_Factory.create());
      this.statusTitleEntityDataMapperProvider = DoubleCheck.provider(StatusTitleEntityDataMapper_Factory.create());
      this.taskProgramEntityDataMapperProvider = DoubleCheck.provider(TaskProgramEntityDataMapper_Factory.create());
      // Task mapper built from three leaf mappers with no inputs. The same action-title,
      // status-title and task-program mapper providers are passed again to the user-task mapper at
      // 466, so both share those instances.
      this.taskEntityDataMapperProvider = DoubleCheck.provider(TaskEntityDataMapper_Factory.create(actionTitleEntityDataMapperProvider, statusTitleEntityDataMapperProvider, taskProgramEntityDataMapperProvider));
      this.quizOptionsEntityDataMapperProvider = DoubleCheck.provider(QuizOptionsEntityDataMapper_Factory.create());
      this.quizEntityDataMapperProvider = DoubleCheck.provider(QuizEntityDataMapper_Factory.create(quizOptionsEntityDataMapperProvider));
      this.reportOptionsEntityDataMapperProvider = DoubleCheck.provider(ReportOptionsEntityDataMapper_Factory.create());
      this.reportEntityDataMapperProvider = DoubleCheck.provider(ReportEntityDataMapper_Factory.create(reportOptionsEntityDataMapperProvider));
      this.identityDataEntityDataMapperProvider = DoubleCheck.provider(IdentityDataEntityDataMapper_Factory.create());
      this.identityEntityDataMapperProvider = DoubleCheck.provider(IdentityEntityDataMapper_Factory.create(identityDataEntityDataMapperProvider));
      // Unit-config mapper combining the quiz, report and identity mappers. It feeds both the
      // dashboard unit-config mapper and the task-unit mapper, which is why it sits above them.
      this.unitConfigEntityDataMapperProvider = DoubleCheck.provider(UnitConfigEntityDataMapper_Factory.create(quizEntityDataMapperProvider, reportEntityDataMapperProvider, identityEntityDataMapperProvider));
      this.dashboardUnitConfigEntityDataMapperProvider = DoubleCheck.provider(DashboardUnitConfigEntityDataMapper_Factory.create(unitConfigEntityDataMapperProvider));
      this.unitResultEntityDataMapperProvider = DoubleCheck.provider(UnitResultEntityDataMapper_Factory.create(dashboardUnitConfigEntityDataMapperProvider));
      this.taskUnitEntityDataMapperProvider = DoubleCheck.provider(TaskUnitEntityDataMapper_Factory.create(unitConfigEntityDataMapperProvider, unitResultEntityDataMapperProvider));
      this.historyRecordEntityDataMapperProvider = DoubleCheck.provider(HistoryRecordEntityDataMapper_Factory.create());
      // Largest mapper in the graph with seven inputs, all assigned on earlier lines. Several of
      // them, such as the unit-result and task-program mappers, reach it both directly and through
      // other mappers, and memoization keeps those copies one instance.
      this.userTaskEntityDataMapperProvider = DoubleCheck.provider(UserTaskEntityDataMapper_Factory.create(taskEntityDataMapperProvider, taskUnitEntityDataMapperProvider, historyRecordEntityDataMapperProvider, unitResultEntityDataMapperProvider, taskProgramEntityDataMapperProvider, actionTitleEntityDataMapperProvider, statusTitleEntityDataMapperProvider));
      this.paginationEntityDataMapperProvider = DoubleCheck.provider(PaginationEntityDataMapper_Factory.create());
      this.userTaskEntityCollectionDataMapperProvider = DoubleCheck.provider(UserTaskEntityCollectionDataMapper_Factory.create(userTaskEntityDataMapperProvider, paginationEntityDataMapperProvider));
      this.unitResultBodyEntityDataMapperProvider = DoubleCheck.provider(UnitResultBodyEntityDataMapper_Factory.create());
      // This is the only field assigned with the factory itself instead of a
      // DoubleCheck.provider(...) wrapper. Its get() calls therefore do not go through the
      // wrapper that every other binding uses. Wrapping or unwrapping it changes that on purpose.
      this.combinedTaskEntityCollectionDataMapperProvider = CombinedTaskEntityCollectionDataMapper_Factory.create(userTaskEntityDataMapperProvider, paginationEntityDataMapperProvider);
      // User-task repository taking the data-store factory and five mappers. It is the only
      // consumer of the combined collection mapper, so that mapper's provisioning reaches the rest
      // of the graph only through this repository.
      this.userTaskDataRepositoryProvider = DoubleCheck.provider(UserTaskDataRepository_Factory.create(userTaskDataStoreFactoryProvider, userTaskEntityCollectionDataMapperProvider, userTaskEntityDataMapperProvider, unitResultBodyEntityDataMapperProvider, unitResultEntityDataMapperProvider, combinedTaskEntityCollectionDataMapperProvider));
      // AppModule adapts the data repository to the UserTaskRepository interface.
      // getUserTaskRepository() returns this binding rather than the concrete repository.
      this.provideUserTaskRepositoryProvider = DoubleCheck.provider(UserTaskRepositoryFactory.create(appModuleParam, userTaskDataRepositoryProvider));
      this.taskProgramApiImplProvider = DoubleCheck.provider(TaskProgramApiImpl_Factory.create(retrofitServiceCreatorProvider, provideBaseUrlProvider));
      this.provideTaskProgramApiProvider = DoubleCheck.provider(TaskProgramApiFactory.create(appModuleParam, taskProgramApiImplProvider));
      this.dBTaskProgramReaderProvider = DoubleCheck.provider(DBTaskProgramReader_Factory.create(dBManagerProvider));
      this.taskProgramCacheImplProvider = DoubleCheck.provider(TaskProgramCacheImpl_Factory.create(dBManagerProvider, dBTaskProgramReaderProvider, serializerProvider, threadExecutorProvider));
      this.provideTaskProgramCacheProvider = DoubleCheck.provider(TaskProgramCacheFactory.create(appModuleParam, taskProgramCacheImplProvider));
      // Task-program data store built from its API and cache, the same API-plus-cache shape used
      // for user tasks.
      this.taskProgramDataStoreFactoryProvider = DoubleCheck.provider(TaskProgramDataStoreFactory_Factory.create(provideTaskProgramApiProvider, provideTaskProgramCacheProvider));
      this.taskProgramEntityCollectionDataMapperProvider = DoubleCheck.provider(TaskProgramEntityCollectionDataMapper_Factory.create(taskProgramEntityDataMapperProvider, paginationEntityDataMapperProvider));
      this.taskProgramDataRepositoryProvider = DoubleCheck.provider(TaskProgramDataRepository_Factory.create(taskProgramDataStoreFactoryProvider, taskProgramEntityCollectionDataMapperProvider, taskProgramEntityDataMapperProvider));
      this.provideTaskProgramRepositoryProvider = DoubleCheck.provider(TaskProgramsRepositoryFactory.create(appModuleParam, taskProgramDataRepositoryProvider));
      this.fileApiImplProvider = DoubleCheck.provider(FileApiImpl_Factory.create(retrofitServiceCreatorProvider, provideBaseUrlProvider));
      this.provideFileApiProvider = DoubleCheck.provider(FileApiFactory.create(appModuleParam, fileApiImplProvider));
      // The file data store receives only the API binding and no cache, unlike the task,
      // task-program, identity and notification stores.
      this.fileDataStoreFactoryProvider = DoubleCheck.provider(FileDataStoreFactory_Factory.create(provideFileApiProvider));
      this.fileEntityDataMapperProvider = DoubleCheck.provider(FileEntityDataMapper_Factory.create());
      this.fileDataRepositoryProvider = DoubleCheck.provider(FileDataRepository_Factory.create(fileDataStoreFactoryProvider, fileEntityDataMapperProvider));
      this.provideUploadRepositoryProvider = DoubleCheck.provider(UploadRepositoryFactory.create(appModuleParam, fileDataRepositoryProvider));
      this.identityApiImplProvider = DoubleCheck.provider(IdentityApiImpl_Factory.create(retrofitServiceCreatorProvider, provideBaseUrlProvider));
      this.provideIdentityApiProvider = DoubleCheck.provider(IdentityApiFactory.create(appModuleParam, identityApiImplProvider));
      this.dBIdentityReaderProvider = DoubleCheck.provider(DBIdentityReader_Factory.create(dBManagerProvider));
      this.identityCacheImplProvider = DoubleCheck.provider(IdentityCacheImpl_Factory.create(dBManagerProvider, dBIdentityReaderProvider, serializerProvider, threadExecutorProvider));
      this.provideIdentityCacheProvider = DoubleCheck.provider(IdentityCacheFactory.create(appModuleParam, identityCacheImplProvider));
      // Identity data store built from the API and the identity cache. Both bindings come through
      // AppModule.
      this.identityDataStoreFactoryProvider = DoubleCheck.provider(IdentityDataStoreFactory_Factory.create(provideIdentityApiProvider, provideIdentityCacheProvider));
      this.identityEntityCollectionDataMapperProvider = DoubleCheck.provider(IdentityEntityCollectionDataMapper_Factory.create(identityEntityDataMapperProvider, paginationEntityDataMapperProvider));
      this.bindIdentityBodyDataMapperProvider = DoubleCheck.provider(BindIdentityBodyDataMapper_Factory.create());
      // Identity repository using both the single-entity and collection identity mappers, plus the
      // body mapper for bind requests.
      this.identityDataRepositoryProvider = DoubleCheck.provider(IdentityDataRepository_Factory.create(identityDataStoreFactoryProvider, identityEntityCollectionDataMapperProvider, bindIdentityBodyDataMapperProvider, identityEntityDataMapperProvider));
      this.provideIdentityRepositoryProvider = DoubleCheck.provider(IdentityRepositoryFactory.create(appModuleParam, identityDataRepositoryProvider));
      this.reportReviewApiImplProvider = DoubleCheck.provider(ReportReviewApiImpl_Factory.create(retrofitServiceCreatorProvider, provideBaseUrlProvider));
      this.provideReportReviewApiProvider = DoubleCheck.provider(ReportReviewApiFactory.create(appModuleParam, reportReviewApiImplProvider));
      // Like the file store, the report-review store is built from its API alone, with no cache
      // binding.
      this.reportReviewDataStoreFactoryProvider = DoubleCheck.provider(ReportReviewDataStoreFactory_Factory.create(provideReportReviewApiProvider));
      // Reuses the user-task and task-unit mappers from the task chain and the profile mapper that
      // MyProfileManager also uses, so review entities are mapped by the same instances as tasks
      // and profiles.
      this.reportReviewEntityDataMapperProvider = DoubleCheck.provider(ReportReviewEntityDataMapper_Factory.create(userTaskEntityDataMapperProvider, taskUnitEntityDataMapperProvider, profileEntityDataMapperProvider));
      this.reportReviewCollectionDataMapperProvider = DoubleCheck.provider(ReportReviewCollectionDataMapper_Factory.create(reportReviewEntityDataMapperProvider, paginationEntityDataMapperProvider));
      this.withholdReasonMapperProvider = DoubleCheck.provider(WithholdReasonMapper_Factory.create());
      // Review repository built from the store, the collection mapper and the withhold-reason
      // mapper. The single-entity review mapper reaches it only through the collection mapper.
      this.reportReviewDataRepositoryProvider = DoubleCheck.provider(ReportReviewDataRepository_Factory.create(reportReviewDataStoreFactoryProvider, reportReviewCollectionDataMapperProvider, withholdReasonMapperProvider));
      this.provideReportReviewRepositoryProvider = DoubleCheck.provider(ReportReviewRepositoryFactory.create(appModuleParam, reportReviewDataRepositoryProvider));
      this.notificationApiImplProvider = DoubleCheck.provider(NotificationApiImpl_Factory.create(retrofitServiceCreatorProvider, provideBaseUrlProvider));
      this.provideNotificationApiProvider = DoubleCheck.provider(NotificationApiFactory.create(appModuleParam, notificationApiImplProvider));
      this.dBNotificationReaderProvider = DoubleCheck.provider(DBNotificationReader_Factory.create(dBManagerProvider));
      this.notificationCacheImplProvider = DoubleCheck.provider(NotificationCacheImpl_Factory.create(dBManagerProvider, dBNotificationReaderProvider, serializerProvider, threadExecutorProvider));
      this.provideNotificationCacheProvider = DoubleCheck.provider(NotificationCacheFactory.create(appModuleParam, notificationCacheImplProvider));
      this.notificationDataStoreFactoryProvider = DoubleCheck.provider(NotificationDataStoreFactory_Factory.create(provideNotificationApiProvider, provideNotificationCacheProvider));
      this.transportTypeDataMapperProvider = DoubleCheck.provider(TransportTypeDataMapper_Factory.create());
      this.notificationTypeDataMapperProvider = DoubleCheck.provider(NotificationTypeDataMapper_Factory.create());
      this.frequencyDataMapperProvider = DoubleCheck.provider(FrequencyDataMapper_Factory.create());
      // Entity-side notification mappers are built leaf-first: type and frequency here, then
      // transport type with this config mapper, then preferences. Each line passes providers
      // assigned on the lines just above.
      this.notificationConfigDataMapperProvider = DoubleCheck.provider(NotificationConfigDataMapper_Factory.create(notificationTypeDataMapperProvider, frequencyDataMapperProvider));
      this.notificationDataMapperProvider = DoubleCheck.provider(NotificationDataMapper_Factory.create(transportTypeDataMapperProvider, notificationConfigDataMapperProvider));
      this.preferencesDataMapperProvider = DoubleCheck.provider(PreferencesDataMapper_Factory.create(notificationDataMapperProvider));
      this.transportItemTypeDataMapperProvider = DoubleCheck.provider(TransportItemTypeDataMapper_Factory.create());
      this.notificationItemTypeDataMapperProvider = DoubleCheck.provider(NotificationItemTypeDataMapper_Factory.create());
      this.frequencyItemDataMapperProvider = DoubleCheck.provider(FrequencyItemDataMapper_Factory.create());
      // Item-side mirror of the entity chain at 518 to 520, with its own separate set of mapper
      // instances.
      this.notificationItemConfigDataMapperProvider = DoubleCheck.provider(NotificationItemConfigDataMapper_Factory.create(notificationItemTypeDataMapperProvider, frequencyItemDataMapperProvider));
      this.notificationItemDataMapperProvider = DoubleCheck.provider(NotificationItemDataMapper_Factory.create(transportItemTypeDataMapperProvider, notificationItemConfigDataMapperProvider));
      this.preferencesItemDataMapperProvider = DoubleCheck.provider(PreferencesItemDataMapper_Factory.create(notificationItemDataMapperProvider));
      // The repository holds both the entity-side preferences mapper and the item-side one, the
      // ends of the two parallel chains.
      this.notificationDataRepositoryProvider = DoubleCheck.provider(NotificationDataRepository_Factory.create(notificationDataStoreFactoryProvider, preferencesDataMapperProvider, preferencesItemDataMapperProvider));
      this.provideNotificationPreferencesRepositoryProvider = DoubleCheck.provider(NotificationPreferencesRepositoryFactory.create(appModuleParam, notificationDataRepositoryProvider));
      this.dBConfigurationReaderProvider = DoubleCheck.provider(DBConfigurationReader_Factory.create(dBManagerProvider));
      // Configuration manager built from its database reader and the shared serializer. Unlike the
      // repositories, it is exposed without going through AppModule.
      this.configurationManagerProvider = DoubleCheck.provider(ConfigurationManager_Factory.create(dBConfigurationReaderProvider, serializerProvider));
      this.dBMyProfileReaderProvider = DoubleCheck.provider(DBMyProfileReader_Factory.create(dBManagerProvider));
      // Profile manager sharing the profile mapper that the review mapper at 504 also uses.
      this.myProfileManagerProvider = DoubleCheck.provider(MyProfileManager_Factory.create(dBMyProfileReaderProvider, serializerProvider, profileEntityDataMapperProvider));
      // Task-program manager using only the shared executor and database manager, with no network
      // binding.
      this.taskProgramManagerProvider = DoubleCheck.provider(TaskProgramManager_Factory.create(threadExecutorProvider, dBManagerProvider));
    }

    /**
     * The first call runs ThreadExecutorFactory through DoubleCheck, and later calls return that
     * same executor.
     */
    @Override
    public ThreadExecutor getThreadExecutor() {
      return threadExecutorProvider.get();
    }

    /**
     * Returns the memoized post-execution thread. The first call also forces creation of the UI
     * scheduler it was built from.
     */
    @Override
    public PostExecutionThread getPostExecutionThread() {
      return postExecutionThreadProvider.get();
    }

    /**
     * The first call builds the user-task repository chain through its memoized providers. Later
     * calls, and other repositories that share those providers, reuse the instances already made.
     */
    @Override
    public UserTaskRepository getUserTaskRepository() {
      return provideUserTaskRepositoryProvider.get();
    }

    /**
     * Returns the memoized upload repository that AppModule produced from the file data
     * repository.
     */
    @Override
    public UploadRepository getUploadRepository() {
      return provideUploadRepositoryProvider.get();
    }

    /**
     * Returns the memoized identity repository. It shares the DBManager, serializer and executor
     * with the other caches.
     */
    @Override
    public IdentityRepository getIdentityRepository() {
      return provideIdentityRepositoryProvider.get();
    }

    /**
     * Returns the memoized review repository, whose mappers overlap with the user-task chain.
     */
    @Override
    public ReportReviewRepository getReportReviewRepository() {
      return provideReportReviewRepositoryProvider.get();
    }

    /**
     * Returns the single configuration manager, which reads through the shared DBManager.
     */
    @Override
    public ConfigurationManager getConfigurationManager() {
      return configurationManagerProvider.get();
    }

    /**
     * Returns the single profile manager, built lazily on first call.
     */
    @Override
    public MyProfileManager getMyProfileManager() {
      return myProfileManagerProvider.get();
    }

    /**
     * Returns the bridge from HttpClientModule, memoized on first call.
     */
    @Override
    public BaseUrlBridge getBaseUrlBridge() {
      return provideBaseUrlBridgeProvider.get();
    }

    /**
     * Returns the same Context instance that the database manager and HTTP cache were built from.
     */
    @Override
    public Context getContext() {
      return contextProvider.get();
    }
  }

  /**
   * Collects the two required modules. Setters may be called in any order and repeatedly, with the
   * last value winning, but build() fails unless both were set.
   */
  public static final class Builder {
    /**
     * Stays null until appModule(...) is called. build() checks this before using it.
     */
    private AppModule appModule;

    private HttpClientModule httpClientModule;

    private Builder() {
    }

    /**
     * Rejects null right away through Preconditions.checkNotNull, which throws
     * NullPointerException. Because of this, a null module fails at the call site instead of
     * inside build().
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Same null rejection as appModule(...), applied to the HTTP module.
     */
    public Builder httpClientModule(HttpClientModule httpClientModule) {
      this.httpClientModule = Preconditions.checkNotNull(httpClientModule);
      return this;
    }

    /**
     * Each call creates a new, independent component. Calling it twice on one Builder gives two
     * graphs with separate singletons that share only the two module objects.
     */
    public AppDependencies build() {
      // Throws IllegalStateException if appModule(...) was never called. The HTTP module is
      // checked the same way on the next line, before any wiring starts.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(httpClientModule, HttpClientModule.class);
      // Returns the implementation typed as AppDependencies, so callers see only the interface
      // getters and not the internal provider fields.
      return new AppComponentImpl(appModule, httpClientModule);
    }
  }
}
