/*
 * Use case that returns the repository's getIdentities Observable as is: one BaseHydraCollection
 * of Identity objects. Its parameter type is Void, so callers pass null.
 */
package com.evrinex.core.identity.interactor;

import com.evrinex.core.common.executor.PostExecutionThread;
import com.evrinex.core.common.executor.ThreadExecutor;
import com.evrinex.core.common.interactor.UseCase;
import com.evrinex.core.common.model.BaseHydraCollection;
import com.evrinex.core.identity.model.Identity;
import com.evrinex.core.identity.repository.IdentityRepository;

import io.reactivex.Observable;

/**
 * Deprecated. Loads the identities of the signed-in user; takes no parameters.
 */
@Deprecated
public class GetIdentities extends UseCase<BaseHydraCollection<Identity>, Void> {

    private final IdentityRepository identityRepository;

    /**
     * Package-private; the executors go to the UseCase base class.
     */
    GetIdentities(IdentityRepository identityRepository,
                  ThreadExecutor threadExecutor,
                  PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.identityRepository = identityRepository;
    }

    @Override
    public Observable<BaseHydraCollection<Identity>> buildUseCaseObservable(Void params) {
        // params is ignored, so a null argument is fine here.
        return identityRepository.getIdentities();
    }
}
