package com.evrinex.data.task.network;

import com.evrinex.data.common.entity.HydraEntityCollection;
import com.evrinex.data.common.network.RetrofitServiceCreator;
import com.evrinex.data.task.entity.CombinedTaskEntity;
import com.evrinex.data.task.entity.UserTaskEntity;
import com.evrinex.data.task.refactor.entity.UserRalteRenEntity;
import com.evrinex.data.task.entity.config.UnitResultBodyEntity;
import com.evrinex.data.task.refactor.entity.config.UnitResultEntity;

import io.reactivex.Observable;

import java.util.List;

/**
 * Every method forwards its arguments unchanged to the Retrofit-generated taskApi. No mapping,
 * caching or error handling is added here.
 */
@Deprecated
public class UserTaskApiImpl implements UserTaskApi {

  private final UserTaskApi taskApi;

  /**
   * Package-private, so outside this package instances come through UserTaskApiImpl_Factory.
   */
  UserTaskApiImpl(RetrofitServiceCreator retrofitServiceCreator, String baseUrl) {

    // The service is created once per instance and reused for every call.
    taskApi = retrofitServiceCreator.createService(UserTaskApi.class, baseUrl);
  }

  /**
   * Get an {@link Observable} which will emit a single {@link UserTaskEntity}
   *
   * @param searchByKey that is unique identifier for of the task to query
   */
  @Override
  public Observable<UserTaskEntity> getUserTask(long searchByKey) {
    return taskApi.getUserTask(searchByKey);
  }

  /**
   * Get an {@link Observable} which will emit a single {@link UserTaskEntity}
   *
   */
  @Override
  public Observable<UserTaskEntity> startUserTask(long searchByKey) {
    return taskApi.startUserTask(searchByKey);
  }

  /**
   * Get an {@link Observable} which will emit a single {@link UserTaskEntity}
   *
   */
  @Override
  public Observable<UserTaskEntity> completeUserTask(long searchByKey) {
    return taskApi.completeUserTask(searchByKey);
  }

  @Override
  public Observable<UnitResultEntity> saveExternalLinkDraft(UnitResultBodyEntity searchByKey) {
    return taskApi.saveExternalLinkDraft(searchByKey);
  }

  @Override
  public Observable<UnitResultEntity> updateExternalLinkSavedDraft(long resultId, UnitResultBodyEntity searchByKey) {
    return taskApi.updateExternalLinkSavedDraft(resultId, searchByKey);
  }

  @Override
  public Observable<UnitResultEntity> saveDraft(UnitResultBodyEntity searchByKey) {
    return taskApi.saveDraft(searchByKey);
  }

  @Override
  public Observable<UnitResultEntity> submitDraftedTaskUnit(long resultId, UnitResultBodyEntity searchByKey) {
    return taskApi.submitDraftedTaskUnit(resultId, searchByKey);
  }

  @Override
  public Observable<UnitResultEntity> submitTaskUnit(UnitResultBodyEntity unitResultBodyEntity) {
    return taskApi.submitTaskUnit(unitResultBodyEntity);
  }

  /**
   * updateSavedDraft and updateExternalLinkSavedDraft take the result id of a saved draft.
   * saveDraft and saveExternalLinkDraft create one without an id.
   */
  @Override
  public Observable<UnitResultEntity> updateSavedDraft(long resultId,
                                                 UnitResultBodyEntity searchByKey) {
    return taskApi.updateSavedDraft(resultId, searchByKey);
  }

  /**
   * retry needs a result id in addition to the body, unlike submitTaskUnit.
   */
  @Override
  public Observable<UnitResultEntity> retry(long searchByKey, UnitResultBodyEntity UnitResultBodyEntity) {
    return taskApi.retry(searchByKey, UnitResultBodyEntity);
  }

  /**
   * Get a {@link Observable} which will emit a List of {@link CombinedTaskEntity}.
   *  @param page page number
   * @param status status list
   * @param taskProgramIds task program ids
   * @param tagIds tag ids list
   * @param finished finished
   * @param locked locked by task program order flag
   */
  @Override
  public Observable<HydraEntityCollection<CombinedTaskEntity>> getCombinedTasks(
      int page, List<String> status,
      List<Integer> taskProgramIds, List<Integer> tagIds, Integer finished,
      Boolean locked) {
    // Null finished or locked values pass straight through, and Retrofit then drops them from the
    // query.
    return taskApi.getCombinedTasks(page, status, taskProgramIds, tagIds, finished, locked);
  }

  /**
   * Get a {@link Observable} which will emit a List of {@link CombinedTaskEntity}.
   */
  @Override
  public Observable<HydraEntityCollection<CombinedTaskEntity>> getFeaturedTasks() {
    return taskApi.getFeaturedTasks();
  }

  /**
   * Get a {@link Observable} which will emit a List of {@link UserTaskEntity}.
   */
  @Override
  public Observable<HydraEntityCollection<UserTaskEntity>> getUserTasks(
      int page, List<String> status, List<String> taskProgramIds,
      List<String> tagIds,
      Integer finished) {
    return taskApi.getUserTasks(page, status, taskProgramIds, tagIds, finished);
  }

  /**
   * Get a {@link Observable} which will emit a List of {@link UserRalteRenEntity}.
   */
  @Override
  public Observable<HydraEntityCollection<UserRalteRenEntity>> getUserTasksGrouped() {
    return taskApi.getUserTasksGrouped();
  }

  /**
   * Get an {@link Observable} which will emit a single List of {@link CombinedTaskEntity}
   */
  @Override
  public Observable<HydraEntityCollection<CombinedTaskEntity>> getSuggestedTasks(long personalizedTaskId) {
    return taskApi.getSuggestedTasks(personalizedTaskId);
  }

  /**
   * Get an {@link Observable} which will emit a List of {@link UserTaskEntity}.
   *
   * @param taskId task id to search
   */
  @Override
  public Observable<HydraEntityCollection<UserTaskEntity>> getUserTasksByTaskId(long taskId) {
    return taskApi.getUserTasksByTaskId(taskId);
  }
}
