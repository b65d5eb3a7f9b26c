/*
 * Sends an edited Preferences object to the repository as an RxJava use case and returns the
 * resulting Preferences stream, while the executors go only to the UseCase base class.
 */
package com.evrinex.core.preferences.interactor

import com.evrinex.core.common.executor.PostExecutionThread
import com.evrinex.core.common.executor.ThreadExecutor
import com.evrinex.core.common.interactor.UseCase
import com.evrinex.core.preferences.model.Preferences
import com.evrinex.core.preferences.repository.NotificationPreferencesRepository
import io.reactivex.Observable

class UpdateNotification(
        private val notificationRepository: NotificationPreferencesRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : UseCase<Preferences, UpdateNotification.Params>(threadExecutor, postExecutionThread) {

    /**
     * The parameter is non-null, so a Params must always be supplied, and the repository's
     * Observable is returned directly.
     */
    override fun buildUseCaseObservable(param: Params): Observable<Preferences> {
        return notificationRepository.updateNotification(param.body)
    }

    /**
     * Wraps the body so the generic UseCase gets a single parameter type; update() is only a named
     * factory for the same constructor.
     */
    class Params(val body: Preferences) {

        companion object {
            fun update(body: Preferences) = Params(body)
        }
    }
}
