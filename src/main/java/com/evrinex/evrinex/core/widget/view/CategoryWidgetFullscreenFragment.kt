/*
 * Shows a category breakdown widget full screen, with a donut chart, a list of categories and a
 * header that shows either the total or the selected category's amount. onCreateView inflates the
 * binding, sets up the toolbar, list and chart, subscribes to the view model's profile, widget and
 * attributes streams, and only then asks the view model to load from the fragment arguments. The
 * widget stream sets the title, the description button and the chart slices. The attributes stream
 * fills the list and sets the header and the chart highlight. List row clicks go back to the view
 * model.
 */
package com.evrinex.evrinex.core.widget.view

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.evrinex.core.profile.refactor.Profile
import com.evrinex.core.widget.model.CategoryWidgetAttribute
import com.evrinex.core.widget.model.Widget
import com.evrinex.evrinex.core.common.view.ui.BaseScreenFragment
import com.evrinex.evrinex.core.common.view.ui.BaseThemedActivity
import com.yanbal.android.maya.pe.R
import dashboard.CategoryWidgetAdapter
import databinding.FragmentCategoryWidgetFullscreenBinding
import app.profile.InfoBottomSheetDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.addDivider
import app.ui.dpToPx
import app.ui.observeLiveDataFragment
import app.ui.parseColorOrDefault
import app.ui.setOnClick
import widgets.CategoryWidgetViewModel

class CategoryWidgetFullscreenFragment :
    BaseScreenFragment(R.layout.fragment_category_widget_fullscreen) {

    private val viewModel: CategoryWidgetViewModel by viewModel()

    private val attributeAdapter by lazy {
        // The same color list used for the chart slices is passed to the adapter. Row clicks only
        // notify the view model. The highlight changes only when the attributes stream emits
        // again.
        CategoryWidgetAdapter(false, chartColors) { attribute ->
            viewModel.onAttributeClick(attribute)
        }
    }
    /**
     * The configuration may be null. Both colors then fall back to brand_secondary.
     */
    private val configuration by lazy { configurationsManager.getConfiguration() }
    private val secondaryColor by lazy {
        configuration?.config?.parameters?.colorSecondary.parseColorOrDefault(requireContext(), R.color.brand_secondary)
    }
    private val secondaryColorP100 by lazy {
        configuration?.config?.parameters?.colorSecondaryP100.parseColorOrDefault(requireContext(), R.color.brand_secondary)
    }
    /**
     * secondaryColor comes first, followed by the category_colors array. With five array colors,
     * the list holds six.
     */
    private val chartColors by lazy {
        mutableListOf(secondaryColor).apply {
            addAll(
                requireContext().resources.getIntArray(R.array.category_colors).toList()
            )
        }
    }

    // Single placeholder slice shown when every amount is zero
    private val zeroData by lazy {
        // A single entry of value 1 fills the whole ring, so the chart still draws something when
        // every amount is zero.
        PieDataSet(listOf(PieEntry(1f)), "zeroData").apply {
            setDrawValues(false)
            sliceSpace = 2f
            selectionShift = 16f
            colors = listOf(secondaryColorP100)
        }
    }

    private fun createAttributesData(attributes: List<CategoryWidgetAttribute>): PieDataSet {
        return PieDataSet(attributes.map { attribute ->
            PieEntry(attribute.amount.toFloat())
        }, "attributes").apply {
            setDrawValues(false)
            sliceSpace = 2f
            selectionShift = 16f
            // If there are more attributes than colors, this list is shorter than the entries.
            // MPAndroidChart then reuses colors by taking the entry index modulo the list size.
            colors = chartColors.take(attributes.size)
        }
    }

    private lateinit var binding: FragmentCategoryWidgetFullscreenBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit, so every method that touches it must run after this assignment.
        binding = FragmentCategoryWidgetFullscreenBinding.inflate(inflater, container, false)
        setupViews()
        observeViewModel()
        // The observers are registered before loading, so no emission from the load is missed.
        viewModel.load(arguments)
        return binding.root
    }

    private fun setupViews() {
        setupToolbar()
        setupAttributes()
        setupChart()
    }

    override fun onDestroyView() {
        // Detaches the lazily created adapter, which outlives the view, from the destroyed
        // RecyclerView. A recreated view gets the same adapter again in setupAttributes.
        binding.attributesList.adapter = null
        super.onDestroyView()
    }

    private fun setupAttributes() {
        with(binding.attributesList) {
            adapter = attributeAdapter
            val padding = dpToPx(16)
            // Both divider insets are 16 dp, converted to pixels.
            addDivider(padding, padding)
        }
    }

    private fun setupChart() {
        with(binding.pieChart) {
            description.isEnabled = false
            isDrawHoleEnabled = true
            setTransparentCircleRadius(0f)
            holeRadius = 60f
            isRotationEnabled = false
            // Taps never highlight slices. The highlight is set only in showAttributes.
            isHighlightPerTapEnabled = false
            legend.isEnabled = false
            setDrawCenterText(false)
            setHoleColor(Color.WHITE)
            // Disables the default chart labels
            setDrawEntryLabels(false)
        }
    }

    private fun setupToolbar(): BaseThemedActivity? {
        // If the host activity is not a BaseThemedActivity, the toolbar is left unset and null is
        // returned.
        return (requireActivity() as? BaseThemedActivity)?.apply {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun setupProfile(profile: Profile?) {
        // The name is hidden when the profile or its full name is null or blank.
        binding.profileName.isVisible = !profile?.fullName.isNullOrBlank()
        binding.profileName.text = profile?.fullName
    }

    private fun setupWidget(widget: Widget.CategoryBreakdownWidget) {
        binding.title.text = widget.title
        binding.descriptionButton.isVisible = !widget.descriptionHtml.isNullOrBlank()
        binding.descriptionButton.setOnClick {
            showDescriptionDialog()
        }
        // The placeholder is used when every amount is zero, because all-zero entries would draw
        // no slices.
        val dataSet = if (widget.data.allIsZero) {
            zeroData
        } else {
            createAttributesData(widget.data.attributes)
        }
        binding.pieChart.data = PieData(dataSet).apply {
            setHighlightEnabled(false)
        }
    }

    private fun showDescriptionDialog() {
        InfoBottomSheetDialog().apply {
            arguments = bundleOf(
                "description_html_extra"
                        to (viewModel.widget().value as Widget.CategoryBreakdownWidget?)?.descriptionHtml
            )
        }.show(childFragmentManager, InfoBottomSheetDialog::class.java.simpleName)
    }

    private fun showAttributes(attributes: List<CategoryWidgetAttribute>) {
        attributeAdapter.submitList(attributes)
        // Chooses the first highlighted attribute. For amounts 3, 5 and 2 with none highlighted,
        // the header shows the total label and 10, and any highlight is cleared. If the second
        // attribute is highlighted, the header shows its category and 5, and slice x=1 in data set
        // 0 is highlighted.
        val selectedIndex = attributes.indexOfFirst { it.isHighlighted }
        if (selectedIndex == -1) {
            binding.categoryName.setTranslatedText(R.string.label_total, -1)
            binding.amount.text = attributes.sumOf { it.amount }.toString()
            binding.pieChart.highlightValues(null)
        } else {
            binding.categoryName.text = attributes[selectedIndex].category
            binding.amount.text = attributes[selectedIndex].amount.toString()
            binding.pieChart.highlightValue(selectedIndex.toFloat(), 0)
        }
    }

    /**
     * All three observers are bound to this fragment, so their callbacks run only while the
     * fragment is observing.
     */
    private fun observeViewModel() = with(viewModel) {
        observeLiveDataFragment(profile(), this@CategoryWidgetFullscreenFragment) { profile ->
            setupProfile(profile)
        }
        observeLiveDataFragment(widget(), this@CategoryWidgetFullscreenFragment) { widget ->
            setupWidget(widget)
        }
        observeLiveDataFragment(attributes(), this@CategoryWidgetFullscreenFragment) { attributes ->
            showAttributes(attributes)
        }
    }

}
