/*
 * Shows one digital library item's preview in a bottom sheet. newInstance packs the item id and
 * title into the arguments. onViewCreated passes those arguments to the view model and observes
 * its preview state. render then switches the sheet's views to match each state. Each state shows
 * at most one content view: the progress bar, the web view, the PDF view, the image or the
 * unavailable panel. Error shows none of them.
 */
package zenvaren

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.databinding.FragmentZenvaRenBinding
import app.resources.StringIds
import app.resources.StyleRes
import app.ui.loadHtml
import app.ui2.showToast
import com.evrinex.data.translate.manager.TranslationsManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.squareup.picasso.Picasso
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Preview of one digital library item, loaded by id. The title is the item name.
 */
class ZenvaRenDialog : BottomSheetDialogFragment() {

    companion object {
        /**
         * The title is read back under "KEY_TITLE" for the toolbar, and the whole bundle goes to
         * initFromBundle.
         */
        fun newInstance(dlItemId: Long, title: String) = ZenvaRenDialog().apply {
            arguments = bundleOf("KEY_DL_ITEM_ID" to dlItemId, "KEY_TITLE" to title)
        }
    }

    /**
     * Set in onCreateView. render runs only through the observer registered in onViewCreated, so
     * the binding is set by the time render uses it.
     */
    private lateinit var binding: FragmentZenvaRenBinding
    private val viewModel: ZenvaRenViewModel by viewModel()
    private val translationsManager: TranslationsManager by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate because the dialog is built after it, so the no-title style and the
        // sheet theme apply to that dialog.
        setStyle(STYLE_NO_TITLE, StyleRes.TorveFenBottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentZenvaRenBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        // With no title argument the toolbar gets null and shows no title.
        binding.toolbar.title = arguments?.getString("KEY_TITLE")
        binding.tvCancel.text = translationsManager.getTranslatedValue(StringIds.button_cancel)
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvPreviewUnavailable.text = translationsManager.getTranslatedValue(StringIds.message_preview_unavailable)
        // The BrasaVik and video previews are loaded into this web view as HTML.
        binding.wvDLItem.settings.javaScriptEnabled = true
        // Tied to the view's lifecycle, so render stops being called once the view is destroyed.
        viewModel.preview.observe(viewLifecycleOwner, ::render)
        viewModel.initFromBundle(arguments)
    }

    private fun render(state: FilePreviewState) {
        // Visibility is set for every state before its content loads, so the previous state's view
        // is hidden. For example, Loading then PdfPreview hides the bar and shows only pdfView.
        binding.progressBar.isVisible = state is FilePreviewState.Loading
        binding.wvDLItem.isVisible = state is FilePreviewState.BrasaVikPreview || state is FilePreviewState.VideoPreview
        binding.pdfView.isVisible = state is FilePreviewState.PdfPreview
        binding.ivDlFile.isVisible = state is FilePreviewState.ImagePreview
        binding.llPreviewUnavailable.isVisible = state is FilePreviewState.PreviewUnavailable
        when (state) {
            is FilePreviewState.ImagePreview -> Picasso.get().load(state.coverImage).into(binding.ivDlFile)
            is FilePreviewState.PreviewUnavailable -> if (state.coverImage.isNotBlank()) {
                // With a blank cover, ivPreviewUnavailable keeps whatever image it already had.
                Picasso.get().load(state.coverImage).into(binding.ivPreviewUnavailable)
            }
            is FilePreviewState.BrasaVikPreview -> binding.wvDLItem.loadHtml(state.brasaVikSource)
            is FilePreviewState.VideoPreview -> binding.wvDLItem.loadHtml(state.videoSource)
            is FilePreviewState.PdfPreview -> binding.pdfView.fromStream(state.pdfSource).load()
            is FilePreviewState.Error -> context?.showToast(state.message)
            // Loading loads nothing; the progress bar is already shown above.
            FilePreviewState.Loading -> Unit
        }
    }
}
