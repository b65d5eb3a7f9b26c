/*
 * Declares the data operations for user tasks and their unit results as RxJava Observables:
 * starting, fetching, listing and completing tasks, and drafting, redrafting, retrying and
 * submitting unit results from a UnitResultBody.
 */
package com.evrinex.core.task.repository;

import com.evrinex.core.common.model.BaseHydraCollection;
import com.evrinex.core.task.model.UserTask;
import com.evrinex.core.task.model.config.UnitResult;
import com.evrinex.core.task.model.config.UnitResultBody;

import io.reactivex.Observable;

/**
 * Each method returns an Observable of its result type. All ids are long.
 */
@Deprecated
public interface UserTaskRepository {

    Observable<UserTask> completeUserTask(long id);

    Observable<UnitResult> draftExternalLinkUnit(UnitResultBody unitResultBody);

    Observable<UnitResult> draftTaskUnit(UnitResultBody unitResultBody);

    Observable<BaseHydraCollection<UserTask>> getFeaturedTasks();

    /**
     * The limit is a long like the ids, and no range is declared here.
     */
    Observable<BaseHydraCollection<UserTask>> getSuggestedTasks(long limit);

    Observable<UserTask> getUserTaskById(long taskId);

    Observable<BaseHydraCollection<UserTask>> getUserTasksByTaskId(long taskId);

    /**
     * Methods with a unitResultId take it apart from the body, which carries its own id field as
     * well.
     */
    Observable<UnitResult> redraftExternalLinkUnit(long unitResultId, UnitResultBody unitResultBody);

    Observable<UnitResult> redraftTaskUnit(long unitResultId, UnitResultBody unitResultBody);

    Observable<UnitResult> retryTaskUnit(long unitResultId, UnitResultBody unitResultBody);

    Observable<UserTask> startUserTask(long taskId);

    Observable<UnitResult> submitDraftedTaskUnit(long unitResultId, UnitResultBody unitResultBody);

    Observable<UnitResult> submitTaskUnit(UnitResultBody unitResultBody);
}
