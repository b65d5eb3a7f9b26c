/*
 * Fetches one page of FAQ entries by moving the repository call onto the IO dispatcher and
 * returning its ExecutionResult as is.
 */
package com.evrinex.core.faq.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.faq.model.FAQ
import com.evrinex.core.faq.repository.FAQRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetFAQ(
    private val faqRepository: FAQRepository
) {

    suspend fun execute(page: Int): ExecutionResult<List<FAQ>> = withContext(Dispatchers.IO) {
        faqRepository.getFAQ(page)
    }
}
