/*
 * Sets a MaterialButton's label from a translation, optionally choosing a plural form by quantity.
 * The TranslationsManager is injected lazily through Koin. setTranslatedText takes the manager
 * value, or the Android resource if that value is empty, removes backslashes, and picks a form
 * with MessageSelector for the current locale.
 */
package com.evrinex.evrinex.core.common.customs.views

import android.content.Context
import android.util.AttributeSet
import app.ui.formatCount
import com.google.android.material.button.MaterialButton
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.data.translate.manager.utils.MessageSelector
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TranslatableMaterialButton : MaterialButton, KoinComponent {
    private val translateManager: TranslationsManager by inject()

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    fun setTranslatedText(resourceInt: Int, quantity: Int) {
        val currentLocale = translateManager.getLocale()
        var translation = translateManager.getTranslationValueByKey(resourceInt)
        // An empty value counts as untranslated, so the bundled resource text for the same id is
        // shown.
        if (translation.isEmpty()) {
            translation = context.resources.getText(resourceInt).toString()
        }
        val strippedTranslation = translation.replace("\\", "")
        // A quantity of -1 means no plural form is selected
        if (quantity == -1) {
            super.setText(strippedTranslation)
            return
        }
        val translationByQuantity = MessageSelector.choose(strippedTranslation, quantity, currentLocale)

        if (translationByQuantity != null) {
            // The selected form is filled with the same quantity through formatCount.
            super.setText(translationByQuantity.formatCount(quantity))
            return
        }
        // No form matched, so the unstripped translation is shown and any backslashes remain in
        // the label.
        super.setText(translation)
    }
}
