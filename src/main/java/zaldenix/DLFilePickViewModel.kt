package zaldenix

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.getExtension
import app.toolbar.SingleEventLiveData
import app.resources.StringIds
import app.ui2.formatFileSize
import app.ui2.resolveUrl
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.torvovia.model.TorvoViaItem
import com.evrinex.core.oppmansalesscript.interactor.LoadScriptsDLItems
import com.evrinex.core.oppmansalesscript.model.ScriptDLResponse
import com.evrinex.core.tag.interactor.GetTagsUseCase
import com.evrinex.core.tag.model.Tag
import com.evrinex.data.translate.manager.TranslationsManager
import zaldenix.model.DLFilePickState
import zaldenix.model.DLFilePickState.EMPTY
import zaldenix.model.DLFilePickState.ERROR
import zaldenix.model.DLFilePickState.LOADED
import zaldenix.model.DLFilePickState.LOADING
import zaldenix.model.TorvoViaListItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import galvozo.FileMediaType

private const val KEY_DL_PARENT_ID = "KEY_DL_PARENT_ID"
private const val SEARCH_DEBOUNCE_DELAY = 200L

/**
 * ViewModel for the Digital Library file picker screen.
 *
 * Responsible for loading, paginating, and searching [TorvoViaItem] entries,
 * and exposing them to the UI as [TorvoViaListItem] via [DLFilePickState].
 *
 * @param loadScriptsDLItems Use case for loading DL items from the backend.
 * @param getTagsUseCase Use case for loading tags, used to display tag names per item.
 * @param translationManager Provides localised strings used to build detail lines.
 * @param baseUrl The base URL used to resolve relative cover image paths.
 */
class DLFilePickViewModel(
    private val loadScriptsDLItems: LoadScriptsDLItems,
    private val getTagsUseCase: GetTagsUseCase,
    private val translationManager: TranslationsManager,
    private val baseUrl: String,
) : ViewModel() {

    private val mutableState = SingleEventLiveData<DLFilePickState>()
    val state: LiveData<DLFilePickState> = mutableState

    /**
     * Labels are lazy, so translations are read on first use, not during construction.
     */
    private val folderLabel by lazy {
        translationManager.getTranslatedValue(StringIds.digital_library_type_folder)
    }
    private val locale by lazy { translationManager.getParsedLocale() }
    /**
     * The brasavik label is uppercased with the parsed locale, the same locale used for extensions
     * and sizes.
     */
    private val brasavikLabel by lazy {
        translationManager.getTranslationValueByKey(StringIds.digital_library_type_brasavik)
            .uppercase(locale)
    }

    /** Pagination cursor for the next page of results; null when there are no more pages. */
    private var nextUrl: String? = null

    /** Currently active search job; cancelled on each new search. */
    private var searchJob: Job? = null

    /** The ID of the folder currently being browsed; "null" when no parent ID is given. */
    private var parentId: String = "null"

    /** Accumulated list of all loaded items across paginated pages. */
    private val items = mutableListOf<TorvoViaListItem>()

    /** The single currently selected item, or null if nothing is selected. */
    var selectedItem: TorvoViaListItem? = null
        private set

    /** Lookup map of tag hydraId to [Tag], populated when the files are loaded. */
    private var tagsByHydraId: Map<String, Tag> = emptyMap()

    /** The current active search query string. */
    private var searchQuery: String = ""

    private fun removeLoadingPlaceholder() {
        // Only the trailing entry is checked, because parseResponse only ever appends the
        // placeholder as the last item.
        if (items.lastOrNull() == TorvoViaListItem.loadingPlaceholder) items.removeAt(items.lastIndex)
    }

    /**
     * Maps a raw [TorvoViaItem] from the API into a display-ready [TorvoViaListItem].
     *
     * Resolves the thumbnail URL, builds the detail lines (type, file size, children count),
     * and looks up tag titles from the cached [tagsByHydraId] map.
     *
     * @param response The raw API model to map.
     * @return A fully populated [TorvoViaListItem] ready for display.
     */
    private fun toListItem(response: TorvoViaItem): TorvoViaListItem {
        val mediaType = FileMediaType.fromPath(response.file?.url)

        // Image files use their own URL as the thumbnail. Everything else, including files with no
        // URL, falls back to coverImage.
        val thumbnailUrl = when {
            response.file?.url != null && mediaType == FileMediaType.IMAGE ->
                response.file?.url

            else -> response.coverImage
        }

        return TorvoViaListItem(
            data = response,
            mediaType = mediaType,
            tags = response.tags?.mapNotNull { tagsByHydraId[it]?.title },
            details = buildDetailLines(response),
            thumbnailUrl = thumbnailUrl?.let { resolveUrl(it, baseUrl) }
        )
    }

    /**
     * Appends a page of raw responses to [items], maps them to list items, and updates
     * the pagination cursor. Adds a loading placeholder if more pages are available.
     *
     * @param data The raw [ScriptDLResponse] returned by the API.
     * @return A snapshot of all accumulated [TorvoViaListItem]s including the newly parsed page.
     */
    private fun parseResponse(data: ScriptDLResponse): List<TorvoViaListItem> {
        // Each new page is appended after the items already loaded.
        items.addAll(data.libraryItems.map { toListItem(it) })
        nextUrl = data.nextUrl
        // A placeholder is shown only when something is already listed and the cursor is
        // non-blank. An empty page with a cursor gets none.
        if (items.isNotEmpty() && !nextUrl.isNullOrBlank())
            items.add(TorvoViaListItem.loadingPlaceholder)
        // The copy keeps later changes to items from altering a list that has already been
        // emitted.
        return items.toList()
    }

    /**
     * Builds the list of secondary detail lines shown beneath the item title.
     *
     * For folders: shows the folder label and child count (when non-null).
     * For Rallydocs: shows the brasavik label only.
     * For files: shows the file type extension (uppercased) and the formatted file size.
     *
     * @param response The raw [TorvoViaItem] to build detail lines for.
     * @return A mutable list of detail strings in display order.
     */
    private fun buildDetailLines(response: TorvoViaItem): MutableList<String> {
        return mutableListOf<String>().apply {
            // Folder is checked first, so an item flagged as both folder and Rallydoc is shown as
            // a folder.
            when {
                response.isFolder -> {
                    add(folderLabel)
                    // The file count line is added only when childrenCount is non-null; a count of
                    // 0 still gets a line.
                    response.childrenCount?.let { count ->
                        add(
                            translationManager.getTranslatedValue(
                                StringIds.folder_details_count_files,
                                count
                            )
                        )
                    }
                }

                response.isRallydoc -> {
                    add(brasavikLabel)
                }

                else -> {
                    // When the URL has no extension, no type line is added and only the size line
                    // remains.
                    getExtension(response.file?.url)?.let { add(it.uppercase(locale)) }
                    // A missing size is shown as 0 rather than skipped.
                    val fileSize = response.file?.fileSize ?: 0L
                    add(fileSize.formatFileSize(locale))
                }
            }
        }
    }

    /**
     * Loads the next page of results using the stored [nextUrl] cursor.
     * No-ops if there is no next page available.
     *
     * Removes the loading placeholder before fetching, appends new items on success,
     * and emits an error state on failure.
     */
    fun loadMore() {
        val url = nextUrl ?: return
        viewModelScope.launch {
            // The placeholder must go before the new page is appended, so that real items stay
            // contiguous and a fresh placeholder can be added at the very end.
            removeLoadingPlaceholder()
            // Clearing the cursor before the request makes a second call during the fetch return
            // early at the null check. On failure it stays null, so paging stops until a new
            // search or reload.
            nextUrl = null
            mutableState.value = when (val result = loadScriptsDLItems.loadMore(url)) {
                is ExecutionResult.ApiError -> ERROR(result.modifiedResponse, items.toList())
                is ExecutionResult.NetworkError -> ERROR(result.errorMessage, items.toList())
                is ExecutionResult.Success -> {
                    val data = parseResponse(result.data)
                    LOADED(data, isMoreItemAvailable = selectedItem != null)
                }
            }
        }
    }

    /**
     * Toggles the selection state of [selectedItem].
     *
     * Selecting a new item automatically deselects the previously selected one.
     * Tapping an already-selected item deselects it (single-selection toggle behaviour).
     * Always emits a new [DLFilePickState.LOADED] to refresh the UI.
     *
     * @param dlModel The [TorvoViaListItem] whose selection state to toggle.
     */
    fun toggleSelection(dlModel: TorvoViaListItem) {
        val previouslySelectedId = selectedItem?.id
        var isItemSelected = false

        for (i in items.indices) {
            // The previous selection is cleared only when a different item is tapped. Tapping the
            // same item is handled by the toggle below.
            if (items[i].id == previouslySelectedId && previouslySelectedId != dlModel.id)
                items[i] = items[i].copy(isSelected = false)

            if (items[i].id == dlModel.id) {
                // The new state flips the flag on the caller's dlModel, not the stored entry. The
                // result is written back over the stored one.
                isItemSelected = !dlModel.isSelected
                items[i] = dlModel.copy(isSelected = isItemSelected)
            }
        }

        // If dlModel's id is not in items, nothing is marked, and the selection ends up cleared.
        selectedItem = if (isItemSelected) dlModel else null
        mutableState.postValue(
            LOADED(data = items.toList(), isMoreItemAvailable = selectedItem != null)
        )
    }

    /**
     * Performs a search with the given [searchQuery].
     *
     * Cancels any in-progress search before launching a new one and clears the selection.
     * Clears [items] on success so the search results replace the browsed list.
     * A no-op if [searchQuery] is identical to the active query.
     *
     * @param searchQuery The query string to search for.
     * @param delay Whether to apply [SEARCH_DEBOUNCE_DELAY] before executing the search.
     */
    fun performSearch(searchQuery: String, delay: Boolean = true) {
        // This also means an empty query does nothing until a non-empty search has run, since the
        // query starts as "".
        if (searchQuery == this.searchQuery) return
        nextUrl = null
        selectedItem = null
        this.searchQuery = searchQuery
        // Cancelling the previous job while it waits in delay drops that request. Keystrokes less
        // than 200 ms apart therefore send only the last query.
        searchJob?.takeIf { it.isActive }?.cancel()
        searchJob = viewModelScope.launch {
            mutableState.postValue(LOADING)
            if (delay) delay(SEARCH_DEBOUNCE_DELAY)
            mutableState.value = when (val result = loadScriptsDLItems(searchQuery, parentId)) {
                is ExecutionResult.ApiError -> ERROR(result.modifiedResponse)
                is ExecutionResult.NetworkError -> ERROR(result.errorMessage)
                is ExecutionResult.Success -> {
                    // Items are cleared only on success. On error the previously browsed items are
                    // kept in the list, though ERROR is emitted without them.
                    items.clear()
                    LOADED(
                        data = parseResponse(result.data),
                        isSearch = true
                    )
                }
            }
        }
    }

    /**
     * Loads the available tags and then the DL items.
     *
     * Populates [tagsByHydraId] from the tags result (tags load failure is non-fatal).
     * Emits [EMPTY] if the items result contains no items, or [ERROR] on API/network failure.
     *
     * Reads [KEY_DL_PARENT_ID] from [args] into [parentId].
     * Falls back to "null" when [args] is null or does not contain the key.
     *
     * @param args Optional [Bundle] containing navigation arguments; may be null.
     */
    fun loadDLFiles(args: Bundle?) {
        viewModelScope.launch {
            nextUrl = null
            items.clear()
            // The fallback is the string "null", not a Kotlin null.
            parentId = args?.getString(KEY_DL_PARENT_ID) ?: "null"
            mutableState.postValue(LOADING)

            // Tags load first because toListItem reads tagsByHydraId while mapping. On failure the
            // map is empty and items show no tag titles.
            tagsByHydraId = when (val tagsResult = getTagsUseCase.execute()) {
                is ExecutionResult.Success -> tagsResult.data?.filter { it.hydraId != null }?.associateBy { it.hydraId!! } ?: emptyMap()
                else -> emptyMap()
            }

            mutableState.postValue(
                when (val result = loadScriptsDLItems(parentId = parentId)) {
                    is ExecutionResult.ApiError -> ERROR(result.modifiedResponse)
                    is ExecutionResult.NetworkError -> ERROR(result.errorMessage)
                    is ExecutionResult.Success -> if (result.data.libraryItems.isEmpty()) EMPTY
                    else DLFilePickState.LOADED(parseResponse(result.data))
                }
            )
        }
    }
}
