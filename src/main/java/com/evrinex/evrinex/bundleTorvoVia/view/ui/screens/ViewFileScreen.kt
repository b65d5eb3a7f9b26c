/*
 * Shows one file item that the view model loads by id, then either hands off to a PDF or Rallydoc
 * screen or renders a preview here. onCreate passes the folder extras to the view model and starts
 * the load before setupViews and setupObservers wire the UI. When the item arrives, the observer
 * picks a branch. For other files, showFileDetails turns the file name into a type code that
 * showPreview uses to show an image, an embedded video page or a generic cover with a download
 * button. Download and share read the item back from the LiveData, not from dlItem.
 */
package com.evrinex.evrinex.bundleTorvoVia.view.ui.screens

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.core.view.isVisible
import com.evrinex.core.torvovia.model.TorvoViaItem
import com.evrinex.torvefen.sentscriptconfirmator.SentScriptConfirmer
import com.evrinex.evrinex.core.common.utils.loadImage
import com.evrinex.evrinex.core.common.view.ui.BaseToolbarActivity
import com.yanbal.android.maya.pe.R
import app.ui.binding.FileViewScreenBinding
import torvovia.viewmodel.DLViewModel
import download.dialog.DownloadDialogFragment
import app.torvovia.view.CoverImageLoader
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import permission.Permission
import share.dialog.ShareBottomSheetFragment
import app.ui.WebViewHelper
import app.ui.dp
import app.ui.enableVideoInLayout
import app.ui.getFileType
import app.ui.loadHtml
import app.ui.observeLiveDataActivity
import app.ui.onClick
import app.ui.setShimmerVisible
import app.ui.stroke
import app.ui.tint
import app.ui2.resolveUrl

class ViewFileScreen : BaseToolbarActivity() {
    private val extras by lazy {
        intent.extras
    }
    private val parentName by lazy {
        extras?.getString("folder_navigation_parent_name_extra")
    }

    private val parentId by lazy {
        // Falls back to the literal string "null" when the extra is missing, so the view model and
        // the download dialog always get a non-null string.
        extras?.getString("folder_navigation_parent_id_extra") ?: "null"
    }

    private val viewModel by viewModel<DLViewModel>()
    private lateinit var binding: FileViewScreenBinding

    /**
     * Set by the item observer and read by setToolbarTitle. While it is null, title updates are
     * dropped.
     */
    private var dlItem: TorvoViaItem? = null
    private val previewService by inject<WebViewHelper>()
    private val imageLoader by inject<CoverImageLoader>()
    private var fileUrl: String? = null

    private var showToolbar = true
    override fun showToolbar(): Boolean = showToolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SentScriptConfirmer.createForActivity(this)
        binding = FileViewScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The load starts only when a file id extra is present. The folder id and name are set on
        // the view model before loadDLItem runs so the load can use them.
        extras?.getString("dl_file_id_extra")?.also {
            viewModel.apply {
                currentFolderId = parentId
                currentFolderName = parentName
                loadDLItem(it)
            }
        }

        // Views are configured before observers are attached, so the web view and buttons are
        // ready when an item is rendered.
        setupViews()
        setupObservers()
    }

    private fun setupViews() = with(binding) {
        setupToolbar(toolbar, false)

        previewDownloadButton.apply {
            background.tint(Color.WHITE)
            background.stroke(colorSecondary, 1.dp)
            onClick { checkStoragePermissionAndDownload() }
        }
        previewDownloadButtonLabel.apply {
            setTranslatedText(R.string.label_download_to_preview, -1)
            setTextColor(colorSecondary)
        }

        setupWebView()
        this.swipeToast.setIcon(R.drawable.ic_copy_24dp)
        fileViewLabel.setTranslatedText(R.string.message_preview_unavailable, -1)
        downloadButtonIcon.setColorFilter(
            PorterDuffColorFilter(
                colorSecondary,
                PorterDuff.Mode.SRC_ATOP
            )
        )

        imageView.onClick {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            // The URL is taken from the current LiveData value at click time, and another app is
            // asked to open it as an image.
            val url = (viewModel.itemLiveData.value as TorvoViaItem?)?.file?.url
            val uri = Uri.parse(url)
            intent.setDataAndType(uri, "image/*")
            startActivity(intent)
        }
    }

    private fun setupBottomActionBar(dlItem: TorvoViaItem) = with(binding.bottomActionBar) {
        isVisible = true
        // Sharing is shown if the item itself is shareable or the user may copy an internal link
        // to it.
        setSharingVisible(dlItem.isShareable || userPermissions.canCopyInternalLinkDLItem())
        onShareButtonClick = {
            showShareBottomSheet()
        }
        onDownloadButtonClick = {
            checkStoragePermissionAndDownload()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        previewService.setup(
            binding.videoViewRoot,
            resourceHelper,
            supportFragmentManager
        )
        binding.videoViewRoot.enableVideoInLayout(binding.webViewFullScreen)
    }

    private fun checkStoragePermissionAndDownload() {
        // Below Android Q (API 29), writing to shared storage needs the runtime write permission,
        // so the sheet opens only if it is granted. From Q onward it opens directly.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
            resourceHelper.request(Permission.WriteStoragePermission).onResult {
                if (it) showDownloadBottomSheet()
            }
        } else showDownloadBottomSheet()
    }

    private fun showDownloadBottomSheet() {
        val dialogFragment =
            DownloadDialogFragment()
        val bundle = Bundle()
        val item = (viewModel.itemLiveData.value as TorvoViaItem?)
        // Stamps the item's id onto its file so the dialog can relate the download to the item. A
        // missing id becomes 0L.
        val file = item?.file?.also { f -> f.dlItemId = item.id ?: 0L }
        bundle.putParcelable("download_file_extra", file)
        bundle.putString("folder_name_extra", parentName)
        bundle.putString("folder_id_extra", parentId)
        bundle.putString(
            "file_name_extra",
            item?.name
        )
        dialogFragment.arguments = bundle
        dialogFragment.show(supportFragmentManager, "download_file_bottom_sheet")
    }

    private fun setupObservers() {
        // Each emitted item hides the shimmer. Rallydoc is checked before PDF, so a Rallydoc item
        // with a PDF mime type still goes to the Rallydoc screen.
        viewModel.itemLiveData.observeLiveDataActivity(this) {
            dlItem = it
            // dlItem is assigned first so the title refresh can read it.
            refreshToolbar()
            // The match ignores case, so "application/PDF" counts. A missing mime type gives null,
            // and the comparison with true then treats it as not PDF.
            val isPdf = it.file?.mimeType?.contains("pdf", true)
            binding.loadingScreen.setShimmerVisible(false)
            when {
                it.isRallydoc -> openRallydocScreen(it)
                isPdf == true -> openPdfScreen(it)
                else -> {
                    binding.navigationTitle.text = it.name
                    fileUrl = it.file?.url
                    setupBottomActionBar(it)
                    showFileDetails(it)
                }
            }
        }
        // An error only hides the shimmer and shows a toast. Whatever the views showed before
        // stays as it was.
        viewModel.errorLiveData.observeLiveDataActivity(this) {
            binding.loadingScreen.setShimmerVisible(false)
            showToast(it)
        }
    }

    private fun openPdfScreen(torvoviaItem: TorvoViaItem) {
        val intent = Intent(this, ViewPDFFileScreen::class.java)
        // The PDF screen gets only the id as a string under the same key this screen reads, while
        // the Rallydoc screen gets the whole item. Both hand-offs call finish() so Back skips this
        // screen.
        intent.putExtra("dl_file_id_extra", torvoviaItem.id.toString())
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    private fun openRallydocScreen(torvoviaItem: TorvoViaItem) {
        val intent = Intent(this, ViewIRallydocScreen::class.java)
        intent.putExtra("view_item_data_extra", torvoviaItem)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    private fun showShareBottomSheet() {
        // Messages reported by the share sheet are shown in the swipe toast that setupViews gave a
        // copy icon.
        ShareBottomSheetFragment.FACTORY.create(
            viewModel.itemLiveData.value,
            parentName
        ).setCallback(::showSwipeToast).show(supportFragmentManager, ShareBottomSheetFragment::class.java.simpleName)
    }

    private fun showSwipeToast(s: String) {
        binding.swipeToast.showMessage(s)
    }

    private fun showFileDetails(dlItem: TorvoViaItem): Any? = binding.run {
        contentRoot.isVisible = true
        fileDescription.isVisible = !dlItem.description.isNullOrBlank()
        fileDescription.text = dlItem.description
        // When the file or its name is missing, a placeholder name is passed to getFileType. The
        // returned code drives the branch in showPreview.
        val fileExtension = dlItem.file?.fileName ?: ".mocked"
        val resId = fileExtension.getFileType()
        showPreview(resId, dlItem)
    }

    private fun showPreview(resId: Int, dlItem: TorvoViaItem?) = with(binding) {
        when (resId) {
            // image
            -100 -> {
                imageView.isVisible = true
                fileView.isVisible = false
                videoViewRoot.isVisible = false
                // Loading is posted so it runs after the now-visible view is laid out, so the
                // width and height handed to loadImage come from layout.
                imageView.post { loadImage(dlItem, binding) }
            }

            // video
            -200 -> {
                imageView.isVisible = false
                fileView.isVisible = false
                videoViewRoot.isVisible = true
                // htmlEncode escapes quotes and ampersands so the URL cannot break out of the src
                // attribute. For example, "&" becomes "&amp;", which the HTML parser decodes back.
                // A null URL puts the text "null" into the template.
                val data = dlItem?.file?.url?.let { TextUtils.htmlEncode(it) }
                val html =
                    "<html><body><iframe src=\"$data\" style=\"height: 100%; width: 100%;\" scrolling=\"no\" frameborder=\"0\" allowFullScreen=\"allowFullScreen\" webkitallowfullscreen=\"true\" mozallowfullscreen=\"true\"></iframe></body></html>"
                binding.videoViewRoot.loadHtml(html, "text/html; charset=utf-8", "UTF-8")
            }

            else -> {
                // For files with no inline preview, the bottom bar's download button is hidden.
                // previewDownloadButton takes its place and runs the same permission check.
                binding.bottomActionBar.hideDownloadButton()
                previewDownloadButton.isVisible = true
                fileViewLabel.isVisible = true
                imageView.isVisible = false
                fileView.isVisible = true
                videoViewRoot.isVisible = false
                dlItem?.coverImage?.let { rawUrl ->
                    val imageUrl = rawUrl.resolveUrl("https://portal.example/")
                    imageLoader.loadCover(imageUrl, fileViewIcon)
                }
            }
        }
    }

    /**
     * Passes the image view's current size, so it must run after layout, as the posted call in
     * showPreview ensures.
     */
    private fun loadImage(
        item: TorvoViaItem?,
        this_with: FileViewScreenBinding
    ) = this_with.run {
        val itemImageUrl = item?.file?.url
        itemImageUrl.loadImage(
            imageView,
            imageView.width,
            imageView.height,
            false
        )
    }

    override fun setToolbarTitle(title: String) {
        // The passed title is ignored. Once an item is loaded, the title becomes its name and id,
        // such as "Report (42)"; before that, the title stays unchanged.
        dlItem?.also { super.setToolbarTitle("${it.name} (${it.id})") }
    }

}
