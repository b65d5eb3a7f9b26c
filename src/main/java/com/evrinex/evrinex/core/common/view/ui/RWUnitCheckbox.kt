/*
 * A quiz answer checkbox that recolors its box and press ripple depending on whether it is the
 * correct answer, whether the answer is being highlighted, and whether it was answered before. The
 * colors come from the configuration parameters obtained through the Koin-injected
 * ConfigurationsManager, with resource colors passed as defaults. Each color and drawable is built
 * lazily, so it is resolved once per instance on first use. setChecked chooses the ripple color,
 * and drawableStateChanged chooses the button drawable. Both read correctAnswer, highlightAnswer
 * and previouslyAnswered, so these flags need to be set before the state change they should
 * affect.
 */
package com.evrinex.evrinex.core.common.view.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.VectorDrawable
import android.os.Build
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import app.ui.ViewUtils
import app.ui.DrawableColorUtils
import com.google.android.material.checkbox.MaterialCheckBox
import com.evrinex.core.config.model.Configuration
import com.evrinex.core.config.model.Parameters
import com.evrinex.data.config.manager.ConfigurationsManager
import com.yanbal.android.maya.pe.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RWUnitCheckbox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.evrinex.core.R.attr.checkboxStyle
) : MaterialCheckBox(context, attrs, defStyleAttr), KoinComponent {

    /**
     * Paired with highlightAnswer, this picks success or error styling. When highlightAnswer is
     * false, the default styling is used.
     */
    private var correctAnswer = false
    var highlightAnswer = false

    /**
     * Only uncheckedDrawable reads this flag. For a wrong answer it shows the cross even when
     * highlightAnswer is false.
     */
    var previouslyAnswered = false

    private val configurationManager: ConfigurationsManager by inject()

    /**
     * Read once on first access, so configuration changes made after that do not reach this view.
     */
    private val configuration: Configuration? by lazy {
        configurationManager.configuration
    }

    private val parameters: Parameters? by lazy {
        configuration?.config?.parameters
    }

    /**
     * Each color is resolved once from the parameters, with the given resource color passed as the
     * default.
     */
    private val brandSecondaryColor: Int by lazy {
        ViewUtils.parseColorOrDefault(parameters?.colorSecondary, context, R.color.brand_secondary)
    }

    private val errorColor: Int by lazy {
        ViewUtils.parseColorOrDefault(parameters?.colorError, context, R.color.design_default_color_error)
    }

    private val successColor: Int by lazy {
        ViewUtils.parseColorOrDefault(parameters?.colorSuccess, context, R.color.success_color)
    }

    fun setCorrectAnswer(correctAnswer: Boolean) {
        this.correctAnswer = correctAnswer
    }

    // Checking by a press or unchecking drops the answer highlight.
    override fun setChecked(value: Boolean) {
        // A check made while the view is pressed clears the highlight, as does unchecking a box
        // that is checked. A check made in code without a press keeps it. Example: the box is
        // checked and highlighted, and the user taps it. value is false and isChecked is true, so
        // the highlight is dropped and the ripple turns gray.
        val descendingAnimation = isPressed && value
        val ascendingAnimation = isChecked && !value
        if (descendingAnimation || ascendingAnimation) highlightAnswer = false

        // CompoundButton.setChecked refreshes the drawable state, which runs drawableStateChanged.
        // The highlight must be cleared before this call so that the new drawable already ignores
        // it.
        super.setChecked(value)

        if (isChecked) {
            setRippleColor(checkedRippleColor)
        } else {
            setRippleColor(uncheckedRippleColor)
        }
    }

    private val checkedRippleColor: Int
        get() = when {
            correctAnswer && highlightAnswer -> successColor
            !correctAnswer && highlightAnswer -> errorColor
            else -> brandSecondaryColor
        }

    /**
     * When unchecked, only a highlighted correct answer gets a colored ripple. A highlighted wrong
     * answer stays gray.
     */
    private val uncheckedRippleColor: Int
        get() = if (correctAnswer && highlightAnswer) successColor else Color.GRAY

    /**
     * mutate keeps the tint on the "square" layer from changing other drawables loaded from the
     * same resource.
     */
    private val successCheckedDrawable: Drawable? by lazy {
        ContextCompat.getDrawable(context, R.drawable.rw_checkbox_square_checked)
            ?.mutate()
            ?.also { drawable ->
                (drawable as? LayerDrawable)?.findDrawableByLayerId(R.id.square)?.mutate()
                    ?.let { DrawableColorUtils.tint(it, successColor) }
            }
    }

    private val failedCheckedDrawable: Drawable? by lazy {
        ContextCompat.getDrawable(context, R.drawable.rw_checkbox_square_cross_checked)
            ?.mutate()
            ?.also { drawable ->
                (drawable as? LayerDrawable)?.findDrawableByLayerId(R.id.square)?.mutate()
                    ?.let { DrawableColorUtils.tint(it, errorColor) }
            }
    }

    private val successUncheckedHighlightedDrawable: Drawable? by lazy {
        ContextCompat.getDrawable(context, R.drawable.rw_checkbox_thick_square)
            ?.mutate()
            ?.also { drawable ->
                ((drawable as? LayerDrawable)?.findDrawableByLayerId(R.id.square)?.mutate() as? GradientDrawable)?.apply {
                    // Gives the square layer a 2dp stroke in the success color, but only when that
                    // layer is a GradientDrawable.
                    DrawableColorUtils.dpToPx(2)
                        .let { strokePx -> setStroke(strokePx, successColor) }
                }
            }
    }

    private val failedUncheckedDrawable: Drawable? by lazy {
        ContextCompat.getDrawable(context, R.drawable.rw_checkbox_square_cross)
            ?.mutate()
            ?.also { drawable ->
                ((drawable as? LayerDrawable)?.findDrawableByLayerId(R.id.checkmark)?.mutate() as? VectorDrawable)?.apply {
                    // Tints the "checkmark" layer of the cross drawable in the error color.
                    colorFilter = ViewUtils.srcAtopFilter(errorColor)
                }
            }
    }

    /**
     * Used as loaded, with no mutate or tint.
     */
    private val defaultUncheckedDrawable: Drawable? by lazy {
        ContextCompat.getDrawable(context, R.drawable.rw_checkbox_square_default)
    }

    /**
     * Uses the same resource as successCheckedDrawable but is mutated separately, so the two tints
     * do not overwrite each other.
     */
    private val defaultCheckedDrawable: Drawable? by lazy {
        ContextCompat.getDrawable(context, R.drawable.rw_checkbox_square_checked)
            ?.mutate()
            ?.also { drawable ->
                (drawable as? LayerDrawable)?.findDrawableByLayerId(R.id.square)?.mutate()
                    ?.let { DrawableColorUtils.tint(it, brandSecondaryColor) }
            }
    }

    private val checkedDrawable: Drawable?
        get() {
            return when {
                correctAnswer && highlightAnswer -> successCheckedDrawable
                !correctAnswer && highlightAnswer -> failedCheckedDrawable
                else -> defaultCheckedDrawable
            }
        }

    private val uncheckedDrawable: Drawable?
        get() {
            return when {
                // This case is tested first, so a wrong, previously answered option shows the
                // cross whether or not it is highlighted.
                !correctAnswer && previouslyAnswered -> failedUncheckedDrawable
                correctAnswer && highlightAnswer -> successUncheckedHighlightedDrawable
                else -> defaultUncheckedDrawable
            }
        }

    init {
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(0, DrawableColorUtils.dpToPx(12), 0, 0)
        layoutParams = params
        minimumWidth = 0
        minimumHeight = 0
        // Turning off Material theme colors lets the custom drawables keep their own colors.
        isUseMaterialThemeColors = false
        buttonDrawable = defaultUncheckedDrawable
        setRippleColor(Color.GRAY)
        TextViewCompat.setTextAppearance(this, R.style.TextStyle_Body2)
        setPaddingRelative(DrawableColorUtils.dpToPx(8), 0, 0, 0)
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // Runs on every drawable state change, such as press, focus or check, and picks the
        // drawable again from the current flags.
        buttonDrawable = if (isChecked) checkedDrawable else uncheckedDrawable
    }

    fun setRippleColor(color: Int) {
        // The ripple uses the given color at 16% alpha.
        val newColor = DrawableColorUtils.adjustAlpha(color, .16f)
        val colorStateList = ColorStateList.valueOf(newColor)
        // If the background is already a RippleDrawable, only its color is updated. Otherwise the
        // background is replaced below.
        background?.let {
            (it as? RippleDrawable)?.also { drawable ->
                drawable.setColor(colorStateList)
                return
            }
        }
        // From API 23 (M) on, the ripple has no content or mask. Below that, a white
        // GradientDrawable is used as the content layer.
        background = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RippleDrawable(colorStateList, null, null)
        } else {
            RippleDrawable(colorStateList, GradientDrawable().apply {
                setColor(Color.WHITE)
            }, null)
        }
    }
}
