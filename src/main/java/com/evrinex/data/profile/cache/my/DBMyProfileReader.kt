package com.evrinex.data.profile.cache.my

import com.evrinex.data.common.cache.DBManager

/**
 * Reads the signed-in user's profile JSON kept in my_profile_data.
 */
class DBMyProfileReader(private val dbManager: DBManager) {

    /**
     * The JSON of the last row, or null when the table is empty.
     */
    fun getValue(): String? {
        val cursor = dbManager.readableDatabase.query("my_profile_data", null, null, null, null, null, null)
        var json: String? = null
        if (cursor.moveToFirst()) {
            do {
                json = cursor.getString(cursor.getColumnIndexOrThrow("my_profile_user_json"))
            } while (cursor.moveToNext())
        }
        cursor.close()
        return json
    }
}
