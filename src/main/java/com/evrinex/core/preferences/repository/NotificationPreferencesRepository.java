/*
 * Reads the notification preferences and sends an updated Preferences body, each as an RxJava
 * Observable emitting Preferences.
 */
package com.evrinex.core.preferences.repository;

import com.evrinex.core.preferences.model.Preferences;

import io.reactivex.Observable;

@Deprecated
public interface NotificationPreferencesRepository {

    Observable<Preferences> getNotificationSettings();

    Observable<Preferences> updateNotification(Preferences body);
}
