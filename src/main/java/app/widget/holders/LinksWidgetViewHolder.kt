/*
 * Binds a links widget to its view by choosing which description to show, laying out the links as
 * a one- or two-column grid, and turning the raw link entries into typed adapter items.
 * bindLinksWidget sets the title and description, then builds a new adapter for the view type read
 * from the data. It configures the RecyclerView and finally submits the list that buildLinkItems
 * produces from the widget's link entries.
 */
package app.widget.holders

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import com.evrinex.core.navigation.model.OpenIn
import com.evrinex.core.widget.model.Widget
import com.evrinex.core.widget.model.WidgetLinksItem
import com.evrinex.core.widget.model.WidgetLinksItemList
import com.evrinex.evrinex.core.widget.view.viewholder.WidgetViewHolder
import com.yanbal.android.maya.pe.R
import dashboard.LinksViewType
import dashboard.WidgetLinksAdapter
import app.ui.binding.LinksWidgetBinding
import app.torvovia.view.CoverImageLoader
import java.util.UUID

class LinksWidgetViewHolder(
    itemView: View,
    private val resources: CoverImageLoader,
    private val fullscreenContainer: ViewGroup,
    private val activity: FragmentActivity,
) : WidgetViewHolder(itemView) {
    private val binding = LinksWidgetBinding.bind(itemView)

    fun bindLinksWidget(widget: Widget.LinksWidget) {
        val data = widget.data
        // The HTML description wins unless it is null or blank, in which case the plain
        // description goes to loadDescription; for example, an HTML value of "  " falls back to
        // widget.description.
        val descriptionHtml =
            widget.descriptionHtml.let {
                if (it.isNullOrBlank()) {
                    widget.description
                } else {
                    it
                }
            }

        binding.title.text = data.title
        loadDescription(binding.descriptionWebView, binding.descriptionView, descriptionHtml, activity, fullscreenContainer)

        val viewType = LinksViewType.fromKey(data.linksView)
        // A new adapter carrying the view type chosen here is created on every bind and replaces
        // whatever adapter the list held before.
        val adapter = WidgetLinksAdapter(viewType, resources, activity)

        binding.linksList.apply {
            // Only LIST_VIEW gets a single column; every other view type resolved from the key
            // gets two columns.
            layoutManager = GridLayoutManager(itemView.context, if (viewType == LinksViewType.LIST_VIEW) 1 else 2)
            this.adapter = adapter
            // A divider is added only in list view, only when the drawable resolves, and only once,
            // as holders are rebound.
            if (viewType == LinksViewType.LIST_VIEW && itemDecorationCount == 0) {
                val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
                val drawable = ContextCompat.getDrawable(context, R.drawable.links_widget_divider)
                if (drawable != null) {
                    divider.setDrawable(drawable)
                    this.addItemDecoration(divider)
                }
            }
        }
        // The list is submitted last, after the layout manager and adapter are attached, so the
        // items render with the layout chosen above.
        adapter.submitList(data.widgetLinksItem.buildLinkItems())
    }

    /**
     * A null list yields an empty result, and entries whose link type matches none of the three
     * keys are silently dropped. Each item gets a fresh random UUID on every build, so the same
     * data produces different ids on each bind.
     */
    private fun List<WidgetLinksItem>?.buildLinkItems() =
        mutableListOf<WidgetLinksItemList>().apply {
            this@buildLinkItems?.forEach {
                // URL and attribute entries open in the browser only for the exact browser key,
                // and any other value, including null, opens in the app. A null authorization flag
                // counts as false. A digital library entry expands into one item per library item,
                // so an entry with three library items adds three items, and a null library list
                // adds none.
                when (it.linkType) {
                    "widget.links.link_type.url" ->
                        this.add(
                            WidgetLinksItemList.WidgetLinksItemURL(
                                uuid = UUID.randomUUID().toString(),
                                icon = it.icon,
                                linkTitle = it.linkTitle,
                                linkUrl = it.linkUrl,
                                openIn = if (it.openIn == "widget.links.browser") OpenIn.BROWSER else OpenIn.APP,
                                requireAuthorization = it.requireAuthorization ?: false,
                            ),
                        )
                    "widget.links.link_type.digital_library" ->
                        it.digitalLibraryItems?.forEach { it ->
                            this.add(
                                WidgetLinksItemList.WidgetLinksItemDL(
                                    uuid = UUID.randomUUID().toString(),
                                    dlItem = it,
                                ),
                            )
                        }
                    "widget.links.link_type.link_attribute" ->
                        this.add(
                            WidgetLinksItemList.WidgetLinksItemURLAttribute(
                                uuid = UUID.randomUUID().toString(),
                                icon = it.icon,
                                linkTitle = it.linkTitle,
                                dataAttribute = it.dataAttribute,
                                openIn = if (it.openIn == "widget.links.browser") OpenIn.BROWSER else OpenIn.APP,
                                requireAuthorization = it.requireAuthorization ?: false,
                            ),
                        )
                }
            }
        }
}
