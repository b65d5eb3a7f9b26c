package com.evrinex.data.program.cache

import android.content.ContentValues
import com.evrinex.core.common.executor.ThreadExecutor
import com.evrinex.data.common.cache.DBManager
import com.evrinex.data.common.entity.HydraEntityCollection
import com.evrinex.data.common.serializer.Serializer
import com.evrinex.data.program.refactor.entity.TaskProgramEntity
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable

/**
 * 30 minutes, the same lifetime the refactor program cache gives the same table.
 */
private const val EXPIRATION_TIME: Long = 1000 * 60 * 30

/**
 * [TaskProgramCache] backed by the task_programs table. Writes and deletes run on the executor.
 */
class TaskProgramCacheImpl(
    private val dbManager: DBManager,
    private val taskProgramReader: DBTaskProgramReader,
    private val serializer: Serializer,
    private val threadExecutor: ThreadExecutor
) : TaskProgramCache {

    private val typeToken = object : TypeToken<HydraEntityCollection<TaskProgramEntity>>() {}

    /**
     * Read on subscribe; an empty or unreadable table ends the stream with an error.
     */
    override fun get(): Observable<HydraEntityCollection<TaskProgramEntity>> = Observable.create { emitter ->
        val collection = serializer.deserialize(taskProgramReader.getValue(), typeToken)
        if (collection != null) {
            emitter.onNext(collection)
            emitter.onComplete()
        } else {
            emitter.onError(IllegalStateException("No task programs cached"))
        }
    }

    override fun put(collection: HydraEntityCollection<TaskProgramEntity>) {
        collection.expiresAt = System.currentTimeMillis() + EXPIRATION_TIME
        val json = serializer.serialize(collection, HydraEntityCollection::class.java)
        threadExecutor.execute {
            val db = dbManager.writableDatabase
            // One row at most: the old one goes in the same task as the insert.
            db.delete("task_programs", null, null)
            db.insert("task_programs", null, ContentValues().apply { put("task_programs_json", json) })
        }
    }

    override fun isCached(): Boolean = taskProgramReader.isCached()

    /**
     * An entry without expiry, or one that cannot be read, counts as expired.
     */
    override fun isExpired(): Boolean {
        if (!isCached()) return true
        val expiresAt = serializer.deserialize(taskProgramReader.getValue(), typeToken)?.expiresAt ?: 0L
        val expired = expiresAt - System.currentTimeMillis() <= 0
        if (expired) cleanAll()
        return expired
    }

    override fun cleanAll() {
        threadExecutor.execute { dbManager.writableDatabase.delete("task_programs", null, null) }
    }
}
