/*
 * Builds a white, outlined button. The fill is always white, and the text and outline use the
 * configured secondary color, falling back to brand_secondary. Both constructors choose the
 * state-list or plain drawable helpers from the background type. applyWhiteStyle restyles the
 * button with outline and text colors taken from two lazily computed properties instead of the
 * configuration. setTranslatedText resolves labels by resource id, with a bundled-string fallback
 * and optional count-based variants.
 */
package com.evrinex.evrinex.core.common.customs.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.data.translate.manager.utils.MessageSelector
import com.yanbal.android.maya.pe.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.ui.formatCount
import app.ui.setButtonBackgroundFill
import app.ui.setButtonBackgroundStroke
import app.ui.setButtonStateFill
import app.ui.setButtonStateStroke

class TranslatableCompatButtonWhite : AppCompatButton, KoinComponent {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Color.parseColor throws on an unparseable configured value. A null anywhere in the chain
        // falls back to brand_secondary.
        val textColor = configurationManager.configuration?.config?.parameters?.colorSecondary?.value?.let { Color.parseColor(it) } ?: ContextCompat.getColor(this.context, R.color.brand_secondary)
        val color = Color.WHITE

        // A StateListDrawable gets its fill and stroke through the state helpers, and other
        // drawables use the plain background helpers. Both paths receive white and the secondary
        // color with 2.
        when (background) {
            is StateListDrawable -> {
                background.setButtonStateFill(color)
                background.setButtonStateStroke(textColor, 2)
            }
            else -> {
                background.setButtonBackgroundFill(color)
                background.setButtonBackgroundStroke(textColor, 2)
            }
        }

        // This local textColor shadows the lazy property of the same name, so building the button
        // never evaluates WhiteButtonTextColor.
        setTextColor(textColor)
        setTextSize(TypedValue.COMPLEX_UNIT_PX, this.context.resources.getDimension(R.dimen.text_size_body_2))
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val textColor = configurationManager.configuration?.config?.parameters?.colorSecondary?.value?.let { Color.parseColor(it) } ?: ContextCompat.getColor(this.context, R.color.brand_secondary)
        val color = Color.WHITE


        when (background) {
            is StateListDrawable -> {
                background.setButtonStateFill(color)
                background.setButtonStateStroke(textColor, 2)
            }
            else -> {
                background.setButtonBackgroundFill(color)
                background.setButtonBackgroundStroke(textColor, 2)
            }
        }

        setTextColor(textColor)
        setTextSize(TypedValue.COMPLEX_UNIT_PX, this.context.resources.getDimension(R.dimen.text_size_body_2))
    }

    /**
     * Unlike the constructors, this outlines with blackOpacity10 and colors the text with the
     * textColor property, so calling it replaces the configured secondary color.
     */
    fun applyWhiteStyle() {

        val color = Color.WHITE

        when (background) {
            is StateListDrawable -> {
                background.setButtonStateFill(color)
                background.setButtonStateStroke(blackOpacity10, 2)
            }
            else -> {
                background.setButtonBackgroundFill(color)
                background.setButtonBackgroundStroke(blackOpacity10, 2)
            }
        }

        setTextColor(textColor)
        setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.text_size_body_2))
    }

    fun setTranslatedText(resourceId: Int, count: Int) {

        val locale = translateManager.getLocale()
        var message = translateManager.getTranslationValueByKey(resourceId)

        // An empty translation falls back to the bundled string, and backslashes are stripped
        // before the count check.
        if (message.isEmpty()) {
            message = context.resources.getText(resourceId).toString()
        }
        val text = message.replace("\\", "")

        // With count -1 the text is shown unchanged. For any other count, MessageSelector.choose
        // picks a variant formatted through formatCount, and a null choice shows the whole text.
        if (count == -1) {
            super.setText(text)
        } else {
            MessageSelector.choose(text, count, locale)?.let {
                super.setText(it.formatCount(count))
            } ?: super.setText(text)
        }
    }

    /**
     * Each lazy initializer runs on the first read, which happens only in applyWhiteStyle, and the
     * cached Int is reused after that.
     */
    private val blackOpacity10: Int by lazy(WhiteButtonBackgroundColor(this))
    private val textColor: Int by lazy(WhiteButtonTextColor(this))

    /**
     * These delegates are set up right after the super call, before each constructor body reads
     * configurationManager.
     */
    private val translateManager: TranslationsManager by inject()
    private val configurationManager: ConfigurationsManager by inject()
}
