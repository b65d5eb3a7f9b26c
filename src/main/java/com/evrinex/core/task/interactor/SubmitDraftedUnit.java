/*
 * Wraps the repository's submitDraftedTaskUnit call as a UseCase emitting UnitResult. Input
 * arrives as Params holding a result id and a UnitResultBody. buildUseCaseObservable reads them
 * back through static getters and forwards both. The executor pair is only forwarded to the
 * UseCase base class.
 */
package com.evrinex.core.task.interactor;

import com.evrinex.core.common.executor.PostExecutionThread;
import com.evrinex.core.common.executor.ThreadExecutor;
import com.evrinex.core.common.interactor.UseCase;
import com.evrinex.core.task.model.config.UnitResult;
import com.evrinex.core.task.model.config.UnitResultBody;
import com.evrinex.core.task.repository.UserTaskRepository;

import io.reactivex.Observable;

@Deprecated
public class SubmitDraftedUnit extends UseCase<UnitResult, SubmitDraftedUnit.Params> {

    private final UserTaskRepository userTaskRepository;

    /**
     * Package-private constructor; outside the package, instances come from
     * SubmitDraftedUnit_Factory.
     */
    SubmitDraftedUnit(UserTaskRepository userTaskRepository,
            ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);

        this.userTaskRepository = userTaskRepository;
    }

    @Override
    public Observable<UnitResult> buildUseCaseObservable(Params params) {
        // Hands back the repository's Observable without changes; Params.body(9L, b) results in
        // submitDraftedTaskUnit(9, b).
        return userTaskRepository.submitDraftedTaskUnit(Params.getResultId(params), Params.getBody(params));
    }

    public static final class Params {

        private final long resultId;
        private final UnitResultBody body;

        private Params(long resultId, UnitResultBody body) {
            this.resultId = resultId;
            this.body = body;
        }

        /**
         * Only builder for Params, since the constructor is private; values are kept exactly as
         * passed.
         */
        public static Params body(long resultId, UnitResultBody body) {
            return new Params(resultId, body);
        }

        static UnitResultBody getBody(Params params) {
            return params.body;
        }

        static long getResultId(Params params) {
            return params.resultId;
        }
    }
}
