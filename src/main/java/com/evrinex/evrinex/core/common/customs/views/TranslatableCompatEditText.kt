/*
 * Sets an AppCompatEditText's hint from a translation, optionally choosing a plural form by
 * quantity. The TranslationsManager is injected lazily through Koin, so it is resolved the first
 * time setTranslatedHint runs. That method looks up the key, falls back to the Android resource,
 * removes backslashes, and then sets the hint in one of three ways: the plain text, a chosen
 * plural form formatted with the count, or the raw translation.
 */
package com.evrinex.evrinex.core.common.customs.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import app.ui.formatCount
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.data.translate.manager.utils.MessageSelector
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TranslatableCompatEditText : AppCompatEditText, KoinComponent {
    private val translationsManager: TranslationsManager by inject()

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs)


    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    fun setTranslatedHint(resourceInt: Int, quantity: Int) {
        val currentLocale = translationsManager.getLocale()
        var translation = translationsManager.getTranslationValueByKey(resourceInt)
        // An empty manager value counts as missing, so the app's own resource text for the same id
        // is used instead.
        if (translation.isEmpty()) {
            translation = context.resources.getText(resourceInt).toString()
        }
        val strippedTranslation = translation.replace("\\", "")

        // A quantity of -1 means no plural form is selected
        if (quantity == -1) {
            super.setHint(strippedTranslation)
            return
        }
        val translationByQuantity = MessageSelector.choose(strippedTranslation, quantity, currentLocale)

        if (translationByQuantity != null) {
            // The chosen form goes through formatCount with the same quantity, so a quantity of 3
            // picks the form for 3 and fills in 3.
            super.setHint(translationByQuantity.formatCount(quantity))
            return
        }
        // When MessageSelector finds no form, the unstripped translation is used, so any
        // backslashes stay in the hint.
        super.setHint(translation)
    }
}
