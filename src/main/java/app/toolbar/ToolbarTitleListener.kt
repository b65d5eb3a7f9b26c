/*
 * Updates a toolbar's title and navigation icon on each navigation destination change. The title
 * comes from the destination arguments under titleKey and falls back to defaultTitle. The toolbar
 * is held weakly, and once it has been collected the listener removes itself from the controller.
 */
package app.toolbar

import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.NavController.OnDestinationChangedListener
import androidx.navigation.NavDestination
import java.lang.ref.WeakReference

internal class ToolbarTitleListener(
    toolbar: Toolbar,
    private val titleKey: String,
    private val defaultIcon: Drawable?,
    private val defaultTitle: String?
) : OnDestinationChangedListener {

    /**
     * A weak reference stops this listener, which the NavController holds, from keeping the
     * toolbar alive.
     */
    private val toolbarRef = WeakReference(toolbar)

    private fun updateIcon(icon: Drawable?) {
        toolbarRef.get()?.navigationIcon = icon
    }

    private fun updateTitle(title: CharSequence?) {
        toolbarRef.get()?.title = title
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        toolbarRef.get().let {
            if (it == null) {
                controller.removeOnDestinationChangedListener(this)
                return
            }

            updateTitle(arguments?.getString(titleKey) ?: defaultTitle)
            // The default icon is shown only when controller.previousBackStackEntry is non-null. Otherwise the
            // navigation icon is cleared.
            updateIcon(
                if (controller.previousBackStackEntry != null) defaultIcon
                else null
            )
        }
    }
}
