/*
 * Use case that forwards the int held in its Params to the repository's unbindIdentity and returns
 * the resulting Observable of Boolean unchanged.
 */
package com.evrinex.core.identity.interactor;

import com.evrinex.core.common.executor.PostExecutionThread;
import com.evrinex.core.common.executor.ThreadExecutor;
import com.evrinex.core.common.interactor.UseCase;
import com.evrinex.core.identity.repository.IdentityRepository;

import io.reactivex.Observable;

/**
 * Deprecated. Unbinds one identity, by the Int id of the identity (not its identityId).
 */
@Deprecated
public class UnbindIdentity extends UseCase<Boolean, UnbindIdentity.Params> {

    private final IdentityRepository identityRepository;

    UnbindIdentity(IdentityRepository identityRepository,
                   ThreadExecutor threadExecutor,
                   PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.identityRepository = identityRepository;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Params params) {
        // params must not be null. The int inside may be any value, including zero, and is passed
        // on unchecked.
        return identityRepository.unbindIdentity(params.identityId);
    }

    public static final class Params {

        private final int identityId;

        private Params(int identityId) {
            this.identityId = identityId;
        }

        /**
         * The only way to build Params, since the constructor is private; the int is stored as
         * given.
         */
        public static Params forIdentity(int identityId) {
            return new Params(identityId);
        }
    }
}
