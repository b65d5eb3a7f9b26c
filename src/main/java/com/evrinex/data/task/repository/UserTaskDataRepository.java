package com.evrinex.data.task.repository;

import com.evrinex.core.common.model.BaseHydraCollection;
import com.evrinex.core.task.model.UserTask;
import com.evrinex.core.task.model.config.UnitResult;
import com.evrinex.core.task.model.config.UnitResultBody;
import com.evrinex.core.task.repository.UserTaskRepository;
import com.evrinex.data.task.entity.mapper.CombinedTaskEntityCollectionDataMapper;
import com.evrinex.data.task.entity.mapper.UnitResultBodyEntityDataMapper;
import com.evrinex.data.task.entity.mapper.UnitResultEntityDataMapper;
import com.evrinex.data.task.entity.mapper.UserTaskEntityCollectionDataMapper;
import com.evrinex.data.task.entity.mapper.UserTaskEntityDataMapper;
import com.evrinex.data.task.repository.datasource.UserTaskDataStoreFactory;

import io.reactivex.Observable;

/**
 * Implementation for {@link UserTaskRepository} interface.
 */
@Deprecated
public class UserTaskDataRepository implements UserTaskRepository {

  /**
   * Each call obtains a data store from this factory, then converts domain models to entities and
   * back with the mappers below.
   */
  private final UserTaskDataStoreFactory userTaskDataStoreFactory;
  private final UserTaskEntityCollectionDataMapper userTaskEntityCollectionDataMapper;
  private final UserTaskEntityDataMapper userTaskEntityDataMapper;
  private final UnitResultBodyEntityDataMapper unitResultBodyEntityDataMapper;
  private final UnitResultEntityDataMapper unitResultEntityDataMapper;
  private final CombinedTaskEntityCollectionDataMapper combinedTaskEntityCollectionDataMapper;

  /**
   * Constructs a {@link UserTaskDataRepository}
   * @param userTaskDataStoreFactory user task data store factory
   * @param userTaskEntityCollectionDataMapper user task entity collection data mapper
   * @param userTaskEntityDataMapper user task entity data mapper
   * @param unitResultBodyEntityDataMapper unit result body entity data mapper
   * @param unitResultEntityDataMapper unit result entity data mapper
   */
  UserTaskDataRepository(UserTaskDataStoreFactory userTaskDataStoreFactory,
      UserTaskEntityCollectionDataMapper userTaskEntityCollectionDataMapper,
      UserTaskEntityDataMapper userTaskEntityDataMapper,
      UnitResultBodyEntityDataMapper unitResultBodyEntityDataMapper,
      UnitResultEntityDataMapper unitResultEntityDataMapper,
      CombinedTaskEntityCollectionDataMapper combinedTaskEntityCollectionDataMapper) {
    this.userTaskDataStoreFactory = userTaskDataStoreFactory;
    this.userTaskEntityCollectionDataMapper = userTaskEntityCollectionDataMapper;
    this.userTaskEntityDataMapper = userTaskEntityDataMapper;
    this.unitResultBodyEntityDataMapper = unitResultBodyEntityDataMapper;
    this.unitResultEntityDataMapper = unitResultEntityDataMapper;
    this.combinedTaskEntityCollectionDataMapper = combinedTaskEntityCollectionDataMapper;
  }

  /**
   * Completes a user-task for an authenticated user
   */
  @Override
  public Observable<UserTask> completeUserTask(long searchByKey) {
    // The key goes to create as well as to the request. Only completeUserTask, startUserTask and
    // getUserTaskById pick their store this way; the rest use create() with no key.
    return userTaskDataStoreFactory.create(searchByKey).completeUserTask(searchByKey)
        .map(userTaskEntityDataMapper::transform);
  }

  /**
   * Draft external unit result for user-task
   */
  @Override
  public Observable<UnitResult> draftExternalLinkUnit(UnitResultBody searchByKey) {
    // The body is mapped when this method runs, before the returned stream is used, so an
    // exception from the mapper reaches the caller directly and is not emitted by the stream.
    return userTaskDataStoreFactory.create().draftExternalUnit(unitResultBodyEntityDataMapper.transform(searchByKey)).map(
        unitResultEntityDataMapper::transform);
  }

  /**
   * Draft task unit result for user-task
   */
  @Override
  public Observable<UnitResult> draftTaskUnit(UnitResultBody searchByKey) {
    return userTaskDataStoreFactory.create().draftTaskUnit(unitResultBodyEntityDataMapper.transform(searchByKey)).map(
        unitResultEntityDataMapper::transform);
  }

  /**
   * Gets all featured tasks for an authenticated user
   */
  @Override
  public Observable<BaseHydraCollection<UserTask>> getFeaturedTasks() {
    // Featured tasks always come from createCloudDataStore, never from the store chosen by
    // create().
    return userTaskDataStoreFactory.createCloudDataStore().getFeaturedTasks()
        .map(combinedTaskEntityCollectionDataMapper::transformToUserTaskHydraCollection);
  }

  /**
   * Gets all suggested tasks for an authenticated user
   */
  @Override
  public Observable<BaseHydraCollection<UserTask>> getSuggestedTasks(long userTaskId) {
    // Suggested tasks arrive as combined task entities and are converted to UserTask the same way
    // as featured ones.
    return userTaskDataStoreFactory.create().getSuggestedTasks(userTaskId)
        .map(combinedTaskEntityCollectionDataMapper::transformToUserTaskHydraCollection);
  }

  /**
   * Gets an {@link Observable} which will emit the {@link
   * UserTask} by provided task id
   */
  @Override
  public Observable<UserTask> getUserTaskById(long taskId) {
    return userTaskDataStoreFactory.create(taskId).getUserTaskById(taskId)
        .map(userTaskEntityDataMapper::transform);
  }

  /**
   * Gets an {@link Observable} which will emit the collection of {@link
   * UserTask} by provided task id
   */
  @Override
  public Observable<BaseHydraCollection<UserTask>> getUserTasksByTaskId(long taskId) {
    // Uses create() without a key, unlike getUserTaskById, and maps a whole collection rather than
    // a single entity.
    return userTaskDataStoreFactory.create().getUserTasksByTaskId(taskId)
        .map(userTaskEntityCollectionDataMapper::transform);
  }

  /**
   * Redraft external unit result for user-task
   */
  @Override
  public Observable<UnitResult> redraftExternalLinkUnit(long searchByKey, UnitResultBody unitResultBody) {
    // Repository and store names differ: redraftExternalLinkUnit calls redraftExternalUnit, and
    // draftExternalLinkUnit calls draftExternalUnit.
    return userTaskDataStoreFactory.create().redraftExternalUnit(searchByKey,unitResultBodyEntityDataMapper.transform(unitResultBody)).map(
        unitResultEntityDataMapper::transform);
  }

  /**
   * Redraft task unit result for user-task
   */
  @Override
  public Observable<UnitResult> redraftTaskUnit(long searchByKey, UnitResultBody unitResultBody) {
    return userTaskDataStoreFactory.create().redraftTaskUnit(searchByKey, unitResultBodyEntityDataMapper.transform(unitResultBody)).map(
        unitResultEntityDataMapper::transform);
  }

  /**
   * Retry task unit result for user task
   */
  @Override
  public Observable<UnitResult> retryTaskUnit(long searchByKey, UnitResultBody unitResultBody) {
    return userTaskDataStoreFactory.create().retryTaskUnit(searchByKey, unitResultBodyEntityDataMapper.transform(unitResultBody)).map(
        unitResultEntityDataMapper::transform);
  }

  /**
   * Starts a user-task for an authenticated user
   */
  @Override
  public Observable<UserTask> startUserTask(long searchByKey) {
    return userTaskDataStoreFactory.create(searchByKey).startUserTask(searchByKey)
        .map(userTaskEntityDataMapper::transform);
  }

  /**
   * Submit drafted unit result for user-task
   */
  @Override
  public Observable<UnitResult> submitDraftedTaskUnit(long searchByKey, UnitResultBody unitResultBody) {
    return userTaskDataStoreFactory.create().submitDraftedTaskUnit(searchByKey, unitResultBodyEntityDataMapper.transform(unitResultBody)).map(
        unitResultEntityDataMapper::transform);
  }

  /**
   * Submit task unit result for user task
   */
  @Override
  public Observable<UnitResult> submitTaskUnit(UnitResultBody searchByKey) {
    return userTaskDataStoreFactory.create().submitTaskUnit(unitResultBodyEntityDataMapper.transform(searchByKey)).map(
        unitResultEntityDataMapper::transform);
  }

}
