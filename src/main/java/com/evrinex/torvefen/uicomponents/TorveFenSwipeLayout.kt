/*
 * Shows a dark, rounded message banner that fades in, hides itself after 4.5 s and can be dragged
 * sideways to dismiss. showMessage is the entry point: it fades out a visible banner first, then
 * displayMessage resets the position, schedules hideRunnable and fades in. animateDismiss handles
 * both the timed fade and the swipe slide-out, ending with resetPosition and GONE. restX, taken on
 * each layout, is the resting x that drags and resets measure against. Touches and detaching
 * cancel the pending auto-hide.
 */
package com.evrinex.torvefen.uicomponents

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import app.databinding.SwipeInfoMessageBinding
import app.resources.ColorRes
import app.resources.DimenRes
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import kotlin.math.abs
import org.koin.core.component.KoinComponent

class TorveFenSwipeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), KoinComponent {
    private val binding = SwipeInfoMessageBinding.inflate(LayoutInflater.from(context), this)
    private var touchOffsetX: Float = 0f
    private var restX: Float = 0f

    /**
     * Checked so the timed fade is skipped once the view has left the window.
     */
    private val hideRunnable = Runnable {
        if (isAttachedToWindow) {
            animateDismiss(false)
        }
    }

    init {
        orientation = HORIZONTAL
        context.resources.getDimensionPixelSize(DimenRes.dimen_16).also {
            setPadding(it, it, it, it)
        }
        setupBackground()
    }

    /**
     * The fill colour lives in this shape drawable, and setBackgroundTint later tints the same
     * background.
     */
    private fun setupBackground() {
        val cornerSize = resources.getDimension(DimenRes.radius_8)
        MaterialShapeDrawable(
            ShapeAppearanceModel.Builder()
                .setAllCornerSizes(cornerSize)
                .build()
        ).apply {
            fillColor = ColorStateList.valueOf(ContextCompat.getColor(context, ColorRes.n800))
            binding.root.background = this
        }
        binding.infoMessage.setTextColor(Color.WHITE)
    }

    private fun displayMessage(message: String?) {
        // Null or blank text leaves the banner as it is and schedules nothing.
        if (message.isNullOrBlank()) return

        binding.infoMessage.text = message

        // Starts from alpha 0 at restX, so the fade-in begins invisible at the resting place.
        resetPosition()
        visibility = View.VISIBLE

        postDelayed(hideRunnable, 4500L)

        animate()
            .alpha(1f)
            .setDuration(250)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    alpha = 1f
                }
            })
    }

    private fun animateDismiss(onSlideOut: Boolean, onEnd: () -> Unit = {}) {
        // Unless the banner is visible, nothing runs, onEnd included.
        if (visibility != View.VISIBLE) return

        animate().apply {
            if (onSlideOut) {
                // Slides a full width toward the side it was dragged to; a drag ending exactly at
                // restX goes right.
                x(if (x - restX >= 0) width.toFloat() else -width.toFloat())
            }

            alpha(0f)
            duration = 250
            setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    resetPosition()
                    visibility = View.GONE
                    onEnd()
                }
            })
        }
    }

    private fun resetPosition() {
        touchOffsetX = 0f
        alpha = 0f
        x = restX
    }

    /**
     * When a banner is already visible, its pending hide is cancelled and the new text appears
     * only after the old one has faded out.
     */
    fun showMessage(message: String?) {
        if (visibility == View.VISIBLE) {
            removeCallbacks(hideRunnable)
            animateDismiss(false, onEnd = { displayMessage(message) })
        } else {
            displayMessage(message)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(hideRunnable)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Records the laid-out x as the resting position used by drags and resets.
        restX = x
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Once touched, the banner leaves only through animateDismiss, never the timer.
        removeCallbacks(hideRunnable)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // This is the offset between the view's x and the finger's screen x, so the banner
                // keeps the same grip point while dragged.
                touchOffsetX = x - event.rawX
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                x = event.rawX + touchOffsetX
                // Fades with distance. For example, width 400 and x - restX of -100 give alpha
                // 300 / 400 = 0.75.
                alpha = (width - abs(x - restX)) / width
                return true
            }

            MotionEvent.ACTION_UP -> {
                // On release the banner always slides out, whether or not the finger moved.
                performClick()
                animateDismiss(true)
                return true
            }

            MotionEvent.ACTION_CANCEL -> {
                // Unlike the other handled actions, cancel also falls through to the superclass.
                animateDismiss(true)
            }
        }

        return super.onTouchEvent(event)
    }

    fun setBackgroundTint(@androidx.annotation.ColorRes colorId: Int) = with(binding.root) {
        backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(context, colorId)
        )
    }

    fun setIcon(@DrawableRes colorId: Int) = with(binding) {
        ivImage.visibility = View.VISIBLE
        ivImage.setImageResource(colorId)
    }

    fun setupMessageStyle(@StyleRes styleRes: Int) {
        TextViewCompat.setTextAppearance(binding.infoMessage, styleRes)
        // The text appearance may set its own colour, so white is reapplied.
        binding.infoMessage.setTextColor(Color.WHITE)
    }
}
