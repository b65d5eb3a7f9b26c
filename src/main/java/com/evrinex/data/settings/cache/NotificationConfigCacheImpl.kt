/*
 * Stores notification preferences as one JSON string in the notification_config SQLite table,
 * converting it through NotificationCacheDataParser on each read and write. put stamps an expiry
 * and replaces any existing rows, and get reads and parses the stored row. isExpired checks that
 * stamp and wipes the table once the time has passed.
 */
package com.evrinex.data.settings.cache

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation
import com.evrinex.data.common.cache.DBManager
import com.evrinex.data.settings.entity.PreferencesEntity

@Instrumented
class NotificationConfigCacheImpl(
    private val dbManager: DBManager,
    private val serializer: NotificationCacheDataParser
) : NotificationConfigCache {

    /**
     * Returns the notification_config_json value of the last row the cursor visits, or null when
     * the table is empty; put clears the table first, so normally only one row exists.
     */
    private fun getPreferences(): String? {
        val database: SQLiteDatabase = dbManager.readableDatabase
        val cursor: Cursor = SQLiteInstrumentation.query(
            database, "notification_config", null, null, null, null, null, null
        )
        var preferences: String? = null

        if (cursor.moveToFirst()) {
            do {
                val string = cursor.getString(cursor.getColumnIndex("notification_config_json"))
                preferences = string
            } while (cursor.moveToNext())
        }

        cursor.close()
        return preferences
    }

    private fun savePreferences(json: String) {
        val database: SQLiteDatabase = dbManager.writableDatabase
        val values = ContentValues().apply {
            put("notification_config_json", json)
        }
        SQLiteInstrumentation.insert(database, "notification_config", null, values)
    }

    override fun cleanAll() {
        val database: SQLiteDatabase = dbManager.writableDatabase
        SQLiteInstrumentation.delete(database, "notification_config", null, null)
    }

    override fun get(): PreferencesEntity? {
        return getPreferences()?.let { serializer.toEntity(it) }
    }

    override fun isCached(): Boolean {
        val database: SQLiteDatabase = dbManager.readableDatabase
        val cursor: Cursor = SQLiteInstrumentation.query(
            database, "notification_config", null, null, null, null, null, null
        )
        val count = cursor.count
        cursor.close()
        return count > 0
    }

    /**
     * Reports true when nothing is cached or the stored JSON parses to null; only a parsed entity
     * whose stamp is still in the future gives false.
     */
    override fun isExpired(): Boolean {
        var isExpired = true
        if (isCached()) {
            val preferences = getPreferences()?.let { serializer.toEntity(it) }
            preferences?.let {
                // An expiresAt equal to the current time counts as expired, e.g. expiresAt 5000 at
                // time 5000 gives 0 <= 0, and the entry is then deleted, so isCached returns false
                // afterwards.
                isExpired = (it.expiresAt - System.currentTimeMillis()) <= 0
                if (isExpired) cleanAll()
            }
        }
        return isExpired
    }

    override fun put(preferences: PreferencesEntity) {
        // Clearing first keeps a single row; the caller's object gets the new expiresAt, e.g. a
        // time of 1,000,000 ms gives 2,800,000, and if toJson returns null nothing is saved
        // although the old row is already gone.
        if (isCached()) cleanAll()
        // Cached preferences expire after 30 minutes
        preferences.expiresAt = System.currentTimeMillis() + 1800000L
        serializer.toJson(preferences)?.let {
            savePreferences(it)
        }
    }
}
