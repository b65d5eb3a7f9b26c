/*
 * Turns Retrofit calls into a sealed result with three outcomes and then into ExecutionResult.
 * apiCall runs a blocking Call through execute, and call awaits a suspend block that returns a
 * Response. Both turn an IOException into NetworkError and pass any response to handleResponse.
 * handleResponse makes Success from a 2xx body, or ApiError from the status code and the parsed
 * error body. toResource maps each case to the matching ExecutionResult variant and applies the
 * transform only to success data.
 */
package com.evrinex.data.common.network.refactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.data.common.entity.error.refactor.ErrorResponseEntity
import com.evrinex.data.common.entity.error.refactor.parseError
import com.evrinex.data.common.entity.error.refactor.toEntity
import java.io.IOException
import retrofit2.Call
import retrofit2.Response

sealed class ApiResult<out T> {
    /**
     * data is nullable because a successful response can have no body.
     */
    data class Success<out T>(val data: T?) : ApiResult<T>()

    data class ApiError<out T>(
        val code: Int? = null,
        val modifiedResponse: String? = null,
        val errorEntity: ErrorResponseEntity? = null,
    ) : ApiResult<T>()

    data class NetworkError<out T>(val errorMessage: String?) : ApiResult<T>()

    @Suppress("UNCHECKED_CAST")
    fun <R> toResource(transformSuccess: (T) -> R): ExecutionResult<R> {
        return when (this) {
            // A call typed Unit gets no body (204 No Content); its callers' lambdas take Unit.
            is Success -> ExecutionResult.Success(transformSuccess((data ?: Unit) as T))
            is ApiError -> ExecutionResult.ApiError(
                code = code,
                modifiedResponse = modifiedResponse,
                error = errorEntity?.toModel(),
            )
            is NetworkError -> ExecutionResult.NetworkError(errorMessage)
        }
    }
}

fun <T : Any> apiCall(apiCall: () -> Call<T>): ApiResult<T> {
    val response: Response<T> = try {
        apiCall.invoke().execute()
    } catch (ioException: IOException) {
        return ApiResult.NetworkError(ioException.message)
    } catch (error: UnsupportedOperationException) {
        return ApiResult.NetworkError(error.message)
    }
    return handleResponse(response)
}

suspend fun <T : Any> call(block: suspend () -> Response<T>): ApiResult<T> {
    // Making api call
    val response: Response<T> = try {
        block.invoke()
    } catch (ioException: IOException) {
        return ApiResult.NetworkError(ioException.message)
    }
    return handleResponse(response)
}

private fun <T : Any> handleResponse(response: Response<T>): ApiResult<T> {
    return if (response.isSuccessful) {
        ApiResult.Success(response.body())
    } else {
        // The error body is parsed once so that errorEntity and modifiedResponse come from the
        // same entity.
        val errorEntity = response.errorBody().toEntity()
        ApiResult.ApiError(
            code = response.code(),
            errorEntity = errorEntity,
            modifiedResponse = errorEntity.parseError()
        )
    }
}
