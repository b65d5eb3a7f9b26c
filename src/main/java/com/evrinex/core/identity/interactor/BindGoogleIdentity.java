/*
 * Use case that takes the BindIdentity held in its Params, passes it to the repository's
 * bindGoogleIdentity and returns that Observable unchanged. The two executors go to the UseCase
 * base class; this class adds only the repository call.
 */
package com.evrinex.core.identity.interactor;

import com.evrinex.core.common.executor.PostExecutionThread;
import com.evrinex.core.common.executor.ThreadExecutor;
import com.evrinex.core.common.interactor.UseCase;
import com.evrinex.core.identity.model.BindIdentity;
import com.evrinex.core.identity.model.Identity;
import com.evrinex.core.identity.repository.IdentityRepository;

import io.reactivex.Observable;

/**
 * Deprecated. Binds a Google account to the signed-in user and emits the new identity.
 */
@Deprecated
public class BindGoogleIdentity extends UseCase<Identity, BindGoogleIdentity.Params> {

    private final IdentityRepository identityRepository;

    /**
     * Package-private, so it can be created only from code in the interactor package.
     */
    BindGoogleIdentity(IdentityRepository identityRepository,
                       ThreadExecutor threadExecutor,
                       PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.identityRepository = identityRepository;
    }

    @Override
    public Observable<Identity> buildUseCaseObservable(Params params) {
        // params must not be null, because its bindIdentity field is read directly.
        return identityRepository.bindGoogleIdentity(params.bindIdentity);
    }

    public static final class Params {

        /**
         * Set only through forIdentity; the outer class reads it directly, as Java allows for
         * private members of a nested class.
         */
        private final BindIdentity bindIdentity;

        private Params(BindIdentity bindIdentity) {
            this.bindIdentity = bindIdentity;
        }

        public static Params forIdentity(BindIdentity bindIdentity) {
            return new Params(bindIdentity);
        }
    }
}
