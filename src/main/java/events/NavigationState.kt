package events

import android.net.Uri
import com.evrinex.core.user.model.CustomAttribute

/**
 * One-shot navigation asked by the widgets screen: dial a number, open a link or show an
 * attribute's details.
 */
sealed class NavigationState {
    data class DialPhone(val uri: Uri) : NavigationState()
    data class OpenLink(val uri: Uri) : NavigationState()
    data class ShowAttribute(val attribute: CustomAttribute) : NavigationState()
}
