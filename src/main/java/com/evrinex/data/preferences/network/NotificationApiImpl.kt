/*
 * Implements NotificationApi by forwarding each call to a service instance that
 * RetrofitServiceCreator builds for the given base URL.
 */
package com.evrinex.data.preferences.network

import com.evrinex.data.common.network.RetrofitServiceCreator
import com.evrinex.data.preferences.entity.PreferencesEntity
import io.reactivex.Observable

class NotificationApiImpl(retrofitServiceCreator: RetrofitServiceCreator, baseUrl: String) : NotificationApi {

    /**
     * Created once in the initializer, so every call on this object reuses the same service.
     */
    private val notificationApi: NotificationApi =
        retrofitServiceCreator.createService(NotificationApi::class.java, baseUrl)

    override fun getNotificationSettings(): Observable<PreferencesEntity> =
        notificationApi.getNotificationSettings()

    override fun updateNotificationStatus(body: PreferencesEntity?) =
        notificationApi.updateNotificationStatus(body)
}
