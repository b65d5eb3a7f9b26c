/*
 * Enumerates the eight types a SearchChip can have, ALL among them.
 */
package app.search

enum class SearchChipType {
    ALL,
    TASKS,
    BADGES,
    DOCUMENTS,
    COMMUNITIES,
    DISCUSSIONS,
    USERS,
    FAQ
}
