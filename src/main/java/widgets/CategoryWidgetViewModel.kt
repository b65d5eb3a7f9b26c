package widgets

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evrinex.core.profile.refactor.Profile
import com.evrinex.core.widget.model.CategoryWidgetAttribute
import com.evrinex.core.widget.model.Widget
import com.evrinex.evrinex.core.common.view.ui.ScopedViewModel

/**
 * State of the full-screen category breakdown: the widget and profile from the arguments, and the
 * attributes with at most one of them highlighted.
 */
class CategoryWidgetViewModel : ScopedViewModel() {

    private val profileLiveData = MutableLiveData<Profile?>()
    private val widgetLiveData = MutableLiveData<Widget.CategoryBreakdownWidget>()
    private val attributesLiveData = MutableLiveData<List<CategoryWidgetAttribute>>()

    fun profile(): LiveData<Profile?> = profileLiveData

    fun widget(): LiveData<Widget.CategoryBreakdownWidget> = widgetLiveData

    fun attributes(): LiveData<List<CategoryWidgetAttribute>> = attributesLiveData

    /**
     * Reads "widget_extra" and "profile_extra"; without a widget nothing is shown.
     */
    @Suppress("DEPRECATION")
    fun load(arguments: Bundle?) {
        profileLiveData.value = arguments?.getParcelable<Profile>("profile_extra")
        val widget = arguments?.getParcelable<Widget.CategoryBreakdownWidget>("widget_extra") ?: return
        widgetLiveData.value = widget
        attributesLiveData.value = widget.data.attributes.map { it.copy(isHighlighted = false) }
    }

    /**
     * A tap highlights the attribute; a tap on the highlighted one clears the highlight.
     */
    fun onAttributeClick(attribute: CategoryWidgetAttribute) {
        val select = !attribute.isHighlighted
        attributesLiveData.value = attributesLiveData.value.orEmpty().map {
            it.copy(isHighlighted = select && it.category == attribute.category)
        }
    }
}
