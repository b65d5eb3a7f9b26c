/*
 * Styles a Material text field with colors from a Configuration and reports focus gains to an
 * optional listener. applyConfiguration stores the secondary and error colors, and
 * onAttachedToWindow passes them into the text colors and the focus handler through
 * applyTextColors. Call applyConfiguration before the view is attached, because a later call only
 * takes effect on the next attach. showError and clearError drive the built-in error text.
 */
package com.evrinex.evrinex.core.common.view.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.evrinex.core.config.model.Configuration
import com.yanbal.android.maya.pe.R

class CommonTextInputLayout(context: Context, attrs: AttributeSet?) :
    TextInputLayout(context, attrs) {

    private var primaryTextColor: Int =
        ContextCompat.getColor(context, R.color.primary_text_color)
    private var secondaryTextColor: Int =
        ContextCompat.getColor(context, R.color.secondary_text_color)
    /**
     * Both stay 0 until applyConfiguration sets them.
     */
    private var secondaryColor: Int = 0
    private var errorColor: Int = 0

    private var focusListener: TextInputLayoutFocusListener? = null

    private fun applyTextColors() {
        val enabled = intArrayOf(-android.R.attr.state_focused)
        val focused = intArrayOf(android.R.attr.state_focused)
        // An empty state set matches every state, so helper and error text keep one color whatever
        // state the field is in.
        val disabled = intArrayOf()

        setHelperTextColor(ColorStateList(arrayOf(disabled), intArrayOf(secondaryColor)))
        setErrorTextColor(ColorStateList(arrayOf(disabled), intArrayOf(errorColor)))
        setDefaultHintTextColor(
            ColorStateList(arrayOf(enabled, focused), intArrayOf(secondaryTextColor, secondaryColor))
        )

        // Only focus gains are handled: they set the box stroke to the secondary color and notify
        // focusListener with true. Losing focus changes nothing and notifies no one, and this
        // replaces any focus listener already set on the edit text.
        editText?.apply {
            setOnFocusChangeListener { _, focused ->
                if (focused) {
                    setBoxStrokeColor(secondaryColor)
                    focusListener?.onFocusChanged(focused)
                }
            }
        }
    }

    fun clearError() {
        error = null
    }

    fun applyConfiguration(configuration: Configuration) {
        // Only a missing parameter or value falls back to brand_secondary, or to red for the error
        // color. A configured string that Color.parseColor cannot read throws instead.
        secondaryColor = configuration.config.parameters.colorSecondary?.value?.let { Color.parseColor(it) }
            ?: ContextCompat.getColor(context, R.color.brand_secondary)

        errorColor = configuration.config.parameters.colorError?.value?.let { Color.parseColor(it) }
            ?: Color.RED
    }

    fun showError(errorMessage: String) {
        clearError()
        isErrorEnabled = true
        error = errorMessage
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        applyTextColors()
    }

    fun setTextInputLayoutFocusChangedListener(onTextInputLayoutFocusChanged: TextInputLayoutFocusListener) {
        focusListener = onTextInputLayoutFocusChanged
    }

    interface TextInputLayoutFocusListener {
        fun onFocusChanged(focused: Boolean)
    }
}
