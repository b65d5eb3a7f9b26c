/*
 * Holds the state for a share sheet that sends a generated message to one contact. `loadInitial`
 * must run first. It reads a contact and a DL item or sales script from the arguments, loads the
 * message text and the contact details in parallel, and publishes the contact with its share
 * options through `contactState`. `selectMethod` then turns a chosen option into a `ShareAction`
 * on `events`. It also logs analytics and records the share on the backend, both of which depend
 * on the fields that `readArguments` set.
 */
package presentation.sharesheet

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION_CODES.TIRAMISU
import android.os.Bundle
import android.os.Parcelable
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.contacts.presentation.toContactUI
import app.toolbar.Result
import app.toolbar.SingleEventLiveData
import com.evrinex.core.analytics.interactor.SalesScriptAnalytics
import com.evrinex.core.analytics.model.InteractionParam
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.torvovia.model.TorvoViaItem
import com.evrinex.core.torvefen.interactor.CreateShareDLScriptEvent
import com.evrinex.core.torvefen.interactor.CreateShareScriptEvent
import com.evrinex.core.torvefen.interactor.LoadContactDetails
import com.evrinex.core.oppmansalesscript.interactor.GenerateDLScriptMessage
import com.evrinex.core.oppmansalesscript.interactor.GenerateIxteNiaMessage
import com.evrinex.data.analytics.model.toAnalyticsParam
import com.evrinex.torvefen.presentation.contacts.model.CommunicationMethodUI
import com.evrinex.torvefen.presentation.contacts.model.ContactUIModel
import com.evrinex.torvefen.presentation.galvozo.model.SalesScriptUIModel
import contact.form.ContactMethodOption
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SharesheetViewModel(
    private val loadContactDetails: LoadContactDetails,
    private val generateIxteNiaMessage: GenerateIxteNiaMessage,
    private val generateDLScriptMessage: GenerateDLScriptMessage,
    private val createShareScriptEvent: CreateShareScriptEvent,
    private val createShareDLScriptEvent: CreateShareDLScriptEvent,
    private val salesScriptAnalytics: SalesScriptAnalytics,
) : ViewModel() {

    /**
     * Assigned only in `readArguments`, so `selectMethod` or `sendLogEvent` before `loadInitial`
     * fails when `contactData.id` is read.
     */
    private lateinit var contactData: ContactUIModel
    /**
     * Comes from the arguments or from a successful `loadMessage`. It stays null when generation
     * fails, and `selectMethod` then shares an empty string.
     */
    private var salesScriptText: String? = null
    private var dlItem: TorvoViaItem? = null
    private var salesScript: SalesScriptUIModel? = null

    /**
     * Stays `Loading` until the coroutine in `loadInitial` finishes.
     */
    private val mutableContactState: MutableLiveData<Result<ContactUIModel>> =
        MutableLiveData(Result.Loading)
    val contactState: LiveData<Result<ContactUIModel>> = mutableContactState

    private val mutableEvents = SingleEventLiveData<ShareAction>()
    val events: LiveData<ShareAction> = mutableEvents

    /**
     * `COPY` and `DEFAULT_SHARING` are the two options that `getCommunicationMethods` always
     * appends. `PHONE` and `EMAIL` use the method's `data` as the recipient. Any other type opens
     * its deep link. All three of those also carry the text for the clipboard.
     */
    fun selectMethod(method: CommunicationMethodUI) {
        val text = salesScriptText.orEmpty()

        // Logging is launched, not awaited, so the event below is emitted before the analytics and
        // share calls complete.
        sendLogEvent(method)
        val event = when (method.type) {
            ContactMethodOption.COPY -> ShareAction.Copy(text)
            ContactMethodOption.DEFAULT_SHARING -> ShareAction.DefaultShare(createTextIntent(text))
            ContactMethodOption.PHONE -> ShareAction.ShareWithClipboard(createSmsIntent(method, text), text)
            ContactMethodOption.EMAIL -> ShareAction.ShareWithClipboard(createEmailIntent(method, text), text)
            else -> ShareAction.ShareWithClipboard(createViewIntent(method, text), text)
        }
        mutableEvents.value = event
    }

    fun sendLogEvent(method: CommunicationMethodUI) {
        viewModelScope.launch {
            // `NonCancellable` lets the analytics log and the share record finish even if
            // `viewModelScope` is cancelled as the screen closes. The log runs first, and the
            // share event's result is ignored.
            withContext(NonCancellable) {
                logSendToContact(method = method.type.type)
                executeShareEvent(method.uuid)
            }
        }
    }

    /**
     * Prefers DL item fields and falls back to the sales script. For example, with only a DL item
     * named "Intro" with id 7 and a null parent name and id, the title is "Intro (7)" and the
     * folder is "root (0)".
     */
    private suspend fun logSendToContact(method: String) {
        val itemId = dlItem?.id ?: salesScript?.id
        val title = "${dlItem?.name ?: salesScript?.name} ($itemId)"
        val parent = dlItem?.parentName ?: salesScript?.parentName ?: "root"
        val parentId = dlItem?.parentId?.toString() ?: salesScript?.parentId ?: "0"
        val folder = "$parent ($parentId)"
        val bundle = bundleOf(
            InteractionParam.ITEM_TITLE.toAnalyticsParam() to title,
            InteractionParam.FOLDER_NAME.toAnalyticsParam() to folder,
            InteractionParam.TRANSPORT_TYPE.toAnalyticsParam() to method,
        )
        // When both were passed, the DL item wins, which matches `loadMessage` and
        // `executeShareEvent`.
        when {
            dlItem != null -> salesScriptAnalytics.logSendToContactDLItem(bundle)
            salesScript != null -> salesScriptAnalytics.logSendToContactScript(bundle)
            else -> throw UnsupportedOperationException("Should pass dl or script id")
        }
    }

    fun loadInitial(bundle: Bundle?) {
        // Runs synchronously before the launch, so `contactData` is set before the async block
        // reads its id. It throws if a required argument is missing.
        readArguments(bundle)

        viewModelScope.launch {
            var errorMessage: String? = null

            // Both requests start at once. Contact details are always fetched, even when the
            // result is not used below.
            val getMessage = async { loadMessage() }
            val getContact = async { loadContactDetails(contactData.id) }

            // If both requests fail, the contact error overwrites the message error.
            when (val messageResult = getMessage.await()) {
                is ExecutionResult.ApiError -> errorMessage = messageResult.modifiedResponse
                is ExecutionResult.NetworkError -> errorMessage = messageResult.errorMessage
                is ExecutionResult.Success -> salesScriptText = messageResult.data
            }
            // Contact details are only needed when the passed contact has no communication methods
            if (contactData.communicationMethods.isNullOrEmpty()) {
                when (val contactResult = getContact.await()) {
                    is ExecutionResult.ApiError -> errorMessage = contactResult.modifiedResponse
                    is ExecutionResult.NetworkError -> errorMessage = contactResult.errorMessage
                    is ExecutionResult.Success -> contactData = contactResult.data.toContactUI()
                }
            }
            // Runs even after a failed contact load, so the argument contact still gets `COPY` and
            // `DEFAULT_SHARING`.
            contactData = contactData.copy(
                communicationMethods = getCommunicationMethods(contactData)
            )

            // Any recorded error yields `Error`, even if the other request succeeded.
            mutableContactState.value =
                errorMessage?.let { Result.Error(message = it) } ?: Result.Success(contactData)
        }
    }

    /**
     * On `TIRAMISU` and later, the typed `getParcelable` is used. Older versions use the untyped
     * call with a safe cast, so a value of the wrong type becomes null.
     */
    private fun readArguments(bundle: Bundle?) {
        val contactArgument = bundle?.let {
            if (Build.VERSION.SDK_INT >= TIRAMISU) {
                it.getParcelable("contact_extra", ContactUIModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("contact_extra") as? ContactUIModel
            }
        }
        contactData = contactArgument
            ?: throw UnsupportedOperationException("Should pass contact data")

        // Optional ready-made text. When present, `loadMessage` skips generation.
        salesScriptText = bundle?.getString("SALE_SCRIPT_TEXT_EXTRA")
        dlItem = bundle?.let {
            if (Build.VERSION.SDK_INT >= TIRAMISU) {
                it.getParcelable("DL_ITEM_EXTRA", TorvoViaItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("DL_ITEM_EXTRA") as? TorvoViaItem
            }
        }
        salesScript = bundle?.let {
            if (Build.VERSION.SDK_INT >= TIRAMISU) {
                it.getParcelable("SALE_SCRIPT_EXTRA", SalesScriptUIModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("SALE_SCRIPT_EXTRA") as? SalesScriptUIModel
            }
        }
        // At least one of the two items is required. Both are allowed.
        if (dlItem == null && salesScript == null) {
            throw UnsupportedOperationException("Should pass dl or script id")
        }
    }

    /**
     * Priority: supplied text, then DL item generation, then sales script generation. Both
     * generators receive the item id and the contact id.
     */
    private suspend fun loadMessage(): ExecutionResult<String> {
        return when {
            salesScriptText != null -> ExecutionResult.Success(salesScriptText!!)
            dlItem != null -> generateDLScriptMessage(dlItem!!.id, contactData.id)
            salesScript != null -> generateIxteNiaMessage(salesScript!!.id, contactData.id)
            else -> throw UnsupportedOperationException("Should pass dl or script id")
        }
    }

    /**
     * The method's uuid may be null and is passed through unchanged.
     */
    private suspend fun executeShareEvent(methodId: String?): ExecutionResult<Unit> {
        return when {
            dlItem != null -> createShareDLScriptEvent(dlItem!!.id, contactData.id, methodId)
            salesScript != null -> createShareScriptEvent(salesScript!!.id, contactData.id, methodId)
            else -> throw UnsupportedOperationException("Should pass dl or script id")
        }
    }

    /**
     * The contact's own methods come first, followed by the two fixed options. A contact with
     * [phone, email] gives [phone, email, COPY, DEFAULT_SHARING]. A null or empty list gives
     * [COPY, DEFAULT_SHARING].
     */
    private fun getCommunicationMethods(contactUIModel: ContactUIModel?): List<CommunicationMethodUI> {
        val methods = mutableListOf(
            CommunicationMethodUI(ContactMethodOption.COPY),
            CommunicationMethodUI(ContactMethodOption.DEFAULT_SHARING),
        )
        contactUIModel?.communicationMethods?.run { methods.addAll(0, this) }
        return methods
    }

    /**
     * The recipient goes into the `smsto:` URI from `event.data`, and the message goes into the
     * `sms_body` extra.
     */
    private fun createSmsIntent(event: CommunicationMethodUI, text: String): Intent {
        return Intent(
            Intent.ACTION_SENDTO, Uri.parse(
                "smsto:${event.data}"
            )
        ).apply {
            putExtra("sms_body", text)
        }
    }

    private fun createViewIntent(event: CommunicationMethodUI, text: String): Intent {
        // A null deep link produces an empty Uri. Each "{text}" placeholder gets the URI-encoded
        // message.
        val deepLink = event.deepLink?.replace("{text}", Uri.encode(text))
        return Intent(Intent.ACTION_VIEW, deepLink.orEmpty().toUri()).apply {
            putExtra(Intent.EXTRA_TEXT, text)
        }
    }

    private fun createEmailIntent(
        event: CommunicationMethodUI,
        text: String
    ): Intent {
        // The `mailto:` selector limits resolution to apps that handle `mailto`, while the outer
        // `ACTION_SEND` carries the recipient and body extras.
        return Intent(Intent.ACTION_SEND).apply {
            val selectorIntent = Intent(Intent.ACTION_SENDTO).apply {
                data = "mailto:".toUri()
            }
            // `EXTRA_EMAIL` expects a string array, so the single address is wrapped.
            putExtra(Intent.EXTRA_EMAIL, arrayOf(event.data))
            putExtra(Intent.EXTRA_TEXT, text)
            selector = selectorIntent
        }
    }

    /**
     * Plain-text `ACTION_SEND` with no target, used for the `DEFAULT_SHARING` option.
     */
    private fun createTextIntent(
        text: String
    ) = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, text)
    }
}
