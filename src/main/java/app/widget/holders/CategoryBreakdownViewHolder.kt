/*
 * Renders a category-breakdown dashboard widget as a donut chart, a grid of preview attributes and
 * a "see all" button. bindWidget is the single entry point: it sets the title and no-data labels,
 * then sets up the button, the grid and the chart, in that order, from the widget's data. The
 * chart data sets, colors and adapter are lazy, so they are built once per holder and reused each
 * time a recycled holder is rebound. The chart shows a fixed gray placeholder when there are no
 * attributes, a single full ring when every amount is zero, and otherwise one slice per attribute.
 */
package app.widget.holders

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding.CategoryBreakdownBinding
import app.ui.decoration.GridSpacingItemDecoration
import app.ui.dpToPx
import app.ui.setOnClick
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.evrinex.core.profile.refactor.Profile
import com.evrinex.core.widget.model.CategoryWidgetAttribute
import com.evrinex.core.widget.model.Widget
import com.evrinex.evrinex.core.widget.view.viewholder.WidgetViewHolder
import com.yanbal.android.maya.pe.R
import dashboard.CategoryWidgetAdapter
import events.ViewEvent

class CategoryBreakdownViewHolder(
    itemView: View,
    private val profile: Profile?,
    private val onEvent: (event: ViewEvent) -> Unit
) : WidgetViewHolder(itemView) {
    private val binding = CategoryBreakdownBinding.bind(itemView)

    /**
     * The adapter is created on first bind and gets the same colorList that the chart slices draw
     * from.
     */
    private val attributeAdapter by lazy { CategoryWidgetAdapter(true, colorList) }

    /**
     * This placeholder donut has four fixed proportions. Its colors come from lazy fields declared
     * further down, which is fine because each of them resolves on first access.
     */
    private val noDataChart by lazy {
        PieDataSet(
            listOf(
                PieEntry(40f),
                PieEntry(30f),
                PieEntry(20f),
                PieEntry(10f)
            ), "noData"
        ).apply {
            setDrawValues(false)
            sliceSpace = 1f
            selectionShift = 0f
            colors = listOf(colorN100, colorN30, colorN30, colorN30)
        }
    }

    /**
     * A single slice of weight 1 fills the whole ring, so a chart is still drawn when every amount
     * is zero.
     */
    private val zeroDataChart by lazy {
        PieDataSet(listOf(PieEntry(1f)), "zeroData").apply {
            setDrawValues(false)
            sliceSpace = 1f
            selectionShift = 0f
            colors = listOf(noDataColor)
        }
    }

    init {
        binding.tvNoDataTitle.setTranslatedText(R.string.label_no_data, -1)
        binding.tvNoDataValue.setTranslatedText(R.string.label_will_appear_shopping_category, -1)
    }

    /**
     * The configured color string is used when present. Otherwise the brand_secondary resource is
     * used.
     */
    private val brandColor: Int by lazy {
        getConfiguration()?.config?.parameters?.colorSecondaryP200?.value?.let {
            Color.parseColor(it)
        } ?: ContextCompat.getColor(itemView.context, R.color.brand_secondary)
    }

    /**
     * primaryColor always sits at index 0, and the category_colors resource array follows it, so
     * the first slice and the first palette entry share a color.
     */
    private val colorList: List<Int> by lazy {
        mutableListOf<Int>().apply {
            add(primaryColor)
            addAll(itemView.context.resources.getIntArray(R.array.category_colors).toList())
        }
    }

    private val colorN30 by lazy { ContextCompat.getColor(itemView.context, R.color.n30) }

    private val colorN100 by lazy { ContextCompat.getColor(itemView.context, R.color.n100) }
    fun bindWidget(widget: Widget.CategoryBreakdownWidget) {
        with(binding) {
            title.text = widget.title
            // The no-data labels follow the full attributes list, while the grid below uses
            // attributesPreview, so the two can differ.
            tvNoDataTitle.isVisible = widget.data.attributes.isEmpty()
            tvNoDataValue.isVisible = widget.data.attributes.isEmpty()
        }

        setupSeeAllButton(widget)
        setupAttributes(widget.data.attributesPreview)
        setupChart(widget.data.attributes)
    }

    private fun setupAttributes(attributes: List<CategoryWidgetAttribute>) {
        binding.attributesList.apply {
            attributeAdapter.submitList(attributes)
            isVisible = attributes.isNotEmpty()
            adapter = attributeAdapter
            // Holders are rebound while recycling, and without this guard each bind would add
            // another spacing decoration. The cast expects the list to already have a
            // GridLayoutManager.
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    GridSpacingItemDecoration(
                        spanCount = (binding.attributesList.layoutManager as GridLayoutManager).spanCount,
                        spacing = 8.dpToPx(),
                        includeEdge = false
                    )
                )
            }
        }
    }

    private fun setupChart(attributes: List<CategoryWidgetAttribute>) {
        binding.chart.apply {
            description.isEnabled = false
            setDrawHoleEnabled(true)
            setTransparentCircleRadius(0f)
            holeRadius = 40f
            isRotationEnabled = false
            isHighlightPerTapEnabled = false
            legend.isEnabled = false


            // Emptiness must be tested before the zero check, because all returns true on an empty
            // list and would otherwise select zeroDataChart.
            val dataSet = when {
                attributes.isEmpty() -> {
                    noDataChart
                }

                attributes.all { it.amount == 0 } -> {
                    zeroDataChart
                }

                else -> {
                    createAttributeChartData(attributes)
                }
            }

            data = PieData(dataSet).apply { setHighlightEnabled(false) }
            setDrawCenterText(false)
            setHoleColor(Color.WHITE);
            setDrawEntryLabels(false)
        }
    }

    private fun setupSeeAllButton(widget: Widget.CategoryBreakdownWidget) {
        binding.seeAllButton.apply {
            setTextColor(primaryColor)
            setTranslatedText(R.string.button_see_all, -1)
            setOnClick {
                onEvent(
                    ViewEvent.WidgetDetailsClick(
                        R.id.action_open_fragmentCategoryWidgetFullscreen,
                        widget,
                        bundleOf(
                            "widget_extra" to widget,
                            "profile_extra" to profile
                        )
                    )
                )
            }
            // The button is hidden under the same condition that shows the no-data labels. The
            // click lambda captures the widget from this bind.
            isVisible = widget.data.attributes.isNotEmpty()
        }
    }

    /**
     * Each attribute amount becomes one slice, in list order. For five attributes, slices 1 to 3
     * take colorList[0..2] and slices 4 and 5 both take brandColor.
     */
    private fun createAttributeChartData(attributes: List<CategoryWidgetAttribute>): PieDataSet {
        val entries = attributes.map { PieEntry(it.amount.toFloat()) }
        return PieDataSet(entries, "attributes").apply {
            setDrawValues(false)
            sliceSpace = 1f
            selectionShift = 0f
            // The first three slices use the palette, the rest share the brand color
            val colors = if (attributes.size <= 3) {
                colorList.take(attributes.size)
            } else {
                val colors = colorList.take(3).toMutableList()
                // The loop runs size minus 3 times, so 5 attributes add 2 brandColor entries. It
                // is only reached when size is above 3, so the range is never empty.
                for (i in 1..(attributes.size - 3)) {
                    colors.add(brandColor)
                }
                colors
            }
            this.colors = colors
        }
    }
}
