/*
 * Asks the service whether a reset is required and, through the shared apiCall wrapper, turns the
 * response entity into a Boolean result.
 */
package com.evrinex.data.tscentral

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.tscentral.TSRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.common.network.refactor.apiCall

class TSRepositoryImpl(private val service: EvrinexService) : TSRepository {

  override fun requiresReset(): ExecutionResult<Boolean> =
      apiCall { service.getRequiresReset() }.toResource { requiresResetEntity -> requiresResetEntity.toModel() }
}
