/*
 * Loads the tags as a list; no parameters, no paging.
 */
package com.evrinex.core.tag.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.tag.model.Tag

interface TagsRepository {
    fun getTags(): ExecutionResult<List<Tag>>
}
