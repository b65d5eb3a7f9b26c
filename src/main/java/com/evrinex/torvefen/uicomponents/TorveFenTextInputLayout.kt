/*
 * Colours a TextInputLayout's hint, helper text, error and focused outline from the configuration
 * parameters. Each colour goes through resolveColor together with a resource colour. Error text is
 * looked up through the translations manager. Colours and the field's focus listener are applied
 * on every attach, and focus changes are forwarded to onFocusChanged.
 */
package com.evrinex.torvefen.uicomponents

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import app.resources.ColorRes
import app.ui2.resolveColor
import com.google.android.material.textfield.TextInputLayout
import com.evrinex.core.config.model.Parameters
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TorveFenTextInputLayout(context: Context, attrs: AttributeSet?) :
    TextInputLayout(context, attrs), KoinComponent {

    private val defaultHintColor by lazy { ContextCompat.getColor(context, ColorRes.n500) }

    private val configurationManager: ConfigurationsManager by inject()
    private val translationManager: TranslationsManager by inject()

    private var focusListener: ((Boolean) -> Unit)? = null

    var onFocusChanged: ((Boolean) -> Unit)?
        get() = focusListener
        set(listener) {
            focusListener = listener
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Unfocused hints use n500 and focused hints the secondary colour, matching the order of
        // the colour array below.
        val statesHint = arrayOf(
            intArrayOf(-android.R.attr.state_focused),
            intArrayOf(android.R.attr.state_focused)
        )

        // An empty state set matches every state, so these lists each hold a single colour.
        val statesError = arrayOf(intArrayOf())
        val statesHelper = arrayOf(intArrayOf())

        val parameters: Parameters? =
            configurationManager.getConfiguration()?.config?.parameters
        val secondaryColor =
            parameters?.colorSecondary.resolveColor(context, ColorRes.brand_secondary)
        val errorColor = parameters?.colorError.resolveColor(context, ColorRes.error500)

        setHelperTextColor(ColorStateList(statesHelper, intArrayOf(secondaryColor)))
        setErrorTextColor(ColorStateList(statesError, intArrayOf(errorColor)))
        setBoxStrokeErrorColor(ColorStateList(statesError, intArrayOf(errorColor)))

        defaultHintTextColor =
            ColorStateList(statesHint, intArrayOf(defaultHintColor, secondaryColor))
        // Replaces any focus listener already on the field. The stroke changes only on gaining
        // focus. focusListener is read at each event, so it can be set after attach.
        editText?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                setBoxStrokeColor(secondaryColor)
            }
            focusListener?.invoke(hasFocus)
        }
    }

    fun clearError() {
        setError(null)
    }

    fun showErrorResource(resId: Int?) {
        // A null id leaves any current error in place.
        resId ?: return

        // The old error is cleared before error display is enabled and the text looked up with
        // resId as a translation key is set.
        setError(null)
        isErrorEnabled = true
        setError(translationManager.getTranslationValueByKey(resId))
    }
}
