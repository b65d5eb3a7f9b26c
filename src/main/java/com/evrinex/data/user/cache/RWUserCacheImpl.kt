package com.evrinex.data.user.cache

import android.content.ContentValues
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation
import com.evrinex.data.common.cache.DBManager
import com.evrinex.data.user.entity.UserEntity

/**
 * The signed-in user, kept as one JSON row in user_data.
 */
@Instrumented
class RWUserCacheImpl(
    private val dbManager: DBManager,
    private val userDataParser: UserDataParser
) : RWUserCache {

    override fun get(): UserEntity? = getUser()?.let { userDataParser.toEntity(it) }

    /**
     * Replaces the stored user. The token expiry is stamped from expires_in (seconds) when given.
     */
    override fun put(userEntity: UserEntity) {
        userEntity.expires_in?.let { userEntity.tokenExpiresAt = System.currentTimeMillis() + it * 1000L }
        val json = userDataParser.toJson(userEntity) ?: return
        cleanAll()
        val values = ContentValues()
        values.put("user_json", json)
        dbManager.writableDatabase?.let { SQLiteInstrumentation.insert(it, "user_data", null, values) }
    }

    override fun isCached(): Boolean {
        val cursor = dbManager.readableDatabase?.let {
            SQLiteInstrumentation.query(it, "user_data", null, null, null, null, null, null)
        }
        val count = cursor?.count ?: 0
        cursor?.close()
        return count > 0
    }

    /**
     * No user, or no known expiry, counts as expired.
     */
    override fun isExpired(): Boolean {
        val expiresAt = get()?.tokenExpiresAt ?: return true
        return expiresAt - System.currentTimeMillis() <= 0
    }

    override fun cleanAll() {
        dbManager.writableDatabase?.let { SQLiteInstrumentation.delete(it, "user_data", null, null) }
    }

    /**
     * The last row read wins; put keeps a single row.
     */
    private fun getUser(): String? {
        val cursor = dbManager.readableDatabase?.let {
            SQLiteInstrumentation.query(it, "user_data", null, null, null, null, null, null)
        } ?: return null
        var json: String? = null
        if (cursor.moveToFirst()) {
            do {
                json = cursor.getString(cursor.getColumnIndex("user_json"))
            } while (cursor.moveToNext())
        }
        cursor.close()
        return json
    }
}
