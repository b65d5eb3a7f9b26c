/*
 * Repository contract for flagging: it lists the flag reasons, and flags or unflags discussions
 * and comments by their Long id, with each call returning an ExecutionResult.
 */
package com.evrinex.core.flag.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.flag.model.FlagBody
import com.evrinex.core.flag.model.FlagReason

interface FlagRepository {
    fun getFlagReasons(): ExecutionResult<List<FlagReason>>
    fun flagDiscussion(discussionId: Long, body: FlagBody): ExecutionResult<Unit>
    fun flagComment(commentId: Long, body: FlagBody): ExecutionResult<Unit>
    /**
     * Unflagging takes only the id, with no FlagBody.
     */
    fun unFlagDiscussion(discussionId: Long): ExecutionResult<Unit>
    fun unFlagComment(commentId: Long): ExecutionResult<Unit>
}
