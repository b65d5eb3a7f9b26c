/*
 * Declares the contract for fetching a Configuration for a given locale, with an optional reload
 * flag whose default is false.
 */
package com.evrinex.core.config.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.config.model.Configuration

interface ConfigurationRepository {

    fun getConfiguration(
        locale: String,
        reload: Boolean = false
    ): ExecutionResult<Configuration>
}
