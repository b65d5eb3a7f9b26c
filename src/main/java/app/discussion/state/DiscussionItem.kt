/*
 * Wraps an optional, mutable discussion, or marks the row as a loading placeholder.
 */
package app.discussion.state

import com.evrinex.core.discussions.model.Discussion

data class DiscussionItem(
    var discussion: Discussion? = null,
    val isLoader: Boolean = false
)
