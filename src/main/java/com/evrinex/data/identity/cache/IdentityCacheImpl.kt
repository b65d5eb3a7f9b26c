package com.evrinex.data.identity.cache

import android.content.ContentValues
import com.evrinex.core.common.executor.ThreadExecutor
import com.evrinex.data.common.cache.DBManager
import com.evrinex.data.common.entity.HydraEntityCollection
import com.evrinex.data.common.serializer.Serializer
import com.evrinex.data.identity.refactor.entity.IdentityEntity
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable

/**
 * 30 minutes, the same lifetime the refactor identity cache gives the same table.
 */
private const val EXPIRATION_TIME: Long = 1000 * 60 * 30

/**
 * [IdentityCache] backed by the social_identities table. Writes and deletes run on the executor.
 */
class IdentityCacheImpl(
    private val dbManager: DBManager,
    private val identityReader: DBIdentityReader,
    private val serializer: Serializer,
    private val threadExecutor: ThreadExecutor
) : IdentityCache {

    private val typeToken = object : TypeToken<HydraEntityCollection<IdentityEntity>>() {}

    /**
     * Read on subscribe; an empty or unreadable table ends the stream with an error.
     */
    override fun get(): Observable<HydraEntityCollection<IdentityEntity>> = Observable.create { emitter ->
        val collection = serializer.deserialize(identityReader.getValue(), typeToken)
        if (collection != null) {
            emitter.onNext(collection)
            emitter.onComplete()
        } else {
            emitter.onError(IllegalStateException("No identities cached"))
        }
    }

    override fun put(collection: HydraEntityCollection<IdentityEntity>) {
        collection.expiresAt = System.currentTimeMillis() + EXPIRATION_TIME
        val json = serializer.serialize(collection, HydraEntityCollection::class.java)
        threadExecutor.execute {
            val db = dbManager.writableDatabase
            // One row at most: the old one goes in the same task as the insert.
            db.delete("social_identities", null, null)
            db.insert("social_identities", null, ContentValues().apply { put("identities_json", json) })
        }
    }

    override fun isCached(): Boolean = identityReader.isCached()

    /**
     * An entry without expiry, or one that cannot be read, counts as expired.
     */
    override fun isExpired(): Boolean {
        if (!isCached()) return true
        val expiresAt = serializer.deserialize(identityReader.getValue(), typeToken)?.expiresAt ?: 0L
        val expired = expiresAt - System.currentTimeMillis() <= 0
        if (expired) cleanAll()
        return expired
    }

    override fun cleanAll() {
        threadExecutor.execute { dbManager.writableDatabase.delete("social_identities", null, null) }
    }
}
