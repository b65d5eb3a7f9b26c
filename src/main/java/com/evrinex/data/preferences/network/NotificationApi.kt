/*
 * Retrofit interface that reads and replaces the user's notification preferences at one path. Both
 * calls emit the preferences the server returns as an Observable, and the PUT sends a whole
 * PreferencesEntity.
 */
package com.evrinex.data.preferences.network

import com.evrinex.data.preferences.entity.PreferencesEntity
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

interface NotificationApi {

    @GET("api/users/me/notification_preferences")
    fun getNotificationSettings(): Observable<PreferencesEntity>

    @PUT("api/users/me/notification_preferences")
    fun updateNotificationStatus(@Body body: PreferencesEntity?): Observable<PreferencesEntity>
}
