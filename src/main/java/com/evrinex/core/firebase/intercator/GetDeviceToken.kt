/*
 * Turns the asynchronous Firebase Messaging token request into a suspend call.
 */
package com.evrinex.core.firebase.intercator

import com.google.firebase.messaging.FirebaseMessaging
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class GetDeviceToken {

    suspend fun execute(): String? {
        // Resumes once, with the token on success or null on failure; the coroutine waits until
        // the listener fires.
        return suspendCoroutine { continuation ->
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                continuation.resume(if (task.isSuccessful) task.result else null)
            }
        }
    }

}
