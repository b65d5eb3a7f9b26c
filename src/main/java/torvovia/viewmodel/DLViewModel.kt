/*
 * Loads a digital-library folder one page at a time and publishes its UI models, single items, tag
 * titles and error texts through LiveData. Paging state (page, lastPageReached, loadJob and the
 * ordered items set) is shared by reload, loadNextPage and the loadItems coroutine. reload starts
 * again at page 1, and loadNextPage appends the following page. Each item becomes a UI model whose
 * tag titles come from the map that loadTags fills, so models built before tags arrive keep no
 * titles. Item views and internal folder shares are also reported to analytics.
 */
package torvovia.viewmodel

import android.annotation.SuppressLint
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.ExtensionClassifier
import app.ui.SingleLiveEvent
import app.ui2.resolveUrl
import app.ui.getExtension
import com.evrinex.core.analytics.interactor.DLAnalytics
import com.evrinex.core.analytics.model.InteractionParam
import com.evrinex.core.analytics.model.InteractionParamValue
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.torvovia.intercator.GetDLItemUseCase
import com.evrinex.core.torvovia.intercator.GetDLItemsUseCase
import com.evrinex.core.torvovia.model.TorvoViaItem
import com.evrinex.core.tag.interactor.GetTagsUseCase
import com.evrinex.core.tag.model.Tag
import com.evrinex.data.analytics.model.toAnalyticsParam
import com.evrinex.data.analytics.model.toAnalyticsParamValue
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.data.user.manager.PermissionsManager
import com.evrinex.evrinex.core.common.view.ui.ScopedViewModel
import com.yanbal.android.maya.pe.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import share.DLItemUIModel

@SuppressLint("NullSafeMutableLiveData")
class DLViewModel(
    private val getDLItemUseCase: GetDLItemUseCase,
    private val getDLItemsUseCase: GetDLItemsUseCase,
    private val getTagsUseCase: GetTagsUseCase,
    private val permissions: PermissionsManager,
    private val translationsManager: TranslationsManager,
    private val baseUrl: String,
    private val analytics: DLAnalytics
) : ScopedViewModel() {

    /** One-shot signal fired once the tags have been loaded. */
    val tagsLoadedEvent = SingleLiveEvent<Unit>()

    /**
     * Only loadDLItem writes this, on success; the paged list never touches it.
     */
    val itemLiveData = MutableLiveData<TorvoViaItem>()
    /**
     * Insertion-ordered set that holds every loaded page plus at most one trailing loader entry;
     * itemsLiveData always receives a list copy of it.
     */
    private val items = mutableSetOf<DLItemUIModel>()
    val itemsLiveData = MutableLiveData<List<DLItemUIModel>>()
    /**
     * Read by loadDLItem and logShareInternalFolder for analytics, and assigned from outside the
     * ViewModel.
     */
    var currentFolderId: String? = null
    var currentFolderName: String? = null
    private var lastPageReached = false
    private var page = 1
    /**
     * The running loadItems coroutine; loadNextPage checks it so only one page request runs at a
     * time, and reload cancels it.
     */
    private var loadJob: Job? = null
    /**
     * Keyed by hydraId and empty until loadTags succeeds.
     */
    private var tagsByHydraId: Map<String?, Tag> = emptyMap()

    val errorLiveData = MutableLiveData<String>()

    /**
     * Looked up on first use, then reused for every folder row.
     */
    private val folderLabel: String by lazy {
        translationsManager.getTranslatedValue(R.string.digital_library_type_folder)
    }
    private val brasaVikLabel: String by lazy {
        translationsManager
            .getTranslationValueByKey(R.string.digital_library_type_brasavik)
            .uppercase()
    }

    private fun loadItems(folderId: String, sort: String) = viewModelScope.launch {
        // Captured at launch so the error branches can tell whether page has changed since.
        val requestedPage = page
        when (val result = getDLItemsUseCase.execute(folderId, page, sort)) {
            is ExecutionResult.Success -> {
                // Page 1 replaces the whole list; later pages first drop the old loader entry so
                // the new one ends up last after appending.
                if (page == 1) {
                    items.clear()
                } else {
                    items.removeAll { it.isLoader }
                }
                // An empty page marks the end. For example, if page 4 returns nothing,
                // loadNextPage stops and no loader row is added.
                lastPageReached = result.data.isEmpty()
                items += result.data.map { item -> toItemModel(item) }
                // A trailing loader item is kept while further pages may follow
                if (!lastPageReached) {
                    items.add(DLItemUIModel.getEmpty())
                }
                itemsLiveData.value = items.toList()
            }
            is ExecutionResult.ApiError -> {
                // Undoes loadNextPage's increment so the same page is asked for again: a failure
                // on page 3 sets page back to 2, and the next call requests 3. Page 1 is never
                // decremented.
                if (page == requestedPage && page > 1) page--
                errorLiveData.value = result.modifiedResponse
            }
            is ExecutionResult.NetworkError -> {
                if (page == requestedPage && page > 1) page--
                errorLiveData.value = result.errorMessage
            }
        }
    }

    private fun toItemModel(item: TorvoViaItem): DLItemUIModel {
        val rawUrl = item.file?.url
        val fileVm = ExtensionClassifier.classify(rawUrl.orEmpty())
        // When classify returns -100, the file URL itself is used as the cover; otherwise, or when
        // there is no file URL, coverImage is used. The chosen value is then resolved against
        // baseUrl.
        val isOrphanDocOrMedia = item.file?.url?.takeIf { fileVm == -100 } ?: item.coverImage
        return DLItemUIModel(
            torvoViaItem = item,
            isIconMenuMoreVisible = item.isShareable || item.file != null || permissions.canCopyInternalLinkDLItem(),
            fileResId = fileVm,
            properties = buildDetails(item),
            availableTags = item.tags?.mapNotNull { tagsByHydraId[it]?.title },
            coverImage = isOrphanDocOrMedia?.resolveUrl(baseUrl)
        )
    }

    /**
     * Folders get the folder label plus a translated count when childrenCount is present. Rallydoc
     * items get only the uppercase label. All other items get the uppercase extension when one is
     * found and a readable size, with a missing size counted as 0 bytes.
     */
    private fun buildDetails(item: TorvoViaItem): List<String> = mutableListOf<String>().apply {
        if (item.isFolder) {
            add(folderLabel)
            item.childrenCount?.let {
                add(translationsManager.getTranslatedValue(R.string.folder_details_count_files, it.toInt()))
            }
        } else if (item.isRallydoc) {
            add(brasaVikLabel)
        } else {
            getExtension(item.file?.url)?.let { add(it.uppercase()) }
            add(ExtensionClassifier.humanReadableByteCount(item.file?.fileSize ?: 0L))
        }
    }

    fun loadTags() = viewModelScope.launch {
        when (val result = getTagsUseCase.execute()) {
            is ExecutionResult.Success -> {
                // With duplicate hydraIds the last tag wins; the event fires only after the map is
                // in place.
                tagsByHydraId = result.data.associateBy(Tag::hydraId)
                tagsLoadedEvent.value = Unit
            }
            is ExecutionResult.ApiError -> {
                errorLiveData.value = result.modifiedResponse
            }
            is ExecutionResult.NetworkError -> {
                errorLiveData.value = result.errorMessage
            }
        }
    }

    fun logItemView(torvoViaItem: TorvoViaItem, currentFolderId: String?, currentFolderName: String?) {
        viewModelScope.launch {
            val bundle = bundleOf(
                InteractionParam.EVENT_ACTION.toAnalyticsParam() to InteractionParamValue.VIEW_DL_ITEM.toAnalyticsParamValue(),
                InteractionParam.EVENT_CATEGORY.toAnalyticsParam() to InteractionParamValue.MOBILE.toAnalyticsParamValue(),
                InteractionParam.EVENT_LABEL.toAnalyticsParam() to "${torvoViaItem.name} (${torvoViaItem.id})",
            )
            // Any name other than null or "root" is shown with its id, e.g. Docs and 42 give "Docs
            // (42)".
            val folderName =
                if (currentFolderName != null && currentFolderName != "root") "$currentFolderName ($currentFolderId)"
                else "root"
            bundle.putString(InteractionParam.FOLDER_NAME.toAnalyticsParam(), folderName)

            analytics.logDLItemView(bundle)
        }
    }

    fun logShareInternalFolder(folderName: String?, folderId: String?) = viewModelScope.launch {
        val eventLabel = "$folderName ($folderId)"
        // Uses the ViewModel's current folder name, not the folderName argument, which goes only
        // into the event label.
        val folderNameForAnalytics = this@DLViewModel.currentFolderName ?: "root"
        val bundle = bundleOf(
            InteractionParam.EVENT_LABEL.toAnalyticsParam() to eventLabel,
            InteractionParam.EVENT_CATEGORY.toAnalyticsParam() to InteractionParamValue.MOBILE.toAnalyticsParamValue(),
            InteractionParam.FOLDER_NAME.toAnalyticsParam() to folderNameForAnalytics,
        )

        analytics.logDLItemInternalShare(bundle)
    }

    fun reload(parentId: String, order: String) {
        // Resets paging, then cancels any running load before starting page 1 again.
        page = 1
        lastPageReached = false
        loadJob?.cancel()
        loadJob = loadItems(parentId, order)
    }

    fun loadNextPage(parentId: String, order: String) {
        // Skips when the end was reached or a load is still active; a null loadJob counts as
        // inactive. page is raised before the launch, and loadItems rolls it back on failure.
        if (!lastPageReached && loadJob?.isActive != true) {
            page++
            loadJob = loadItems(parentId, order)
        }
    }

    fun loadDLItem(itemId: String) = viewModelScope.launch {
        when (val result = getDLItemUseCase.execute(itemId)) {
            is ExecutionResult.Success -> {
                itemLiveData.value = result.data
                // Logged with the folder fields as they stand when the result arrives.
                logItemView(result.data, currentFolderId, currentFolderName)
            }
            is ExecutionResult.ApiError -> {
                errorLiveData.value = result.modifiedResponse
            }
            is ExecutionResult.NetworkError -> {
                errorLiveData.value = result.errorMessage
            }
        }
    }
}
