/*
 * Exposes the repository's redraftTaskUnit call as a UseCase emitting UnitResult. The caller packs
 * a result id and a UnitResultBody into Params. buildUseCaseObservable unpacks them through the
 * static getters and forwards both values. The executor and post-execution thread go straight to
 * the UseCase base class, and this class keeps only the repository.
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
public class ReDraftUnit extends UseCase<UnitResult, ReDraftUnit.Params> {

    private final UserTaskRepository userTaskRepository;

    /**
     * Package-private, so code outside the package obtains instances through ReDraftUnit_Factory.
     */
    ReDraftUnit(UserTaskRepository userTaskRepository,
            ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);

        this.userTaskRepository = userTaskRepository;
    }

    @Override
    public Observable<UnitResult> buildUseCaseObservable(Params params) {
        // Returns the repository's Observable untouched; Params.body(7L, b) becomes
        // redraftTaskUnit(7, b).
        return userTaskRepository.redraftTaskUnit(Params.getResultId(params), Params.getBody(params));
    }

    public static final class Params {

        private final long resultId;
        private final UnitResultBody body;

        private Params(long resultId, UnitResultBody body) {
            this.resultId = resultId;
            this.body = body;
        }

        /**
         * Private constructor makes this the sole builder; no argument is checked.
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
