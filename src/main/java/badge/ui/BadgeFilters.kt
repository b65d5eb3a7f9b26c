/*
 * Badge filter selections by category, program, tag and status, each null by default.
 */
package badge.ui

import com.evrinex.core.badge.model.BadgeCategory
import com.evrinex.core.program.refactor.model.TaskProgram
import com.evrinex.core.tag.model.Tag
import com.evrinex.core.task.model.StatusItem

/**
 * Fields are var, so equality and hash code change when one is reassigned.
 */
data class BadgeFilters(
    var categories: List<BadgeCategory>? = null,
    var programs: List<TaskProgram>? = null,
    var tags: List<Tag>? = null,
    var statuses: List<StatusItem>? = null
)
