/*
 * Keeps one configuration as a JSON string in the company_config table: put clears old rows and
 * inserts the serialized entity, and get reads the stored text back and parses it.
 */
package com.evrinex.data.config.cache

import android.content.ContentValues
import com.newrelic.agent.android.instrumentation.Instrumented
import com.evrinex.data.common.cache.DBManager
import com.evrinex.data.config.entity.ConfigurationEntity

@Instrumented
class ConfigurationCacheImpl(
    val dbManager: DBManager, val serializer: ConfigCacheDataParser
) : ConfigurationCache {

    override fun get(): ConfigurationEntity? = getConfiguration()?.let { serializer.toEntity(it) }

    override fun put(configurationEntity: ConfigurationEntity) {
        // Clearing first stops put from adding a second row beside an older one.
        if (isCached()) {
            cleanAll()
        }

        val jsonEntity = serializer.toJson(configurationEntity) ?: return

        putConfiguration(jsonEntity)
    }

    override fun isCached(): Boolean {
        val cursor = dbManager.readableDatabase
            ?.query("company_config", null, null, null, null, null, null)
        val count = cursor?.count
        cursor?.close()
        // A null database or cursor counts as not cached, so the result is false rather than null.
        return count?.let { it > 0 } ?: false
    }

    override fun isExpired(): Boolean = true

    override fun cleanAll() {
        dbManager.writableDatabase?.delete("company_config", null, null)
    }

    private fun getConfiguration(): String? {
        var jsonValue: String? = null
        val cursor = dbManager.writableDatabase
            ?.query("company_config", null, null, null, null, null, null)

        // Walks every row and keeps the last company_config_json value; with no rows or no
        // database it stays null, and get then returns null.
        if (cursor?.moveToFirst() == true) {
            do {
                jsonValue = cursor.getString(cursor.getColumnIndex("company_config_json"))
            } while (cursor.moveToNext())
        }
        cursor?.close()
        return jsonValue
    }

    private fun putConfiguration(cacheJson: String?) {
        val databaseWritable = dbManager.writableDatabase
        val values = ContentValues()
        values.put("company_config_json", cacheJson)
        databaseWritable?.insert("company_config", null, values)
    }
}
