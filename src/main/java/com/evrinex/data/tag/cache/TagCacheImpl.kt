/*
 * Persists the tag collection as one JSON string in the tags table of a SQLite database, with
 * freshness judged by an expiry stored inside that JSON. put clears the table, stamps the expiry
 * and inserts the serialized text, while get and isExpired read the text back and parse it with
 * TagCacheDataParser. Each check opens its own query, so isExpired runs a count query and then a
 * full read.
 */
package com.evrinex.data.tag.cache

import android.content.ContentValues
import android.database.Cursor
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation
import com.evrinex.data.common.cache.DBManager
import com.evrinex.data.common.entity.HydraEntityCollection
import com.evrinex.data.tag.entity.TagEntity

@Instrumented
class TagCacheImpl(
        private val dbManager: DBManager,
        private val serializer: TagCacheDataParser
) : TagCache {

    private fun getTags(): String? {
        val db = dbManager.readableDatabase
        val cursor = db?.let { SQLiteInstrumentation.query(it, "tags", null, null, null, null, null, null) }
        var json: String? = null

        if (cursor?.moveToFirst() == true) {
            // Every row is visited and the last one wins, though put keeps the table to a single
            // row.
            do {
                json = cursor.getString(cursor.getColumnIndex("tags_json"))
            } while (cursor.moveToNext())
        }

        cursor?.close()
        return json
    }

    private fun putTags(tags: String) {
        val db = dbManager.writableDatabase

        val values = ContentValues()
        values.put("tags_json", tags)
        db?.let { SQLiteInstrumentation.insert(it, "tags", null, values) }
    }

    override fun cleanAll() {
        val db = dbManager.writableDatabase
        db?.let { SQLiteInstrumentation.delete(it, "tags", null, null) }
    }

    override fun get(): HydraEntityCollection<TagEntity>? {
        val cache = getTags() ?: return null
        return serializer.toEntity(cache)
    }

    override fun isCached(): Boolean {
        val db = dbManager.readableDatabase
        val cursor: Cursor? = db?.let { SQLiteInstrumentation.query(it, "tags", null, null, null, null, null, null) }
        val count = cursor?.count
        cursor?.close()

        return count?.let { it > 0 } ?: false
    }

    override fun isExpired(): Boolean {
        if (!isCached()) return true
        val cache = getTags() ?: return true

        val entity = serializer.toEntity(cache) ?: return true

        val now = System.currentTimeMillis()
        // A missing expiry counts as expired but leaves the rows in place.
        val expiresAt = entity.expiresAt ?: return true
        // With expiresAt set 1,800,000 ms after the write, a read exactly 30 minutes later gives
        // 0, which counts as expired and clears the table.
        return (expiresAt - now <= 0).also { if (it) cleanAll() }
    }

    override fun put(collection: HydraEntityCollection<TagEntity>) {
        if (isCached()) cleanAll()

        // This sets the expiry on the caller's collection object itself before serializing it.
        collection.expiresAt = System.currentTimeMillis() + TAGS_TTL
        val json = serializer.toJson(collection)
        // If serialization returns null, the table stays empty after the earlier clear.
        if (json != null) putTags(json)
    }

    companion object {
        // 30 minutes
        private const val TAGS_TTL = (30 * 60 * 1000).toLong()
    }
}
