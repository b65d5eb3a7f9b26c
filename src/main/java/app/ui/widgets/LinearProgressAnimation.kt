/*
 * An Animation that moves a LinearProgressIndicator's progress in a straight line from from to to
 * as the animation runs. The setters change the range, or switch it off, for the next frame, so
 * one instance can be reused.
 */
package app.ui.widgets

import android.view.animation.Animation
import android.view.animation.Transformation
import com.google.android.material.progressindicator.LinearProgressIndicator

class LinearProgressAnimation(
    private val progressIndicator: LinearProgressIndicator?,
    private var from: Float,
    private var to: Float,
    private var animationEnable: Boolean
) : Animation() {
    fun setAnimationEnabled(animationEnabled: Boolean) {
        animationEnable = animationEnabled
    }

    fun setFrom(from: Float) {
        this.from = from
    }

    fun setTo(to: Float) {
        this.to = to
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        if (progressIndicator != null && animationEnable) {
            super.applyTransformation(interpolatedTime, t)

            // With from 20, to 80 and interpolatedTime 0.5 the progress is 20 + 60 × 0.5 = 50;
            // results are truncated, so 49.9 shows as 49. When disabled or without an indicator,
            // frames leave progress untouched.
            val diff: Float = to - from
            val currentProgress = from + diff * interpolatedTime

            progressIndicator.setProgress(currentProgress.toInt())
        }
    }
}
