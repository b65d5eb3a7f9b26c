/*
 * Logs the user out on the IO dispatcher by running the token-deletion use case, deleting the
 * local Firebase Messaging token, then calling the repository; only the repository's logout result
 * is returned.
 */
package com.evrinex.core.logout

import com.google.firebase.messaging.FirebaseMessaging
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.firebase.intercator.DeleteFirebaseTokenUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class Logout(
    private val logoutRepository: LogoutRepository,
    private val deleteFirebaseToken: DeleteFirebaseTokenUseCase
) {
    suspend operator fun invoke(): ExecutionResult<Unit> = withContext(Dispatchers.IO) {
        deleteFirebaseToken()
        FirebaseMessaging.getInstance().deleteToken()
        logoutRepository.logout()
    }
}
