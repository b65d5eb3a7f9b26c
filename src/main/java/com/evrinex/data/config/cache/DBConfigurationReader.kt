package com.evrinex.data.config.cache

import com.evrinex.data.common.cache.DBManager

/**
 * Reads the company configuration JSON that ConfigurationCacheImpl stores in company_config.
 */
class DBConfigurationReader(private val dbManager: DBManager) {

    /**
     * The JSON of the last row, or null when the table is empty.
     */
    fun getValue(): String? {
        val cursor = dbManager.readableDatabase.query("company_config", null, null, null, null, null, null)
        var json: String? = null
        if (cursor.moveToFirst()) {
            do {
                json = cursor.getString(cursor.getColumnIndexOrThrow("company_config_json"))
            } while (cursor.moveToNext())
        }
        cursor.close()
        return json
    }
}
