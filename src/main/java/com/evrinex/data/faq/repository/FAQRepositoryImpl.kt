/*
 * Reads FAQ entries from the service by page, slug, id or group and converts each response entity
 * to the domain FAQ. The list methods take the entries from the response's hydraCollection and
 * convert each one, keeping their order; getFAQDetails converts a single entity.
 */
package com.evrinex.data.faq.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.faq.model.FAQ
import com.evrinex.core.faq.repository.FAQRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.common.network.refactor.apiCall

class FAQRepositoryImpl(
    private val service: EvrinexService,
) : FAQRepository {
    override fun getFAQ(page: Int): ExecutionResult<List<FAQ>> = apiCall {
        service.getFAQ(page)
    }.toResource { collection ->
        collection.hydraCollection.map { it.toModel() }
    }

    override fun getSlugFAQ(slug: String): ExecutionResult<List<FAQ>> = apiCall {
        service.getFAQBySlug(slug)
    }.toResource { collection ->
        collection.hydraCollection.map { it.toModel() }
    }

    override fun getFAQDetails(faqId: Long): ExecutionResult<FAQ> = apiCall {
        service.getFAQById(faqId)
    }.toResource { it.toModel() }

    /**
     * faqId is a String here, unlike the Long taken by getFAQDetails.
     */
    override fun getFAQGroup(faqId: String): ExecutionResult<List<FAQ>> = apiCall {
        service.getFAQGroup(faqId)
    }.toResource { collection ->
        collection.hydraCollection.map { it.toModel() }
    }
}
