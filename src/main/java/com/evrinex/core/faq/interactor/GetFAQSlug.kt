/*
 * Looks up the FAQs for a slug through the repository's getSlugFAQ, running it on the IO
 * dispatcher and returning its result without change.
 */
package com.evrinex.core.faq.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.faq.model.FAQ
import com.evrinex.core.faq.repository.FAQRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetFAQSlug(
    private val faqRepository: FAQRepository
) {

    suspend fun execute(slug: String): ExecutionResult<List<FAQ>> = withContext(Dispatchers.IO) {
        faqRepository.getSlugFAQ(slug)
    }
}
