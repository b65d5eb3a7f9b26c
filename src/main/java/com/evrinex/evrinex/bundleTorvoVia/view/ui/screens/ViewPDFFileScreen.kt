/*
 * An activity that shows one item's PDF: it reads an item id and parent folder from the intent,
 * asks DLViewModel to load that item, and reacts when itemLiveData emits. On each emission it
 * stores the item and its file url, fills the title and bottom action bar, hides the shimmer and
 * streams the PDF on a background thread into pdfView. The download and share actions read the
 * stored item and the folder extras, so they rely on an emission having arrived first.
 */
package com.evrinex.evrinex.bundleTorvoVia.view.ui.screens

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.evrinex.core.torvovia.model.TorvoViaItem
import com.evrinex.torvefen.sentscriptconfirmator.SentScriptConfirmer
import com.evrinex.evrinex.core.common.view.ui.BaseToolbarActivity
import com.yanbal.android.maya.pe.R
import app.ui.binding.PdfViewerBinding
import download.dialog.DownloadDialogFragment
import app.ui.observeActivity
import app.ui.setShimmerVisible
import org.koin.androidx.viewmodel.ext.android.viewModel
import permission.Permission.WriteStoragePermission
import share.dialog.ShareBottomSheetFragment
import torvovia.viewmodel.DLViewModel
import java.net.URL

class ViewPDFFileScreen : BaseToolbarActivity() {

    private var dlItem: TorvoViaItem? = null
    private var pdfUrl: String? = null
    private lateinit var binding: PdfViewerBinding

    companion object {
        private const val EXTRA_DL_ITEM_ID = "dl_file_id_extra"
        private const val FOLDER_ID_KEY = "folder_navigation_parent_id_extra"
        private const val FOLDER_NAME_KEY = "folder_navigation_parent_name_extra"
    }

    /**
     * When the extras or this key are absent, the result is the four-letter text "null" rather
     * than a null reference, and that text is what reaches the view model and the download sheet.
     */
    private val parentId: String? by lazy { intentExtras?.getString(FOLDER_ID_KEY) ?: "null" }

    private val parentName: String? by lazy { intentExtras?.getString(FOLDER_NAME_KEY) }

    private val intentExtras: Bundle? by lazy { intent.extras }
    private var swipeEnabled = true

    override fun isSwipeEnabled(): Boolean {
        return swipeEnabled
    }

    val viewModel: DLViewModel by viewModel()

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SentScriptConfirmer.createForActivity(this)
        binding = PdfViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbar, false)

        binding.swipeToast.setIcon(R.drawable.ic_copy_24dp)

        // A load is only requested when the item id extra exists; without it nothing is requested
        // here and the shimmer stays up.
        intentExtras?.getString(EXTRA_DL_ITEM_ID)?.let { fileId ->
            viewModel.currentFolderId = parentId
            viewModel.currentFolderName = parentName
            viewModel.loadDLItem(fileId)
        }

        bindDlItemObservers()
    }

    /**
     * The passed title is ignored: before an item is observed, dlItem is null and no title is set,
     * and afterwards the title is name plus id, e.g. "Report (42)".
     */
    override fun setScreenTitle(title: String?) {
        dlItem?.let { super.setScreenTitle("${it.name} (${it.id})") }
    }

    private fun showDownloadSheet() {
        val fragment = DownloadDialogFragment()
        val bundle = Bundle().apply {
            // apply sets dlItemId on the file object that dlItem holds, using the item id or 0
            // when it is missing, before the file is put in the bundle.
            putParcelable("download_file_extra", dlItem?.file?.apply { dlItemId = dlItem?.id ?: 0L })
            putString("folder_name_extra", parentName)
            putString("folder_id_extra", parentId)
            putString("file_name_extra", dlItem?.name)
        }
        fragment.arguments = bundle
        fragment.show(supportFragmentManager, "download_file_bottom_sheet")
    }

    private fun loadPdfInBackground() {
        Thread { fetchPdfStream() }.start()
    }

    /**
     * Opening the stream blocks, so it runs on the thread started above; both outcomes switch to
     * the UI thread because pdfView and toasts must be touched there. A null pdfUrl makes URL
     * throw, which lands in onFailure and shows the error toast.
     */
    private fun fetchPdfStream() {
        runCatching {
            val url = URL(pdfUrl)
            FirebasePerfUrlConnection.openStream(url)
        }.onSuccess { stream ->
            runOnUiThread { binding.pdfView.fromStream(stream)?.load() }
        }.onFailure {
            runOnUiThread { showLoadError() }
        }
    }

    private fun showLoadError() {
        val error = translationsManager.getTranslationValueByKey(R.string.error_something_went_wrong)
        showToast(error)
    }

    private fun bindDlItemObservers() = with(binding) {
        // Each emission replaces the stored item and url and starts another background fetch.
        viewModel.itemLiveData.observeActivity(this@ViewPDFFileScreen) { item ->
            dlItem = item
            pdfUrl = item.file?.url

            navigationTitle.text = item.name
            setupBottomActionBar(item)

            loadingScreen.setShimmerVisible(false)
            pdfView.visibility = View.VISIBLE
            loadPdfInBackground()
        }
    }

    private fun onDownloadPressed() {
        // Below Android Q the write storage permission is requested first and the sheet opens only
        // when it is granted, so a denial does nothing; from Q on the sheet opens directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            permissionManager.request(WriteStoragePermission).onResult { granted ->
                if (granted) showDownloadSheet()
            }
        } else {
            showDownloadSheet()
        }
    }


    private fun setupBottomActionBar(dlItem: TorvoViaItem) = with(binding.bottomActionBar) {
        visibility = View.VISIBLE
        // Sharing is shown when the item is shareable or the user may copy the internal link.
        setSharingVisible(dlItem.isShareable || userPermissions.canCopyInternalLinkDLItem())
        onShareButtonClick = { showShareDialog() }
        onDownloadButtonClick = { onDownloadPressed() }

    }

    private fun showShareDialog() {
        // The message the share sheet returns is shown in the swipe toast, whose icon onCreate set
        // to the copy icon.
        ShareBottomSheetFragment.FACTORY.create(dlItem, parentName)
            .setCallback { showSwipeToast(it) }
            .show(supportFragmentManager, ShareBottomSheetFragment::class.java.simpleName)
    }


    private fun showSwipeToast(message: String) {
        binding.swipeToast.showMessage(message)
    }

}
