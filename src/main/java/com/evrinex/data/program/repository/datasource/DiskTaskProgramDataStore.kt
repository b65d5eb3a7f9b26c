/*
 * Reads the task program page from the cache alone; the factory picks this store only while the
 * cache holds an unexpired copy.
 */
package com.evrinex.data.program.repository.datasource

import com.evrinex.data.common.entity.HydraEntityCollection
import com.evrinex.data.program.cache.TaskProgramCache
import com.evrinex.data.program.refactor.entity.TaskProgramEntity
import io.reactivex.Observable

class DiskTaskProgramDataStore(private val taskProgramCache: TaskProgramCache) : TaskProgramDataStore {

    override fun getTaskPrograms(): Observable<HydraEntityCollection<TaskProgramEntity>> = taskProgramCache.get()
}
