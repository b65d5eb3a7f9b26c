/*
 * Saves a draft result for an external-link unit as a UseCase. A UnitResultBody is wrapped in
 * Params, and buildUseCaseObservable hands it to the repository's draftExternalLinkUnit, returning
 * that observable directly. The executor and the post-execution thread go to the UseCase base.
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
public class DraftExternalLinkUnit extends UseCase<UnitResult, DraftExternalLinkUnit.Params> {

    private final UserTaskRepository userTaskRepository;

    /**
     * Package-private, so construction goes through DraftExternalLinkUnit_Factory or other code in
     * this package.
     */
    DraftExternalLinkUnit(UserTaskRepository userTaskRepository,
                          ThreadExecutor executor,
                          PostExecutionThread thread) {
        super(executor, thread);
        this.userTaskRepository = userTaskRepository;
    }

    @Override
    public Observable<UnitResult> buildUseCaseObservable(Params params) {
        // A null params throws NullPointerException in getBody before any repository call.
        return userTaskRepository.draftExternalLinkUnit(Params.getBody(params));
    }

    public static final class Params {

        private final UnitResultBody body;

        /**
         * The body reference is stored as given, with no null check.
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
