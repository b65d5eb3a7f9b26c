/*
 * Saves a draft task unit result as a UseCase. The caller wraps a UnitResultBody in Params, and
 * buildUseCaseObservable passes it to the repository's draftTaskUnit, returning the observable as
 * is. The executor and the post-execution thread are handed to the UseCase base.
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
public class DraftUnit extends UseCase<UnitResult, DraftUnit.Params> {

    private final UserTaskRepository userTaskRepository;

    /**
     * Package-private, so DraftUnit_Factory or other code in this package creates instances.
     */
    DraftUnit(UserTaskRepository userTaskRepository,
              ThreadExecutor executor,
              PostExecutionThread thread) {
        super(executor, thread);
        this.userTaskRepository = userTaskRepository;
    }

    @Override
    public Observable<UnitResult> buildUseCaseObservable(Params params) {
        // A null params fails with NullPointerException in getBody before the repository is used.
        return userTaskRepository.draftTaskUnit(Params.getBody(params));
    }

    public static final class Params {

        private final UnitResultBody body;

        /**
         * The body is kept exactly as passed, and null is not rejected here.
         */
        private Params(UnitResultBody body) {
            this.body = body;
        }

        public static Params body(UnitResultBody body) {
            return new Params(body);
        }

        static UnitResultBody getBody(Params params) {
            return params.body;
        }
    }
}
