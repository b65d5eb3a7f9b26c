/*
 * Click events from the sales script list: opening a folder, picking a script, or dismissing.
 */
package galvozo

import com.evrinex.torvefen.presentation.galvozo.model.SalesScriptUIModel

sealed class SalesScriptClick {
    data class FolderClick(val folderId: String?, val folderName: String?) : SalesScriptClick()
    data class ScriptClick(val script: SalesScriptUIModel) : SalesScriptClick()
    object Dismiss : SalesScriptClick()
}
