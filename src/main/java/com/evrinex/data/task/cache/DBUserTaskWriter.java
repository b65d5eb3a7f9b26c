/*
 * Inserts one row into user_task_data that holds a user task's serialized JSON under its id. The
 * values are captured at construction and the insert happens only when run() is invoked, so the
 * object can be submitted to an executor instead of writing on the caller's thread.
 */
package com.evrinex.data.task.cache;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.evrinex.data.common.cache.DBManager;

@Deprecated
@Instrumented
public final class DBUserTaskWriter implements Runnable {

    private final DBManager dbManager;

    private final String userTaskEntityJson;
    private final Long id;

    DBUserTaskWriter(DBManager dbManager, String userTaskEntityJson, Long id) {
        this.dbManager = dbManager;
        this.userTaskEntityJson = userTaskEntityJson;
        this.id = id;
    }

    @Override
    public void run() {
        putUserTask();
    }

    private void putUserTask() {
        SQLiteDatabase db = dbManager.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("user_task_json", userTaskEntityJson);
        // No conflict algorithm is requested, so whether an existing row with the same id is kept
        // alongside, duplicated or rejected depends on the table's schema.
        values.put("user_task_id", id);

        // routed through New Relic's SQLite instrumentation
        if (!(db instanceof SQLiteDatabase)) {
            db.insert("user_task_data", null, values);
        } else {
            SQLiteInstrumentation.insert(db, "user_task_data", null, values);
        }
    }


}
