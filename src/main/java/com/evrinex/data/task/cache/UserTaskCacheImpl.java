/*
 * Stores UserTaskEntity objects as serialized JSON in the local database, one row per task id.
 * Writes and deletes are wrapped in DBUserTaskWriter and DBUserTaskCleaner runnables and handed to
 * the thread executor, while reads go through DBUserTaskReader on the calling thread. getById
 * reads only when its Observable is subscribed, and put() stamps each entity with an expiry time
 * before serializing it.
 */
package com.evrinex.data.task.cache;

import com.evrinex.core.common.executor.ThreadExecutor;
import com.evrinex.data.common.cache.DBManager;
import com.evrinex.data.common.serializer.Serializer;
import com.evrinex.data.task.entity.UserTaskEntity;
import com.evrinex.data.task.exception.TaskNotFoundException;

import io.reactivex.Observable;

/**
 * {@link UserTaskCache} implementation backed by internal DB
 */
@Deprecated
public class UserTaskCacheImpl implements UserTaskCache {

    private final DBManager dbManager;
    private final DBUserTaskReader userTaskReader;
    private final Serializer serializer;
    private final ThreadExecutor threadExecutor;

    UserTaskCacheImpl(DBManager dbManager,
                      DBUserTaskReader userTaskReader,
                      Serializer serializer,
                      ThreadExecutor executor) {
        // All four collaborators are checked up front, so a missing one fails at construction
        // instead of on a later cache call.
        if (dbManager == null || userTaskReader == null || serializer == null || executor == null) {
            throw new IllegalArgumentException(
                    this.getClass().getSimpleName() + " parameter must not be null");
        }
        this.dbManager = dbManager;
        this.userTaskReader = userTaskReader;
        this.serializer = serializer;
        this.threadExecutor = executor;
    }


    @Override
    public void clearTaskById(long taskId) {
        executeAsynchronously(new DBUserTaskCleaner(dbManager, taskId));
    }

    @Override
    public void cleanAll() {

    }

    @Override
    public Observable<UserTaskEntity> getById(long taskId) {
        // Observable.create defers the database read and the deserialization until subscription,
        // and both run on whatever thread the subscription happens on.
        return Observable.create(emitter -> {
            String json = userTaskReader.getValue(taskId);

            UserTaskEntity userTaskEntity = serializer.deserialize(json, UserTaskEntity.class);
            // A null result from deserialization is reported as TaskNotFoundException rather than
            // as an empty stream.
            if (userTaskEntity != null) {
                emitter.onNext(userTaskEntity);
                emitter.onComplete();
            } else {
                emitter.onError(new TaskNotFoundException());
            }
        });
    }

    @Override
    public boolean isCached() {
        return false;
    }

    @Override
    public boolean isExpired() {
        return true;
    }

    @Override
    public boolean isExpired(long taskId) {
        return true;
    }

    @Override
    public boolean isCached(long taskId) {
        return userTaskReader.isCached(taskId);
    }

    @Override
    public void put(UserTaskEntity userTaskEntity, long taskId) {
        if (userTaskEntity != null) {
            // An existing row is cleared before the new one is written; the clear is submitted to
            // the executor before the write, so the order in which they reach the database depends
            // on that executor.
            if (isCached(taskId)) {
                if (isExpired(taskId)) {
                    clearTaskById(taskId);
                }
            }

            // Expiry is ten minutes from now in epoch milliseconds: 10*60*1000 = 600000, so a put
            // at time 1000 ms stores expiresAt 601000.
            userTaskEntity.setExpiresAt(System.currentTimeMillis() + 10*60*1000);

            String json = serializer.serialize(userTaskEntity, UserTaskEntity.class);
            executeAsynchronously(new DBUserTaskWriter(dbManager, json, taskId));
        } else {
            // A null entity is treated as a request to drop whatever is cached for the id.
            clearTaskById(taskId);
        }
    }

    private void executeAsynchronously(Runnable runnable) {
        threadExecutor.execute(runnable);
    }
}
