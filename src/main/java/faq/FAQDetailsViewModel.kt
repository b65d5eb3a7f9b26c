/*
 * Loads FAQ entries through three use cases and publishes them in two LiveData fields, one for a
 * single FAQ and one for a group list. start and groupStart either fetch by id or fall back to an
 * item passed in. Any result that is not a Success is published as null.
 */
package faq

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.faq.interactor.GetFAQDetails
import com.evrinex.core.faq.interactor.GetFAQGroup
import com.evrinex.core.faq.interactor.GetFAQSlug
import com.evrinex.core.faq.model.FAQ
import com.evrinex.evrinex.core.common.view.ui.ScopedViewModel
import kotlinx.coroutines.launch

class FAQDetailsViewModel(
    private val getFaq: GetFAQDetails,
    private val getFAQGroup: GetFAQGroup,
    private val getFAQSlug: GetFAQSlug,
) :
    ScopedViewModel() {

    val faqLiveData = MutableLiveData<FAQ>()
    val faqGroupLiveData = MutableLiveData<List<FAQ>>()

    private fun loadFAQById(id: Long) = viewModelScope.launch {
        faqLiveData.value =
            (getFaq.execute(id) as? ExecutionResult.Success<FAQ>)?.data
    }

    private fun loadFAQGroupById(id: String) = viewModelScope.launch {
        faqGroupLiveData.value =
            (getFAQGroup.execute(id) as? ExecutionResult.Success<List<FAQ>>)?.data
    }

    fun loadFAQBySlug(slug: String) = viewModelScope.launch {
        faqGroupLiveData.value =
            (getFAQSlug.execute(slug) as? ExecutionResult.Success<List<FAQ>>)?.data
    }

    fun groupStart(faqItem: FAQ? = null, faqId: String?) = viewModelScope.launch {
        if (faqId != null) loadFAQGroupById(faqId)
        else faqLiveData.value = faqItem
    }

    fun start(faqItem: FAQ?, faqId: String?) = viewModelScope.launch {
        // toLong throws on a non-numeric id; without an id, the passed item, possibly null, is
        // published.
        if (faqId != null) loadFAQById(faqId.toLong())
        else faqLiveData.value = faqItem
    }
}
