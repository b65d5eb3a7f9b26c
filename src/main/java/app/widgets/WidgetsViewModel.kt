/*
 * Holds the state for a widgets screen: it loads the widgets for a profile or the current user,
 * handles a contact-us email form, logs analytics for clicks, and turns attribute taps into
 * navigation events. start() fetches the widgets and keeps a mutable copy in widgets.
 * submitEmail() records the form widget in pendingEmailWidget, uploads any attachments one at a
 * time, then sends the email. Every send or upload result copies that widget with a new error or
 * sent flag and swaps it into the kept list, so start() must have filled that list for the form to
 * show its outcome.
 */
package app.widgets

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.email.AttachmentData
import app.ui.SingleLiveEvent
import com.evrinex.core.analytics.interactor.BannerAnalytics
import com.evrinex.core.analytics.interactor.WidgetsAnalytics
import com.evrinex.core.analytics.model.InteractionParam
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.contact.EmailBody
import com.evrinex.core.profile.refactor.Profile
import com.evrinex.core.upload.refactor.interactor.UploadFile
import com.evrinex.core.user.model.AttributeType
import com.evrinex.core.user.model.CustomAttribute
import com.evrinex.core.widget.interactor.GetUsersBadgeWidget
import com.evrinex.core.widget.interactor.GetWidgets
import com.evrinex.core.widget.interactor.SendEmail
import com.evrinex.core.widget.model.DashboardItem
import com.evrinex.core.widget.model.Widget
import com.evrinex.data.analytics.model.toAnalyticsParam
import com.evrinex.data.profile.refactor.CurrentProfileManager
import com.evrinex.evrinex.core.common.view.ui.ScopedViewModel
import events.NavigationState
import events.WidgetState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Each widget result is published through state, while one-shot navigation goes through events; a
 * coroutine still running after the scope ends is cancelled with it.
 */
@SuppressLint("NullSafeMutableLiveData")
internal class WidgetsViewModel(
    private val getWidgets: GetWidgets,
    private val getUsersBadgeWidget: GetUsersBadgeWidget,
    private val sendEmail: SendEmail,
    private val uploadFile: UploadFile,
    private val bannerAnalytics: BannerAnalytics,
    private val currentProfileManager: CurrentProfileManager,
    private val widgetsAnalytics: WidgetsAnalytics,
) : ScopedViewModel() {

    /**
     * Read only on first access, so a user set later is not seen; with no current user the id
     * falls back to -1.
     */
    private val currentUserIdLazy = lazy {
        currentProfileManager.currentUser?.id ?: -1L
    }

    private val resolveCurrentUserId: Long
        get() = currentUserIdLazy.value

    /**
     * Backs the read-only events property so only this class can emit navigation.
     */
    private val eventsData = SingleLiveEvent<NavigationState>()
    val events: LiveData<NavigationState> get() = eventsData

    val state = MutableLiveData<WidgetState>()
    private var pendingEmailWidget: Widget.CUEmailWidget? = null
    /**
     * Working copy that replaceWidget edits in place, so each email result builds on earlier ones.
     */
    private var widgets: MutableList<Widget> = mutableListOf()
    /**
     * Empty until start() runs; a details click before that logs an empty section.
     */
    private var widgetLocation: String = ""

    /**
     * Dashboard widgets log the tapped item from extras; any other non-null widget logs the widget
     * itself with its section, and null logs nothing.
     */
    fun onWidgetDetailsClick(widget: Widget?, extras: Bundle): Job =
        viewModelScope.launch {
            if (widget is Widget.DashboardWidget) {
                // On API 33 and later the typed lookup is used; older versions fetch an untyped
                // Parcelable and cast it, so a missing or wrongly typed extra gives null and
                // nothing is logged.
                val dashboardItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    extras.getParcelable(
                        "dashboard_item_extra",
                        DashboardItem::class.java
                    )
                } else {
                    extras.getParcelable<Parcelable>(
                        "dashboard_item_extra"
                    ) as? DashboardItem
                }

                dashboardItem?.let {
                    // For example, title "Sales" and id 7 give "Sales (7)".
                    val itemTitle = "${it.title} (${it.id})"

                    widgetsAnalytics.logOverviewDashboard(
                        bundleOf(
                            InteractionParam.ITEM_TITLE.toAnalyticsParam() to itemTitle
                        )
                    )
                }
            } else if (widget != null) {
                val itemTitle = "${widget.title} (${widget.id})"

                widgetsAnalytics.logViewFullWidget(
                    bundleOf(
                        InteractionParam.ITEM_TITLE.toAnalyticsParam() to itemTitle,
                        InteractionParam.SECTION.toAnalyticsParam() to widgetLocation
                    )
                )
            }
        }

    /**
     * With no attachments the email goes out at once; otherwise sending waits until the uploads
     * succeed.
     */
    fun submitEmail(emailBody: EmailBody, attachments: List<AttachmentData>, widget: Widget.CUEmailWidget) {
        // Only one pending widget is kept, so a second submit before the first result makes both
        // results apply to the latest widget.
        this.pendingEmailWidget = widget
        if (attachments.isEmpty()) {
            startSendEmail(emailBody)
        } else {
            uploadListAttachments(attachments, emailBody)
        }
    }

    private fun startSendEmail(emailBody: EmailBody): Job =
        viewModelScope.launch {
            // Each result arm uses the same pattern: copy the pending widget, replace it by id in
            // the list, and publish the new list.
            when (val result = sendEmail.execute(emailBody)) {
                is ExecutionResult.Success -> {
                    if (pendingEmailWidget == null) return@launch
                    // A success clears any earlier error so the form stops showing it.
                    val modifiedWidget = pendingEmailWidget!!
                        .copy(
                            error = null,
                            isSent = true
                        )
                    state.value = WidgetState.EmailSent(
                        replaceWidget(
                            modifiedWidget, widgets
                        )
                    )
                }

                is ExecutionResult.ApiError -> {
                    if (pendingEmailWidget == null) return@launch
                    val modifiedWidget = pendingEmailWidget!!
                        .copy(
                            error = result.modifiedResponse,
                            isSent = false
                        )
                    // ApiError and NetworkError both publish ErrorContactUs and differ only in the
                    // message put into the widget.
                    state.value = WidgetState.ErrorContactUs(
                        replaceWidget(
                            modifiedWidget, widgets
                        )
                    )
                }

                is ExecutionResult.NetworkError -> {
                    if (pendingEmailWidget == null) return@launch
                    val modifiedWidget = pendingEmailWidget!!
                        .copy(
                            error = result.errorMessage,
                            isSent = false
                        )
                    state.value = WidgetState.ErrorContactUs(
                        replaceWidget(
                            modifiedWidget, widgets
                        )
                    )
                }
            }
        }

    // Replaces old widget with edited one. A copy is returned, as the adapter ignores a list it
    // already holds: from the second send result on, the form would not show the outcome.
    private fun replaceWidget(currentWidget: Widget.CUEmailWidget, list: MutableList<Widget>): MutableList<Widget> {
        // Every element with a matching id is replaced; with no match the list is unchanged but a
        // fresh copy is still published.
        list.forEachIndexed { i, it ->
            if (it.id == currentWidget.id) {
                list[i] = currentWidget
            }
        }
        return list.toMutableList()
    }

    // Upload single attachment file
    private suspend fun uploadAttachment(attachment: AttachmentData, onAttachmentUpload: (String) -> Unit) {
        // Each file is uploaded under the same fixed type string along with its own name and MIME
        // type.
        val result = uploadFile(
            "contact_us_widget_attachment",
            attachment.fileName,
            attachment.file,
            attachment.mimeType
        )
        // On failure the callback is never called, so that attachment's id is never added and
        // uploadListAttachments does not send the email.
        when (result) {
            is ExecutionResult.ApiError -> {
                if (pendingEmailWidget == null) return
                val modifiedWidget = pendingEmailWidget!!
                    .copy(
                        error = result.modifiedResponse,
                        isSent = false
                    )
                state.value = WidgetState.ErrorContactUs(
                    replaceWidget(
                        modifiedWidget, widgets
                    )
                )
            }

            is ExecutionResult.NetworkError -> {
                if (pendingEmailWidget == null) return
                val modifiedWidget = pendingEmailWidget!!
                    .copy(
                        error = result.errorMessage,
                        isSent = false
                    )
                state.value = WidgetState.ErrorContactUs(
                    replaceWidget(
                        modifiedWidget, widgets
                    )
                )
            }

            is ExecutionResult.Success -> {
                // A missing id becomes an empty string, which still counts toward the number of
                // uploaded files.
                onAttachmentUpload(result.data.id ?: "")
            }
        }
    }

    /**
     * Uploads run one after another in a single coroutine because uploadAttachment suspends, so
     * ids keeps the order of attachments.
     */
    private fun uploadListAttachments(attachments: List<AttachmentData>, emailBody: EmailBody) {
        val ids = mutableListOf<String>()
        viewModelScope.launch {
            attachments.forEachIndexed { index, attachment ->
                uploadAttachment(attachment) { id ->
                    ids.add(id)
                    // Sends the email once the last attachment has been uploaded and every upload succeeded
                    if (index == attachments.size - 1 && ids.size == attachments.size) {
                        // For three attachments, the email is sent only when the third callback
                        // runs and ids holds three entries; startSendEmail starts its own
                        // coroutine.
                        startSendEmail(emailBody.copy(fileUuids = ids))
                    }
                }
            }
        }
    }

    fun start(extras: Bundle?): Job =
        viewModelScope.launch {
            // Missing extras, or extras without the key, fall back to "sidebar".
            widgetLocation = extras?.getString("widget_location_extra") ?: "sidebar"
            val profile = if (extras != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    extras.getParcelable(
                        "profile_extra",
                        Profile::class.java
                    )
                } else {
                    extras.getParcelable<Parcelable>(
                        "profile_extra"
                    ) as? Profile
                }
            } else {
                null
            }

            // A profile passed in extras takes priority, so an id of 42 there is used even if the
            // current user differs.
            val userId = profile?.id ?: resolveCurrentUserId

            when (val result = getWidgets(userId, widgetLocation)) {
                is ExecutionResult.Success -> {
                    // A mutable copy is kept for replaceWidget, while the state gets the list
                    // exactly as returned.
                    widgets = result.data.toMutableList()
                    state.value = WidgetState.WidgetsReceived(result.data)
                }

                is ExecutionResult.ApiError -> {
                    // An API error passes both the adjusted response and the raw error; a network
                    // error passes only its message.
                    state.value = WidgetState.Error(result.modifiedResponse, result.error)
                }

                is ExecutionResult.NetworkError -> {
                    state.value = WidgetState.Error(result.errorMessage)
                }
            }
        }

    fun onAttributeClick(attribute: CustomAttribute) {
        val value = attribute.value?.toString()
        // Null values and blank values both end here, so no event is emitted.
        if (value.isNullOrBlank()) return
        // URLs open as links, phone attributes dial with a "tel:" prefix, and every other type is
        // shown as is.
        eventsData.value = when (attribute.type) {
            AttributeType.CUSTOM_ATTRIBUTE_TYPE_URL
            -> NavigationState.OpenLink(Uri.parse(attribute.value.toString()))
            AttributeType.CUSTOM_ATTRIBUTE_TYPE_TEL
            -> NavigationState.DialPhone(Uri.parse("tel:${attribute.value}"))
            else -> NavigationState.ShowAttribute(attribute)
        }
    }

    /**
     * A null url or title is still put into the bundle under its key.
     */
    fun onBannerClick(url: String?, title: String?): Job =
        viewModelScope.launch {
            bannerAnalytics.logBannerClick(
                bundleOf(
                    InteractionParam.EVENT_CATEGORY.toAnalyticsParam() to "homepage_banner",
                    InteractionParam.EVENT_ACTION.toAnalyticsParam() to "click",
                    InteractionParam.ADD_CONTEXT.toAnalyticsParam() to url,
                    InteractionParam.ITEM_TITLE.toAnalyticsParam() to title
                )
            )
        }
}
