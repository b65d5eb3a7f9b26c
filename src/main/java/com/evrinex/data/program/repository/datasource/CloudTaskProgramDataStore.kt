/*
 * Writes each page from the server to the cache in doOnNext, before subscribers receive it.
 */
package com.evrinex.data.program.repository.datasource

import com.evrinex.data.common.entity.HydraEntityCollection
import com.evrinex.data.program.cache.TaskProgramCache
import com.evrinex.data.program.network.TaskProgramApi
import com.evrinex.data.program.refactor.entity.TaskProgramEntity
import io.reactivex.Observable

/**
 * Fetches from the server and caches what it gets.
 */
class CloudTaskProgramDataStore(
    private val taskProgramApi: TaskProgramApi,
    private val taskProgramCache: TaskProgramCache
) : TaskProgramDataStore {

    /**
     * On a server error doOnNext does not run, so the cache keeps its previous contents.
     */
    override fun getTaskPrograms(): Observable<HydraEntityCollection<TaskProgramEntity>> =
        taskProgramApi.getTaskPrograms().doOnNext { taskProgramCache.put(it) }
}
