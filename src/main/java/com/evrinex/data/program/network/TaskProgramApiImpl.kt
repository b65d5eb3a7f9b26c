/*
 * Builds the Retrofit service once and forwards getTaskPrograms to it unchanged; caching happens
 * in CloudTaskProgramDataStore, not here.
 */
package com.evrinex.data.program.network

import com.evrinex.data.common.entity.HydraEntityCollection
import com.evrinex.data.common.network.RetrofitServiceCreator
import com.evrinex.data.program.refactor.entity.TaskProgramEntity
import io.reactivex.Observable

/**
 * [TaskProgramApi] over the Retrofit service built for [baseUrl].
 */
class TaskProgramApiImpl(retrofitServiceCreator: RetrofitServiceCreator, baseUrl: String) : TaskProgramApi {

    /**
     * One service instance, shared by every call made on this object.
     */
    private val taskProgramApi: TaskProgramApi =
        retrofitServiceCreator.createService(TaskProgramApi::class.java, baseUrl)

    override fun getTaskPrograms(): Observable<HydraEntityCollection<TaskProgramEntity>> =
        taskProgramApi.getTaskPrograms()
}
