/*
 * Models a use-case outcome as Success carrying data, ApiError with an optional code, response
 * text and parsed error, or NetworkError with a message.
 */
package com.evrinex.core.common.usecase

import com.evrinex.core.common.model.error.ErrorResponse

sealed class ExecutionResult<out T> {

    /**
     * True only for Success; both error cases give false.
     */
    val isSuccess get() = this is Success

    data class Success<out T>(
        val data: T
    ) : ExecutionResult<T>()

    data class ApiError(
        val code: Int? = null,
        val modifiedResponse: String? = null,
        val error: ErrorResponse? = null
    ) : ExecutionResult<Nothing>()

    data class NetworkError(val errorMessage: String?) : ExecutionResult<Nothing>()
}
