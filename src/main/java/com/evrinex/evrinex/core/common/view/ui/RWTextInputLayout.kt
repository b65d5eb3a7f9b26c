/*
 * Styles a Material text field from the injected configuration and routes focus changes of its
 * inner edit text to an optional listener. When attached to a window, it colors the hint, helper
 * text, error text and error outline, using local resources or red where a configured color is
 * missing. Errors are shown either from a raw message or from a translation looked up by key.
 */
package com.evrinex.evrinex.core.common.view.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import com.google.android.material.textfield.TextInputLayout
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.yanbal.android.maya.pe.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RWTextInputLayout : TextInputLayout, KoinComponent {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val n500: Int by lazy { ContextCompat.getColor(context, R.color.n500) }
    private val configurationManager: ConfigurationsManager by inject()
    private val translationManager: TranslationsManager by inject()

    /**
     * The focus handler reads this field each time focus changes, so the listener can be set
     * before or after the view is attached.
     */
    private var onFocusChanged: ((Boolean) -> Unit)? = null

    fun setOnFocusChanged(listener: ((Boolean) -> Unit)?) {
        onFocusChanged = listener
    }

    // Applies the configured brand colors, falling back to local resources when not configured.
    private fun applyColors() {
        // The hint takes n500 while unfocused and the secondary color while focused.
        val enabledState = intArrayOf(-android.R.attr.state_focused)
        val focusedState = intArrayOf(android.R.attr.state_focused)
        // An empty state set matches every state, so the helper and error lists below each resolve
        // to one color.
        val errorState = intArrayOf()
        val noErrorState = intArrayOf()
        val configParams = configurationManager.getConfiguration()?.config?.parameters

        val secondaryColor = configParams?.colorSecondary?.value?.toColorInt()
            ?: ContextCompat.getColor(context, R.color.brand_secondary)
        val errorColor = configParams?.colorError?.value?.toColorInt() ?: Color.RED

        setHelperTextColor(ColorStateList(arrayOf(noErrorState), intArrayOf(secondaryColor)))
        setErrorTextColor(ColorStateList(arrayOf(errorState), intArrayOf(errorColor)))
        boxStrokeErrorColor = ColorStateList(arrayOf(errorState), intArrayOf(errorColor))

        val textColor = ColorStateList(
            arrayOf(enabledState, focusedState),
            intArrayOf(n500, secondaryColor)
        )
        defaultHintTextColor = textColor

        // This replaces any focus listener already on the edit text. The stroke color changes only
        // when focus is gained; losing focus only notifies the listener.
        editText?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                setBoxStrokeColor(secondaryColor)
            }
            onFocusChanged?.invoke(hasFocus)
        }
    }

    fun clearError() {
        error = null
    }

    fun showError(message: String?) {
        error = null
        isErrorEnabled = true
        error = message
    }

    fun showErrorResource(resId: Int?) {
        // A null resId does nothing and leaves any current error in place.
        resId?.let {
            error = null
            isErrorEnabled = true
            error = translationManager.getTranslationValueByKey(it)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Colors are read from configuration on every attach, after super has run.
        applyColors()
    }
}
