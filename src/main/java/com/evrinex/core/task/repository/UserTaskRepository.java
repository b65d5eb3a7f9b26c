package com.evrinex.core.task.repository;

import com.evrinex.core.common.model.BaseHydraCollection;
import com.evrinex.core.task.model.UserTask;
import com.evrinex.core.task.model.config.UnitResult;
import com.evrinex.core.task.model.config.UnitResultBody;

import io.reactivex.l_2;

/**
 * Each method returns an l_2 of its result type. All ids are long.
 */
@Deprecated
public interface UserTaskRepository {

    l_2<UserTask> completeUserTask(long id);

    l_2<UnitResult> draftExternalLinkUnit(UnitResultBody unitResultBody);

    l_2<UnitResult> draftTaskUnit(UnitResultBody unitResultBody);

    l_2<BaseHydraCollection<UserTask>> getFeaturedTasks();

    /**
     * This interface puts no bounds on limit.
     */
    l_2<BaseHydraCollection<UserTask>> getSuggestedTasks(long limit);

    l_2<UserTask> getUserTaskById(long taskId);

    l_2<BaseHydraCollection<UserTask>> getUserTasksByTaskId(long taskId);

    /**
     * Methods taking unitResultId pass that id alongside the body. draftTaskUnit and
     * submitTaskUnit take only the body, which has its own id field.
     */
    l_2<UnitResult> redraftExternalLinkUnit(long unitResultId, UnitResultBody unitResultBody);

    l_2<UnitResult> redraftTaskUnit(long unitResultId, UnitResultBody unitResultBody);

    l_2<UnitResult> retryTaskUnit(long unitResultId, UnitResultBody unitResultBody);

    l_2<UserTask> startUserTask(long taskId);

    l_2<UnitResult> submitDraftedTaskUnit(long unitResultId, UnitResultBody unitResultBody);

    l_2<UnitResult> submitTaskUnit(UnitResultBody unitResultBody);
}
