/*
 * A quiz answer radio button whose button drawable and ripple color depend on three public flags:
 * correctAnswer, previouslyAnswered and highlightAnswer. Brand, error and success colors are read
 * once from the injected configuration, with resource colors as fallbacks, and each tinted
 * drawable is built lazily on first use. On every drawable state change the button picks a checked
 * or unchecked drawable from the current flags. setChecked clears the highlight when the user
 * makes a new choice and then recolors the ripple, so the flags must be set before the check state
 * or drawable state changes for them to show.
 */
package com.evrinex.evrinex.core.common.view.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RippleDrawable
import android.os.Build
import android.util.AttributeSet
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.evrinex.data.config.manager.ConfigurationsManager
import com.yanbal.android.maya.pe.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.ui.DrawableColorUtils
import app.ui.parseColorOrDefault

class RWUnitRadioButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.radioButtonStyle) :
    androidx.appcompat.widget.AppCompatRadioButton(context, attrs, defStyleAttr), KoinComponent {

    private val configurationManager: ConfigurationsManager by inject()
    /**
     * Configuration and parameters are resolved on first access and cached, so later configuration
     * changes are not seen by an existing view.
     */
    private val configuration by lazy { configurationManager.getConfiguration() }
    private val parameters by lazy { configuration?.config?.parameters }
    private val brandSecondaryColor by lazy { parameters?.colorSecondary.parseColorOrDefault(context, R.color.brand_secondary) }

    private val errorColor by lazy { parameters?.colorError.parseColorOrDefault(context, R.color.design_default_color_error) }
    private val successColor by lazy { parameters?.colorSuccess.parseColorOrDefault(context, R.color.success_color) }

    private val successCheckedDrawable by lazy {
        // mutate() gives this view its own drawable state, so the tint does not change other
        // drawables loaded from the same resource; only the layer with id circle is tinted, and a
        // non-layer drawable is used untinted.
        ContextCompat.getDrawable(context, R.drawable.quiz_radio_success)?.mutate()?.also { backgroundDrawable ->
            if (backgroundDrawable is LayerDrawable) {
                backgroundDrawable.findDrawableByLayerId(R.id.circle)?.mutate()?.let { DrawableColorUtils.tintDrawable(it, successColor) }
            }
        }
    }

    private val failCheckedDrawable by lazy {
        ContextCompat.getDrawable(context, R.drawable.quiz_radio_fail_checked)?.mutate()?.also { backgroundDrawable ->
            if (backgroundDrawable is LayerDrawable) {
                backgroundDrawable.findDrawableByLayerId(R.id.circle)?.mutate()?.let { DrawableColorUtils.tintDrawable(it, errorColor) }
            }
        }
    }

    private val successUncheckedHighlightedDrawable by lazy {
        ContextCompat.getDrawable(context, R.drawable.quiz_radio_default_checked)?.mutate()?.also { backgroundDrawable ->
            if (backgroundDrawable is LayerDrawable) {
                // The whole layer drawable is tinted here, not just the circle layer;
                // defaultCheckedDrawable loads the same resource but mutates its own copy, so the
                // two tints stay apart.
                backgroundDrawable.setTint(successColor)
            }
        }
    }

    private val failUncheckedDrawable by lazy {
        ContextCompat.getDrawable(context, R.drawable.quiz_radio_fail_default)?.mutate()?.also { backgroundDrawable ->
            if (backgroundDrawable is LayerDrawable) {
                backgroundDrawable.findDrawableByLayerId(R.id.circle)?.mutate()?.let { DrawableColorUtils.tintDrawable(it, errorColor) }
            }
        }
    }

    private val defaultUncheckedDrawable by lazy {
        // Not mutated or tinted, so it keeps the resource's own colors.
        ContextCompat.getDrawable(context, R.drawable.quiz_radio_default)
    }

    private val defaultCheckedDrawable by lazy {
        ContextCompat.getDrawable(context, R.drawable.quiz_radio_default_checked)?.mutate()?.also { backgroundDrawable ->
            if (backgroundDrawable is LayerDrawable) {
                backgroundDrawable.setTint(brandSecondaryColor)
            }
        }
    }

    /**
     * For example, correctAnswer=false with highlightAnswer=true gives the fail drawable; with
     * highlightAnswer=false the default checked drawable is used whatever correctAnswer is.
     */
    private val checkedDrawable: Drawable?
        get() = when {
            correctAnswer && highlightAnswer -> successCheckedDrawable
            !correctAnswer && highlightAnswer -> failCheckedDrawable
            else -> defaultCheckedDrawable
        }

    private val checkedRippleColor: Int
        get() = when {
            correctAnswer && highlightAnswer -> successColor
            !correctAnswer && highlightAnswer -> errorColor
            else -> brandSecondaryColor
        }

    /**
     * previouslyAnswered is tested first, so a wrong option that was answered before shows the
     * fail drawable even when highlighted; a correct, highlighted option shows the success outline
     * while unchecked.
     */
    private val uncheckedDrawable: Drawable?
        get() = when {
            !correctAnswer && previouslyAnswered -> failUncheckedDrawable
            correctAnswer && highlightAnswer -> successUncheckedHighlightedDrawable
            else -> defaultUncheckedDrawable
        }

    private val uncheckedRippleColor: Int
        get() = if (correctAnswer && highlightAnswer) {
            successColor
        } else {
            Color.GRAY
        }

    /**
     * Changing these flags does not redraw the button; they are read by the getters at the next
     * drawable state change or setChecked call.
     */
    var correctAnswer: Boolean = false
    var previouslyAnswered: Boolean = false
    var highlightAnswer: Boolean = false

    init {
        // These layout params replace any set from XML and give each button a 12dp top margin
        // inside its RadioGroup.
        val params = RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT)
        val dp12 = DrawableColorUtils.dpToPx(12)
        params.setMargins(0, dp12, 0, 0)
        layoutParams = params
        TextViewCompat.setTextAppearance(this, R.style.TextStyle_Body2)
        setPaddingRelative(DrawableColorUtils.dpToPx(8), 0, 0, 0)

        setRippleColor(Color.GRAY)
        buttonDrawable = defaultUncheckedDrawable
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // Runs on each state change (press, focus, check), so the drawable always follows the
        // current flags.
        buttonDrawable = if (isChecked) {
            checkedDrawable
        } else {
            uncheckedDrawable
        }
    }

    override fun setChecked(checked: Boolean) {
        // A new selection by the user or an unchecked answer clears the highlight
        if (isPressed && checked || isChecked && !checked) {
            highlightAnswer = false
        }
        super.setChecked(checked)
        // The ripple is recolored after super.setChecked so that isChecked already holds the new
        // state.
        setRippleColor(
            if (isChecked) {
                checkedRippleColor
            } else {
                uncheckedRippleColor
            }
        )
    }

    fun setRippleColor(color: Int) {
        val colorStateList = ColorStateList.valueOf(DrawableColorUtils.adjustAlpha(color, 0.16f))
        // An existing RippleDrawable background is recolored in place; otherwise a new one
        // replaces the background, with a white content layer below API 23 and no content from API
        // 23 up.
        var rippleDrawable = background as? RippleDrawable
        if (rippleDrawable == null) {
            rippleDrawable =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    RippleDrawable(colorStateList, null, null)
                } else {
                    val content = GradientDrawable().also {
                        it.setColor(Color.WHITE)
                    }
                    RippleDrawable(colorStateList, content, null)
                }
            background = rippleDrawable
        } else {
            rippleDrawable.setColor(colorStateList)
        }
    }
}
