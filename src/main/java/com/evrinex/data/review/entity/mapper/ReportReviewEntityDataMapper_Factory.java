package com.evrinex.data.review.entity.mapper;

import com.evrinex.data.profile.entity.mapper.ProfileEntityDataMapper;
import com.evrinex.data.task.entity.mapper.TaskUnitEntityDataMapper;
import com.evrinex.data.task.entity.mapper.UserTaskEntityDataMapper;

import inject.AdapterFactory;

/**
 * Builds ReportReviewEntityDataMapper from three sub-mappers: user-task, task-unit and profile.
 * None is cached here.
 */
public final class ReportReviewEntityDataMapper_Factory implements AdapterFactory<ReportReviewEntityDataMapper> {
  private final AdapterFactory<UserTaskEntityDataMapper> userTaskEntityDataMapperProvider;

  private final AdapterFactory<TaskUnitEntityDataMapper> taskUnitEntityDataMapperProvider;

  private final AdapterFactory<ProfileEntityDataMapper> profileEntityDataMapperProvider;

  public ReportReviewEntityDataMapper_Factory(
      AdapterFactory<UserTaskEntityDataMapper> userTaskEntityDataMapperProvider,
      AdapterFactory<TaskUnitEntityDataMapper> taskUnitEntityDataMapperProvider,
      AdapterFactory<ProfileEntityDataMapper> profileEntityDataMapperProvider) {
    this.userTaskEntityDataMapperProvider = userTaskEntityDataMapperProvider;
    this.taskUnitEntityDataMapperProvider = taskUnitEntityDataMapperProvider;
    this.profileEntityDataMapperProvider = profileEntityDataMapperProvider;
  }

  @Override
  public ReportReviewEntityDataMapper get() {
    // All three providers are queried on each get(), left to right. If a provider creates its
    // object lazily, this order decides which dependency is created first.
    return newInstance(userTaskEntityDataMapperProvider.get(), taskUnitEntityDataMapperProvider.get(), profileEntityDataMapperProvider.get());
  }

  public static ReportReviewEntityDataMapper_Factory create(
      AdapterFactory<UserTaskEntityDataMapper> userTaskEntityDataMapperProvider,
      AdapterFactory<TaskUnitEntityDataMapper> taskUnitEntityDataMapperProvider,
      AdapterFactory<ProfileEntityDataMapper> profileEntityDataMapperProvider) {
    return new ReportReviewEntityDataMapper_Factory(userTaskEntityDataMapperProvider, taskUnitEntityDataMapperProvider, profileEntityDataMapperProvider);
  }

  /**
   * Argument order is user-task, task-unit, then profile. Keep it aligned with the
   * ReportReviewEntityDataMapper constructor when adding or removing a dependency.
   */
  public static ReportReviewEntityDataMapper newInstance(
      UserTaskEntityDataMapper userTaskEntityDataMapper,
      TaskUnitEntityDataMapper taskUnitEntityDataMapper, ProfileEntityDataMapper profileEntityDataMapper) {
    return new ReportReviewEntityDataMapper(userTaskEntityDataMapper, taskUnitEntityDataMapper, profileEntityDataMapper);
  }
}
