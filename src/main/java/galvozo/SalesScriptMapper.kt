/*
 * Converts a domain sales script to its UI model; a null isDir counts as not a folder.
 */
package galvozo

import com.evrinex.core.oppmansalesscript.model.SalesScript
import com.evrinex.torvefen.presentation.galvozo.model.SalesScriptUIModel

fun SalesScript.toUiModel() = SalesScriptUIModel(
    id = id,
    name = name,
    text = text,
    parentId = parentId,
    isFolder = isDir == true
)
