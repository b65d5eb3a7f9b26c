/*
 * Deletes the cached JSON row for one user task from the user_task_data table. The task id is
 * fixed at construction and the delete runs only when run() is called, so the object can be handed
 * to an executor and performed off the caller's thread.
 */
package com.evrinex.data.task.cache;

import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.evrinex.data.common.cache.DBManager;

@Deprecated
@Instrumented
public final class DBUserTaskCleaner implements Runnable {

    private final DBManager dbManager;
    private final long taskId;

    DBUserTaskCleaner(DBManager dbManager, long taskId) {
        this.dbManager = dbManager;
        this.taskId = taskId;
    }

    @Override
    public void run() {
        clearUserTask();
    }

    private void clearUserTask() {
        SQLiteDatabase db = dbManager.getWritableDatabase();
        String tableName = "user_task_data";
        // The id is embedded as a quoted literal, so taskId 42 gives the selection user_task_id =
        // "42", and no selection arguments are passed.
        String selection = "user_task_id = \"" + taskId + "\"";

        // routed through New Relic's SQLite instrumentation
        if (!(db instanceof SQLiteDatabase)) {
            db.delete(tableName, selection, null);
        } else {
            SQLiteInstrumentation.delete(db, tableName, selection, null);
        }
    }
}
