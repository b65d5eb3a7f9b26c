/*
 * Task program page source, implemented by the disk and cloud stores, between which the factory
 * chooses.
 */
package com.evrinex.data.program.repository.datasource

import com.evrinex.data.common.entity.HydraEntityCollection
import com.evrinex.data.program.refactor.entity.TaskProgramEntity
import io.reactivex.Observable

interface TaskProgramDataStore {
    fun getTaskPrograms(): Observable<HydraEntityCollection<TaskProgramEntity>>
}
