package com.evrinex.evrinex.core.common.customs.views

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.view.ViewCompat
import databinding.ActionConfirmationBinding
import app.ui.ViewUtils
import app.ui.DrawableColorUtils

class ActionConfirmationPopupView : LinearLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    )

    private var isPopupShown: Boolean = false
    private val binding: ActionConfirmationBinding by lazy {
        ActionConfirmationBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }


    /**
     * Shows the action confirmation popup view with animation.
     */
    fun showAction(
        parentViewGroup: ViewGroup,
        @DrawableRes actionIcon: Int,
        @ColorInt actionIconBackgroundColor: Int?,
        actionLabel: String?
    ) {
        // A call made while a popup is showing is ignored until detachFromParent clears the flag,
        // about 3.5 s later (3000 + 500 ms).
        if (isPopupShown) return
        isPopupShown = true

        // Get the layout parameters of the popup view
        val popupLayoutParams = binding.root.layoutParams as MarginLayoutParams
        // The slide distance is the popup's layout height plus 4dp. It is read before the margins
        // below are changed.
        val extraSpaceBottom = popupLayoutParams.height + DrawableColorUtils.dpFloatToPx(4f)

        // Remove the view from its parent
        parentViewGroup.removeView(binding.root)

        // Set the content of the popup view
        binding.icon.setImageResource(actionIcon)
        // A null label leaves the text empty.
        binding.label.setText(actionLabel)
        binding.iconBackground.colorFilter =
            actionIconBackgroundColor?.let { ViewUtils.srcAtopFilter(it) }

        // Set the left margin to 0
        popupLayoutParams.leftMargin = 0

        // Set the top margin to the height of the view
        popupLayoutParams.topMargin = popupLayoutParams.height

        // Update layout parameters and invalidate the view for repainting
        binding.root.layoutParams = popupLayoutParams
        // Removing the view first keeps the addView below from failing because the view already
        // has a parent.
        binding.root.invalidate()

        // Start the fade-in animation
        ViewCompat.animate(binding.root)
            .alpha(1.0f)
            .setDuration(400)

        // Move the view towards the bottom of the parent view
        ViewCompat.animate(binding.root)
            .translationY(extraSpaceBottom.toFloat())
            .setDuration(300)

        // Add the view to the parent view
        parentViewGroup.addView(binding.root)

        // Hide the popup view after a delay of 3 seconds
        Handler(Looper.getMainLooper()).postDelayed(
            { animateOutAndScheduleRemoval(parentViewGroup) },
            3000
        )
    }


    /**
     * Animate the disappearance of the popup and schedule its removal after a delay.
     *
     * @param parentViewGroup The parent view group containing the popup view.
     * @return `true` if the removal operation is scheduled, `false` otherwise.
     */
    private fun animateOutAndScheduleRemoval(parentViewGroup: ViewGroup): Boolean {
        val popupView = binding.root
        ViewCompat.animate(popupView).alpha(0f)
            .setDuration(300)
        // Translating back to 0 reverses the slide while the view fades, so it exits the way it
        // came in.
        ViewCompat.animate(popupView).translationY(0f).setDuration(300)
        // The view is detached after 500 ms, once both 300 ms exit animations have ended.
        return popupView.postDelayed(
            { detachFromParent(parentViewGroup) },
            500
        )
    }


    private fun detachFromParent(viewGroup: ViewGroup) {
        viewGroup.removeView(binding.root)
        // Resetting the flag lets the next showAction run.
        isPopupShown = false
    }

}
