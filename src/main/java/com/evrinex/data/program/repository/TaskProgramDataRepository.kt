/*
 * Serves the task program page to the core layer by picking a data store for each call and mapping
 * the entity page into a BaseHydraCollection of TaskProgram.
 */
package com.evrinex.data.program.repository

import com.evrinex.core.common.model.BaseHydraCollection
import com.evrinex.core.program.model.TaskProgram
import com.evrinex.core.program.repository.TaskProgramsRepository
import com.evrinex.data.program.entity.mapper.TaskProgramEntityCollectionDataMapper
import com.evrinex.data.program.entity.mapper.TaskProgramEntityDataMapper
import com.evrinex.data.program.repository.datasource.TaskProgramDataStoreFactory
import io.reactivex.Observable

@Deprecated("Legacy RxJava repository; see data.program.refactor.repository")
class TaskProgramDataRepository(
    private val taskProgramDataStoreFactory: TaskProgramDataStoreFactory,
    private val taskProgramEntityCollectionDataMapper: TaskProgramEntityCollectionDataMapper,
    private val taskProgramEntityDataMapper: TaskProgramEntityDataMapper
) : TaskProgramsRepository {

    /**
     * create runs when this method is called, not on subscription, so the disk-or-network choice
     * reflects the cache at call time even if subscribing comes later.
     */
    override fun getTaskPrograms(): Observable<BaseHydraCollection<TaskProgram>> =
        taskProgramDataStoreFactory.create().getTaskPrograms()
            .map { taskProgramEntityCollectionDataMapper.transform(it) }
}
