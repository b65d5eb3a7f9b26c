/*
 * Gives a Material button a filled background in the configured secondary color, with text and
 * icon in the configured on-secondary color. Each color is resolved through resolveColor together
 * with a color resource, once at construction.
 */
package com.evrinex.torvefen.uicomponents

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import app.resources.AttrRes
import app.resources.ColorRes
import app.ui2.resolveColor
import com.google.android.material.button.MaterialButton
import com.evrinex.core.config.model.Parameters
import com.evrinex.data.config.manager.ConfigurationsManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TorveFenContainedButton
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = AttrRes.materialButtonStyle,
) : MaterialButton(context, attrs, defStyleAttr),
    KoinComponent {
    private val configurationManager: ConfigurationsManager by inject()

    private val parameters: Parameters? by lazy {
        configurationManager.configuration?.config?.parameters
    }

    init {
        // valueOf makes a list with one color for every state, so pressed or disabled buttons keep
        // this same tint.
        val backgroundColorStateList = ColorStateList.valueOf(resolveColor(parameters?.colorSecondary, context, ColorRes.brand_secondary))
        val textColor = resolveColor(parameters?.onSecondaryColor, context, ColorRes.on_secondary)

        iconTint = ColorStateList.valueOf(textColor)
        setTextColor(textColor)
        backgroundTintList = backgroundColorStateList
    }
}
