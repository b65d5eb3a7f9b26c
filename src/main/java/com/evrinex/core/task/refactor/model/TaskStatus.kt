/*
 * Task lifecycle states; the legacy task model stores this same enum type.
 */
package com.evrinex.core.task.refactor.model

enum class TaskStatus {
    ACTIVE, ARCHIVED, DRAFT, EXPIRED, UNKNOWN
}
