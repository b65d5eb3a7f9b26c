/*
 * Keeps one flag-reason collection as a JSON string in the flag_reasons table, with an expiry
 * stamp stored inside the collection itself. put clears existing rows before inserting, so the
 * table normally holds one row. get and isExpired read it back through the parser. isExpired
 * deletes the row once the stamp has passed, so a later get returns null.
 */
package com.evrinex.data.flag.cache

import android.annotation.SuppressLint
import android.content.ContentValues
import com.evrinex.data.common.cache.DBManager
import com.evrinex.data.common.entity.HydraEntityCollection
import com.evrinex.data.flag.entity.FlagReasonEntity

class FlagReasonCacheImpl(

    private val dbManager: DBManager,
    private val serializer: FlagReasonCacheDataParser

) : FlagReasonCache {

    @get:SuppressLint("Recycle")
    private val flagReasons: String?
        get() {
            val db = dbManager.readableDatabase
            val cursor = db?.query("flag_reasons", null, null, null, null, null, null)
            var data: String? = null
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // If several rows exist, the loop leaves the last row's JSON in data.
                    data = cursor.getString(cursor.getColumnIndex("flag_reasons_json"))
                } while (cursor.moveToNext())
            }
            cursor?.close()
            return data
        }

    private fun putFlagReasons(flagReasons: String?) {
        val db = dbManager.writableDatabase
        val values = ContentValues()
        values.put("flag_reasons_json", flagReasons)
        db?.insert("flag_reasons", null, values)
    }

    override fun cleanAll() {
        val db = dbManager.writableDatabase
        db?.delete("flag_reasons", null, null)
    }

    override fun get() = flagReasons?.let { serializer.toEntity(it) }

    /**
     * A null database or cursor counts as not cached.
     */
    override fun isCached(): Boolean {
        val db = dbManager.readableDatabase
        val cursor = db?.query("flag_reasons", null, null, null, null, null, null)

        val count = cursor?.count
        cursor?.close()

        return count != null && count > 0
    }

    override fun isExpired(): Boolean {
        // if not cached then it's expired
        if (!isCached()) return true

        // A missing row or unparsable JSON counts as expired.
        val data = flagReasons ?: return true
        val cache = serializer.toEntity(data) ?: return true

        val currentTimeInMillis = System.currentTimeMillis()

        // A null expiresAt also counts as expired, but unlike a passed stamp it does not delete
        // the row.
        return if (cache.expiresAt != null) {
            ((cache.expiresAt!! - currentTimeInMillis) <= 0).also { expired ->
                if (expired) {
                    cleanAll()
                }
            }
        } else {
            true
        }
    }

    override fun put(collection: HydraEntityCollection<FlagReasonEntity>) {
        if (isCached()) {
            cleanAll()
        }

        // Expire after 0.5 hours
        collection.expiresAt = System.currentTimeMillis() + (1_800_000)
        // The stamp is set before serializing, so it is saved in the JSON. For example, at
        // 1,000,000 ms expiresAt becomes 2,800,000, and isExpired is true from that moment on.
        serializer.toJson(collection)?.let { putFlagReasons(it) }

    }

}
