/*
 * Sets or appends text on an AppCompatTextView from translations, optionally choosing a plural
 * form by quantity, and exposes an error color read from remote configuration. Both managers are
 * injected lazily through Koin. appendTranslated and setTranslatedText resolve text the same way:
 * manager value first, then the Android resource, then backslashes are removed before
 * MessageSelector picks a form. They differ only in whether the result replaces the current text
 * or is added after it.
 */
package com.evrinex.evrinex.core.common.customs.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.ui.formatCount
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.data.translate.manager.utils.MessageSelector
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TranslatableCompatTextView : AppCompatTextView, KoinComponent {
    private val translateManager: TranslationsManager by inject()
    private val configurationManager: ConfigurationsManager by inject()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    /**
     * Adds to the existing text rather than replacing it, so calling it twice shows both results
     * one after the other.
     */
    fun appendTranslated(resourceInt: Int, quantity: Int) {
        val currentLocale = translateManager.getLocale()
        var translation = translateManager.getTranslationValueByKey(resourceInt)
        if (translation.isEmpty()) {
            translation = context.resources.getText(resourceInt).toString()
        }
        val strippedTranslation = translation.replace("\\", "")

        // A quantity of -1 means no plural form is selected
        if (quantity == -1) {
            super.append(strippedTranslation)
            return
        }
        val translationByQuantity = MessageSelector.choose(strippedTranslation, quantity, currentLocale)

        // formatCount gets the same quantity that selected the form, so the displayed count always
        // matches the chosen plural.
        if (translationByQuantity != null) {
            super.append(translationByQuantity.formatCount(quantity))
            return
        }
        // When no plural form matches, the raw translation is appended with its backslashes still
        // in it.
        super.append(translation)
    }

    /**
     * Replaces the whole text. A quantity of -1 sets the stripped text as it is, with no plural
     * handling.
     */
    fun setTranslatedText(resourceInt: Int, quantity: Int) {
        val currentLocale = translateManager.getLocale()
        var translation = translateManager.getTranslationValueByKey(resourceInt)
        if (translation.isEmpty()) {
            translation = context.resources.getText(resourceInt).toString()
        }
        val strippedTranslation = translation.replace("\\", "")
        if (quantity == -1) {
            super.setText(strippedTranslation)
            return
        }
        val translationByQuantity = MessageSelector.choose(strippedTranslation, quantity, currentLocale)

        if (translationByQuantity != null) {
            super.setText(translationByQuantity.formatCount(quantity))
            return
        }
        super.setText(translation)
    }

    /**
     * Computed once per view on first read. If the configuration or any link down to
     * colorError.value is null, Color.RED is used. Color.parseColor throws
     * IllegalArgumentException for a string it cannot read.
     */
    val errorColor: Int by lazy {
        val errorColor =
            configurationManager.getConfiguration()?.config?.parameters?.colorError?.value
                ?: return@lazy Color.RED
        Color.parseColor(errorColor)
    }
}
