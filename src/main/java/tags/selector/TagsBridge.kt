/*
 * Fetches tags on the view model's scope and routes the result to the listener: success data goes
 * to submitTags, while both failure kinds pass their text, or an empty string if null, to
 * filterTags.
 */
package tags.selector

import androidx.lifecycle.viewModelScope
import com.evrinex.core.tag.interactor.GetTagsUseCase
import com.evrinex.evrinex.core.common.view.ui.ScopedViewModel
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TagsBridge(private val tagsView: TagsSelectorListener) : ScopedViewModel(), KoinComponent {

    /**
     * Resolved lazily through Koin on first use, so GetTagsUseCase must be registered before
     * loadTags runs.
     */
    private val useCase by inject<GetTagsUseCase>()

    fun loadTags() = viewModelScope.launch {
        when (val result = useCase.execute()) {
            is com.evrinex.core.common.usecase.ExecutionResult.Success -> tagsView.submitTags(result.data)
            is com.evrinex.core.common.usecase.ExecutionResult.ApiError -> tagsView.filterTags(result.modifiedResponse.orEmpty())
            is com.evrinex.core.common.usecase.ExecutionResult.NetworkError -> tagsView.filterTags(
                result.errorMessage.orEmpty()
            )
        }
    }

}
