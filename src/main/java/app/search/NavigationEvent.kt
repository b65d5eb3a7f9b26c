/*
 * Describes a navigation step: either an Intent to start a screen, or a DialogFragment to show
 * with an optional tag.
 */
package app.search

import android.content.Intent
import androidx.fragment.app.DialogFragment

sealed class NavigationEvent {
    data class ShowScreenEvent(val intent: Intent) : NavigationEvent()
    data class ShowDialogEvent(val fragment: DialogFragment, val tag: String?) : NavigationEvent()
}
