/*
 * Reads the notification_config table. One method returns the stored JSON text, and the other
 * reports whether any row exists.
 */
package com.evrinex.data.preferences.cache

import android.database.Cursor
import com.evrinex.data.common.cache.DBManager

class DBNotificationReader constructor(private val dbManager: DBManager) {

    fun getValue(): String? {
        val db = dbManager.readableDatabase
        val cursor: Cursor = db.query("notification_config", null, null, null, null, null, null)
        val notificationsJson: String?
        var entity: String? = null
        // Walks every row and overwrites entity each time, so if several rows exist the last one
        // the query returns wins. An empty table yields null.
        if (cursor.moveToFirst()) {
            do {
                val configJson = cursor.getString(cursor.getColumnIndex("notification_config_json"))
                entity = configJson
            } while (cursor.moveToNext())
        }
        notificationsJson = entity
        cursor.close()
        return notificationsJson
    }
    /**
     * Counts rows only, so a row whose JSON cannot be parsed still counts as cached.
     */
    fun isCached(): Boolean {
        val db = dbManager.readableDatabase
        val cursor = db.query(
                "notification_config",
                null,
                null,
                null,
                null,
                null,
                null
        )
        val result = cursor.count > 0
        cursor.close()
        return result
    }
}
