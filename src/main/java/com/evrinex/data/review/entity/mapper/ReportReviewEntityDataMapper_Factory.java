/*
 * Builds ReportReviewEntityDataMapper objects, which depend on three other mappers: one for user
 * tasks, one for task units and one for profiles, taken from the task and profile packages. Each
 * get() asks every provider for a value and passes the three results to newInstance() in
 * constructor order. create() wires the providers into a new factory, and newInstance() lets
 * callers build the mapper directly from mappers they already hold.
 */
package com.evrinex.data.review.entity.mapper;

import com.evrinex.data.profile.entity.mapper.ProfileEntityDataMapper;
import com.evrinex.data.task.entity.mapper.TaskUnitEntityDataMapper;
import com.evrinex.data.task.entity.mapper.UserTaskEntityDataMapper;
import dagger.internal.Factory;
import javax.inject.Provider;


public final class ReportReviewEntityDataMapper_Factory implements Factory<ReportReviewEntityDataMapper> {
  private final Provider<UserTaskEntityDataMapper> userTaskEntityDataMapperProvider;

  private final Provider<TaskUnitEntityDataMapper> taskUnitEntityDataMapperProvider;

  private final Provider<ProfileEntityDataMapper> profileEntityDataMapperProvider;

  public ReportReviewEntityDataMapper_Factory(
      Provider<UserTaskEntityDataMapper> userTaskEntityDataMapperProvider,
      Provider<TaskUnitEntityDataMapper> taskUnitEntityDataMapperProvider,
      Provider<ProfileEntityDataMapper> profileEntityDataMapperProvider) {
    this.userTaskEntityDataMapperProvider = userTaskEntityDataMapperProvider;
    this.taskUnitEntityDataMapperProvider = taskUnitEntityDataMapperProvider;
    this.profileEntityDataMapperProvider = profileEntityDataMapperProvider;
  }

  @Override
  public ReportReviewEntityDataMapper get() {
    // Providers are resolved in user task, task unit, profile order, the same order newInstance()
    // and the constructor take them, and each call builds a new mapper.
    return newInstance(userTaskEntityDataMapperProvider.get(), taskUnitEntityDataMapperProvider.get(), profileEntityDataMapperProvider.get());
  }

  public static ReportReviewEntityDataMapper_Factory create(
      Provider<UserTaskEntityDataMapper> userTaskEntityDataMapperProvider,
      Provider<TaskUnitEntityDataMapper> taskUnitEntityDataMapperProvider,
      Provider<ProfileEntityDataMapper> profileEntityDataMapperProvider) {
    return new ReportReviewEntityDataMapper_Factory(userTaskEntityDataMapperProvider, taskUnitEntityDataMapperProvider, profileEntityDataMapperProvider);
  }

  public static ReportReviewEntityDataMapper newInstance(
      UserTaskEntityDataMapper userTaskEntityDataMapper,
      TaskUnitEntityDataMapper taskUnitEntityDataMapper, ProfileEntityDataMapper profileEntityDataMapper) {
    return new ReportReviewEntityDataMapper(userTaskEntityDataMapper, taskUnitEntityDataMapper, profileEntityDataMapper);
  }
}
