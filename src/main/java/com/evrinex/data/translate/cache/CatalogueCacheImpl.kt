/*
 * Stores translation catalogues as serialized JSON in a database table, keyed by lowercased
 * language code. getCatalogue returns the raw JSON, which get and isExpired deserialize, and
 * putCatalogue writes it. A catalogue counts as fresh while the translation version stamped on it
 * at put time matches the cached configuration's version. isExpired deletes stale rows as a side
 * effect.
 */
package com.evrinex.data.translate.cache

import android.content.ContentValues
import android.database.Cursor

import com.evrinex.data.common.cache.DBManager
import com.evrinex.data.common.serializer.Serializer
import com.evrinex.data.config.cache.ConfigurationCache
import com.evrinex.data.translate.entity.CatalogueEntity

class CatalogueCacheImpl(
    private val dbManager: DBManager?,
    private val serializer: Serializer?,
    private val configurationCache: ConfigurationCache?
) : CatalogueCache {

    companion object {
        const val table = "translates"

        const val columnLangCode = "lang_code"
        const val columnTranslateJson = "translates_json"
    }

    /**
     * Rejects any null dependency up front, so the safe calls below always reach their target on a
     * constructed instance.
     */
    init {
        if (dbManager == null || serializer == null || configurationCache == null) {
            throw IllegalArgumentException("CatalogueCacheImpl parameter must not be null")
        }
    }

    /**
     * Returns the stored JSON for the code, or null when no row matches; if several rows match,
     * the loop keeps the last one the cursor yields.
     */
    private fun getCatalogue(langCode: String): String? {
        val writableDatabase = dbManager?.writableDatabase

        var translatesJson: String? = null
        val cursor: Cursor? = writableDatabase?.query(
            table,
            null,
            "${columnLangCode} = ?",
            arrayOf(langCode.lowercase()),
            null,
            null,
            null
        )

        if (cursor != null && cursor.moveToFirst()) {
            do {
                translatesJson = cursor.getString(cursor.getColumnIndex(columnTranslateJson))
            } while (cursor.moveToNext())
        }
        cursor?.close()
        return translatesJson
    }

    private fun putCatalogue(json: String, langCode: String) {
        val writableDatabase = dbManager?.writableDatabase

        val values = ContentValues()

        // Lowercased on write as on read, so "EN" and "en" address the same row.
        values.put(columnLangCode, langCode.lowercase())
        values.put(columnTranslateJson, json)
        writableDatabase?.insert(table, null, values)
    }

    override fun cleanAll() {
        // Not supported: catalogues are cleaned per lang code
    }

    override fun clean(langCode: String) {
        val writableDatabase = dbManager?.writableDatabase

        writableDatabase?.delete(table, "$columnLangCode = ?", arrayOf(langCode.lowercase()))
    }

    override fun get(langCode: String): CatalogueEntity? {
        val catalogueJson = getCatalogue(langCode) ?: return null
        return serializer?.deserialize(catalogueJson, CatalogueEntity::class.java)
    }

    override fun isCached(): Boolean {
        // Not supported: catalogues are cached per lang code
        return false
    }

    override fun isCached(langCode: String) = getCatalogue(langCode) != null


    override fun isExpired(): Boolean {
        // Not supported: catalogues are cached per lang code
        return false
    }

    /**
     * Counts as expired when there is no cached configuration or no stored catalogue. Otherwise it
     * is fresh only when the stored and configured versions are equal, for example 12 and 12; 11
     * against 12 deletes the row and returns true.
     */
    override fun isExpired(langCode: String): Boolean {
        val config = configurationCache?.get()
        var isExpired = true
        if (config != null) {
            val catalogue = getCatalogue(langCode)
            if (catalogue != null) {
                val catalogueEntity: CatalogueEntity? =
                    serializer?.deserialize(catalogue, CatalogueEntity::class.java)
                val freshTranslationVersion = config.config.translation_version
                catalogueEntity?.let {
                    if (freshTranslationVersion == it.translationVersion) {
                        isExpired = false
                    }
                }
                if (isExpired) {
                    clean(langCode)
                }
            }
        }
        return isExpired
    }


    override fun put(catalogueEntity: CatalogueEntity, langCode: String) {
        // Drops a stale row before inserting; a catalogue that is still current is left in place,
        // and the insert below adds another row beside it.
        if (isCached(langCode) && isExpired(langCode)) {
            clean(langCode)
        }


        val config = configurationCache?.get()?.config
        // Stamps the current configured version so isExpired can compare it later; with no
        // configuration cached, the version becomes null.
        catalogueEntity.translationVersion = config?.translation_version

        val catalogueJson = serializer?.serialize(catalogueEntity, CatalogueEntity::class.java)
        catalogueJson?.let { putCatalogue(it, langCode) }
    }
}
