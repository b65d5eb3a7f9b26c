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

import ff.AdapterFactory;

import he.Preconditions;
import he.ScopedProvider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Entry point to the app-wide object graph. The only way in is builder(), which needs an AppModule
 * and an HttpClientModule. The result is exposed as AppDependencies, never as the implementing
 * class.
 */
@SuppressWarnings("unchecked") public final class DaggerAppComponent {
  /**
   * A fresh Builder on every call. Nothing is shared between builders, so each build() wires a
   * separate graph.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds one provider field per binding and hands out instances through the AppDependencies
   * getters. Every provider is created in initialize(). The getters therefore only work once the
   * constructor has returned.
   */
  private static final class AppComponentImpl implements AppDependencies {
    private final AppComponentImpl appComponentImpl = this;

    private AdapterFactory<ThreadExecutor> threadExecutorProvider;

    private AdapterFactory<UiScheduler> provideUiSchedulerProvider;

    private AdapterFactory<PostExecutionThread> postExecutionThreadProvider;

    private AdapterFactory<Context> contextProvider;

    private AdapterFactory<BaseUrlBridge> provideBaseUrlBridgeProvider;

    private AdapterFactory<DBManager> dBManagerProvider;

    private AdapterFactory<DBUserTaskReader> dBUserTaskReaderProvider;

    private AdapterFactory<Serializer> serializerProvider;

    private AdapterFactory<UserTaskCacheImpl> userTaskCacheImplProvider;

    private AdapterFactory<UserTaskCache> provideUserTaskCacheProvider;

    private AdapterFactory<Cache> provideCacheProvider;

    private AdapterFactory<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

    private AdapterFactory<OkHttpClient> provideOkHttpClientProvider;

    private AdapterFactory<RetrofitServiceCreator> retrofitServiceCreatorProvider;

    private AdapterFactory<String> provideBaseUrlProvider;

    private AdapterFactory<UserTaskApiImpl> userTaskApiImplProvider;

    private AdapterFactory<UserTaskApi> provideUserTaskApiProvider;

    private AdapterFactory<UserTaskDataStoreFactory> userTaskDataStoreFactoryProvider;

    private AdapterFactory<UserLevelEntityDataMapper> userLevelEntityDataMapperProvider;

    private AdapterFactory<ProfileEntityDataMapper> profileEntityDataMapperProvider;

    private AdapterFactory<ActionTitleEntityDataMapper> actionTitleEntityDataMapperProvider;

    private AdapterFactory<StatusTitleEntityDataMapper> statusTitleEntityDataMapperProvider;

    private AdapterFactory<TaskProgramEntityDataMapper> taskProgramEntityDataMapperProvider;

    private AdapterFactory<TaskEntityDataMapper> taskEntityDataMapperProvider;

    private AdapterFactory<QuizOptionsEntityDataMapper> quizOptionsEntityDataMapperProvider;

    private AdapterFactory<QuizEntityDataMapper> quizEntityDataMapperProvider;

    private AdapterFactory<ReportOptionsEntityDataMapper> reportOptionsEntityDataMapperProvider;

    private AdapterFactory<ReportEntityDataMapper> reportEntityDataMapperProvider;

    private AdapterFactory<IdentityDataEntityDataMapper> identityDataEntityDataMapperProvider;

    private AdapterFactory<IdentityEntityDataMapper> identityEntityDataMapperProvider;

    private AdapterFactory<UnitConfigEntityDataMapper> unitConfigEntityDataMapperProvider;

    private AdapterFactory<DashboardUnitConfigEntityDataMapper> dashboardUnitConfigEntityDataMapperProvider;

    private AdapterFactory<UnitResultEntityDataMapper> unitResultEntityDataMapperProvider;

    private AdapterFactory<TaskUnitEntityDataMapper> taskUnitEntityDataMapperProvider;

    private AdapterFactory<HistoryRecordEntityDataMapper> historyRecordEntityDataMapperProvider;

    private AdapterFactory<UserTaskEntityDataMapper> userTaskEntityDataMapperProvider;

    private AdapterFactory<PaginationEntityDataMapper> paginationEntityDataMapperProvider;

    private AdapterFactory<UserTaskEntityCollectionDataMapper> userTaskEntityCollectionDataMapperProvider;

    private AdapterFactory<UnitResultBodyEntityDataMapper> unitResultBodyEntityDataMapperProvider;

    private AdapterFactory<CombinedTaskEntityCollectionDataMapper> combinedTaskEntityCollectionDataMapperProvider;

    private AdapterFactory<UserTaskDataRepository> userTaskDataRepositoryProvider;

    private AdapterFactory<UserTaskRepository> provideUserTaskRepositoryProvider;

    private AdapterFactory<TaskProgramApiImpl> taskProgramApiImplProvider;

    private AdapterFactory<TaskProgramApi> provideTaskProgramApiProvider;

    private AdapterFactory<DBTaskProgramReader> dBTaskProgramReaderProvider;

    private AdapterFactory<TaskProgramCacheImpl> taskProgramCacheImplProvider;

    private AdapterFactory<TaskProgramCache> provideTaskProgramCacheProvider;

    private AdapterFactory<TaskProgramDataStoreFactory> taskProgramDataStoreFactoryProvider;

    private AdapterFactory<TaskProgramEntityCollectionDataMapper> taskProgramEntityCollectionDataMapperProvider;

    private AdapterFactory<TaskProgramDataRepository> taskProgramDataRepositoryProvider;

    private AdapterFactory<TaskProgramsRepository> provideTaskProgramRepositoryProvider;

    private AdapterFactory<FileApiImpl> fileApiImplProvider;

    private AdapterFactory<FileApi> provideFileApiProvider;

    private AdapterFactory<FileDataStoreFactory> fileDataStoreFactoryProvider;

    private AdapterFactory<FileEntityDataMapper> fileEntityDataMapperProvider;

    private AdapterFactory<FileDataRepository> fileDataRepositoryProvider;

    private AdapterFactory<UploadRepository> provideUploadRepositoryProvider;

    private AdapterFactory<IdentityApiImpl> identityApiImplProvider;

    private AdapterFactory<IdentityApi> provideIdentityApiProvider;

    private AdapterFactory<DBIdentityReader> dBIdentityReaderProvider;

    private AdapterFactory<IdentityCacheImpl> identityCacheImplProvider;

    private AdapterFactory<IdentityCache> provideIdentityCacheProvider;

    private AdapterFactory<IdentityDataStoreFactory> identityDataStoreFactoryProvider;

    private AdapterFactory<IdentityEntityCollectionDataMapper> identityEntityCollectionDataMapperProvider;

    private AdapterFactory<BindIdentityBodyDataMapper> bindIdentityBodyDataMapperProvider;

    private AdapterFactory<IdentityDataRepository> identityDataRepositoryProvider;

    private AdapterFactory<IdentityRepository> provideIdentityRepositoryProvider;

    private AdapterFactory<ReportReviewApiImpl> reportReviewApiImplProvider;

    private AdapterFactory<ReportReviewApi> provideReportReviewApiProvider;

    private AdapterFactory<ReportReviewDataStoreFactory> reportReviewDataStoreFactoryProvider;

    private AdapterFactory<ReportReviewEntityDataMapper> reportReviewEntityDataMapperProvider;

    private AdapterFactory<ReportReviewCollectionDataMapper> reportReviewCollectionDataMapperProvider;

    private AdapterFactory<WithholdReasonMapper> withholdReasonMapperProvider;

    private AdapterFactory<ReportReviewDataRepository> reportReviewDataRepositoryProvider;

    private AdapterFactory<ReportReviewRepository> provideReportReviewRepositoryProvider;

    private AdapterFactory<NotificationApiImpl> notificationApiImplProvider;

    private AdapterFactory<NotificationApi> provideNotificationApiProvider;

    private AdapterFactory<DBNotificationReader> dBNotificationReaderProvider;

    private AdapterFactory<NotificationCacheImpl> notificationCacheImplProvider;

    private AdapterFactory<NotificationCache> provideNotificationCacheProvider;

    private AdapterFactory<NotificationDataStoreFactory> notificationDataStoreFactoryProvider;

    private AdapterFactory<TransportTypeDataMapper> transportTypeDataMapperProvider;

    private AdapterFactory<NotificationTypeDataMapper> notificationTypeDataMapperProvider;

    private AdapterFactory<FrequencyDataMapper> frequencyDataMapperProvider;

    private AdapterFactory<NotificationConfigDataMapper> notificationConfigDataMapperProvider;

    private AdapterFactory<NotificationDataMapper> notificationDataMapperProvider;

    private AdapterFactory<PreferencesDataMapper> preferencesDataMapperProvider;

    private AdapterFactory<TransportItemTypeDataMapper> transportItemTypeDataMapperProvider;

    private AdapterFactory<NotificationItemTypeDataMapper> notificationItemTypeDataMapperProvider;

    private AdapterFactory<FrequencyItemDataMapper> frequencyItemDataMapperProvider;

    private AdapterFactory<NotificationItemConfigDataMapper> notificationItemConfigDataMapperProvider;

    private AdapterFactory<NotificationItemDataMapper> notificationItemDataMapperProvider;

    private AdapterFactory<PreferencesItemDataMapper> preferencesItemDataMapperProvider;

    private AdapterFactory<NotificationDataRepository> notificationDataRepositoryProvider;

    private AdapterFactory<NotificationPreferencesRepository> provideNotificationPreferencesRepositoryProvider;

    private AdapterFactory<DBConfigurationReader> dBConfigurationReaderProvider;

    private AdapterFactory<ConfigurationManager> configurationManagerProvider;

    private AdapterFactory<DBMyProfileReader> dBMyProfileReaderProvider;

    private AdapterFactory<MyProfileManager> myProfileManagerProvider;

    private AdapterFactory<TaskProgramManager> taskProgramManagerProvider;

    /**
     * Private and reached only from Builder.build(). By that point both modules have passed the
     * builder's checks, so neither parameter is expected to be null here.
     */
    private AppComponentImpl(AppModule appModuleParam, HttpClientModule httpClientModuleParam) {
      initialize(appModuleParam, httpClientModuleParam);

    }

    /**
     * Assignment order here is load-bearing. Each create(...) call receives provider fields
     * assigned on earlier lines. A field read before its own assignment is still null in Java.
     * Moving a line above the lines that produce its arguments would pass null into that factory.
     * New bindings must go after everything they depend on.
     */
    private void initialize(final AppModule appModuleParam,
        final HttpClientModule httpClientModuleParam) {
      // The thread executor is built first because four caches and TaskProgramManager later take
      // this same field.
      this.threadExecutorProvider = ScopedProvider.provider(ThreadExecutorFactory.create(appModuleParam, JobExecutor_Factory.create()));
      this.provideUiSchedulerProvider = ScopedProvider.provider(UiSchedulerProvider.create());
      // Depends on provideUiSchedulerProvider, so the line above must stay before it.
      this.postExecutionThreadProvider = ScopedProvider.provider(PostExecutionThreadFactory.create(appModuleParam, provideUiSchedulerProvider));
      // The Context comes from AppModule. DBManager and the HTTP cache both take this provider. It
      // therefore has to be assigned before either of them.
      this.contextProvider = ScopedProvider.provider(ContextFactory.create(appModuleParam));
      // The base URL bridge comes from HttpClientModule and depends on nothing else here. It is
      // exposed directly through getBaseUrlBridge().
      this.provideBaseUrlBridgeProvider = ScopedProvider.provider(HttpClientModule_ProvideBaseUrlBridgeFactory.create(httpClientModuleParam));
      // One DBManager provider feeds every DB reader, every cache impl and TaskProgramManager. All
      // local storage in this graph goes through the same field.
      this.dBManagerProvider = ScopedProvider.provider(DBManager_Factory.create(contextProvider));
      this.dBUserTaskReaderProvider = ScopedProvider.provider(DBUserTaskReader_Factory.create(dBManagerProvider));
      // A single Serializer provider is passed to all four cache impls, ConfigurationManager and
      // MyProfileManager.
      this.serializerProvider = ScopedProvider.provider(Serializer_Factory.create());
      // The cache impl needs the manager, its reader, the serializer and the executor. All four
      // must already be assigned. The task-program, identity and notification caches below follow
      // the same four-argument pattern.
      this.userTaskCacheImplProvider = ScopedProvider.provider(UserTaskCacheImpl_Factory.create(dBManagerProvider, dBUserTaskReaderProvider, serializerProvider, threadExecutorProvider));
      // AppModule turns the concrete UserTaskCacheImpl provider into the UserTaskCache interface
      // binding. Consumers below take this interface field, not the impl field. Swapping the
      // implementation is done in AppModule, not by rewiring consumers.
      this.provideUserTaskCacheProvider = ScopedProvider.provider(UserTaskCacheFactory.create(appModuleParam, userTaskCacheImplProvider));
      // The HTTP cache takes contextProvider, which is one reason the Context binding sits near
      // the top.
      this.provideCacheProvider = ScopedProvider.provider(HttpClientModule_ProvideCacheFactory.create(httpClientModuleParam, contextProvider));
      this.provideHttpLoggingInterceptorProvider = ScopedProvider.provider(HttpClientModule_ProvideHttpLoggingInterceptorFactory.create(httpClientModuleParam));
      // The OkHttp client is assembled from the cache and the logging interceptor on the two lines
      // above. Both must be assigned first.
      this.provideOkHttpClientProvider = ScopedProvider.provider(HttpClientModule_ProvideOkHttpClientFactory.create(httpClientModuleParam, provideCacheProvider, provideHttpLoggingInterceptorProvider));
      // Every *ApiImpl in this graph receives this same service-creator field. They all sit on the
      // one OkHttpClient binding.
      this.retrofitServiceCreatorProvider = ScopedProvider.provider(RetrofitServiceCreator_Factory.create(provideOkHttpClientProvider));
      // The base URL string comes from HttpClientModule. It is passed alongside the service
      // creator to each API impl: user tasks, task programs, files, identity, report review and
      // notifications.
      this.provideBaseUrlProvider = ScopedProvider.provider(HttpClientModule_ProvideBaseUrlFactory.create(httpClientModuleParam));
      this.userTaskApiImplProvider = ScopedProvider.provider(UserTaskApiImpl_Factory.create(retrofitServiceCreatorProvider, provideBaseUrlProvider));
      this.provideUserTaskApiProvider = ScopedProvider.provider(UserTaskApiFactory.create(appModuleParam, userTaskApiImplProvider));
      // The user-task data store factory combines the cache interface and the API interface. Both
      // must be assigned before this line.
      this.userTaskDataStoreFactoryProvider = ScopedProvider.provider(UserTaskDataStoreFactory_Factory.create(provideUserTaskCacheProvider, provideUserTaskApiProvider));
      this.userLevelEntityDataMapperProvider = ScopedProvider.provider(UserLevelEntityDataMapper_Factory.create());
      this.profileEntityDataMapperProvider = ScopedProvider.provider(ProfileEntityDataMapper_Factory.create(userLevelEntityDataMapperProvider));
      this.actionTitleEntityDataMapperProvider = ScopedProvider.provider(ActionTitleEntityDataMapper_Factory.create());
      this.statusTitleEntityDataMapperProvider = ScopedProvider.provider(StatusTitleEntityDataMapper_Factory.create());
      this.taskProgramEntityDataMapperProvider = ScopedProvider.provider(TaskProgramEntityDataMapper_Factory.create());
      // The task mapper depends on the action-title, status-title and task-program mappers. Those
      // three are also passed straight to UserTaskEntityDataMapper, so they are reused rather than
      // created per consumer.
      this.taskEntityDataMapperProvider = ScopedProvider.provider(TaskEntityDataMapper_Factory.create(actionTitleEntityDataMapperProvider, statusTitleEntityDataMapperProvider, taskProgramEntityDataMapperProvider));
      this.quizOptionsEntityDataMapperProvider = ScopedProvider.provider(QuizOptionsEntityDataMapper_Factory.create());
      this.quizEntityDataMapperProvider = ScopedProvider.provider(QuizEntityDataMapper_Factory.create(quizOptionsEntityDataMapperProvider));
      this.reportOptionsEntityDataMapperProvider = ScopedProvider.provider(ReportOptionsEntityDataMapper_Factory.create());
      this.reportEntityDataMapperProvider = ScopedProvider.provider(ReportEntityDataMapper_Factory.create(reportOptionsEntityDataMapperProvider));
      this.identityDataEntityDataMapperProvider = ScopedProvider.provider(IdentityDataEntityDataMapper_Factory.create());
      this.identityEntityDataMapperProvider = ScopedProvider.provider(IdentityEntityDataMapper_Factory.create(identityDataEntityDataMapperProvider));
      // The unit-config mapper sits at the centre of a chain: it takes the quiz, report and
      // identity mappers. The dashboard mapper wraps it. The unit-result mapper wraps the
      // dashboard mapper. The task-unit mapper needs both the unit-config and unit-result mappers.
      // That chain fixes the order of the next three lines.
      this.unitConfigEntityDataMapperProvider = ScopedProvider.provider(UnitConfigEntityDataMapper_Factory.create(quizEntityDataMapperProvider, reportEntityDataMapperProvider, identityEntityDataMapperProvider));
      this.dashboardUnitConfigEntityDataMapperProvider = ScopedProvider.provider(DashboardUnitConfigEntityDataMapper_Factory.create(unitConfigEntityDataMapperProvider));
      this.unitResultEntityDataMapperProvider = ScopedProvider.provider(UnitResultEntityDataMapper_Factory.create(dashboardUnitConfigEntityDataMapperProvider));
      this.taskUnitEntityDataMapperProvider = ScopedProvider.provider(TaskUnitEntityDataMapper_Factory.create(unitConfigEntityDataMapperProvider, unitResultEntityDataMapperProvider));
      this.historyRecordEntityDataMapperProvider = ScopedProvider.provider(HistoryRecordEntityDataMapper_Factory.create());
      // The user-task mapper takes seven mappers, all assigned above. It is later shared by the
      // collection mappers, the repository and the report-review mapper.
      this.userTaskEntityDataMapperProvider = ScopedProvider.provider(UserTaskEntityDataMapper_Factory.create(taskEntityDataMapperProvider, taskUnitEntityDataMapperProvider, historyRecordEntityDataMapperProvider, unitResultEntityDataMapperProvider, taskProgramEntityDataMapperProvider, actionTitleEntityDataMapperProvider, statusTitleEntityDataMapperProvider));
      this.paginationEntityDataMapperProvider = ScopedProvider.provider(PaginationEntityDataMapper_Factory.create());
      this.userTaskEntityCollectionDataMapperProvider = ScopedProvider.provider(UserTaskEntityCollectionDataMapper_Factory.create(userTaskEntityDataMapperProvider, paginationEntityDataMapperProvider));
      this.unitResultBodyEntityDataMapperProvider = ScopedProvider.provider(UnitResultBodyEntityDataMapper_Factory.create());
      // This is the only field assigned with the factory itself instead of a
      // ScopedProvider.provider(...) wrapper. Its get() calls therefore do not go through the
      // wrapper that every other binding uses. Wrapping or unwrapping it changes that on purpose.
      this.combinedTaskEntityCollectionDataMapperProvider = CombinedTaskEntityCollectionDataMapper_Factory.create(userTaskEntityDataMapperProvider, paginationEntityDataMapperProvider);
      // The user-task repository takes the data store factory plus five mappers, including the
      // unwrapped combined-collection mapper from the line above.
      this.userTaskDataRepositoryProvider = ScopedProvider.provider(UserTaskDataRepository_Factory.create(userTaskDataStoreFactoryProvider, userTaskEntityCollectionDataMapperProvider, userTaskEntityDataMapperProvider, unitResultBodyEntityDataMapperProvider, unitResultEntityDataMapperProvider, combinedTaskEntityCollectionDataMapperProvider));
      this.provideUserTaskRepositoryProvider = ScopedProvider.provider(UserTaskRepositoryFactory.create(appModuleParam, userTaskDataRepositoryProvider));
      // The task-program API reuses the same service creator and base URL as the user-task API.
      this.taskProgramApiImplProvider = ScopedProvider.provider(TaskProgramApiImpl_Factory.create(retrofitServiceCreatorProvider, provideBaseUrlProvider));
      this.provideTaskProgramApiProvider = ScopedProvider.provider(TaskProgramApiFactory.create(appModuleParam, taskProgramApiImplProvider));
      this.dBTaskProgramReaderProvider = ScopedProvider.provider(DBTaskProgramReader_Factory.create(dBManagerProvider));
      // The task-program cache shares the DBManager, serializer and executor providers with the
      // user-task cache.
      this.taskProgramCacheImplProvider = ScopedProvider.provider(TaskProgramCacheImpl_Factory.create(dBManagerProvider, dBTaskProgramReaderProvider, serializerProvider, threadExecutorProvider));
      this.provideTaskProgramCacheProvider = ScopedProvider.provider(TaskProgramCacheFactory.create(appModuleParam, taskProgramCacheImplProvider));
      this.taskProgramDataStoreFactoryProvider = ScopedProvider.provider(TaskProgramDataStoreFactory_Factory.create(provideTaskProgramApiProvider, provideTaskProgramCacheProvider));
      // The collection mapper reuses the single task-program mapper and pagination mapper. The
      // same pagination provider also feeds the user-task, identity and report-review collection
      // mappers.
      this.taskProgramEntityCollectionDataMapperProvider = ScopedProvider.provider(TaskProgramEntityCollectionDataMapper_Factory.create(taskProgramEntityDataMapperProvider, paginationEntityDataMapperProvider));
      this.taskProgramDataRepositoryProvider = ScopedProvider.provider(TaskProgramDataRepository_Factory.create(taskProgramDataStoreFactoryProvider, taskProgramEntityCollectionDataMapperProvider, taskProgramEntityDataMapperProvider));
      this.provideTaskProgramRepositoryProvider = ScopedProvider.provider(TaskProgramsRepositoryFactory.create(appModuleParam, taskProgramDataRepositoryProvider));
      this.fileApiImplProvider = ScopedProvider.provider(FileApiImpl_Factory.create(retrofitServiceCreatorProvider, provideBaseUrlProvider));
      this.provideFileApiProvider = ScopedProvider.provider(FileApiFactory.create(appModuleParam, fileApiImplProvider));
      // The file data store factory takes only the API. Unlike the other features, uploads get no
      // cache binding.
      this.fileDataStoreFactoryProvider = ScopedProvider.provider(FileDataStoreFactory_Factory.create(provideFileApiProvider));
      this.fileEntityDataMapperProvider = ScopedProvider.provider(FileEntityDataMapper_Factory.create());
      this.fileDataRepositoryProvider = ScopedProvider.provider(FileDataRepository_Factory.create(fileDataStoreFactoryProvider, fileEntityDataMapperProvider));
      this.provideUploadRepositoryProvider = ScopedProvider.provider(UploadRepositoryFactory.create(appModuleParam, fileDataRepositoryProvider));
      this.identityApiImplProvider = ScopedProvider.provider(IdentityApiImpl_Factory.create(retrofitServiceCreatorProvider, provideBaseUrlProvider));
      this.provideIdentityApiProvider = ScopedProvider.provider(IdentityApiFactory.create(appModuleParam, identityApiImplProvider));
      this.dBIdentityReaderProvider = ScopedProvider.provider(DBIdentityReader_Factory.create(dBManagerProvider));
      // The identity cache follows the same manager, reader, serializer and executor wiring as the
      // other caches.
      this.identityCacheImplProvider = ScopedProvider.provider(IdentityCacheImpl_Factory.create(dBManagerProvider, dBIdentityReaderProvider, serializerProvider, threadExecutorProvider));
      this.provideIdentityCacheProvider = ScopedProvider.provider(IdentityCacheFactory.create(appModuleParam, identityCacheImplProvider));
      this.identityDataStoreFactoryProvider = ScopedProvider.provider(IdentityDataStoreFactory_Factory.create(provideIdentityApiProvider, provideIdentityCacheProvider));
      this.identityEntityCollectionDataMapperProvider = ScopedProvider.provider(IdentityEntityCollectionDataMapper_Factory.create(identityEntityDataMapperProvider, paginationEntityDataMapperProvider));
      this.bindIdentityBodyDataMapperProvider = ScopedProvider.provider(BindIdentityBodyDataMapper_Factory.create());
      // The identity repository takes the identity mapper both directly and inside the collection
      // mapper. Both point at the same provider field assigned for the unit-config chain.
      this.identityDataRepositoryProvider = ScopedProvider.provider(IdentityDataRepository_Factory.create(identityDataStoreFactoryProvider, identityEntityCollectionDataMapperProvider, bindIdentityBodyDataMapperProvider, identityEntityDataMapperProvider));
      this.provideIdentityRepositoryProvider = ScopedProvider.provider(IdentityRepositoryFactory.create(appModuleParam, identityDataRepositoryProvider));
      this.reportReviewApiImplProvider = ScopedProvider.provider(ReportReviewApiImpl_Factory.create(retrofitServiceCreatorProvider, provideBaseUrlProvider));
      this.provideReportReviewApiProvider = ScopedProvider.provider(ReportReviewApiFactory.create(appModuleParam, reportReviewApiImplProvider));
      // The report-review data store factory, like the file one, takes only the API and no cache.
      this.reportReviewDataStoreFactoryProvider = ScopedProvider.provider(ReportReviewDataStoreFactory_Factory.create(provideReportReviewApiProvider));
      // The report-review mapper reuses the user-task, task-unit and profile mappers. It must
      // therefore stay after the whole task mapping chain and the profile mapper.
      this.reportReviewEntityDataMapperProvider = ScopedProvider.provider(ReportReviewEntityDataMapper_Factory.create(userTaskEntityDataMapperProvider, taskUnitEntityDataMapperProvider, profileEntityDataMapperProvider));
      this.reportReviewCollectionDataMapperProvider = ScopedProvider.provider(ReportReviewCollectionDataMapper_Factory.create(reportReviewEntityDataMapperProvider, paginationEntityDataMapperProvider));
      this.withholdReasonMapperProvider = ScopedProvider.provider(WithholdReasonMapper_Factory.create());
      this.reportReviewDataRepositoryProvider = ScopedProvider.provider(ReportReviewDataRepository_Factory.create(reportReviewDataStoreFactoryProvider, reportReviewCollectionDataMapperProvider, withholdReasonMapperProvider));
      this.provideReportReviewRepositoryProvider = ScopedProvider.provider(ReportReviewRepositoryFactory.create(appModuleParam, reportReviewDataRepositoryProvider));
      this.notificationApiImplProvider = ScopedProvider.provider(NotificationApiImpl_Factory.create(retrofitServiceCreatorProvider, provideBaseUrlProvider));
      this.provideNotificationApiProvider = ScopedProvider.provider(NotificationApiFactory.create(appModuleParam, notificationApiImplProvider));
      this.dBNotificationReaderProvider = ScopedProvider.provider(DBNotificationReader_Factory.create(dBManagerProvider));
      // The notification cache uses the same four shared dependencies as the other caches.
      this.notificationCacheImplProvider = ScopedProvider.provider(NotificationCacheImpl_Factory.create(dBManagerProvider, dBNotificationReaderProvider, serializerProvider, threadExecutorProvider));
      this.provideNotificationCacheProvider = ScopedProvider.provider(NotificationCacheFactory.create(appModuleParam, notificationCacheImplProvider));
      this.notificationDataStoreFactoryProvider = ScopedProvider.provider(NotificationDataStoreFactory_Factory.create(provideNotificationApiProvider, provideNotificationCacheProvider));
      this.transportTypeDataMapperProvider = ScopedProvider.provider(TransportTypeDataMapper_Factory.create());
      this.notificationTypeDataMapperProvider = ScopedProvider.provider(NotificationTypeDataMapper_Factory.create());
      this.frequencyDataMapperProvider = ScopedProvider.provider(FrequencyDataMapper_Factory.create());
      // The entity-side notification mappers are built leaves first. Type and frequency feed
      // config. Transport and config feed the notification mapper. The notification mapper feeds
      // the preferences mapper.
      this.notificationConfigDataMapperProvider = ScopedProvider.provider(NotificationConfigDataMapper_Factory.create(notificationTypeDataMapperProvider, frequencyDataMapperProvider));
      this.notificationDataMapperProvider = ScopedProvider.provider(NotificationDataMapper_Factory.create(transportTypeDataMapperProvider, notificationConfigDataMapperProvider));
      this.preferencesDataMapperProvider = ScopedProvider.provider(PreferencesDataMapper_Factory.create(notificationDataMapperProvider));
      this.transportItemTypeDataMapperProvider = ScopedProvider.provider(TransportItemTypeDataMapper_Factory.create());
      this.notificationItemTypeDataMapperProvider = ScopedProvider.provider(NotificationItemTypeDataMapper_Factory.create());
      this.frequencyItemDataMapperProvider = ScopedProvider.provider(FrequencyItemDataMapper_Factory.create());
      // This is the item-side tree, which mirrors the entity side leaf by leaf. The two trees
      // share no provider.
      this.notificationItemConfigDataMapperProvider = ScopedProvider.provider(NotificationItemConfigDataMapper_Factory.create(notificationItemTypeDataMapperProvider, frequencyItemDataMapperProvider));
      this.notificationItemDataMapperProvider = ScopedProvider.provider(NotificationItemDataMapper_Factory.create(transportItemTypeDataMapperProvider, notificationItemConfigDataMapperProvider));
      this.preferencesItemDataMapperProvider = ScopedProvider.provider(PreferencesItemDataMapper_Factory.create(notificationItemDataMapperProvider));
      // The notification repository takes the top of both mapper trees, the entity one and the
      // item one.
      this.notificationDataRepositoryProvider = ScopedProvider.provider(NotificationDataRepository_Factory.create(notificationDataStoreFactoryProvider, preferencesDataMapperProvider, preferencesItemDataMapperProvider));
      this.provideNotificationPreferencesRepositoryProvider = ScopedProvider.provider(NotificationPreferencesRepositoryFactory.create(appModuleParam, notificationDataRepositoryProvider));
      this.dBConfigurationReaderProvider = ScopedProvider.provider(DBConfigurationReader_Factory.create(dBManagerProvider));
      // ConfigurationManager is built from its DB reader and the shared serializer. It is exposed
      // through getConfigurationManager().
      this.configurationManagerProvider = ScopedProvider.provider(ConfigurationManager_Factory.create(dBConfigurationReaderProvider, serializerProvider));
      this.dBMyProfileReaderProvider = ScopedProvider.provider(DBMyProfileReader_Factory.create(dBManagerProvider));
      // MyProfileManager reuses the profile mapper assigned early for the report-review mapper.
      // That mapper in turn depends on the user-level mapper.
      this.myProfileManagerProvider = ScopedProvider.provider(MyProfileManager_Factory.create(dBMyProfileReaderProvider, serializerProvider, profileEntityDataMapperProvider));
      // TaskProgramManager takes the shared executor and DBManager directly, not a cache impl.
      this.taskProgramManagerProvider = ScopedProvider.provider(TaskProgramManager_Factory.create(threadExecutorProvider, dBManagerProvider));
    }

    @Override
    public ThreadExecutor getThreadExecutor() {
      // Each getter returns whatever the corresponding provider's get() yields. The AppModule or
      // HttpClientModule method behind the provider decides what that is.
      return threadExecutorProvider.get();
    }

    @Override
    public PostExecutionThread getPostExecutionThread() {
      return postExecutionThreadProvider.get();
    }

    @Override
    public UserTaskRepository getUserTaskRepository() {
      return provideUserTaskRepositoryProvider.get();
    }

    @Override
    public UploadRepository getUploadRepository() {
      return provideUploadRepositoryProvider.get();
    }

    @Override
    public IdentityRepository getIdentityRepository() {
      return provideIdentityRepositoryProvider.get();
    }

    @Override
    public ReportReviewRepository getReportReviewRepository() {
      return provideReportReviewRepositoryProvider.get();
    }

    @Override
    public ConfigurationManager getConfigurationManager() {
      return configurationManagerProvider.get();
    }

    @Override
    public MyProfileManager getMyProfileManager() {
      return myProfileManagerProvider.get();
    }

    @Override
    public BaseUrlBridge getBaseUrlBridge() {
      // This returns the bridge from HttpClientModule. It is separate from the base URL string
      // that the API impls receive.
      return provideBaseUrlBridgeProvider.get();
    }

    @Override
    public Context getContext() {
      // This returns the Context binding supplied by AppModule, the same one DBManager and the
      // HTTP cache were built from.
      return contextProvider.get();
    }
  }

  /**
   * Collects the two modules the graph needs. Both are mandatory, and there are no defaults.
   */
  public static final class Builder {
    private AppModule appModule;

    private HttpClientModule httpClientModule;

    /**
     * Private, so instances come only from DaggerAppComponent.builder().
     */
    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // The argument goes through Preconditions.checkNotNull before it is stored. Calling the
      // setter again replaces the earlier module.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder httpClientModule(HttpClientModule httpClientModule) {
      // This is the same pattern as appModule(...), applied to the HTTP module.
      this.httpClientModule = Preconditions.checkNotNull(httpClientModule);
      return this;
    }

    /**
     * Both modules go through checkBuilderRequirement before the component is constructed. That
     * way an unset module is caught at build() and not inside initialize().
     */
    public AppDependencies build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(httpClientModule, HttpClientModule.class);
      // Each build() creates a new AppComponentImpl with its own set of providers.
      return new AppComponentImpl(appModule, httpClientModule);
    }
  }
}
