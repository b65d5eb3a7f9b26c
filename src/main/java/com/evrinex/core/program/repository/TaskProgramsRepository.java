package com.evrinex.core.program.repository;

import com.evrinex.core.common.model.BaseHydraCollection;
import com.evrinex.core.program.model.TaskProgram;

import io.reactivex.Observable;

/**
 * Deprecated. The task programs of the signed-in user, in the legacy TaskProgram model.
 */
@Deprecated
public interface TaskProgramsRepository {

    Observable<BaseHydraCollection<TaskProgram>> getTaskPrograms();
}
