/*
 * Lists the share choices: a share intent with a message, a text copy, or a plain intent share.
 */
package presentation.sharesheet

import android.content.Intent

sealed class ShareAction {
    data class ShareWithClipboard(val intent: Intent, val message: String) : ShareAction()
    data class Copy(val script: String): ShareAction()
    data class DefaultShare(val intent: Intent) : ShareAction()
}
