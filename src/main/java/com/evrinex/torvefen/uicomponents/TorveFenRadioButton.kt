/*
 * Builds a radio button whose indicator and ripple follow the configured secondary color. Init
 * resolves that color, tints the ripple background with a tenth of its alpha and recolors the
 * inner circle of the selected layer drawable. It then installs a checked/unchecked selector as
 * the button drawable. The private helpers below are reached only from init.
 */
package com.evrinex.torvefen.uicomponents

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import app.resources.AttrRes
import app.resources.ColorRes
import app.resources.DrawableResources
import app.resources.ResourceIds
import app.resources.StyleRes
import app.ui2.resolveColor
import com.evrinex.core.config.model.Parameters
import com.evrinex.data.config.manager.ConfigurationsManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.math.roundToInt

class TorveFenRadioButton
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = AttrRes.radioButtonStyle,
) : AppCompatRadioButton(context, attrs, defStyleAttr),
    KoinComponent {
    private val configurationManager: ConfigurationsManager by inject()

    private val parameters: Parameters? by lazy {
        configurationManager.configuration?.config?.parameters
    }

    init {
        val colorSecondary =
            resolveColor(parameters?.colorSecondary, context, ColorRes.secondary500)

        // Both resources must be layer lists; the hard cast throws ClassCastException otherwise.
        val selectedBackground = ContextCompat.getDrawable(context, DrawableResources.torvefen_rb_selected) as LayerDrawable
        val unselectedBackground = ContextCompat.getDrawable(context, DrawableResources.torvefen_rb_unselected) as LayerDrawable

        setBGRippleColor(colorSecondary)

        // Only the selected drawable gets the secondary color, so the unselected state keeps the
        // colors from its resource.
        setGradientColor(selectedBackground.findDrawableByLayerId(ResourceIds.innerCircle), colorSecondary)

        val selector = StateListDrawable()
        selector.addState(intArrayOf(android.R.attr.state_checked), selectedBackground)
        selector.addState(intArrayOf(-android.R.attr.state_checked), unselectedBackground)

        TextViewCompat.setTextAppearance(this, StyleRes.TorveFenTextStyle_Body2_Bold)
        buttonDrawable = selector
    }

    // Scales only the alpha channel: for an opaque color and factor 0.1, 255 * 0.1 = 25.5 rounds
    // to 26, and RGB stays unchanged.
    private fun Int.adjustAlpha(factor: Float): Int {
        val alpha = (Color.alpha(this) * factor).roundToInt()
        val red = Color.red(this)
        val green = Color.green(this)
        val blue = Color.blue(this)
        return Color.argb(alpha, red, green, blue)
    }

    // Does nothing when the layer is missing (null) or is not a GradientDrawable.
    private fun setGradientColor(
        drawable: Drawable?,
        color: Int,
    ) {
        (drawable as? GradientDrawable)?.setColor(color)
    }

    private fun setBGRippleColor(color: Int) {
        val colorStateList = ColorStateList.valueOf(color.adjustAlpha(0.1f))
        val rippleDrawable = background as? RippleDrawable
        // An existing ripple background is recolored in place instead of being replaced.
        if (rippleDrawable != null) {
            rippleDrawable.setColor(colorStateList)
            return
        }
        background =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                RippleDrawable(colorStateList, null, null)
            } else {
                RippleDrawable(colorStateList, GradientDrawable().apply { setColor(Color.WHITE) }, null)
            }
    }
}
