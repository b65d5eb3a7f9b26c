/*
 * A seek bar that exposes a Float value on a fixed step grid while the platform keeps integer
 * progress. configure sets min, max and step, validates them, and sets the integer range to the
 * number of steps. It then places the value. The value is derived as progress × step + minValue.
 * Every platform change callback is forwarded to optional Kotlin lambdas, with progress already
 * converted to the float value.
 */
package com.evrinex.evrinex.core.common.customs.views

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import java.math.BigDecimal
import java.math.MathContext
import kotlin.math.absoluteValue
import kotlin.math.round
import kotlin.math.roundToInt

@Suppress("unused")
class DecimalSeekBar : AppCompatSeekBar, SeekBar.OnSeekBarChangeListener {
    var minValue: Float = 0f
        private set

    var maxValue: Float = 1f
        private set

    var step: Float = 1f
        private set

    var value: Float
        get() {
            // Example: min 0.5, max 2.5, step 0.5 gives max progress 4. Progress 3 reads as 3 ×
            // 0.5 + 0.5 = 2.0.
            return progress * step + minValue
        }

        @Suppress("DEPRECATION")
        set(value) {
            // Rounds to the nearest step. For step 0.5 and min 0, the value 1.3 becomes progress
            // 3, which reads back as 1.5.
            progress = ((value - minValue) / step).roundToInt()
        }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setOnSeekBarChangeListener(this)
        // Applies the defaults 0–1 with step 1, so the range is 0..1 before any caller configures
        // it.
        configure(minValue, maxValue, step, value)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setOnSeekBarChangeListener(this)
        configure(minValue, maxValue, step, value)
    }

    fun configure(
        minValue: Float, maxValue: Float, step: Float,
        value: Float? = null
    ) {
        this.minValue = minValue
        this.maxValue = maxValue
        this.step = step

        // check throws IllegalStateException, so an invalid setup stops before the range changes.
        validateMinValue()
        validateStep()

        updateRange()
        // The value is set after updateRange so the new progress is not clamped to the old
        // maximum.
        this.value = value ?: minValue
    }

    private fun updateRange() {
        // setMin exists only from API 26. On older versions the progress minimum is already 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) min = 0
        @Suppress("DEPRECATION")
        max = ((maxValue - minValue) / step).roundToInt()
    }

    private fun isStepAligned(value: Float): Boolean {
        // String-based BigDecimal division avoids binary float error. A range of 0.3 with step 0.1
        // divides to exactly 3, which counts as aligned.
        val divided = BigDecimal(value.toString()).divide(BigDecimal(step.toString()), MathContext.DECIMAL64)
        return (round(divided.toDouble()) - divided.toDouble()).absoluteValue < 0.0001
    }

    private fun validateMinValue() {
        check(minValue < maxValue) { "minValue($minValue) must be smaller than maxValue($maxValue)" }
    }

    private fun validateStep() {
        // step > 0 is tested first, so a zero step never reaches the division in isStepAligned.
        check(step > 0 && isStepAligned(maxValue - minValue)) {
            "The step($step) must be > 0 and a factor of the minValue($minValue)-maxValue($maxValue) range"
        }
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // This fires for programmatic changes too, with fromUser false.
        valueChangedListener?.let { it(this, value, fromUser) }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        startTrackingListener?.let { it(this) }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        stopTrackingListener?.let { it(this) }
    }

    //region listener
    private var valueChangedListener: ((seekBar: DecimalSeekBar, value: Float, fromUser: Boolean) -> Unit)? = null

    private var startTrackingListener: ((seekBar: DecimalSeekBar) -> Unit)? = null

    private var stopTrackingListener: ((seekBar: DecimalSeekBar) -> Unit)? = null

    fun setOnValueChangedListener(listener: (seekBar: DecimalSeekBar, value: Float, fromUser: Boolean) -> Unit) {
        valueChangedListener = listener
    }

    fun setOnStopTrackingListener(listener: (seekBar: DecimalSeekBar) -> Unit) {
        stopTrackingListener = listener
    }
}
