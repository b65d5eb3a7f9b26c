/*
 * Stores each user's badge collection as a JSON row in the SQLite table badges, keyed by
 * badges_user_id, and converts it through BadgesCacheDataParser. Writes stamp an expiry ten
 * minutes ahead into the collection itself. isExpired reads that stamp back from the stored JSON
 * and deletes the user's rows once it has passed. Reads use DBManager's readable database and
 * writes its writable one.
 */
package com.evrinex.data.badge.cache

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.newrelic.agent.android.instrumentation.Instrumented
import com.evrinex.data.badge.entity.BadgeItemEntity
import com.evrinex.data.common.cache.DBManager
import com.evrinex.data.common.entity.HydraEntityCollection

@Instrumented
class BadgesCacheImpl(
    private val dbManager: DBManager,
    private val serializer: BadgesCacheDataParser
) : BadgesCache {
    /**
     * Returns the badges_json of the last matching row the cursor yields, or null when the user
     * has no row.
     */
    private fun getBadges(userId: Long): String? {
        var badges: String? = null
        val db: SQLiteDatabase = dbManager.readableDatabase
        val selection = "badges_user_id = \"${userId}\""
        val cursor: Cursor = db.query("badges", null, selection, null, null, null, null)
        if (cursor.moveToFirst()) {
            do {
                badges = cursor.getString(cursor.getColumnIndex("badges_json"))
            } while (cursor.moveToNext())
        }
        cursor.close()
        return badges
    }

    /**
     * Inserts a new row on every call without removing earlier rows for the user, so getBadges may
     * find several.
     */
    private fun putBadges(badges: String, userId: Long) {
        dbManager.writableDatabase?.let { db: SQLiteDatabase ->
            val values: ContentValues = ContentValues()
            values.put("badges_json", badges)
            values.put("badges_user_id", userId)
            db.insert("badges", null, values)
        }
    }

    override fun get(userId: Long): HydraEntityCollection<BadgeItemEntity>? {
        // The elvis return exits with null before parsing when nothing is stored.
        return serializer.toEntity(getBadges(userId) ?: return null)
    }

    /**
     * expiresAt is set before serialization so the stored JSON carries its own deadline; 600000 ms
     * is 10 × 60 × 1000.
     */
    override fun put(badges: HydraEntityCollection<BadgeItemEntity>, userId: Long) {
        // Cached badges expire after 10 minutes
        badges.expiresAt = System.currentTimeMillis() + 600000L
        putBadges(serializer.toJson(badges) ?: return, userId)
    }

    override fun clear(userId: Long) {
        dbManager.writableDatabase?.let { db: SQLiteDatabase ->
            val query =
                "badges_user_id = \"${userId}\""
            db.delete(
                "badges",
                query,
                null
            )
        }
    }

    /**
     * Counts the whole table, so this is true if any user has badge rows.
     */
    override fun isCached(): Boolean {
        val db: SQLiteDatabase = dbManager.readableDatabase
        val cursor: Cursor = db.query("badges", null, null, null, null, null, null)
        val cachedCount = cursor.count
        cursor.close()
        return cachedCount > 0
    }

    override fun isCached(userId: Long): Boolean {
        val db: SQLiteDatabase = dbManager.readableDatabase
        val selection = "badges_user_id = \"${userId}\""
        val cursor: Cursor = db.query("badges", null, selection, null, null, null, null)
        val cachedCount = cursor.count
        cursor.close()
        return cachedCount > 0
    }

    /**
     * The parameterless form always reports expired; per-user freshness comes only from
     * isExpired(userId).
     */
    override fun isExpired(): Boolean = true

    /**
     * Missing rows, unparsable JSON or a null expiresAt all count as expired. With expiresAt 1000
     * ms after now, 1000 > 0 keeps the entry fresh. A deadline equal to now gives 0, counts as
     * expired, and the user's rows are deleted.
     */
    override fun isExpired(userId: Long): Boolean {
        var expired = true
        if (isCached(userId)) {
            val badges = getBadges(userId)
            if (badges == null) {
                expired = true
            } else {
                val cacheBadges = serializer.toEntity(badges)
                val now = System.currentTimeMillis()
                cacheBadges?.expiresAt?.minus(now)?.let {
                    expired = it <= 0
                    if (expired) {
                        clear(userId)
                    }
                } ?: run {
                    expired = true
                }
            }
        }
        return expired
    }

    /**
     * Removes every badge row for all users.
     */
    override fun cleanAll() {
        dbManager.writableDatabase?.let { db: SQLiteDatabase ->
            db.delete(
                "badges",
                null,
                null
            )
        }
    }
}
