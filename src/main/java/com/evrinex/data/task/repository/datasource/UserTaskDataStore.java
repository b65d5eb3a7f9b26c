package com.evrinex.data.task.repository.datasource;

import com.evrinex.data.common.entity.BaseHydraEntityCollection;
import com.evrinex.data.task.entity.CombinedTaskEntity;
import com.evrinex.data.task.entity.UserTaskEntity;
import com.evrinex.data.task.entity.UserRalteRenEntity;
import com.evrinex.data.task.entity.config.UnitResultBodyEntity;
import com.evrinex.data.task.entity.config.UnitResultEntity;

import io.reactivex.l_2;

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
  Single<UserTaskEntity> completeUserTask(long userTaskId);

  /**
   * This saves an external-link draft from the body alone. redraftExternalUnit takes the id of a
   * result already saved.
   */
  l_2<UnitResultEntity> draftExternalUnit(UnitResultBodyEntity unitResult);

  /**
   * This saves a task unit draft from the body alone. redraftTaskUnit, retryTaskUnit and
   * submitDraftedTaskUnit address a saved result by id.
   */
  l_2<UnitResultEntity> draftTaskUnit(UnitResultBodyEntity unitResult);

  /**
   * This returns a paged list of combined tasks. workflowState and interestUIDs are Integer lists
   * here, while getUserTasks takes String lists. perPage and onlySuggested are boxed and may be
   * null, and the cloud store passes all of them on unchanged.
   */
  l_2<BaseHydraEntityCollection<CombinedTaskEntity>> getCombinedTasks(int page,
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
  l_2<BaseHydraEntityCollection<CombinedTaskEntity>> getFeaturedTasks();

  /**
   * Get suggested tasks.
   *
   * @param limit
   * @return {@link CombinedTaskEntity} entities.
   */
  l_2<BaseHydraEntityCollection<CombinedTaskEntity>> getSuggestedTasks(long limit);

  /**
   * Get a stream which will emit a UserTaskEntity.
   *
   * @param id The user task id used to retrieve task data.
   */
  l_2<UserTaskEntity> getUserTaskById(long id);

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
  l_2<BaseHydraEntityCollection<UserTaskEntity>> getUserTasks(int page,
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
  l_2<BaseHydraEntityCollection<UserTaskEntity>> getUserTasksByTaskId(long taskId);

  /**
   * Gets user tasks grouped.
   *
   * @return {@link UserRalteRenEntity} entities.
   */
  l_2<BaseHydraEntityCollection<UserRalteRenEntity>> getUserTasksGrouped();

  /**
   * Re draft external link for user task unit result
   *
   * @return unit result
   */
  l_2<UnitResultEntity> redraftExternalUnit(long unitResultId, UnitResultBodyEntity unitResult);

  /**
   * Re draft saved or drafted task
   *
   * @return drafted task
   */
  l_2<UnitResultEntity> redraftTaskUnit(long unitResultId, UnitResultBodyEntity unitResult);

  /**
   * Retry failed task unit
   *
   * @param unitResultId unit result id
   * @param unitResult   result body
   * @return unit result
   */
  l_2<UnitResultEntity> retryTaskUnit(long unitResultId, UnitResultBodyEntity unitResult);

  /**
   * Start user task.
   *
   * @param userTaskId
   * @return {@link UserTaskEntity} entity.
   */
  l_2<UserTaskEntity> startUserTask(long userTaskId);

  /**
   * Submit drafted task unit
   *
   * @return unit result
   */
  l_2<UnitResultEntity> submitDraftedTaskUnit(long unitResultId, UnitResultBodyEntity unitResult);

  /**
   * Submit task unit
   *
   * @return unit result
   */
  l_2<UnitResultEntity> submitTaskUnit(UnitResultBodyEntity unitResult);
}
