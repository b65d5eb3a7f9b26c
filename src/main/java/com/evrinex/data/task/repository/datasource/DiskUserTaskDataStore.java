/*
 * Implements UserTaskDataStore against UserTaskCache, but only getUserTaskById does any work. It
 * returns the cache's Observable for the id, and every other method throws
 * UnsupportedOperationException. UserTaskDataStoreFactory returns this store only after checking
 * that the cache holds a fresh entry, either for a given id or for the cache as a whole. Callers
 * must therefore only call getUserTaskById on a store that may be this class.
 */
package com.evrinex.data.task.repository.datasource;

import com.evrinex.data.common.entity.HydraEntityCollection;
import com.evrinex.data.task.cache.UserTaskCache;
import com.evrinex.data.task.entity.CombinedTaskEntity;
import com.evrinex.data.task.entity.UserTaskEntity;
import com.evrinex.data.task.refactor.entity.UserRalteRenEntity;
import com.evrinex.data.task.entity.config.UnitResultBodyEntity;
import com.evrinex.data.task.refactor.entity.config.UnitResultEntity;

import io.reactivex.Observable;

import java.util.List;

/**
 * Data store backed by {@link UserTaskCache}; only single user task lookups are supported.
 */
@Deprecated
public class DiskUserTaskDataStore implements UserTaskDataStore {

  /**
   * This is the only source of data here. The store holds no state of its own beyond this
   * reference.
   */
  private final UserTaskCache userTaskCache;

  /**
   * Package-private, so only code in this package, such as UserTaskDataStoreFactory, can construct
   * it.
   */
  DiskUserTaskDataStore(UserTaskCache userTaskCache) {
    this.userTaskCache = userTaskCache;
  }

  @Override
  public Observable<UserTaskEntity> completeUserTask(long itemId) {
    // The exception is thrown as soon as the method is called, before any Observable exists, so it
    // never reaches an onError handler. Callers see it as an ordinary runtime exception.
    throw new UnsupportedOperationException("Operation not supported");
  }

  @Override
  public Observable<UnitResultEntity> draftExternalUnit(UnitResultBodyEntity unitResult) {
    throw new UnsupportedOperationException("Operation not supported");
  }

  @Override
  public Observable<UnitResultEntity> draftTaskUnit(UnitResultBodyEntity unitResult) {
    throw new UnsupportedOperationException("Operation not supported");
  }

  @Override
  public Observable<HydraEntityCollection<CombinedTaskEntity>> getCombinedTasks(int page, List<String> includes,
                                                                                List<Integer> workflowState,
                                                                                List<Integer> interestUID,
                                                                                Integer perPage, Boolean onlySuggested) {
    // Paged and filtered lists are not served from the cache, so a caller that needs them should
    // use createCloudDataStore rather than a store returned by create.
    throw new UnsupportedOperationException("Operation not supported");
  }

  @Override
  public Observable<HydraEntityCollection<CombinedTaskEntity>> getFeaturedTasks() {
    throw new UnsupportedOperationException("Operation not supported");
  }

  @Override
  public Observable<HydraEntityCollection<CombinedTaskEntity>> getSuggestedTasks(long limit) {
    throw new UnsupportedOperationException("Operation not supported");
  }

  @Override
  public Observable<UserTaskEntity> getUserTaskById(long itemId) {
    // No expiry check happens here. Freshness is decided only by the factory when it chooses this
    // store, so an entry that expires after that choice is still returned.
    return userTaskCache.getById(itemId);
  }

  @Override
  public Observable<HydraEntityCollection<UserTaskEntity>> getUserTasks(int page, List<String> include,
                                                                        List<String> workflowState,
                                                                        List<String> employeeIds, Integer perPage) {
    // Behaves the same way as the other unsupported operations: it throws on call, whatever
    // arguments are passed.
    throw new UnsupportedOperationException("Operation not supported");
  }

  @Override
  public Observable<HydraEntityCollection<UserTaskEntity>> getUserTasksByTaskId(long taskId) {
    throw new UnsupportedOperationException("Operation not supported");
  }

  @Override
  public Observable<HydraEntityCollection<UserRalteRenEntity>> getUserTasksGrouped() {
    throw new UnsupportedOperationException("Operation not supported");
  }

  @Override public Observable<UnitResultEntity> redraftExternalUnit(long itemId, UnitResultBodyEntity unitResult) {
    throw new UnsupportedOperationException("Operation not supported");
  }

  @Override
  public Observable<UnitResultEntity> redraftTaskUnit(long itemId, UnitResultBodyEntity unitResult) {
    throw new UnsupportedOperationException("Operation not supported");
  }

  @Override
  public Observable<UnitResultEntity> retryTaskUnit(long itemId, UnitResultBodyEntity unitResult) {
    throw new UnsupportedOperationException("Operation not supported");
  }

  @Override
  public Observable<UserTaskEntity> startUserTask(long itemId) {
    // State-changing calls such as start, complete, draft and submit always throw here, because
    // the cache offers no write path through this store.
    throw new UnsupportedOperationException("Operation not supported");
  }

  @Override
  public Observable<UnitResultEntity> submitDraftedTaskUnit(long itemId, UnitResultBodyEntity unitResult) {
    throw new UnsupportedOperationException("Operation not supported");
  }

  @Override public Observable<UnitResultEntity> submitTaskUnit(UnitResultBodyEntity unitResult) {
    // This is the last unsupported operation. Every method except getUserTaskById ends in the same
    // exception.
    throw new UnsupportedOperationException("Operation not supported");
  }
}
