package com.evrinex.evrinex.core.widget.view.viewholder

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import app.ui.DrawableColorUtils
import app.ui.formatWithSpaces
import com.evrinex.data.translate.manager.utils.TranslationsUtil
import com.yanbal.android.maya.pe.R

/**
 * Renders price values and a progress bar.
 */
interface PriceProgressRenderer {
    /**
     * Returns the current value styled for display as
     * the present price.
     */
    fun getPrimaryPrice(context: Context, currentValue: Float, rateValue: Float): SpannableString {
        val currentValueString = currentValue.formatWithSpaces()
        val styledText = SpannableString(currentValueString).apply {
            setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.n900
                    )
                ),
                0,
                length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        return styledText
    }

    /**
     * Returns the rate styled for display after a slash, the negative
     * current value when there is no rate, or an empty text.
     */
    fun getRatePrice(context: Context, currentValue: Float, rateValue: Float): SpannableString {
        // A positive rate gives "/rate" in n500. A zero rate with a negative current value gives
        // that value in n900. Any other case, such as a negative rate or a zero rate with a
        // non-negative value, gives empty text.
        if (rateValue > 0) {
            val rateString = "/" + rateValue.formatWithSpaces()

            // Establecer el color en la porción de texto
            val styledText = SpannableString(rateString).apply {
                setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context,
                            R.color.n500
                        )
                    ),
                    0,
                    length,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
            return styledText
        } else if (rateValue == 0f && currentValue < 0f) {
            val styledText = SpannableString(currentValue.formatWithSpaces()).apply {
                // Establecer el color específico en la porción de texto
                setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context,
                            R.color.n900
                        )
                    ),
                    0,
                    length,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
            return styledText
        }

        return SpannableString("")
    }

    /**
     * Styles the progress bar and fills it up to the current value,
     * capped at the maximum; mirrored for right-to-left layouts.
     */
    fun setupProgressBar(
        progressBar: ProgressBar,
        currentValue: Float,
        maxValue: Float,
        progressStyle: Int
    ) {
        progressBar.progressDrawable = DrawableColorUtils.getDrawable(progressStyle)
        // Max is truncated to an int, and progress is the current value capped at max. With max
        // 100.9 and current 150, both become 100. A current value of 80.7 shows 80.
        val spendMax = maxValue.toInt()
        progressBar.max = spendMax
        progressBar.progress = 0
        if (maxValue >= currentValue) {
            progressBar.progress = currentValue.toInt()
        } else {
            progressBar.progress = spendMax
        }
        if (TranslationsUtil.isSystemRTL()) {
            // Turned 180 degrees, the bar fills from the right.
            progressBar.rotation = 180f
        }
    }
}
