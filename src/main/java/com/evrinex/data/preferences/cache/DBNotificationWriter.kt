/*
 * Runnable that, when run, inserts the given JSON as a new notification_config row. It adds the
 * row without removing any existing ones.
 */
package com.evrinex.data.preferences.cache

import android.content.ContentValues
import com.evrinex.data.common.cache.DBManager

class DBNotificationWriter constructor(private val dbManager: DBManager, private val json: String) : Runnable {

    private fun putNotifications() {
        val values = ContentValues()
        values.put("notification_config_json", this.json)
        val db = this.dbManager.writableDatabase
        db.insert("notification_config", null, values)
    }

    override fun run() {
        this.putNotifications()
    }
}
