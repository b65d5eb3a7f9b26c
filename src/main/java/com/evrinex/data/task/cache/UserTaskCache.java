/*
 * Declares a cache of UserTaskEntity objects keyed by task id, adding lookup, presence and expiry
 * checks, removal and storage to Cache.
 */
package com.evrinex.data.task.cache;

import com.evrinex.data.common.cache.Cache;
import com.evrinex.data.task.entity.UserTaskEntity;

import io.reactivex.Observable;

@Deprecated
public interface UserTaskCache extends Cache {

    Observable<UserTaskEntity> getById(long taskId);

    boolean isCached(long taskId);

    boolean isExpired(long taskId);

    void clearTaskById(long taskId);

    void put(UserTaskEntity userTaskEntity, long taskId);
}
