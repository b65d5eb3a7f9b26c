/*
 * Keeps the latest popup view and its container from show so that a later hide call can use them.
 * Call show first, because hide does nothing while either stored value is null.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import com.evrinex.evrinex.core.common.customs.views.NotificationPopupView

class NotificationPopupController {
    private var popupView: NotificationPopupView? = null
    private var container: ViewGroup? = null

    fun show(
        context: Context,
        container: ViewGroup?,
        @DrawableRes icon: Int,
        title: String?,
        description: String?,
        onPopupClickedListener: NotificationPopupView.OnPopupClickedListener
    ) {
        this.container = container
        // Each call builds a new view and replaces the stored one, and the value stored is
        // whatever showNotification returns.
        popupView = NotificationPopupView(context)
            .showNotification(
                container,
                icon,
                title,
                description,
                onPopupClickedListener
            )
    }

    fun hide() {
        if(popupView != null) {
            container?.let {
                popupView!!.addPopupWithPositioning(it)
            } ?: return
        }
    }
}
