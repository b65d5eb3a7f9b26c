/*
 * Reads cached user task JSON from the user_task_data table, keyed by user_task_id. getValue()
 * returns the stored JSON text for an id, and isCached() reports whether any row exists for it.
 * Both methods open the readable database, query every column with the same selection, and close
 * the cursor before returning.
 */
package com.evrinex.data.task.cache;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.evrinex.data.common.cache.DBManager;

@Deprecated
@Instrumented
public final class DBUserTaskReader {

    private final DBManager dbManager;

    DBUserTaskReader(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    public String getValue(long taskId) {
        String json;
        SQLiteDatabase db = dbManager.getReadableDatabase();
        String tableName = "user_task_data";
        String selection = "user_task_id = \"" + taskId + "\"";

        // routed through New Relic's SQLite instrumentation
        Cursor cursor;
        if (!(db instanceof SQLiteDatabase)) {
            cursor = db.query(tableName, null, selection, null, null, null, null);
        } else {
            cursor = SQLiteInstrumentation.query(db, tableName, null, selection, null, null, null, null);
        }

        // If several rows match, each pass of the loop overwrites json, so the value from the last
        // row the cursor yields is returned; if no row matches, the result is null.
        if (cursor.moveToFirst()) {
            do {
                json = cursor.getString(cursor.getColumnIndex("user_task_json"));
            } while (cursor.moveToNext());
        } else {
            json = null;
        }

        cursor.close();

        return json;
    }

    public boolean isCached(long taskId) {
        SQLiteDatabase db = dbManager.getReadableDatabase();
        String tableName = "user_task_data";
        String selection = "user_task_id = \"" + taskId + "\"";

        Cursor cursor;
        if (!(db instanceof SQLiteDatabase)) {
            cursor = db.query(tableName, null, selection, null, null, null, null);
        } else {
            cursor = SQLiteInstrumentation.query(db, tableName, null, selection, null, null, null, null);
        }
        // Any row count above zero counts as cached, so duplicate rows for one id still give true,
        // and only the count is used before the cursor is closed.
        int count = cursor.getCount();
        cursor.close();

        return count > 0;
    }

}
