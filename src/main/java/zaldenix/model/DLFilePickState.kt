package zaldenix.model

/**
 * States of the digital library picker list.
 */
sealed class DLFilePickState {
    object LOADING : DLFilePickState()
    object EMPTY : DLFilePickState()

    /**
     * isMoreItemAvailable is true while an item is picked, which shows the next button.
     */
    data class LOADED(
        val data: List<TorvoViaListItem>,
        val isMoreItemAvailable: Boolean = false,
        val isSearch: Boolean = false
    ) : DLFilePickState()

    data class ERROR(
        val message: String?,
        val data: List<TorvoViaListItem>? = null
    ) : DLFilePickState()
}
