/*
 * Implements the search repository by forwarding each query to the Evrinex service and reshaping
 * the response. Each method passes the service call as a block to apiCall, then hands toResource a
 * block that maps every entry of the response's hydraCollection through toModel. The only state is
 * the injected service, and nothing is kept between calls.
 */
package com.evrinex.data.search.repository

import com.evrinex.core.search.SearchRepository
import com.evrinex.core.search.model.SearchResultBadge
import com.evrinex.core.search.model.SearchResultCommunity
import com.evrinex.core.search.model.SearchResultDiscussion
import com.evrinex.core.search.model.SearchResultDocument
import com.evrinex.core.search.model.SearchResultFAQ
import com.evrinex.core.search.model.SearchResultUser
import com.evrinex.data.EvrinexService
import com.evrinex.data.common.network.refactor.apiCall

internal class SearchRepositoryImpl(
    private val service: EvrinexService
) : SearchRepository {

    /**
     * Unlike the other methods, this one sends no page number and returns the mapped items as a
     * bare list, not a typed result wrapper.
     */
    override fun search(searchQuery: String) = apiCall {
        service.search(searchQuery)
    }.toResource {
        it.hydraCollection.map { item -> item.toModel() }
    }

    /**
     * The page argument is passed to the service unchanged, so its numbering is whatever that
     * endpoint expects. The mapped list is wrapped in SearchResultBadge.
     */
    override fun searchBadge(searchQuery: String, page: Int) = apiCall {
        service.searchBadges(searchQuery, page)
    }.toResource {
        SearchResultBadge(it.hydraCollection.map { item -> item.toModel() })
    }

    override fun searchCommunity(searchQuery: String, page: Int) = apiCall {
        service.searchCommunities(searchQuery, page)
    }.toResource {
        SearchResultCommunity(it.hydraCollection.map { item -> item.toModel() })
    }

    override fun searchDiscussion(searchQuery: String, page: Int) = apiCall {
        service.searchDiscussions(searchQuery, page)
    }.toResource {
        SearchResultDiscussion(it.hydraCollection.map { item -> item.toModel() })
    }

    override fun searchDocument(searchQuery: String, page: Int) = apiCall {
        service.searchDocuments(searchQuery, page)
    }.toResource {
        SearchResultDocument(it.hydraCollection.map { item -> item.toModel() })
    }

    override fun searchFAQ(searchQuery: String, page: Int) = apiCall {
        service.searchFAQ(searchQuery, page)
    }.toResource {
        SearchResultFAQ(it.hydraCollection.map { item -> item.toModel() })
    }

    override fun searchUser(searchQuery: String, page: Int) = apiCall {
        service.searchUsers(searchQuery, page)
    }.toResource {
        SearchResultUser(it.hydraCollection.map { item -> item.toModel() })
    }

    /**
     * This method queries the tasks endpoint but, like search, returns an unwrapped list of mapped
     * items.
     */
    override fun searchUserTask(searchQuery: String, page: Int) = apiCall {
        service.searchTasks(searchQuery, page)
    }.toResource {
        it.hydraCollection.map { item -> item.toModel() }
    }
}
