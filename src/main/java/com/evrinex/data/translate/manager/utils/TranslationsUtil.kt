package com.evrinex.data.translate.manager.utils

import com.evrinex.data.translate.manager.TranslationsManager
import java.util.Locale

class TranslationsUtil {
    companion object {
        /**
         * Returns the device locale.
         * We perform a little workaround here to fix the broken hebrew locale
         *
         * @return localeCode
         */
        fun getDeviceLocale(): String {
            var localeCode: String = Locale.getDefault().language
            // Locale can report Hebrew under the legacy code "iw"; it is mapped to "he" so callers
            // see one code.
            if (localeCode == BROKEN_HEBREW_LOCALE_KEY) {
                localeCode = HEBREW_LOCALE_KEY
            }
            return localeCode
        }

        fun isRtl(manager: TranslationsManager): Boolean {
            return when (manager.getLocale()) {
                // Both codes are accepted because the manager's locale may hold either form.
                HEBREW_LOCALE_KEY, BROKEN_HEBREW_LOCALE_KEY -> true
                else -> false
            }
        }

        /**
         * @return true if the system is configured to a RTL language.
         */
        fun isSystemRTL(): Boolean {
            // Only Hebrew counts as right-to-left here; other RTL languages return false.
            val language: String = Locale.getDefault().language
            return language == HEBREW_LOCALE_KEY || language == BROKEN_HEBREW_LOCALE_KEY
        }

        private const val HEBREW_LOCALE_KEY = "he"
        private const val BROKEN_HEBREW_LOCALE_KEY = "iw"
    }
}
