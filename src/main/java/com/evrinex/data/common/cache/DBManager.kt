/*
 * SQLiteOpenHelper that builds one cache table per TABLES entry: onCreate adds an _id column plus
 * a TEXT column per listed name, and onUpgrade drops every listed table and rebuilds them, so a
 * version change empties the cache.
 */
package com.evrinex.data.common.cache

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.provider.BaseColumns

/**
 * The SQLite database behind the caches. Each table keeps serialized JSON rows; the columns are the
 * ones the caches read and write.
 */
class DBManager(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        TABLES.forEach { (table, columns) ->
            val definition = columns.joinToString(separator = "") { ", $it TEXT" }
            // Example: profile_data gives CREATE TABLE IF NOT EXISTS profile_data (_id INTEGER
            // PRIMARY KEY AUTOINCREMENT, profile_user_id TEXT, profile_user_json TEXT).
            db.execSQL("CREATE TABLE IF NOT EXISTS $table (${BaseColumns._ID} INTEGER PRIMARY KEY AUTOINCREMENT$definition)")
        }
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        TABLES.keys.forEach { db.execSQL("DROP TABLE IF EXISTS $it") }
        onCreate(db)
    }

    companion object {
        private const val DATABASE_NAME = "cache.db"
        /**
         * onCreate runs only for a new database and IF NOT EXISTS skips existing tables, so a
         * changed column list reaches installed databases only after this number rises and
         * onUpgrade rebuilds them.
         */
        private const val DATABASE_VERSION = 1

        /**
         * linkedMapOf keeps insertion order, so tables are created and dropped in the listed
         * order.
         */
        private val TABLES = linkedMapOf(
            "company_config" to listOf("company_config_json"),
            "user_data" to listOf("user_json"),
            "my_profile_data" to listOf("my_profile_user_json"),
            "profile_data" to listOf("profile_user_id", "profile_user_json"),
            "my_communities_data" to listOf("my_communities_json"),
            "tags" to listOf("tags_json"),
            "social_identities" to listOf("identities_json"),
            "user_task_data" to listOf("user_task_id", "user_task_json"),
            "task_programs" to listOf("task_programs_json"),
            "data_attributes" to listOf("data_attributes_json"),
            "notification_config" to listOf("notification_config_json"),
            "badges" to listOf("badges_user_id", "badges_json"),
            "badge_widgets" to listOf("badge_widgets_json"),
            "notification_center_types" to listOf("notification_center_types_json"),
            "navigation_items_table" to listOf("navigation_items_json"),
            "metrics_table" to listOf("metrics_json"),
            "contact_us" to listOf("contact_us_json"),
            "flag_reasons" to listOf("flag_reasons_json"),
            "translates" to listOf("lang_code", "translates_json"),
        )
    }
}
