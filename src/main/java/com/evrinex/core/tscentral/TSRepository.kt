/*
 * Reports, as a Boolean in ExecutionResult, whether a reset is required.
 */
package com.evrinex.core.tscentral

import com.evrinex.core.common.usecase.ExecutionResult

interface TSRepository {
    fun requiresReset(): ExecutionResult<Boolean>
}
