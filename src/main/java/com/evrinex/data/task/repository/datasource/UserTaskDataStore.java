package com.evrinex.data.task.repository.datasource;

import com.evrinex.data.common.entity.HydraEntityCollection;
import com.evrinex.data.task.entity.CombinedTaskEntity;
import com.evrinex.data.task.entity.UserTaskEntity;
import com.evrinex.data.task.refactor.entity.UserRalteRenEntity;
import com.evrinex.data.task.entity.config.UnitResultBodyEntity;
import com.evrinex.data.task.refactor.entity.config.UnitResultEntity;

import io.reactivex.Observable;

import java.util.List;

/**
 * Interface that represents a data store from where data is retrieved.
 */
@Deprecated
public interface UserTaskDataStore {

  /**
   * The cloud store forwards this to the api. The disk store throws UnsupportedOperationException,
   * as it does for every method except getUserTaskById.
   */
  Observable<UserTaskEntity> completeUserTask(long userTaskId);

  /**
   * This saves an external-link draft from the body alone. redraftExternalUnit takes the id of a
   * result already saved.
   */
  Observable<UnitResultEntity> draftExternalUnit(UnitResultBodyEntity unitResult);

  /**
   * This saves a task unit draft from the body alone. redraftTaskUnit, retryTaskUnit and
   * submitDraftedTaskUnit address a saved result by id.
   */
  Observable<UnitResultEntity> draftTaskUnit(UnitResultBodyEntity unitResult);

  /**
   * This returns a paged list of combined tasks. workflowState and interestUIDs are Integer lists
   * here, while getUserTasks takes String lists. perPage and onlySuggested are boxed and may be
   * null, and the cloud store passes all of them on unchanged.
   */
  Observable<HydraEntityCollection<CombinedTaskEntity>> getCombinedTasks(int page,
                                                                         List<String> include,
                                                                         List<Integer> workflowState,
                                                                         List<Integer> interestUIDs,
                                                                         Integer perPage,
                                                                         Boolean onlySuggested);

  /**
   * Get featured tasks.
   *
   * @return {@link CombinedTaskEntity} entities.
   */
  Observable<HydraEntityCollection<CombinedTaskEntity>> getFeaturedTasks();

  /**
   * Get suggested tasks.
   *
   * @param limit
   * @return {@link CombinedTaskEntity} entities.
   */
  Observable<HydraEntityCollection<CombinedTaskEntity>> getSuggestedTasks(long limit);

  /**
   * Get a stream which will emit a UserTaskEntity.
   *
   * @param id The user task id used to retrieve task data.
   */
  Observable<UserTaskEntity> getUserTaskById(long id);

  /**
   * Get user tasks.
   *
   * @return {@link UserTaskEntity} entities.
   * @param page page to retrieve
   * @param include related entities to include
   * @param workflowState workflow states to filter by
   * @param employeeIds contact ids
   * @param perPage Number of results
   */
  Observable<HydraEntityCollection<UserTaskEntity>> getUserTasks(int page,
                                                                  List<String> include,
                                                                  List<String> workflowState,
                                                                  List<String> employeeIds,
                                                                  Integer perPage);

  /**
   * Gets the user tasks related to a task.
   *
   * @param taskId task id
   *
   * @return {@link UserTaskEntity} entities.
   */
  Observable<HydraEntityCollection<UserTaskEntity>> getUserTasksByTaskId(long taskId);

  /**
   * Gets user tasks grouped.
   *
   * @return {@link UserRalteRenEntity} entities.
   */
  Observable<HydraEntityCollection<UserRalteRenEntity>> getUserTasksGrouped();

  /**
   * Re draft external link for user task unit result
   *
   * @return unit result
   */
  Observable<UnitResultEntity> redraftExternalUnit(long unitResultId, UnitResultBodyEntity unitResult);

  /**
   * Re draft saved or drafted task
   *
   * @return drafted task
   */
  Observable<UnitResultEntity> redraftTaskUnit(long unitResultId, UnitResultBodyEntity unitResult);

  /**
   * Retry failed task unit
   *
   * @param unitResultId unit result id
   * @param unitResult   result body
   * @return unit result
   */
  Observable<UnitResultEntity> retryTaskUnit(long unitResultId, UnitResultBodyEntity unitResult);

  /**
   * Start user task.
   *
   * @param userTaskId
   * @return {@link UserTaskEntity} entity.
   */
  Observable<UserTaskEntity> startUserTask(long userTaskId);

  /**
   * Submit drafted task unit
   *
   * @return unit result
   */
  Observable<UnitResultEntity> submitDraftedTaskUnit(long unitResultId, UnitResultBodyEntity unitResult);

  /**
   * Submit task unit
   *
   * @return unit result
   */
  Observable<UnitResultEntity> submitTaskUnit(UnitResultBodyEntity unitResult);
}
