/*
 * Exposes the repository's notification settings stream as an RxJava use case, and passes both
 * executors only to the UseCase base class.
 */
package com.evrinex.core.preferences.interactor

import com.evrinex.core.common.executor.PostExecutionThread
import com.evrinex.core.common.executor.ThreadExecutor
import com.evrinex.core.common.interactor.UseCase
import com.evrinex.core.preferences.model.Preferences
import com.evrinex.core.preferences.repository.NotificationPreferencesRepository
import io.reactivex.Observable

class GetNotificationConfig(
        private val notificationRepository: NotificationPreferencesRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread) : UseCase<Preferences, Void>(threadExecutor, postExecutionThread) {

    /**
     * Takes no input: Void has no instances, so callers pass null, and the repository's
     * notificationSettings Observable is returned as is.
     */
    override fun buildUseCaseObservable(unused: Void?): Observable<Preferences> {
        return notificationRepository.notificationSettings
    }
}
