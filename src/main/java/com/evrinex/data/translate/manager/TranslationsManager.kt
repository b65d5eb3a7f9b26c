/*
 * Serves localized strings by overlaying a cached per-locale catalogue on Android string
 * resources. setLocale validates the locale code and stores it in shared preferences, then
 * getCatalog flattens that locale's catalogue into an in-memory key-to-value map. Lookups by
 * resource id use the entry name as the key, fall back to the bundled string, and can pick a
 * plural form by count.
 */
package com.evrinex.data.translate.manager

import android.content.Context
import androidx.annotation.StringRes
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation
import com.evrinex.data.common.cache.DBManager
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.cache.CatalogueCache
import com.evrinex.data.translate.manager.ext.replaceKeyWithValue
import com.evrinex.data.translate.manager.utils.MessageSelector
import java.util.ArrayList
import java.util.Locale

@Instrumented
class TranslationsManager(
    val context: Context,
    private val dbManager: DBManager,
    private val configurationManager: ConfigurationsManager,
    private val catalogueCache: CatalogueCache
) {

    /**
     * Set by getLocale; getValueForLocale compares against it.
     */
    private var cachedLocale: String? = null
    private var parsedLocale: Locale? = null
    /**
     * Overwritten by the configured default whenever one exists.
     */
    private var emptyLocaleValue = "en"
    /**
     * Empty until getCatalog finds a cached catalogue.
     */
    private var catalog: Map<String?, String?> = emptyMap()

    fun getTranslatedValue(@StringRes resId: Int, count: Int = -1): String {
        var value = getTranslationValueByKey(resId)
        // Also falls back when the catalogue holds an empty string.
        value = value.ifEmpty { context.getString(resId) }
        value = value.replace("\\", "")

        if (count != -1) {
            // A count of -1 skips this step; if no plural form is chosen, the plain string is
            // kept.
            val message = MessageSelector.choose(value, count, getLocale())?.replaceKeyWithValue(count)
            value = message ?: value
        }

        return value
    }

    private fun parseLocale(langCode: String): Locale? {
        // Returns the first available locale whose name starts with the code, ignoring case, so
        // "en" may yield "en_US"; returns null when none matches.
        for (locale in Locale.getAvailableLocales()) {
            if (locale.toString().startsWith(langCode, ignoreCase = true)) {
                return locale
            }
        }
        return null
    }

    fun getAvailableLocales(): ArrayList<String> {
        val locales = arrayListOf<String>()

        val db = dbManager.readableDatabase
        val query = SQLiteInstrumentation.query(db, "translates", null, null, null, null, null, null)
        if (query.moveToFirst()) {
            do {
                val index = query.getColumnIndex("lang_code")
                if (index > 0) {
                    val lang = query.getString(index)
                    locales.add(lang)
                }
            } while (query.moveToNext())
        }
        query.close()

        return locales
    }

    fun getCatalog() {
        // Rebuilds the map; with no cached catalogue or no domains it becomes empty.
        val cachedCatalogue = catalogueCache.get(langCode = getLocale())

        catalog = cachedCatalogue?.domains?.let { domains ->
            val key = domains.flatMap { it.messages.orEmpty() }
            // When a key appears in more than one domain, the later value wins.
            key.associate { messageEntity -> Pair(messageEntity.key, messageEntity.value) }
        }.orEmpty()
    }

    fun getLocale(): String {
        val prefs = context.getSharedPreferences("translations_values", Context.MODE_PRIVATE)
        val config = configurationManager.configuration
        // Without a configuration, the last known default is kept.
        emptyLocaleValue = config?.config?.defaultLocale ?: emptyLocaleValue
        cachedLocale = prefs.getString("application_locale", emptyLocaleValue) ?: emptyLocaleValue

        return cachedLocale ?: emptyLocaleValue
    }

    fun getLocaleOrNull(): String? {
        val prefs = context.getSharedPreferences("translations_values", Context.MODE_PRIVATE)
        val config = configurationManager.configuration
        emptyLocaleValue = config?.config?.defaultLocale ?: emptyLocaleValue

        // Unlike getLocale, this leaves cachedLocale untouched.
        return prefs.getString("application_locale", emptyLocaleValue)
    }

    fun getParsedLocale(): Locale {
        // Built once; setLocale replaces it, and a null from parseLocale forces a rebuild here.
        return parsedLocale ?: Locale(getLocale()).also { parsedLocale = it }
    }

    fun getTranslatedValueByKey(key: String): String? = catalog[key]?.replace("\\", "")

    /**
     * The catalogue key is the resource entry name, so R.string.title looks up "title".
     */
    fun getTranslationValueByKey(@StringRes resourceId: Int): String = catalog[context.resources.getResourceEntryName(resourceId)] ?: context.getString(resourceId)

    fun getValueForLocale(@StringRes resId: Int, locale: String): String? {
        // When the locale matches the last getLocale result, the loaded map is used.
        if (locale == cachedLocale) {
            return getTranslatedValue(resId)
        }

        val key = context.resources.getResourceEntryName(resId)
        val cachedCatalogue = catalogueCache.get(langCode = locale) ?: return getTranslatedValue(resId)
        val translation = cachedCatalogue.domains
            ?.firstNotNullOfOrNull { domain -> domain.messages?.find { message -> message.key == key } }

        return if (translation != null) translation.value else getTranslatedValue(resId)
    }

    fun isFirstLocaleSetup(): Boolean {
        val prefs = context.getSharedPreferences("translations_values", Context.MODE_PRIVATE)
        // True until a locale has been stored.
        return !prefs.contains("application_locale")
    }

    fun setLocale(locale: String?) {
        val config = configurationManager.configuration
        val defaultLocale = config?.config?.defaultLocale ?: emptyLocaleValue
        val prefs = context.getSharedPreferences("translations_values", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        // Only configured codes are kept; with locales [en, de], "fr" saves the default, as does
        // any code when there is no configuration.
        val localeToSave = if (config?.config?.locales?.contains(locale) == true) locale else defaultLocale
        parsedLocale = parseLocale(localeToSave ?: emptyLocaleValue)
        editor.putString("application_locale", localeToSave)
        // apply updates the in-memory preferences at once, so getCatalog reads the new locale.
        editor.apply()

        getCatalog()
    }
}
