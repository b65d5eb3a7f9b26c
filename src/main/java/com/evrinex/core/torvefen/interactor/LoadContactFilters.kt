/*
 * Loads contact types and contact labels at the same time on the IO dispatcher and merges them
 * into one ContactCreateParams result. invoke starts both repository calls with async, then zip
 * awaits each one and combines them only when both succeed. Otherwise the first non-success
 * result, checked types first and then labels, is rebuilt as the same kind of failure and returned
 * instead.
 */
package com.evrinex.core.torvefen.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.torvefen.model.ContactCreateParams
import com.evrinex.core.torvefen.model.ContactLabel
import com.evrinex.core.torvefen.model.ContactType
import com.evrinex.core.torvefen.repository.OpportunityManagerRepository
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class LoadContactFilters(private val torveFenRepo: OpportunityManagerRepository) {

    /**
     * Awaits both sources; returns the first failure found, otherwise combines both results with [zipper].
     */
    private suspend inline fun <T1, T2, R> zip(
        source1: Deferred<ExecutionResult<T1>>,
        source2: Deferred<ExecutionResult<T2>>,
        zipper: (T1, T2) -> R
    ): ExecutionResult<R> {
        val result1 = source1.await()
        val result2 = source2.await()
        // Types are checked before labels, so when both fail the types failure is the one
        // returned.
        val failed = listOf(result1, result2).firstOrNull { it !is ExecutionResult.Success }
        return if (failed != null) {
            // Copying the failure changes its type to ExecutionResult<R>; any result kind other
            // than ApiError or NetworkError throws here.
            when (failed) {
                is ExecutionResult.ApiError -> ExecutionResult.ApiError(failed.code, failed.modifiedResponse, failed.error)
                is ExecutionResult.NetworkError -> ExecutionResult.NetworkError(failed.errorMessage)
                else -> throw UnsupportedOperationException("unreachable case")
            }
        } else {
            val data1 = (result1 as ExecutionResult.Success<T1>).data
            val data2 = (result2 as ExecutionResult.Success<T2>).data
            ExecutionResult.Success(zipper(data1, data2))
        }
    }

    suspend operator fun invoke(forceLoad: Boolean): ExecutionResult<ContactCreateParams> {
        return withContext(Dispatchers.IO) {
            // Both calls run in parallel before zip awaits them, and forceLoad is passed unchanged
            // to each.
            val contactTypes = async { torveFenRepo.loadContactTypes(forceLoad) }
            val contactLabels = async { torveFenRepo.loadContactLabels(forceLoad) }
            zip(contactTypes, contactLabels) { types: List<ContactType>, labels: List<ContactLabel> ->
                ContactCreateParams(types, labels)
            }
        }
    }
}
