/*
 * Runnable that, when run, deletes every row of the notification_config table through DBManager's
 * writable database.
 */
package com.evrinex.data.preferences.cache

import com.evrinex.data.common.cache.DBManager

class DBNotificationCleaner constructor(private val dbManager: DBManager) : Runnable {

    private fun clearNotifications() {
        val db = dbManager.writableDatabase
        db.delete(
                "notification_config",
                null,
                null
        )
    }

    override fun run() {
        this.clearNotifications()
    }
}
