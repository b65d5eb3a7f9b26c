/*
 * Declares a read of notification preferences and an update taking a nullable body, each answered
 * by an Observable of preferences.
 */
package com.evrinex.data.preferences.repository.datasource

import com.evrinex.data.preferences.entity.PreferencesEntity
import io.reactivex.Observable

interface NotificationDataStore {
    fun getNotificationSettings(): Observable<PreferencesEntity>
    fun updateNotification(body: PreferencesEntity?): Observable<PreferencesEntity>
}
