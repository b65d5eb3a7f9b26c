/*
 * Discussion side effects, such as showing a dialog of the given flag reasons.
 */
package app.discussion.state

import com.evrinex.core.flag.model.FlagReason

sealed class DiscussionEffect {
    data class ShowReasonsDialog(val reasons: List<FlagReason>) : DiscussionEffect()
}
