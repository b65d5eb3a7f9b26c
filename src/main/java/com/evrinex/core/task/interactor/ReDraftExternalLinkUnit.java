/*
 * Wraps a single repository call, redraftExternalLinkUnit, as a UseCase that emits UnitResult
 * values. The caller builds a Params from a result id and a UnitResultBody. buildUseCaseObservable
 * then unpacks both and hands them to the repository. The thread executor and post-execution
 * thread are only passed up to the UseCase base class.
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
public class ReDraftExternalLinkUnit extends UseCase<UnitResult, ReDraftExternalLinkUnit.Params> {

    private final UserTaskRepository userTaskRepository;

    /**
     * Package-private, so code outside this package gets an instance only through
     * ReDraftExternalLinkUnit_Factory.
     */
    ReDraftExternalLinkUnit(UserTaskRepository userTaskRepository,
            ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);

        this.userTaskRepository = userTaskRepository;
    }

    @Override
    public Observable<UnitResult> buildUseCaseObservable(Params params) {
        // The repository's Observable is returned as is, with no mapping or error handling here;
        // for example, Params.body(42L, b) leads to redraftExternalLinkUnit(42, b).
        return userTaskRepository.redraftExternalLinkUnit(Params.getResultId(params), Params.getBody(params));
    }

    public static final class Params {

        private final long resultId;
        private final UnitResultBody body;

        private Params(long resultId, UnitResultBody body) {
            this.resultId = resultId;
            this.body = body;
        }

        /**
         * The only way to build Params, because the constructor is private; body is stored as
         * passed, so a null reaches the repository unchanged.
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
