/*
 * Marks a push notification as read by wrapping its stat UUID in a single-item list and running
 * the use case on viewModelScope.
 */
package pushhandler

import androidx.lifecycle.viewModelScope
import com.evrinex.core.firebase.intercator.MarkPushAsReadUseCase
import com.evrinex.core.firebase.model.StatUUID
import com.evrinex.evrinex.core.common.view.ui.ScopedViewModel
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PushHandlerViewModel(
    private val markPushAsReadUseCase: MarkPushAsReadUseCase,
) : ScopedViewModel() {

    fun markPushAsRead(statUUID: String) {
        viewModelScope.launch {
            // With NonCancellable, clearing the view model and cancelling its scope do not stop
            // the request once it has started.
            withContext(NonCancellable) {
                markPushAsReadUseCase.execute(StatUUID(listOf(statUUID)))
            }
        }
    }
}
