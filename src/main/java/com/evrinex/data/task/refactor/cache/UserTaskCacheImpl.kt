/*
 * Stores each UserTaskEntity as JSON text in the user_task_data table, keyed by user_task_id, and
 * reads it back through UserTaskCacheDataParser. put sets an expiry ten minutes ahead, serializes
 * the entity and inserts a row. get reads the stored text and parses it. Both expiry checks always
 * report expired, so put deletes any existing row for the id before inserting.
 */
package com.evrinex.data.task.refactor.cache

import android.content.ContentValues
import com.newrelic.agent.android.instrumentation.Instrumented
import com.evrinex.data.common.cache.DBManager
import com.evrinex.data.task.refactor.entity.UserTaskEntity

@Instrumented
internal class UserTaskCacheImpl(
    private val dbManager: DBManager,
    private val serializer: UserTaskCacheDataParser,
) : UserTaskCache {

    /**
     * When several rows match, the loop overwrites item each time, so the last row the cursor
     * yields wins. Returns null when no row matches or the readable database is null.
     */
    private fun getUserTask(id: Long): String? {
        var item: String? = null
        dbManager.readableDatabase?.query(
            "user_task_data",
            null,
            "user_task_id = \"$id\"",
            null,
            null,
            null,
            null,
            null
        )?.apply {
            if (moveToFirst()) {
                do {
                    item = getString(getColumnIndex("user_task_json"))
                } while (moveToNext())
            }
            close()
        }
        return item
    }

    /**
     * Inserts a new row rather than replacing one, so put's earlier clear is what keeps one row
     * per id.
     */
    private fun putUserTask(json: String, id: Long) {
        dbManager.writableDatabase.apply {
            val values = ContentValues().apply {
                put("user_task_json", json)
                put("user_task_id", id)
            }
            insert("user_task_data", null, values)
        }
    }

    override fun isExpired(): Boolean {
        return true
    }

    override fun isExpired(id: Long): Boolean {
        return true
    }

    override fun isCached(): Boolean {
        return false
    }

    override fun cleanAll() {
        dbManager.writableDatabase?.delete("user_task_data", null, null)
    }

    override fun clear(id: Long) {
        dbManager.writableDatabase?.delete(
            "user_task_data",
            "user_task_id = \"$id\"",
            null
        )
    }

    override fun get(id: Long): UserTaskEntity? {
        // A missing row returns null before the parser is called.
        val user = getUserTask(id) ?: return null
        return serializer.toEntity(user)
    }

    /**
     * Counts the matching rows, so any count above zero means cached. A null readable database
     * counts as not cached.
     */
    override fun isCached(id: Long): Boolean {
        var count = 0
        dbManager.readableDatabase?.query(
            "user_task_data",
            null,
            "user_task_id = \"$id\"",
            null,
            null,
            null,
            null,
            null
        )?.apply {
            count = getCount()
            close()
        }
        return count > 0

    }

    override fun put(entity: UserTaskEntity, id: Long) {
        // isExpired(id) always returns true, so any cached row for this id is deleted before the
        // new one is inserted.
        if (isCached(id) && isExpired(id)) {
            this.clear(id)
        }
        // 600000 ms is ten minutes. For example, saving at 1,000,000 ms sets expiresAt to
        // 1,600,000. The caller's entity is changed before it is serialized.
        entity.expiresAt = System.currentTimeMillis() + 600000L
        val json = serializer.toJson(entity)
        json ?: return
        putUserTask(json, id)
    }
}
