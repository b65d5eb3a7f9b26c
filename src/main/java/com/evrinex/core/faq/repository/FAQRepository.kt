/*
 * Declares how FAQ pages, slug or group lists and a single entry's details are fetched, each
 * wrapped in an ExecutionResult.
 */
package com.evrinex.core.faq.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.faq.model.FAQ

interface FAQRepository {
    fun getFAQ(page: Int): ExecutionResult<List<FAQ>>
    fun getSlugFAQ(slug: String): ExecutionResult<List<FAQ>>
    fun getFAQGroup(faqId: String): ExecutionResult<List<FAQ>>
    fun getFAQDetails(faqId: Long): ExecutionResult<FAQ>
}
