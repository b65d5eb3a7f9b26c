/*
 * Builds a Material chip whose colors come from the app configuration. Init reads the configured
 * parameters through the Koin-injected ConfigurationsManager and resolves the secondary colors
 * with resolveColor, while the neutral colors come straight from resources. It then builds checked
 * and unchecked color state lists for the background, text and icons, and gives the stroke one
 * color for every state.
 */
package com.evrinex.torvefen.uicomponents

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import app.resources.AttrRes
import app.resources.ColorRes
import app.resources.StyleRes
import app.ui2.resolveColor
import com.google.android.material.chip.Chip
import com.evrinex.core.config.model.Parameters
import com.evrinex.data.config.manager.ConfigurationsManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TorveFenChip
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = AttrRes.chipStyle,
) : Chip(context, attrs, defStyleAttr),
    KoinComponent {
    private val configurationManager: ConfigurationsManager by inject()

    // Null when configuration, config or parameters is null. Because it is lazy, it is read once
    // during init, so later configuration changes do not recolor an existing chip.
    private val parameters: Parameters? by lazy {
        configurationManager.configuration?.config?.parameters
    }

    init {
        val colorSecondary =
            resolveColor(parameters?.colorSecondary, context, ColorRes.secondary600)
        val colorSecondaryP100 =
            resolveColor(parameters?.colorSecondaryP100, context, ColorRes.secondary100)

        val defaultColor = ContextCompat.getColor(context, ColorRes.n50)
        val defaultColor500 = ContextCompat.getColor(context, ColorRes.n500)

        // Only the first matching entry applies, so a checked chip takes index 0 of each color
        // array and any other chip takes index 1; both arrays must keep this order.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_checked)
        )

        val colors = intArrayOf(
            colorSecondaryP100,
            defaultColor,
        )

        val textColors = intArrayOf(
            colorSecondary,
            defaultColor500,
        )

        chipStrokeColor = ColorStateList.valueOf(colorSecondaryP100)
        chipBackgroundColor = ColorStateList(states, colors)

        val textColorStateList = ColorStateList(states, textColors)
        // Applied before setTextColor because a text appearance can carry its own text color,
        // which would otherwise replace the state list.
        TextViewCompat.setTextAppearance(this, StyleRes.TorveFenChipTextAppearance)
        setTextColor(textColorStateList)

        closeIconTint = textColorStateList
        checkedIconTint = textColorStateList
    }
}
