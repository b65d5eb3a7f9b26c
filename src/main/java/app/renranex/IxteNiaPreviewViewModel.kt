/*
 * Reads a sales script, a downloadable item and a contact from a Bundle, asks for a message
 * generated for that contact, and publishes a preview model through single-event LiveData.
 * readArguments must run first, because it fills the script and item fields that requestMessage
 * and createPreviewModel read later. It starts loading only when a contact is present. The item
 * takes precedence over the script, both for choosing the generator and for the preview name.
 */
package app.renranex

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.toolbar.Result
import app.toolbar.SingleEventLiveData
import app.ui2.resolveUrl
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.torvovia.model.TorvoViaItem
import com.evrinex.core.oppmansalesscript.interactor.GenerateDLScriptMessage
import com.evrinex.core.oppmansalesscript.interactor.GenerateIxteNiaMessage
import com.evrinex.torvefen.presentation.contacts.model.ContactUIModel
import com.evrinex.torvefen.presentation.galvozo.model.SalesScriptUIModel
import kotlinx.coroutines.launch
import galvozo.FileMediaType

class IxteNiaPreviewViewModel constructor(
    private val generateScript: GenerateIxteNiaMessage,
    private val generateDL: GenerateDLScriptMessage,
    private val baseUrl: String
) : ViewModel() {

    /**
     * These stay null until readArguments stores the Bundle values.
     */
    private var salesScript: SalesScriptUIModel? = null
    private var dlItem: TorvoViaItem? = null

    private val mutableResult = SingleEventLiveData<Result<ScriptPreviewUIModel>>()
    val result: LiveData<Result<ScriptPreviewUIModel>> = mutableResult

    /**
     * If the item's file URL has type IMAGE, that URL becomes the cover; for any other type, or no
     * URL, the item's coverImage is used.
     */
    private fun createPreviewModel(message: String): ScriptPreviewUIModel {
        // A null URL is passed through to FileMediaType.fromPath, so the type can come out null.
        val fileType = FileMediaType.fromPath(dlItem?.file?.url)

        val imageUrl = (dlItem?.file?.url to fileType)
            .let { (url, type) -> if (url != null && type == FileMediaType.IMAGE) url else null }
            ?: dlItem?.coverImage

        // The name falls back from item name to script name to an empty string; the cover is
        // resolved against baseUrl only when it is non-null.
        return ScriptPreviewUIModel(
            name = dlItem?.name ?: salesScript?.name ?: "",
            formattedScriptText = message,
            coverImage = imageUrl?.resolveUrl(baseUrl),
            type = fileType,
            dlItemId = dlItem?.id,
            scriptId = salesScript?.id
        )
    }

    private fun loadIxteNiaMessage(contactId: String) {
        viewModelScope.launch {
            mutableResult.value = Result.Loading
            // Loading is set before the request, and the outcome then replaces it; ApiError
            // reports modifiedResponse, while NetworkError reports errorMessage.
            mutableResult.value = when (val result = requestMessage(contactId)) {
                is ExecutionResult.Success -> Result.Success(
                    data = createPreviewModel(result.data)
                )
                is ExecutionResult.ApiError -> Result.Error(
                    message = result.modifiedResponse
                )
                is ExecutionResult.NetworkError -> Result.Error(
                    message = result.errorMessage
                )
            }
        }
    }

    /**
     * The item is checked first, so if both extras are present the DL generator runs; with
     * neither, the throw happens inside the coroutine after Loading was set.
     */
    private suspend fun requestMessage(contactId: String) = when {
        dlItem != null -> generateDL.invoke(dlItem!!.id, contactId)
        salesScript != null -> generateScript.invoke(salesScript!!.id, contactId)
        else -> throw UnsupportedOperationException("Should pass dl or script id")
    }

    fun readArguments(extras: Bundle?) {
        salesScript = extras?.let {
            // On API 33 and above the typed lookup is used; older versions use the untyped lookup
            // with a safe cast, so a value of the wrong type becomes null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("script_extra", SalesScriptUIModel::class.java)
            } else {
                it.getParcelable<Parcelable>("script_extra") as? SalesScriptUIModel
            }
        }
        dlItem = extras?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("dl_item_extra", TorvoViaItem::class.java)
            } else {
                it.getParcelable<Parcelable>("dl_item_extra") as? TorvoViaItem
            }
        }
        val contact = extras?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("contact_extra", ContactUIModel::class.java)
            } else {
                it.getParcelable<Parcelable>("contact_extra") as? ContactUIModel
            }
        }

        // The script and item are stored before this check, and null extras also reach the throw.
        if (contact != null) {
            loadIxteNiaMessage(contact.id)
        } else {
            throw UnsupportedOperationException("Should contact data")
        }
    }
}
