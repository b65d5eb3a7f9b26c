/*
 * Deletes every row of task_programs on the thread executor, routing the delete through New
 * Relic's SQLiteInstrumentation wrapper.
 */
package com.evrinex.data.program.manager

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation
import com.evrinex.core.common.executor.ThreadExecutor
import com.evrinex.data.common.cache.DBManager

/**
 * Clears the cached task programs, off the calling thread.
 */
@Instrumented
class TaskProgramManager(
    private val threadExecutor: ThreadExecutor,
    private val dbManager: DBManager
) {

    fun clearCache() {
        threadExecutor.execute {
            // A null where clause deletes all rows; if writableDatabase gives null, nothing is
            // deleted.
            dbManager.writableDatabase?.let { SQLiteInstrumentation.delete(it, "task_programs", null, null) }
        }
    }
}
