/*
 * Stores the navigation collection as a JSON string in a SQLite table and reads it back through
 * NavigationCacheDataParser. put serializes the collection and inserts a new row without deleting
 * older ones. get parses the JSON from the last row the cursor yields, so cleanAll is what clears
 * out earlier rows. isCached only counts rows, so it can be true while get returns null for
 * unparsable JSON.
 */
package com.evrinex.data.navigation.cache

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.newrelic.agent.android.instrumentation.Instrumented
import com.evrinex.data.common.cache.DBManager
import com.evrinex.data.common.entity.HydraEntityCollection
import com.evrinex.data.navigation.NavigationEntity

@Instrumented
class NavigationCacheImpl constructor(
    private val dbManager: DBManager,
    private val serializer: NavigationCacheDataParser,
) :
    NavigationCache {

    /**
     * Entries never expire by time; they stay until cleanAll empties the table.
     */
    override fun isExpired(): Boolean = false

    override fun cleanAll() {
        val db: SQLiteDatabase? = dbManager.writableDatabase
        // The null where-clause deletes every row.
        db?.delete("navigation_items_table", null, null)
    }

    override fun get(): HydraEntityCollection<NavigationEntity>? {
        val jsonNavigationItems = getNavigationItems() ?: return null
        return serializer.toEntity(jsonNavigationItems)
    }

    override fun isCached(): Boolean {
        val db = dbManager.readableDatabase
        val navigationCursor = db.query("navigation_items_table", null, null,
            null, null, null, null)
        val count = navigationCursor.count
        // The cursor is closed before returning so the query's resources are released.
        navigationCursor.close()
        return count > 0
    }

    override fun put(items: HydraEntityCollection<NavigationEntity>) {
        // A null serialization result skips the write and leaves the table unchanged.
        val jsonNavigationItems: String = serializer.toJson(items) ?: return
        putNavigationItems(jsonNavigationItems)
    }

    // Returns the JSON of the last stored row, or null when the table is empty
    private fun getNavigationItems(): String? {
        var jsonString: String? = null
        val db = dbManager.readableDatabase
        val cursor = db.query("navigation_items_table", null, null,
            null, null, null, null)
        if (cursor.moveToFirst()) {
            do {
                jsonString = cursor.getString(cursor.getColumnIndex("navigation_items_json"))
            } while (cursor.moveToNext())
        }
        cursor.close()
        return jsonString
    }

    private fun putNavigationItems(jsonNavigationItems: String) {
        val db: SQLiteDatabase? = dbManager.writableDatabase
        val values = ContentValues()

        values.put("navigation_items_json", jsonNavigationItems)
        db?.insert("navigation_items_table", null, values)
    }
}
