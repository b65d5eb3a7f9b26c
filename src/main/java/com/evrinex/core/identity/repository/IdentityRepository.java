package com.evrinex.core.identity.repository;

import com.evrinex.core.common.model.BaseHydraCollection;
import com.evrinex.core.identity.model.BindIdentity;
import com.evrinex.core.identity.model.Identity;

import io.reactivex.Observable;

/**
 * Deprecated. The social identities (linked Google accounts) of the signed-in user.
 */
@Deprecated
public interface IdentityRepository {

    Observable<BaseHydraCollection<Identity>> getIdentities();

    Observable<Identity> bindGoogleIdentity(BindIdentity bindIdentity);

    /**
     * Emits true when the server accepted the unbinding.
     */
    Observable<Boolean> unbindIdentity(int identityId);
}
