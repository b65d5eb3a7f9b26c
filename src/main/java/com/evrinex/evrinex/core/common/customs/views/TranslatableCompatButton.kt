/*
 * Styles a button from remote configuration and sets its label from translations. Each constructor
 * reads the secondary and on-secondary colors from ConfigurationsManager, falling back to app
 * color resources. It then tints the background with a state-list or plain helper, depending on
 * the drawable type, and sets text color and size. setTranslatedText looks up a label by resource
 * id, falls back to the bundled string and can pick a count-specific variant.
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
import app.ui.setButtonBackgroundColor
import app.ui.setButtonStateColors

class TranslatableCompatButton : AppCompatButton, KoinComponent {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Configured values are hex strings passed to Color.parseColor, which throws
        // IllegalArgumentException on text it cannot parse. A null anywhere in the chain selects
        // the resource color instead.
        val color = configurationManager.configuration?.config?.parameters?.colorSecondary?.value?.let { Color.parseColor(it) } ?: ContextCompat.getColor(this.context, R.color.brand_secondary)
        val textColor = configurationManager.configuration?.config?.parameters?.onSecondaryColor?.value?.let { Color.parseColor(it) } ?: ContextCompat.getColor(this.context, R.color.design_default_color_on_secondary)

        // StateListDrawable backgrounds go to setButtonStateColors, and every other drawable goes
        // to setButtonBackgroundColor.
        when (background) {
            is StateListDrawable -> {
                background.setButtonStateColors(color, 1)
            }
            else -> {
                background.setButtonBackgroundColor(color, 1)
            }
        }
        setTextColor(textColor)
        setTextSize(TypedValue.COMPLEX_UNIT_PX, this.context.resources.getDimension(R.dimen.text_size_body_2))
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val color = configurationManager.configuration?.config?.parameters?.colorSecondary?.value?.let { Color.parseColor(it) } ?: ContextCompat.getColor(this.context, R.color.brand_secondary)
        val textColor = configurationManager.configuration?.config?.parameters?.onSecondaryColor?.value?.let { Color.parseColor(it) } ?: ContextCompat.getColor(this.context, R.color.design_default_color_on_secondary)

        when (background) {
            is StateListDrawable -> {
                background.setButtonStateColors(color, 1)
            }
            else -> {
                background.setButtonBackgroundColor(color, 1)
            }
        }
        setTextColor(textColor)
        setTextSize(TypedValue.COMPLEX_UNIT_PX, this.context.resources.getDimension(R.dimen.text_size_body_2))
    }

    fun setTranslatedText(resourceId: Int, count: Int) {

        val locale = translateManager.getLocale()
        var message = translateManager.getTranslationValueByKey(resourceId)

        // An empty translation falls back to the app's own string for the same resource id.
        if (message.isEmpty()) {
            message = context.resources.getText(resourceId).toString()
        }
        val text = message.replace("\\", "")

        // A count of -1 shows the text unchanged. Any other count lets MessageSelector pick the
        // variant for that count and locale, formatted with the count. A null choice shows the
        // whole text.
        if (count == -1) {
            super.setText(text)
        } else {
            MessageSelector.choose(text, count, locale)?.let {
                super.setText(it.formatCount(count))
            } ?: super.setText(text)
        }
    }

    /**
     * With no primary constructor, property initializers run right after each super call, so these
     * delegates exist before the constructor bodies read configurationManager.
     */
    private val translateManager: TranslationsManager by inject()
    private val configurationManager: ConfigurationsManager by inject()
}
