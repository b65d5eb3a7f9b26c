/*
 * Legacy task program cache: get emits the stored page as an Observable and put replaces it;
 * isCached, isExpired and cleanAll come from Cache.
 */
package com.evrinex.data.program.cache

import com.evrinex.data.common.cache.Cache
import com.evrinex.data.common.entity.HydraEntityCollection
import com.evrinex.data.program.refactor.entity.TaskProgramEntity
import io.reactivex.Observable

@Deprecated("Legacy RxJava cache; see data.program.refactor.cache")
interface TaskProgramCache : Cache {
    fun get(): Observable<HydraEntityCollection<TaskProgramEntity>>
    fun put(collection: HydraEntityCollection<TaskProgramEntity>)
}
