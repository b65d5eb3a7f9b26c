package com.evrinex.core.task.refactor.model

/**
 * Workflow actions paired with string keys. fromKey scans the values in declaration order and
 * matches keys exactly, so a key differing only in case gives UNKNOWN, and so does a null key,
 * since no key is null.
 */
enum class Workflow(val key: String) {
    APPROVE("approve"),
    APPROVE_BY_CURRENT_USER("approve_by_current_user"),
    COMPLETE("complete"),
    RETRY("retry"),
    REJECT("reject"),
    REJECT_BY_CURRENT_USER("reject_by_current_user"),
    REJECT_BY_TASK("reject_by_task"),
    SAVE_DRAFT("save_draft"),
    START("start"),
    STOP("stop"),
    SUBMIT("submit"),
    UNKNOWN("unknown");

    companion object {
        // Falls back to UNKNOWN when no workflow has the given key
        fun fromKey(key: String?) = Workflow.values().firstOrNull { workflow -> workflow.key == key } ?: UNKNOWN
    }
}
