/*
 * States of the sales script screen; Success carries the list plus flags for a picked script and
 * for scrolling to the top, and Error may also carry scripts.
 */
package galvozo

import com.evrinex.torvefen.presentation.galvozo.model.SalesScriptUIModel

sealed class SalesScriptsState {

    object Loading : SalesScriptsState()

    object Idle : SalesScriptsState()

    data class Success(
        val scripts: List<SalesScriptUIModel>,
        val hasPickedScript: Boolean = false,
        val scrollToTop: Boolean = false
    ) : SalesScriptsState() {

    }

    data class Error(
        val message: String?,
        val scripts: List<SalesScriptUIModel>? = null
    ) : SalesScriptsState()

}
