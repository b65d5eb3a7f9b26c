package com.evrinex.data.program.cache

import com.evrinex.data.common.cache.DBManager

/**
 * Reads the task programs JSON kept in task_programs.
 */
class DBTaskProgramReader(private val dbManager: DBManager) {

    /**
     * The JSON of the last row, or null when the table is empty.
     */
    fun getValue(): String? {
        val cursor = dbManager.readableDatabase.query("task_programs", null, null, null, null, null, null)
        var json: String? = null
        if (cursor.moveToFirst()) {
            do {
                json = cursor.getString(cursor.getColumnIndexOrThrow("task_programs_json"))
            } while (cursor.moveToNext())
        }
        cursor.close()
        return json
    }

    fun isCached(): Boolean {
        val cursor = dbManager.readableDatabase.query("task_programs", null, null, null, null, null, null)
        val count = cursor.count
        cursor.close()
        return count > 0
    }
}
