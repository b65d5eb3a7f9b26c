/*
 * Events the profile edit screen sends. Idle marks no pending event. Each data class carries
 * exactly the input its handler needs.
 */
package profile.edit

import androidx.appcompat.widget.Toolbar
import com.evrinex.core.user.model.CustomAttribute

sealed class ViewEvent {
    object Idle : ViewEvent()
    data class SetToolbarEvent(val toolbar: Toolbar, val defaultArrow: Boolean) : ViewEvent()
    data class DatePickerClick(val title: String) : ViewEvent()
    data class DateTimePickerClick(val title: String) : ViewEvent()
    /**
     * The validity flag arrives with the names, so the handler gets a result already computed.
     */
    data class HandleSaveEvent(
        val firstName:String,
        val lastName:String,
        val isFieldsValid:Boolean,
        val updatedAttributes: List<CustomAttribute>?
    ) : ViewEvent()
    data class MediaSelectorEvent(
        val eventTypeExtra: Int,
    )  : ViewEvent()
}
