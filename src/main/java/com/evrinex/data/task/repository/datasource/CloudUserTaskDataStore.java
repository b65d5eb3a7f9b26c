/*
 * Implements UserTaskDataStore as a pure pass-through to UserTaskApi, where each method forwards
 * its arguments unchanged to one API call and returns that Observable as is, with no mapping,
 * caching or error handling added. UserTaskDataStoreFactory builds it through
 * createCloudDataStore, and both of its create overloads fall back to it when the cache has no
 * entry or the entry has expired.
 */
package com.evrinex.data.task.repository.datasource;

import com.evrinex.data.common.entity.HydraEntityCollection;
import com.evrinex.data.task.cache.UserTaskCache;
import com.evrinex.data.task.entity.CombinedTaskEntity;
import com.evrinex.data.task.entity.UserTaskEntity;
import com.evrinex.data.task.refactor.entity.UserRalteRenEntity;
import com.evrinex.data.task.entity.config.UnitResultBodyEntity;
import com.evrinex.data.task.refactor.entity.config.UnitResultEntity;
import com.evrinex.data.task.network.UserTaskApi;

import io.reactivex.Observable;

import java.util.List;

@Deprecated
public class CloudUserTaskDataStore implements UserTaskDataStore {

  /**
   * Every operation depends on this API, so the scheduling, retries and errors of each returned
   * Observable are whatever the API call produces.
   */
  private final UserTaskApi taskApi;
  /**
   * The factory passes in the same cache instance it uses for its isCached and isExpired checks.
   */
  private final UserTaskCache userTaskCache;

  /**
   * Construct a {@link UserTaskDataStore} based on connections to the api (Cloud).
   */
  public CloudUserTaskDataStore(UserTaskApi taskApi, UserTaskCache userTaskCache) {
    this.taskApi = taskApi;
    this.userTaskCache = userTaskCache;
  }

  @Override
  public Observable<UserTaskEntity> completeUserTask(long userTaskId) {
    return taskApi.completeUserTask(userTaskId);
  }

  @Override
  public Observable<UnitResultEntity> draftExternalUnit(UnitResultBodyEntity unitResult) {
    // Store and API names differ here: a first external-link draft goes to saveExternalLinkDraft,
    // while later edits of that draft go to updateExternalLinkSavedDraft via redraftExternalUnit.
    return taskApi.saveExternalLinkDraft(unitResult);
  }

  @Override
  public Observable<UnitResultEntity> draftTaskUnit(UnitResultBodyEntity unitResult) {
    // Takes no id because no unit result exists yet; redraftTaskUnit, retryTaskUnit and
    // submitDraftedTaskUnit instead address an existing unit result by its id.
    return taskApi.saveDraft(unitResult);
  }

  @Override
  public Observable<HydraEntityCollection<CombinedTaskEntity>> getCombinedTasks(int page, List<String> include,
                                                                                List<Integer> workflowState,
                                                                                List<Integer> interestUID,
                                                                                Integer perPage,
                                                                                Boolean onlySuggested) {
    // Arguments keep their order. perPage and onlySuggested are boxed and may be null, and this
    // method does not check or default them.
    return taskApi.getCombinedTasks(page, include, workflowState, interestUID, perPage, onlySuggested);
  }

  @Override
  public Observable<HydraEntityCollection<CombinedTaskEntity>> getFeaturedTasks() {
    return taskApi.getFeaturedTasks();
  }

  @Override
  public Observable<HydraEntityCollection<CombinedTaskEntity>> getSuggestedTasks(long limit) {
    return taskApi.getSuggestedTasks(limit);
  }

  @Override
  public Observable<UserTaskEntity> getUserTaskById(long userTaskId) {
    // The factory's create(id) returns DiskUserTaskDataStore for this lookup instead when that id
    // is cached and not expired, so this remote fetch runs on a miss or after expiry.
    return taskApi.getUserTask(userTaskId);
  }

  @Override
  public Observable<HydraEntityCollection<UserTaskEntity>> getUserTasks(int page, List<String> include,
                                                                        List<String> workflowState,
                                                                        List<String> employeeIds, Integer perPage) {
    // Workflow states are strings here, while getCombinedTasks takes them as integers.
    return taskApi.getUserTasks(page, include, workflowState, employeeIds, perPage);
  }

  @Override
  public Observable<HydraEntityCollection<UserTaskEntity>> getUserTasksByTaskId(long taskId) {
    return taskApi.getUserTasksByTaskId(taskId);
  }

  @Override
  public Observable<HydraEntityCollection<UserRalteRenEntity>> getUserTasksGrouped() {
    return taskApi.getUserTasksGrouped();
  }

  @Override
  public Observable<UnitResultEntity> redraftExternalUnit(long unitResultId, UnitResultBodyEntity unitResult) {
    // Updates an existing external-link draft by its unit result id, using the new body.
    return taskApi.updateExternalLinkSavedDraft(unitResultId, unitResult);
  }

  @Override
  public Observable<UnitResultEntity> redraftTaskUnit(long unitResultId, UnitResultBodyEntity unitResult) {
    return taskApi.updateSavedDraft(unitResultId, unitResult);
  }

  @Override
  public Observable<UnitResultEntity> retryTaskUnit(long unitResultId, UnitResultBodyEntity unitResult) {
    // A retry sends the full body again along with the existing unit result id.
    return taskApi.retry(unitResultId, unitResult);
  }

  @Override
  public Observable<UserTaskEntity> startUserTask(long userTaskId) {
    return taskApi.startUserTask(userTaskId);
  }

  @Override
  public Observable<UnitResultEntity> submitDraftedTaskUnit(long unitResultId, UnitResultBodyEntity unitResult) {
    // Turns a saved draft into a submission. submitTaskUnit below submits without any prior draft
    // id.
    return taskApi.submitDraftedTaskUnit(unitResultId, unitResult);
  }

  @Override public Observable<UnitResultEntity> submitTaskUnit(UnitResultBodyEntity unitResult) {
    return taskApi.submitTaskUnit(unitResult);
  }
}
