/*
 * Colors an outlined Material button with a single secondary color, taken at construction from the
 * configured parameters via resolveColor together with the brand_secondary resource. The same
 * color is applied to the stroke, icon and text.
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

class TorveFenOutlinedButton
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = AttrRes.materialButtonStyle,
) : MaterialButton(context, attrs, defStyleAttr),
    KoinComponent {
    private val configurationManager: ConfigurationsManager by inject()

    // Read lazily and once: null if any step of the configuration chain is null, and not refreshed
    // if the configuration later changes.
    private val parameters: Parameters? by lazy {
        configurationManager.configuration?.config?.parameters
    }

    init {
        val color: Int = resolveColor(parameters?.colorSecondary, context, ColorRes.brand_secondary)
        val colorStateList = ColorStateList.valueOf(color)

        strokeColor = colorStateList
        iconTint = colorStateList
        setTextColor(colorStateList)
    }
}
