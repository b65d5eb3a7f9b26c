/*
 * Results of loading widgets. The success cases carry the widget list, which includes the states
 * after an email is sent or a contact-us request fails. The error case carries a message and an
 * optional ErrorResponse.
 */
package events

import com.evrinex.core.common.model.error.ErrorResponse
import com.evrinex.core.widget.model.Widget

sealed class WidgetState {

    data class WidgetsReceived(val items: List<Widget>): WidgetState()
    data class Error(val message: String?, val error: ErrorResponse? = null): WidgetState()
    data class EmailSent(val list: List<Widget>): WidgetState()
    data class ErrorContactUs(val list: List<Widget>): WidgetState()
}
