/*
 * Holds the four flags that allow liking, reading rates, flagging and commenting.
 */
package app.discussion.state

data class DiscussionDetailsUIState(
    val isCanLikePost: Boolean,
    val isCanReadPostRate: Boolean,
    val isFlagEnable: Boolean,
    val isCommentEnable: Boolean
)
