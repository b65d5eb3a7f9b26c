package com.evrinex.data.program.repository.datasource

import com.evrinex.data.program.cache.TaskProgramCache
import com.evrinex.data.program.network.TaskProgramApi

class TaskProgramDataStoreFactory(
    private val taskProgramApi: TaskProgramApi,
    private val taskProgramCache: TaskProgramCache
) {

    /**
     * The disk store while a fresh copy is cached, else the server.
     */
    fun create(): TaskProgramDataStore =
        if (taskProgramCache.isCached() && !taskProgramCache.isExpired()) DiskTaskProgramDataStore(taskProgramCache)
        else CloudTaskProgramDataStore(taskProgramApi, taskProgramCache)
}
