/*
 * Feed screen states: completed items, an error message with an optional private error response,
 * or type names.
 */
package app.feed.state

import com.evrinex.core.common.model.error.ErrorResponse
import com.evrinex.core.feed.refactor.model.FeedItem

sealed class FeedState {
    data class FeedCompleted(val items: List<FeedItem>) : FeedState()
    data class Error(val message: String, private val error: ErrorResponse? = null) : FeedState()
    data class GetTypes(val types: List<String>) : FeedState()
}
