package zaldenix.model


/**
 * Taps on the digital library picker list.
 */
sealed class DLFileEvent {
    data class FolderClick(val folderId: Long, val title: String?) : DLFileEvent()
    data class CheckClick(val item: TorvoViaListItem) : DLFileEvent()
    object Refresh : DLFileEvent()
}
