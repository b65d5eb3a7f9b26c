/*
 * Wraps a checkbox and an error label, inflated through a view binding, and colors them from the
 * injected configuration with resource fallbacks. Both constructors end in setupListeners, which
 * installs the default button drawable and a check listener. Each error-state change rebuilds the
 * button as a StateListDrawable: a brand-tinted drawable when checked, and either the default or
 * an error-tinted failed drawable when unchecked. Any toggle hides the error before the caller's
 * callback runs. Label text comes as a plain string or as a key resolved through
 * TranslationsManager.
 */
package com.evrinex.evrinex.core.common.view.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.klinker.android.link_builder.Link
import com.klinker.android.link_builder.applyLinks
import com.evrinex.core.config.model.ConfigData
import com.evrinex.core.config.model.Parameter
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.yanbal.android.maya.pe.R
import app.ui.binding.LayoutRwCheckBoxBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.ui.ViewUtils
import app.ui.DrawableColorUtils

/**
 * A custom Checkbox with an error text below it (shown when an error is present).
 */
class RWCheckBoxLayout : ConstraintLayout, KoinComponent {

    private var onCheckedChanged: ((Boolean) -> Unit)? = null

    /**
     * [ConfigurationsManager] object, used to read the current configuration.
     */
    private val configurationsManager: ConfigurationsManager by inject()
    private val translationsManager: TranslationsManager by inject()
    /**
     * This is lazy, so the configuration is read once, at the first color lookup. The colors are
     * also lazy, so later configuration changes never reach them.
     */
    private val config: ConfigData? by lazy { configurationsManager.configuration?.config }

    private val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    private val binding:LayoutRwCheckBoxBinding =
        LayoutRwCheckBoxBinding.inflate(layoutInflater, this)

    /**
     * Color for brand secondary: the configured one, or [R.color.brand_secondary].
     */
    private val colorBrandSecondary by lazy {
        var color: Parameter<String>? = null
        config?.parameters?.let {
            color = it.colorSecondary
        }

        // A null config or parameters object leaves color null here, and the fallback resource is
        // passed alongside it.
        ViewUtils.parseColorOrDefault(color, context, R.color.brand_secondary)
    }

    /**
     * Color applied to the error text background: the configured one, or
     * [R.color.design_default_color_error].
     */
    private val colorError100 by lazy {
        var color: Parameter<String>? = null
        config?.parameters?.let {
            color = it.colorError100
        }

        ViewUtils.parseColorOrDefault(color, context, R.color.design_default_color_error)
    }

    /**
     * Color for error: the configured one, or [R.color.design_default_color_error].
     */
    private val colorError by lazy {
        var color: Parameter<String>? = null
        config?.parameters?.let {
            color = it.colorError
        }

        ViewUtils.parseColorOrDefault(color, context, R.color.design_default_color_error)
    }

    /**
     * Delegates with defStyleAttr 0, so setupListeners still runs through the three-argument
     * constructor.
     */
    constructor(ctx: Context, attributeSet: AttributeSet?) : this(ctx, attributeSet, 0)

    constructor(ctx: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : super(ctx, attributeSet, defStyleAttr) {
        setupListeners()
    }

    private fun applyErrorState(isShowingError: Boolean) {
        binding.checkBox.buttonDrawable = if(isShowingError) createCheckedStateDrawable() else createDefaultStateDrawable()
        binding.errorText.visibility = if (isShowingError) View.VISIBLE else View.GONE
        // The filter is reapplied on every call, whether or not the label is shown, and it needs
        // the label to have a background.
        binding.errorText.background.setColorFilter(ViewUtils.createColorFilter(colorError100))
    }

    private fun createCheckedStateDrawable(): Drawable? {
        val checkedDrawable = ContextCompat.getDrawable(context, R.drawable.rw_check_box_checked)

        // The circle layer is mutated before tinting so the color stays on this instance and not
        // on others loaded from the same resource. If the resource is not a LayerDrawable, the
        // checked state gets null.
        val layerDrawable = (checkedDrawable as? LayerDrawable)?.also {
            DrawableColorUtils.tintDrawable(it.findDrawableByLayerId(R.id.circle).mutate(), colorBrandSecondary)
        }

        val failedDrawable = ContextCompat.getDrawable(context, R.drawable.rw_check_box_failed)?.apply {
            DrawableColorUtils.applyErrorTint(this, colorError)
        }

        // In error, only the unchecked state looks different. Checked still shows the tinted
        // circle, and unchecked shows the error-tinted failed drawable.
        return StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_checked), layerDrawable)
            addState(intArrayOf(-android.R.attr.state_checked), failedDrawable)
        }
    }

    private fun createDefaultStateDrawable(): Drawable? {
        val checkedDrawable = ContextCompat.getDrawable(context, R.drawable.rw_check_box_checked)
        val layerDrawable = checkedDrawable as? LayerDrawable

        DrawableColorUtils.tintDrawable(
            layerDrawable?.findDrawableByLayerId(R.id.circle)?.mutate(),
            colorBrandSecondary
        )

        return StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_checked), layerDrawable)
            // This plain unchecked look is what returns whenever the error is cleared.
            addState(intArrayOf(-android.R.attr.state_checked), ContextCompat.getDrawable(context, R.drawable.rw_check_box_default))
        }
    }

    private fun setupListeners() {
        binding.checkBox.buttonDrawable = createDefaultStateDrawable()

        // The error is cleared before the callback on every change, including changes made through
        // setChecked, so any toggle hides a shown error.
        binding.checkBox.setOnCheckedChangeListener { _, checked ->
            setErrorMessageRes(isError = false)
            onCheckedChanged?.invoke(checked)
        }
    }

    fun setChecked(checked: Boolean) {
        binding.checkBox.isChecked = checked
    }

    fun getChecked(): Boolean = binding.checkBox.isChecked

    /**
     * Returns Unit when error is non-null and the text was set, and null otherwise. A null error
     * keeps the previous label text, while visibility still follows showError.
     */
    fun showErrorText(error: String?, showError: Boolean): Unit? {
        applyErrorState(showError)

        return error?.let {
            binding.errorText.text = it
        }
    }

    fun getListener(): ((Boolean) -> Unit)? = onCheckedChanged

    fun setListener(callback: ((Boolean) -> Unit)?) {
        onCheckedChanged = callback
    }

    fun setErrorMessageRes(@StringRes messageRes: Int = 0, isError: Boolean) {
        applyErrorState(isError)

        // messageRes defaults to 0, which keeps the current label text, so
        // setErrorMessageRes(isError = false) only hides the error.
        if(messageRes != 0) {
            binding.errorText.setTranslatedText(messageRes, -1)
        }
    }

    fun setCheckboxText(text: String) {
        binding.checkBox.text = text
    }

    fun setCheckboxText(@StringRes textRes: Int) {
        // The string resource id serves as a translation key and is not resolved with getString.
        binding.checkBox.text = translationsManager.getTranslationValueByKey(textRes)
    }

    fun applyLinks(vararg links: com.klinker.android.link_builder.Link) {
        binding.checkBox.applyLinks(*links)
    }
}
