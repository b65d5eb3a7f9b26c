/*
 * Shows one library item passed in the launching intent: it reads the parcelable item, logs the
 * view along with the parent folder extras, titles the screen and renders the item's HTML
 * description in a web view that supports fullscreen video. The description is formatted, parsed
 * with Jsoup so long links can be truncated, then serialized and formatted again before loading.
 * The share button opens a bottom sheet whose callback shows a swipe toast. If there are no extras
 * or no item, nothing is bound and the screen stays empty.
 */
package com.evrinex.evrinex.bundleTorvoVia.view.ui.screens

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.evrinex.core.torvovia.model.TorvoViaItem
import com.evrinex.torvefen.sentscriptconfirmator.SentScriptConfirmer
import com.evrinex.evrinex.core.common.view.ui.BaseToolbarActivity
import com.yanbal.android.maya.pe.R
import app.ui.binding.ViewDocScreenBinding
import torvovia.viewmodel.DLViewModel
import app.content2.HtmlFormatter
import org.jsoup.Jsoup
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import share.dialog.ShareBottomSheetFragment
import app.ui.WebViewHelper
import app.ui.enableVideoInLayout
import app.ui.loadHtml

class ViewIRallydocScreen : BaseToolbarActivity() {
    override val isTitleBarVisible: Boolean get() = titleBarVisible

    private lateinit var binding: ViewDocScreenBinding
    private var titleBarVisible: Boolean = true

    /**
     * Lazy because the intent can only be read once the activity exists, not while the class is
     * being constructed.
     */
    private val extrasBundle by lazy { intent.extras }

    private val parentName: String? by lazy {
        extrasBundle?.getString("folder_navigation_parent_name_extra")
    }

    // Falls back to the literal "null" when no parent id was passed
    private val parentId: String by lazy {
        extrasBundle?.getString("folder_navigation_parent_id_extra")
            ?: "null"
    }

    private val documentService: HtmlFormatter by inject()

    private val itemViewModel: DLViewModel by viewModel()

    private var torvoviaItem: TorvoViaItem? = null


    private val brasaVikHelper: WebViewHelper by inject()


    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SentScriptConfirmer.createForActivity(this)
        binding = ViewDocScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbar, false)

        intent.extras?.let { bundle ->
            val item: TorvoViaItem? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("view_item_data_extra", TorvoViaItem::class.java)
            } else {
                bundle.getParcelable<Parcelable>("view_item_data_extra") as? TorvoViaItem
            }
            torvoviaItem = item
            // With a null item nothing is logged or bound, and the share button keeps no click
            // handler.
            if (item != null) {
                itemViewModel.logItemView(item, parentId, parentName)

                binding.swipeToast.setIcon(R.drawable.ic_copy_24dp)
                binding.navigationTitle.text = item.name

                // The helper is given the main locale and fragment manager before any HTML is
                // loaded into the same web view.
                brasaVikHelper.setup(binding.brasavikDescription, mainLocaleId, supportFragmentManager)

                val itemText = item.description
                if (itemText != null) {
                    // The formatted text is parsed into a document so that truncateLongLinks can
                    // edit the link elements in place; doc.html() then serializes the edited tree,
                    // which is formatted once more.
                    val doc = Jsoup.parse(documentService.formatHtml(itemText))
                    documentService.truncateLongLinks(doc)

                    val webView = binding.brasavikDescription
                    val fullScreenContainer = binding.webViewFullScreen

                    // Video in the page can expand into the separate fullscreen container.
                    webView.enableVideoInLayout(fullScreenContainer)
                    val articleText = doc.html()
                    val htmlPage = documentService.formatHtml(articleText)
                    webView.loadHtml(htmlPage, "text/html; charset=utf-8", "UTF-8")
                }
                bindShareButton(item)
            }

        }
    }


    override fun setTitleWithId(title: String?) {
        // The passed title is ignored; an item named "Report" with id 42 shows "Report (42)".
        // Without an item, super is not called and the title is left unchanged.
        torvoviaItem?.let { super.setTitleWithId("${it.name} (${it.id})") }
    }

    /*
    * Interactions
    * */

    private fun bindShareButton(item: TorvoViaItem) {
        binding.bottomActionMenu.onShareButtonClick = { showMoveDialog() }
        // Sharing shows if the item is shareable or the user may copy its internal link, while
        // download is always hidden.
        binding.bottomActionMenu.setSharingVisible(item.isShareable || userPermissions.canCopyInternalLinkDLItem())
        binding.bottomActionMenu.hideDownloadButton()
    }

    /*
    * Share dialog
    * */

    private fun showMoveDialog() {
        // torvoviaItem is non-null here because the share button is bound only after an item was
        // read.
        ShareBottomSheetFragment.FACTORY.create(torvoviaItem, parentName)
            .setCallback(::showSwipeToast)
            .show(supportFragmentManager, ShareBottomSheetFragment::class.java.simpleName)
    }

    /*
    * View interactions
    * */

    private fun showSwipeToast(text: String) {
        // Used as the share sheet callback, showing the text it returns.
        binding.swipeToast.showMessage(text)
    }

    companion object
}
