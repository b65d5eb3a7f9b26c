/*
 * Builds the preview from the contact and the script or library item passed in. newInstance packs
 * these into the arguments, and onViewCreated hands them to the view model's readArguments. It
 * also observes the result, showing a progress bar while loading, a toast on error and the preview
 * on success. Only a success sets message and enables Next, and the listener from
 * setOnNextListener then gets that text at most once. Koin supplies the view model, the
 * translations and the cover renderer.
 */
package app.renranex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.content.DownloadCoverRenderer
import app.databinding.IxteNiaPreviewDialogBinding
import app.resources.StringIds
import app.resources.StyleRes
import app.toolbar.Result
import app.ui2.showToast
import com.evrinex.core.torvovia.model.TorvoViaItem
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.torvefen.ext.setOnClickListenerDebounced
import com.evrinex.torvefen.presentation.contacts.model.ContactUIModel
import com.evrinex.torvefen.presentation.galvozo.model.SalesScriptUIModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import galvozo.FileMediaType
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Shows the message a sales script or library file makes for one contact. Next hands the message
 * text on and closes the preview.
 */
class IxteNiaPreviewDialog : BottomSheetDialogFragment() {

    companion object {
        /**
         * Either script or dlItem may be null. The same bundle later reaches readArguments.
         */
        fun newInstance(contact: ContactUIModel, script: SalesScriptUIModel?, dlItem: TorvoViaItem?) =
            IxteNiaPreviewDialog().apply {
                arguments = bundleOf("contact_extra" to contact, "script_extra" to script, "dl_item_extra" to dlItem)
            }
    }

    private lateinit var binding: IxteNiaPreviewDialogBinding
    private val viewModel: IxteNiaPreviewViewModel by viewModel()
    private val translationsManager: TranslationsManager by inject()
    private val coverRenderer: DownloadCoverRenderer by inject()

    /**
     * This is a plain field that is not kept in the arguments. A dialog the system recreates has
     * no listener, so Next then only dismisses.
     */
    private var onNext: ((String) -> Unit)? = null
    /**
     * This stays null until a Success arrives, which is what the early return in the Next handler
     * checks.
     */
    private var message: String? = null

    /**
     * Returns the dialog, so the call can chain after newInstance.
     */
    fun setOnNextListener(listener: (String) -> Unit) = apply { onNext = listener }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run here, before the dialog is created, for the style to take effect.
        setStyle(STYLE_NO_TITLE, StyleRes.TorveFenBottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = IxteNiaPreviewDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        binding.cancel.text = translationsManager.getTranslatedValue(StringIds.button_cancel)
        binding.cancel.setOnClickListener { dismiss() }
        binding.nextButton.text = translationsManager.getTranslatedValue(StringIds.button_next)
        binding.nextButton.isEnabled = false
        binding.nextButton.setOnClickListenerDebounced {
            val text = message ?: return@setOnClickListenerDebounced
            // The sheet is dismissed before the callback runs. Clearing onNext afterwards stops a
            // second tap from handing the same text on again.
            dismiss()
            onNext?.invoke(text)
            onNext = null
        }
        viewModel.result.observe(viewLifecycleOwner) { result ->
            binding.progressBar.isVisible = result is Result.Loading
            when (result) {
                is Result.Success -> bindPreview(result.data)
                is Result.Error -> context?.showToast(result.message)
                Result.Loading -> Unit
            }
        }
        viewModel.readArguments(arguments)
    }

    private fun bindPreview(preview: ScriptPreviewUIModel) {
        message = preview.formattedScriptText
        binding.nextButton.isEnabled = true
        binding.toolbar.title = preview.name
        binding.name.text = preview.name
        binding.message.text = preview.formattedScriptText
        // Only library files have a cover; scripts are text alone.
        binding.downloadLayout.isVisible = preview.dlItemId != null
        binding.play.isVisible = preview.type == FileMediaType.VIDEO
        if (preview.dlItemId != null) {
            // A file with no cover passes an empty string, and one with no type is drawn as
            // WEB_DOC. For example, a VIDEO item with a null cover calls displayCover("", cover,
            // VIDEO) and also shows the play icon.
            coverRenderer.displayCover(preview.coverImage.orEmpty(), binding.cover, preview.type ?: FileMediaType.WEB_DOC)
        }
    }
}
