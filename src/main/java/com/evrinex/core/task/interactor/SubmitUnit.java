/*
 * Exposes the repository's submitTaskUnit call as a UseCase emitting UnitResult. Unlike the
 * redraft, retry and drafted-submit use cases, its Params carries only a UnitResultBody and no
 * result id. buildUseCaseObservable forwards that body alone.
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
public class SubmitUnit extends UseCase<UnitResult, SubmitUnit.Params> {

    private final UserTaskRepository userTaskRepository;

    /**
     * Package-private; other packages obtain it from SubmitUnit_Factory.
     */
    SubmitUnit(UserTaskRepository userTaskRepository,
            ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);

        this.userTaskRepository = userTaskRepository;
    }

    @Override
    public Observable<UnitResult> buildUseCaseObservable(Params params) {
        // Only the body is sent; the repository's Observable comes back unchanged.
        return userTaskRepository.submitTaskUnit(Params.getBody(params));
    }

    public static final class Params {

        private final UnitResultBody body;

        private Params(UnitResultBody body) {
            this.body = body;
        }

        /**
         * Private constructor makes this the single entry; body is stored as passed.
         */
        public static Params body(UnitResultBody body) {
            return new Params(body);
        }

        static UnitResultBody getBody(Params params) {
            return params.body;
        }
    }
}
