package zaldenix.model

import com.evrinex.core.torvovia.model.TorvoViaItem
import galvozo.FileMediaType

/**
 * One row of the digital library picker: the item, or the trailing loading placeholder when data
 * is null.
 */
data class TorvoViaListItem(
    val data: TorvoViaItem? = null,
    val mediaType: FileMediaType? = null,
    val tags: List<String>? = null,
    val details: List<String>? = null,
    val thumbnailUrl: String? = null,
    val isSelected: Boolean = false,
    val isLoading: Boolean = false
) {
    val id: Long? get() = data?.id

    companion object {
        val loadingPlaceholder = TorvoViaListItem(isLoading = true)
    }
}
