/*
 * Caches a PreferencesEntity as serialized JSON in the notification_config table, with a 30-minute
 * lifetime. put stamps expiresAt and hands the write to the ThreadExecutor, and cleaning also runs
 * on the executor. Reads in get and isExpired go through DBNotificationReader on the calling
 * thread. Because writes and cleans are queued, a read made right after put or cleanAll may still
 * see the old state.
 */
package com.evrinex.data.preferences.cache

import com.google.gson.reflect.TypeToken
import com.evrinex.core.common.executor.ThreadExecutor
import com.evrinex.data.common.cache.DBManager
import com.evrinex.data.common.serializer.Serializer
import com.evrinex.data.preferences.entity.PreferencesEntity
import com.evrinex.data.preferences.exception.NotificationsNotFoundException
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

/**
 * 1000 ms * 60 * 30 = 1,800,000 ms.
 */
private const val EXPIRATION_TIME: Long = 1000 * 60 * 30// 30 minutes

class NotificationCacheImpl constructor(
    private val dbManager: DBManager,
    private val notificationReader: DBNotificationReader,
    private val serializer: Serializer,
    private val threadExecutor: ThreadExecutor
) : NotificationCache {


    private fun executeAsynchronously(runnable: Runnable) {
        this.threadExecutor.execute(runnable)
    }

    override fun cleanAll() {
        val notificationCleaner = DBNotificationCleaner(dbManager)
        this.executeAsynchronously(notificationCleaner)
    }

    /**
     * The read and deserialization run on the subscribing thread when the Observable is
     * subscribed. If deserialization returns null, the stream fails with
     * NotificationsNotFoundException instead of emitting.
     */
    override fun get(): Observable<PreferencesEntity> {
        return Observable.create { emitter: ObservableEmitter<PreferencesEntity> ->
            val notificationEntity = notificationReader.getValue()
            val preferencesEntity = serializer.deserialize(notificationEntity, PreferencesEntity::class.java)
            if (preferencesEntity != null) {
                emitter.onNext(preferencesEntity)
                emitter.onComplete()
            } else {
                emitter.onError(NotificationsNotFoundException())
            }
        }
    }

    override fun isCached(): Boolean {
        return notificationReader.isCached()
    }

    override fun isExpired(): Boolean {
        val isExpired = !isCached() || {
            val typeToken = object : TypeToken<PreferencesEntity>() {}
            val expirable = serializer.deserialize(
                notificationReader.getValue(),
                typeToken
            )
            // An unreadable cache entry counts as expired but is not cleaned here
            if (expirable == null) {
                true
            } else {
                val currentTime = System.currentTimeMillis()
                // Example: after a put at time 0, expiresAt is 1,800,000. A check at 1,800,000
                // gives 0, which counts as expired.
                val isExpired = expirable.expiresAt - currentTime <= 0
                if (isExpired) {
                    cleanAll()
                }
                isExpired
            }
        }.invoke()
        return isExpired
    }

    override fun put(collection: PreferencesEntity) {
        // Queues a clean of the old row before queueing the write. Both go through the same
        // executor, so the clean lands first only if the executor runs tasks in order.
        if (isCached()) {
            this.cleanAll()
        }
        collection.expiresAt = System.currentTimeMillis() + EXPIRATION_TIME
        val json = this.serializer.serialize(collection, PreferencesEntity::class.java)

        val notificationWriter = DBNotificationWriter(dbManager, json)
        this.executeAsynchronously(notificationWriter)
    }
}
