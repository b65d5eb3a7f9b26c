package com.evrinex.evrinex.core.common.customs.views

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.view.ViewCompat
import com.yanbal.android.maya.pe.R
import app.ui.binding.LayoutNotificationToastViewBinding
import app.ui.DrawableColorUtils

class NotificationPopupView : LinearLayout {

    constructor(context: Context) : super(context) {
        layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    ) {
        layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    private var popupView: View? = null
    /**
     * Assigned in every constructor, as a val must be.
     */
    private val layoutInflater: LayoutInflater


    private fun animateOutAndRemove(parentViewGroup: ViewGroup) {
        // Does nothing if showNotification never inflated a view.
        popupView?.let { popupView ->
            popupView.isClickable = false
            ViewCompat.animate(popupView).alpha(0f)
                .setDuration(300)
            popupView.startAnimation(
                AnimationUtils.loadAnimation(
                    /* context = */ context,
                    /* id = */ R.anim.slide_out_bottom
                )
            )
            // The view is removed after 500 ms, so the 300 ms fade and the slide-out can run
            // before removal.
            Handler(Looper.getMainLooper()).postDelayed(
                { parentViewGroup.removeView(popupView) },
                500
            )
        }
    }

    fun showNotification(
        parentViewGroup: ViewGroup?,
        @DrawableRes notificationIcon: Int,
        notificationText: String?,
        notificationAction: String?,
        onPopupClickedListener: OnPopupClickedListener
    ) = apply {

        // Inflate the popup view and get its layout parameters
        parentViewGroup?.let {
            // Passing the parent with attachToRoot false gives the view MarginLayoutParams from
            // the parent without adding it. addPopupWithPositioning adds it later.
            popupView = layoutInflater.inflate(
                R.layout.layout_notification_toast_view,
                parentViewGroup,
                false
            )
            popupView?.let { view ->

                val binding = LayoutNotificationToastViewBinding.bind(view)

                // Set the initial alpha to 0 (fully transparent)
                popupView?.alpha = 0f
                popupView?.elevation = 4f

                // Set the content of the popup view
                binding.notificationIcon.setImageResource(notificationIcon)
                binding.notificationText.text = notificationText
                binding.notificationAction.text = notificationAction

                // Handle click on the popup view
                binding.root.setOnClickListener {
                    // The exit animation starts before the callback, so it runs even if the
                    // callback moves away from this screen.
                    animateOutAndRemove(parentViewGroup)
                    onPopupClickedListener.onPopupClicked()
                }
            }
        }
    }


    /**
     * Interface for handling popup click events.
     */
    fun interface OnPopupClickedListener {
        /**
         * Invoked when the popup view is clicked.
         */
        fun onPopupClicked()
    }


    /**
     * Adds the notification popup view to the specified parent view group with slide-in animation.
     *
     * @param parentViewGroup The parent view group to which the popup should be added.
     */
    fun addPopupWithPositioning(parentViewGroup: ViewGroup) {
        // Stop if there is nothing to show
        popupView?.let { popupView ->
            // Remove the view from its parent
            parentViewGroup.removeView(popupView)

            // Enable clicking
            popupView.isClickable = true

            // Register a layout listener to adjust popup position after layout
            popupView.viewTreeObserver?.addOnGlobalLayoutListener(
                PopupPositionListener(
                    popup = popupView,
                    parent = parentViewGroup,
                    owner = this
                )
            )

            // Add the popup view to the parent view group
            parentViewGroup.addView(popupView)
        }
    }


    /**
     * Custom [PopupPositionListener] for positioning the popup view within its parent.
     *
     * @param popup The popup view.
     * @param parent The parent view group.
     * @param owner The owner [NotificationPopupView] instance.
     */
    class PopupPositionListener(
        private val popup: View,
        private val parent: ViewGroup,
        private val owner: NotificationPopupView
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        /**
         * This runs after the first layout, when the real sizes are known. The listener removes
         * itself first, so later layouts do not move the popup or restart its animations.
         */
        @Suppress("DEPRECATION")
        override fun onGlobalLayout() {
            // Remove the listener to prevent repeated calls
            popup.viewTreeObserver?.removeOnGlobalLayoutListener(this)

            // Calculate position for the popup
            val popupHeight = popup.height
            val popupWidth = popup.width
            // This holds half the parent width, so the popup is centred. A parent of 1080 and a
            // popup of 600 give 540 - 300 = 240.
            val parentWidth = parent.width / 2
            val parentHeight = parent.height
            val marginStart = parentWidth - popupWidth / 2
            // The popup sits at the bottom with a 16dp gap. A parent of 1920, a popup of 200 and
            // 16dp as 48px give 1672.
            val topMargin = parentHeight - popupHeight - DrawableColorUtils.dpToPx(16)

            // Set layout parameters for the popup
            val popupLayoutParams = popup.layoutParams as ViewGroup.MarginLayoutParams
            popupLayoutParams.leftMargin = marginStart
            popupLayoutParams.topMargin = topMargin
            // Setting the params again requests a layout with the new margins. The listener is
            // already removed, so this pass does not call it again.
            popup.layoutParams = popupLayoutParams
            popup.invalidate()

            // Fade in popup view
            ViewCompat.animate(popup).alpha(1.0f)
                .setDuration(400)

            // Add the popup using the slide-up animation
            popup.startAnimation(
                AnimationUtils.loadAnimation(
                    /* context = */ owner.context,
                    /* id = */ R.anim.slide_in_bottom
                )
            )
        }
    }
}
