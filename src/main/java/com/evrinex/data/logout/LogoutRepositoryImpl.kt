/*
 * Calls the service's logout endpoint through apiCall and reports only the outcome, since the
 * empty toResource lambda yields Unit.
 */
package com.evrinex.data.logout

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.logout.LogoutRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.common.network.refactor.apiCall

class LogoutRepositoryImpl(
    private val service: EvrinexService
) : LogoutRepository {
    override fun logout(): ExecutionResult<Unit> = apiCall { service.logout() }.toResource {  }
}
