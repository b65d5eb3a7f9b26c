/*
 * Groups eight search interactors, one per result kind, into a single value. As a data class, two
 * bundles are equal only when all eight members are equal.
 */
package com.evrinex.core.search.interactor

data class SearchInteractors(
    val getSearchResultsBadge: GetSearchResultsBadge,
    val getSearchResultsCommunity: GetSearchResultsCommunity,
    val getSearchResultsDiscussion: GetSearchResultsDiscussion,
    val getSearchResultsDocument: GetSearchResultsDocument,
    val getSearchResultsFAQ: GetSearchResultsFAQ,
    val getSearchResultsPreview: GetSearchResultsPreview,
    val getSearchResultsUser: GetSearchResultsUser,
    val getSearchResultsUserTask: GetSearchResultsUserTask
)
