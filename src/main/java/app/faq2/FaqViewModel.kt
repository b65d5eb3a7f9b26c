/*
 * Loads FAQ pages through GetFAQ inside viewModelScope and exposes a loading flag, the accumulated
 * list and error text as LiveData. Each successful page is appended to a private running list, and
 * a new list of copied items is then published. Both kinds of error clear the loading flag and
 * post their message, or an empty string when it is null.
 */
package app.faq2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.faq.interactor.GetFAQ
import com.evrinex.core.faq.model.FAQ
import com.evrinex.evrinex.core.common.view.ui.ScopedViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FaqViewModel(private val getFaq: GetFAQ) : ScopedViewModel() {
    //region Mutable
    private val _loading = MutableLiveData(true)
    private val _faqs = MutableLiveData<List<FAQ>>()
    private val _errorMessages = MutableLiveData<String>()
    /**
     * Grows with each successful page and is never cleared in this class.
     */
    private val faqList = mutableListOf<FAQ>()
    //endregion

    //region Private properties
    private var reachedEnd = false
    //endregion

    //region Public properties
    val isLoading: LiveData<Boolean> = _loading
    val faqs: LiveData<List<FAQ>> = _faqs
    val errorMessages: LiveData<String> = _errorMessages
    //endregion

    //region Data sync
    fun loadFaq(page: Int): Job {
        return viewModelScope.launch {
            // After an empty page has been seen, later calls return at once without a request and
            // leave the loading flag and list as they are.
            if (reachedEnd) return@launch
            val result = getFaq.execute(page)
            if (result is ExecutionResult.NetworkError) {
                _loading.value = false
                _errorMessages.value = result.errorMessage.orEmpty()
            } else if (result is ExecutionResult.ApiError) {
                _loading.value = false
                _errorMessages.value = result.modifiedResponse.orEmpty()
            } else if (result is ExecutionResult.Success) {
                _loading.value = false
                faqList.addAll(result.data)
                _faqs.value = faqList.map { it.copy() }
                // This check runs after publishing, so an empty page still re-posts the unchanged
                // list before it stops further loads.
                if (result.data.isEmpty())  {
                    reachedEnd = true
                }
            }
        }
    }
    //endregion

}
