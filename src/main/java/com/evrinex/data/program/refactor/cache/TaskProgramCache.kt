/*
 * Synchronous counterpart of the legacy task program cache: get returns the stored page or null
 * instead of an Observable.
 */
package com.evrinex.data.program.refactor.cache

import com.evrinex.data.common.cache.Cache
import com.evrinex.data.common.entity.HydraEntityCollection
import com.evrinex.data.program.refactor.entity.TaskProgramEntity

interface TaskProgramCache : Cache {
    fun get(): HydraEntityCollection<TaskProgramEntity>?
    fun put(collection: HydraEntityCollection<TaskProgramEntity>)
}
