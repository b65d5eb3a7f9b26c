/*
 * Covers the actions a widget screen can raise: banner and media clicks, sending an email with
 * attachments for an email widget, resetting that widget's sent state, attribute clicks, lifecycle
 * readiness, community actions and opening widget details. Each case carries only the data needed
 * to handle it.
 */
package events

import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import app.community.CommunityAction
import app.email.AttachmentData
import app.media.callback.MediaPickerCallback
import com.evrinex.core.contact.EmailBody
import com.evrinex.core.user.model.CustomAttribute
import com.evrinex.core.widget.model.Widget

sealed class ViewEvent {

    data class BannerClick(val url: String?, val widgetTitle: String?) : ViewEvent()
    data class MediaOptionClick(val onMediaFileSelected: MediaPickerCallback) : ViewEvent()
    data class SendEmailButtonClick(
        val emailData: EmailBody,
        val attachments: List<AttachmentData>,
        val widget: Widget.CUEmailWidget
    ) : ViewEvent()
    data class ResetEmailSent(val widget: Widget.CUEmailWidget) : ViewEvent()
    data class AttributeClick(val attribute: CustomAttribute) : ViewEvent()
    data class OnLifecycleReady(val lifecycleObserver: LifecycleObserver) : ViewEvent()
    data class CommunityEvent(val event: CommunityAction) : ViewEvent()

    /**
     * extras defaults to null, so a caller may pass only the action id and an optional widget.
     */
    data class WidgetDetailsClick(val actionId: Int, val widget: Widget?, val extras: Bundle? = null) : ViewEvent()
}
