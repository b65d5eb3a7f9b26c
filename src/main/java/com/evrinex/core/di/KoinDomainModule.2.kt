package com.evrinex.core.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Each entry registers one shared instance, built on first request. Dependencies are looked up
 * only then, so entry order and which loaded module declares each repository do not matter.
 */
val koinDomainModule: Module = module {

    single(definition = GetFAQDefinition)
    single(definition = YoungLivingSignInDefinition)
    single(definition = MelaleucaSignInDefinition)
    single(definition = FlagDiscussionDefinition)
    single(definition = UnFlagDiscussionDefinition)
    single(definition = FlagCommentDefinition)
    single(definition = UnFlagCommentDefinition)
    single(definition = CommentInteractorsDefinition)
    single(definition = SearchInteractorsDefinition)
    single(definition = GetSearchResultsBadgeDefinition)
    single(definition = GetSearchResultsCommunityDefinition)
    single(definition = GetSearchResultsDiscussionDefinition)
    single(definition = GetSearchResultsDocumentDefinition)
    single(definition = GetSearchResultsFAQDefinition)
    single(definition = GetSearchResultsPreviewDefinition)
    single(definition = GetSearchResultsUserDefinition)
    single(definition = GetSearchResultsUserTaskDefinition)
}
