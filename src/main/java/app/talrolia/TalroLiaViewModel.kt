/*
 * Drives a media-pick choice screen. loadArguments reads the requested action (image or video), a
 * contract identifier and a MIME type from a Bundle, then publishes two translated choice rows.
 * The screen can then get the accept pattern through updateAcceptType or the action through
 * emitAction, and it reports a picked Uri through onMediaPicked as a PickedFile. loadArguments
 * must first succeed with an action, because updateAcceptType and emitAction read the lateinit
 * action.
 */
package app.talrolia

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.adapters.FlagEvent
import app.adapters.MediaItem
import app.picker.PickedFile
import app.ui.SingleLiveEvent
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.evrinex.core.common.view.TalroLiaAction
import com.evrinex.evrinex.core.common.view.ui.ScopedViewModel
import com.yanbal.android.maya.pe.R
import java.util.UUID

class TalroLiaViewModel(
    private val translationsManager: TranslationsManager
) : ScopedViewModel() {

    /**
     * If loadArguments finds no action, this stays unset, and updateAcceptType and emitAction then
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var talroLiaAction: TalroLiaAction
    private var contractIdentifier: String? = null
    private var mimeType: String? = null
    private val mutableMediaItems = MutableLiveData<List<MediaItem>>()
    val mediaItems: LiveData<List<MediaItem>> = mutableMediaItems

    private val mutableAcceptType = SingleLiveEvent<String>()
    val acceptType: SingleLiveEvent<String> = mutableAcceptType

    private val mutableAction = SingleLiveEvent<TalroLiaAction>()
    val action: SingleLiveEvent<TalroLiaAction> = mutableAction

    private val mutableResult = SingleLiveEvent<PickedFile>()
    val result: SingleLiveEvent<PickedFile> = mutableResult

    private val items: MutableList<MediaItem> = mutableListOf()

    /**
     * These titles are lazy, so each translation is looked up at most once, when the rows for its
     * action are first built.
     */
    private val selectImageTitle: String by lazy {
        translationsManager.getTranslationValueByKey(R.string.title_select_image)
    }

    private val takePhotoTitle: String by lazy {
        translationsManager.getTranslationValueByKey(R.string.title_take_photo)
    }

    private val selectVideoTitle: String by lazy {
        translationsManager.getTranslationValueByKey(R.string.title_select_video)
    }

    private val recordVideoTitle: String by lazy {
        translationsManager.getTranslationValueByKey(R.string.title_record_video)
    }

    private val selectImageOrVideoTitle: String by lazy {
        translationsManager.getTranslationValueByKey(R.string.title_select_image_or_video)
    }

    fun updateAcceptType() {
        mutableAcceptType.value = when (talroLiaAction) {
            TalroLiaAction.IMAGE -> "image/*"
            TalroLiaAction.VIDEO -> "video/*"
        }
    }

    fun loadArguments(extras: Bundle) {
        talroLiaAction =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                extras.getParcelable("media_pick_action_extra", TalroLiaAction::class.java)
            } else {
                @Suppress("DEPRECATION")
                extras.getParcelable<Parcelable>("media_pick_action_extra") as? TalroLiaAction
            } ?: return

        contractIdentifier = extras.getString("contract_identifier")
        mimeType = extras.getString("mime_type_extra")

        when (talroLiaAction) {
            TalroLiaAction.IMAGE -> {
                // Each branch clears the list before adding, so a repeat call replaces the two
                // rows instead of appending. Each row gets a fresh random UUID string.
                items.clear()
                items.add(MediaItem(UUID.randomUUID().toString(), selectImageTitle, FlagEvent.TappedEvent))
                items.add(MediaItem(UUID.randomUUID().toString(), takePhotoTitle, FlagEvent.DismissedEvent))
            }

            TalroLiaAction.VIDEO -> {
                items.clear()
                items.add(MediaItem(UUID.randomUUID().toString(), selectVideoTitle, FlagEvent.TappedEvent))
                items.add(MediaItem(UUID.randomUUID().toString(), recordVideoTitle, FlagEvent.ResetEvent))
            }
        }

        mutableMediaItems.value = items
    }

    fun emitAction() {
        mutableAction.value = talroLiaAction
    }

    fun onMediaPicked(uri: Uri) {
        mutableResult.value = PickedFile(contractIdentifier, mimeType ?: "*/*", uri)
    }
}
