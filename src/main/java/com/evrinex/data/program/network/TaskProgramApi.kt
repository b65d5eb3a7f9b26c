package com.evrinex.data.program.network

import com.evrinex.data.common.entity.HydraEntityCollection
import com.evrinex.data.program.refactor.entity.TaskProgramEntity
import io.reactivex.Observable
import retrofit2.http.GET

/**
 * Legacy RxJava twin of the task program call of EvrinexService.
 */
interface TaskProgramApi {

    @GET("api/users/me/task_programs")
    fun getTaskPrograms(): Observable<HydraEntityCollection<TaskProgramEntity>>
}
