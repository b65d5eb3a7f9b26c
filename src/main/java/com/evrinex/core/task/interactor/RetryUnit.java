/*
 * Turns the repository's retryTaskUnit call into a UseCase emitting UnitResult. A Params built
 * from a result id and a UnitResultBody carries the input. buildUseCaseObservable reads both
 * values back through package-private static getters and passes them on. The executor arguments
 * are handed only to the UseCase base constructor.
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
public class RetryUnit extends UseCase<UnitResult, RetryUnit.Params> {

    private final UserTaskRepository userTaskRepository;

    /**
     * Package-private constructor; other packages reach it through RetryUnit_Factory.
     */
    RetryUnit(UserTaskRepository userTaskRepository,
            ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);

        this.userTaskRepository = userTaskRepository;
    }

    @Override
    public Observable<UnitResult> buildUseCaseObservable(Params params) {
        // No transformation is applied to the result; Params.body(3L, b) ends up as
        // retryTaskUnit(3, b).
        return userTaskRepository.retryTaskUnit(Params.getResultId(params), Params.getBody(params));
    }

    public static final class Params {

        private final long resultId;
        private final UnitResultBody body;

        private Params(long resultId, UnitResultBody body) {
            this.resultId = resultId;
            this.body = body;
        }

        /**
         * Sole public way to make Params; both values are stored as given.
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
