/*
 * Wraps the configuration repository in a suspending call that runs the lookup on the IO
 * dispatcher, so callers on the main thread can await the result without blocking it.
 */
package com.evrinex.core.config.usecase

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.config.model.Configuration
import com.evrinex.core.config.repository.ConfigurationRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetConfigurationUseCase(
    private val configurationRepository: ConfigurationRepository
) {
    suspend fun execute(
        locale: String = "en",
        reload: Boolean = false
    ): ExecutionResult<Configuration> {
        // The repository call is blocking, so moving it onto Dispatchers.IO keeps it off the
        // caller's thread; the ExecutionResult is returned unchanged.
        return withContext(Dispatchers.IO) {
            configurationRepository.getConfiguration(
                locale,
                reload
            )
        }
    }
}
