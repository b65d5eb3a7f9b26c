package com.evrinex.data.identity.cache

import com.evrinex.data.common.cache.DBManager

/**
 * Reads the identities JSON kept in social_identities.
 */
class DBIdentityReader(private val dbManager: DBManager) {

    /**
     * The JSON of the last row, or null when the table is empty.
     */
    fun getValue(): String? {
        val cursor = dbManager.readableDatabase.query("social_identities", null, null, null, null, null, null)
        var json: String? = null
        if (cursor.moveToFirst()) {
            do {
                json = cursor.getString(cursor.getColumnIndexOrThrow("identities_json"))
            } while (cursor.moveToNext())
        }
        cursor.close()
        return json
    }

    fun isCached(): Boolean {
        val cursor = dbManager.readableDatabase.query("social_identities", null, null, null, null, null, null)
        val count = cursor.count
        cursor.close()
        return count > 0
    }
}
