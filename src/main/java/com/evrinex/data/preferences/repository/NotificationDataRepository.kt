/*
 * Fetches and updates notification preferences as Observables, translating between network
 * entities and core Preferences models. Reads go to whichever data store the factory's create()
 * returns, while updates go to the cloud store. Item mappers convert the outgoing model, and
 * entity mappers convert each emitted response.
 */
package com.evrinex.data.preferences.repository

import com.evrinex.core.preferences.model.Preferences
import com.evrinex.core.preferences.repository.NotificationPreferencesRepository
import com.evrinex.data.preferences.entity.mapper.entity.PreferencesDataMapper
import com.evrinex.data.preferences.entity.mapper.item.PreferencesItemDataMapper
import com.evrinex.data.preferences.repository.datasource.NotificationDataStoreFactory
import io.reactivex.Observable

class NotificationDataRepository(
    private val dataStoreFactory: NotificationDataStoreFactory,
    private val preferencesDataMapper: PreferencesDataMapper,
    private val preferencesItemDataMapper: PreferencesItemDataMapper
) : NotificationPreferencesRepository {

    override fun getNotificationSettings(): Observable<Preferences> {
        return dataStoreFactory.create().getNotificationSettings().map { preferencesDataMapper.transform(it) }
    }

    override fun updateNotification(body: Preferences): Observable<Preferences> {
        // Writes skip create() and target the cloud store directly, and the returned entity is
        // mapped back to Preferences the same way a read is.
        return dataStoreFactory.createCloudDataStore()
            .updateNotification(preferencesItemDataMapper.transform(body))
            .map { preferencesDataMapper.transform(it) }
    }
}
