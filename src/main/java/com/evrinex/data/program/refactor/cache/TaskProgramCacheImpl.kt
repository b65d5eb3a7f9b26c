/*
 * Keeps one task program collection as a JSON string in the task_programs table and enforces a
 * time limit on it. put clears any old rows, stamps expiresAt, serializes the collection through
 * the parser and inserts one row. get reads the JSON back and parses it without checking expiry.
 * Staleness is enforced only when a caller asks isExpired, which also wipes the table once the
 * stamp has passed.
 */
package com.evrinex.data.program.refactor.cache

import android.content.ContentValues
import android.database.Cursor
import com.newrelic.agent.android.instrumentation.Instrumented
import com.evrinex.data.common.cache.DBManager
import com.evrinex.data.common.entity.HydraEntityCollection
import com.evrinex.data.program.refactor.entity.TaskProgramEntity

@Instrumented
class TaskProgramCacheImpl(
        private val dbManager: DBManager,
        private val serializer: TaskProgramCacheDataParser
) : TaskProgramCache {
    private fun getTaskPrograms(): String? {
        val records: Cursor? = dbManager.readableDatabase?.query(
                "task_programs",
                null, null, null, null, null, null
        )

        var tasks: String? = null

        // Each pass overwrites tasks, so if several rows exist the last row's JSON is returned; an
        // empty table or a null cursor gives null.
        if (records?.moveToFirst() == true) {
            do {
                tasks = records?.getString(records.getColumnIndex("task_programs_json"))
            } while (records?.moveToNext() == true)
        }
        records?.close()

        return tasks
    }

    private fun putProgramTasks(jsonList: String) {
        val db = dbManager.writableDatabase

        val values = ContentValues()
        values.put("task_programs_json", jsonList)

        db?.insert("task_programs", null, values)
    }

    override fun cleanAll() {
        this.dbManager.writableDatabase?.delete("task_programs", null, null)
    }

    override fun get(): HydraEntityCollection<TaskProgramEntity>? =
            getTaskPrograms()?.let { serializer.toEntity(it) }

    override fun isCached(): Boolean {
        val records: Cursor? = this.dbManager.readableDatabase?.query(
                "task_programs",
                null, null, null, null, null, null)

        // A null database or cursor makes count null, so the result falls back to false.
        return records?.count
                ?.let {
                    records.close()
                    it > 0
                } ?: false
    }

    override fun isExpired(): Boolean {
        if (!isCached()) return true

        getTaskPrograms()?.let {
            val collection = serializer.toEntity(it) ?: return true
            val currentTime = System.currentTimeMillis()
            // A collection without expiresAt never counts as expired and falls through to false.
            collection.expiresAt?.let { expiresAt ->
                (expiresAt - currentTime).let { result ->
                    val isExpired = result <= 0
                    if (isExpired) {
                        cleanAll()
                        return true
                    }
                }
            }
            // Returning Unit keeps the let result non-null, so the elvis branch below runs only
            // when no JSON was found.
            Unit
        } ?: return true

        return false
    };

    override fun put(collection: HydraEntityCollection<TaskProgramEntity>) {
        // Clearing before inserting keeps the table at a single row.
        if (isCached()) {
            this.cleanAll()
        }
        // cached data stays valid for 30 minutes
        collection.expiresAt = System.currentTimeMillis() + 1800000L
        putProgramTasks(serializer.toJson(collection) ?: return)
    };
}
