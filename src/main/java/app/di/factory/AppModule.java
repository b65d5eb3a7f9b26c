/*
 * Holds the RWApplication and maps concrete data-layer classes onto the interfaces other code asks
 * for. getContext hands out the application, and each bind method returns its argument unchanged,
 * typed as the interface. Each of these methods is called by one factory class in this package,
 * which takes the concrete object from a Provider and null-checks what comes back, so the module
 * itself builds and validates nothing.
 */
package app.di.factory;

import android.content.Context;

import com.evrinex.core.common.executor.PostExecutionThread;
import com.evrinex.core.common.executor.ThreadExecutor;
import com.evrinex.core.identity.repository.IdentityRepository;
import com.evrinex.core.preferences.repository.NotificationPreferencesRepository;
import com.evrinex.core.program.repository.TaskProgramsRepository;
import com.evrinex.core.review.repository.ReportReviewRepository;
import com.evrinex.core.task.repository.UserTaskRepository;
import com.evrinex.core.upload.repository.UploadRepository;
import com.evrinex.data.common.executor.JobExecutor;
import com.evrinex.data.identity.cache.IdentityCache;
import com.evrinex.data.identity.cache.IdentityCacheImpl;
import com.evrinex.data.identity.network.IdentityApi;
import com.evrinex.data.identity.network.IdentityApiImpl;
import com.evrinex.data.identity.repository.IdentityDataRepository;
import com.evrinex.data.preferences.cache.NotificationCache;
import com.evrinex.data.preferences.cache.NotificationCacheImpl;
import com.evrinex.data.preferences.network.NotificationApi;
import com.evrinex.data.preferences.network.NotificationApiImpl;
import com.evrinex.data.preferences.repository.NotificationDataRepository;
import com.evrinex.data.program.cache.TaskProgramCache;
import com.evrinex.data.program.cache.TaskProgramCacheImpl;
import com.evrinex.data.program.network.TaskProgramApi;
import com.evrinex.data.program.network.TaskProgramApiImpl;
import com.evrinex.data.program.repository.TaskProgramDataRepository;
import com.evrinex.data.review.network.ReportReviewApi;
import com.evrinex.data.review.network.ReportReviewApiImpl;
import com.evrinex.data.review.repository.ReportReviewDataRepository;
import com.evrinex.data.task.cache.UserTaskCache;
import com.evrinex.data.task.cache.UserTaskCacheImpl;
import com.evrinex.data.task.network.UserTaskApi;
import com.evrinex.data.task.network.UserTaskApiImpl;
import com.evrinex.data.task.repository.UserTaskDataRepository;
import com.evrinex.data.upload.network.FileApi;
import com.evrinex.data.upload.network.FileApiImpl;
import com.evrinex.data.upload.repository.FileDataRepository;
import com.evrinex.evrinex.RWApplication;

import di.UiScheduler;

public class AppModule {

  /**
   * Final and set once, so getContext returns the same object on every call.
   */
  private final RWApplication application;

  public AppModule(RWApplication application) {
    this.application = application;
  }

  /**
   * RWApplication must be a Context subtype for this to compile; ContextFactory rejects a null
   * result. Package-private, like every method here, so only classes in app.di.factory can call
   * it.
   */
  Context getContext() {
    return application;
  }

  /**
   * Binds the UI scheduler as the PostExecutionThread; UiScheduler must implement that interface.
   */
  PostExecutionThread bindPostExecutionThread(UiScheduler uiScheduler) {
    return uiScheduler;
  }

  /**
   * JobExecutor serves as ThreadExecutor with no wrapping; the same object is returned.
   */
  ThreadExecutor bindThreadExecutor(JobExecutor jobExecutor) {
    return jobExecutor;
  }

  /**
   * The API, cache and repository bindings below follow one pattern: the Impl or Data class is
   * returned as its interface.
   */
  IdentityApi bindIdentityApi(IdentityApiImpl identityApi) {
    return identityApi;
  }

  IdentityCache bindIdentityCache(IdentityCacheImpl identityCache) {
    return identityCache;
  }

  /**
   * Maps the core-layer repository interface to its data-layer class; the returned object is the
   * argument itself.
   */
  IdentityRepository bindIdentityRepository(IdentityDataRepository identityDataRepository) {
    return identityDataRepository;
  }

  NotificationApi bindNotificationApi(NotificationApiImpl notificationApi) {
    return notificationApi;
  }

  NotificationCache bindNotificationCache(NotificationCacheImpl notificationCache) {
    return notificationCache;
  }

  /**
   * The preferences interface is served by NotificationDataRepository, whose name does not mirror
   * it.
   */
  NotificationPreferencesRepository bindNotificationPreferencesRepository(
      NotificationDataRepository notificationDataRepository) {
    return notificationDataRepository;
  }

  TaskProgramApi bindTaskProgramApi(TaskProgramApiImpl programApi) {
    return programApi;
  }

  TaskProgramCache bindTaskProgramCache(TaskProgramCacheImpl programCache) {
    return programCache;
  }

  /**
   * Plural TaskProgramsRepository is served by the singular TaskProgramDataRepository.
   */
  TaskProgramsRepository bindTaskProgramsRepository(
      TaskProgramDataRepository taskProgramDataRepository) {
    return taskProgramDataRepository;
  }

  ReportReviewApi bindReportReviewApi(ReportReviewApiImpl reportReviewApi) {
    return reportReviewApi;
  }

  ReportReviewRepository bindReportReviewRepository(
      ReportReviewDataRepository reportReviewDataRepository) {
    return reportReviewDataRepository;
  }

  UserTaskApi bindUserTaskApi(UserTaskApiImpl userTaskApi) {
    return userTaskApi;
  }

  UserTaskCache bindUserTaskCache(UserTaskCacheImpl userTaskCache) {
    return userTaskCache;
  }

  UserTaskRepository bindUserTaskRepository(UserTaskDataRepository userTaskDataRepository) {
    return userTaskDataRepository;
  }

  FileApi bindFileApi(FileApiImpl fileApi) {
    return fileApi;
  }

  /**
   * Upload requests are served by FileDataRepository, from the same data package as FileApi.
   */
  UploadRepository bindUploadRepository(FileDataRepository fileDataRepository) {
    return fileDataRepository;
  }
}
