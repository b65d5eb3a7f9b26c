/*
 * Syncs a user's communication methods with the repository: each entry becomes at most one add,
 * delete or update request, run concurrently on the IO dispatcher, and all results are merged into
 * one ExecutionResult.
 */
package com.evrinex.core.torvefen.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.torvefen.model.CommunicationMethod
import com.evrinex.core.torvefen.repository.OpportunityManagerRepository
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

class UpdateCommunicationMethods(
    private val torveFenRepo: OpportunityManagerRepository,
) {
    suspend operator fun invoke(
        userId: String,
        methods: List<CommunicationMethod>,
    ): ExecutionResult<Unit> =
        withContext(Dispatchers.IO) {
            // New methods are added, blanked ones deleted, changed ones updated, all in parallel
            val results = methods.fold(mutableListOf<Deferred<ExecutionResult<Unit>>>()) { todo, current ->
                when {
                    // No uuid means the method was never stored; a blank new entry is skipped by
                    // the else branch.
                    current.uuid == null && !current.data.isBlank() ->
                        async {
                            torveFenRepo.addCommunicationMethod(
                                userId,
                                current,
                            )
                        }

                    // Checked before the update case so a stored method whose data was cleared is
                    // deleted, not updated to blank.
                    current.uuid != null && current.data.isBlank() ->
                        async {
                            torveFenRepo.deleteCommunicationMethod(
                                userId,
                                current.uuid,
                            )
                        }

                    // Only non-blank stored entries reach here; unchanged data falls through to
                    // null and sends no request.
                    current.uuid != null && current.data != current.oldData ->
                        async {
                            torveFenRepo.updateCommunicationMethod(
                                userId,
                                current,
                            )
                        }

                    else -> null
                }?.let { request ->
                    todo.add(request)
                }

                todo
            }

            // Suspends until all requests finish; if one throws instead of returning a result, the
            // exception leaves this call. Example: results ApiError, Success, NetworkError yield
            // NetworkError; an empty list yields Success.
            val methodsJobs = results.awaitAll()
            // The last error wins; success only if no request failed
            methodsJobs.fold(null as ExecutionResult<Unit>?) { error, result ->
                when (result) {
                    is ExecutionResult.ApiError -> result
                    is ExecutionResult.NetworkError -> result
                    is ExecutionResult.Success -> error
                }
            } ?: ExecutionResult.Success(Unit)
        }
}
