/*
 * Picks the plural form of a translated string for a count, falling back to the app's resource
 * text.
 */
package app.ui

import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.data.translate.manager.utils.MessageSelector

fun TranslationsManager.getPluralTranslation(resId: Int, number: Int): String {
    val locale = getLocale()
    val translation = getTranslationValueByKey(resId)
    // An empty translation falls back to the resource string.
    var translationValue = translation.ifEmpty { context.resources.getText(resId).toString() }.replace("\\", "")
    // -1 skips plural selection.
    if (number == -1) {
        return translationValue
    }
    val translationWithCount = MessageSelector.choose(translationValue, number, locale) ?: return translationValue
    // A null formatCount result returns the unselected text, not the chosen form.
    translationValue = formatCount(translationWithCount, number) ?: translationValue
    return translationValue
}
