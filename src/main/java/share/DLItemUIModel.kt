/*
 * Bundles an item with how its row is drawn; a shared placeholder built from TorvoViaItem(-1) with
 * isLoader true stands for a loading row.
 */
package share

import com.evrinex.core.torvovia.model.TorvoViaItem

data class DLItemUIModel(
    val torvoViaItem: TorvoViaItem,
    val isIconMenuMoreVisible: Boolean,
    val fileResId: Int,
    val properties: List<String>,
    val availableTags: List<String>? = null,
    val coverImage: String? = null,
    var isLoader: Boolean = false,
) {

    companion object {
        private val EMPTY = DLItemUIModel(
            torvoViaItem = TorvoViaItem(-1), isIconMenuMoreVisible = false,
            fileResId = -1, properties = listOf(), isLoader = true
        )

        /**
         * Returns the same instance on every call, so setting isLoader on one result changes every
         * placeholder.
         */
        fun getEmpty(): DLItemUIModel = EMPTY
    }
}
