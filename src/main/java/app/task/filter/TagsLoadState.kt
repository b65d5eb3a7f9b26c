/*
 * Result of loading tags: the loaded list, an idle state, or an error carrying a message.
 */
package app.task.filter

import com.evrinex.core.tag.model.Tag

sealed class TagsLoadState {
    data class Completed(val items: List<Tag>) : TagsLoadState()
    object TagsIdle : TagsLoadState()
    data class Error(val message: String) : TagsLoadState()
}
