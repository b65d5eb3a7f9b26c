/*
 * Repository contract for linked identities: it lists them, binds a Google identity from a
 * BindIdentity and unbinds one by its Int id.
 */
package com.evrinex.core.identity.refactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.identity.refactor.model.BindIdentity
import com.evrinex.core.identity.refactor.model.Identity

interface IdentityRepository {
    fun getIdentities(): ExecutionResult<List<Identity>>
    fun bindGoogleIdentity(identity: BindIdentity): ExecutionResult<Identity>
    fun unbindGoogleIdentity(id: Int): ExecutionResult<Unit>
}
