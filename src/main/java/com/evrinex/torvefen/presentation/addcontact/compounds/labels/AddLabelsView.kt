/*
 * Shows a titled section of contact labels as wrapping chips, with an edit button and an
 * empty-state message. Construction reads translated texts and the configured secondary color from
 * Koin-provided managers, sets up a flexbox list and tints the edit button. Callers then push the
 * current selection through setLabels, which switches between the list and the empty message, and
 * they register the edit action separately.
 */
package com.evrinex.torvefen.presentation.addcontact.compounds.labels

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import labelselector.LabelAdapter
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import com.evrinex.core.config.model.Parameters
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import app.databinding.AddContactLabelsBinding
import app.contacts.model.LabelSelection
import torvefen.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.ui2.resolveColor

internal class AddLabelsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), KoinComponent {

    private val translationsManager: TranslationsManager by inject()
    private val configurationManager: ConfigurationsManager by inject()
    private val parameters: Parameters? by lazy {
        configurationManager.configuration?.config?.parameters
    }

    /**
     * Declared before the init block so the inflated views exist when init reads them, because
     * property initializers run in declaration order before init.
     */
    private val binding = AddContactLabelsBinding.inflate(LayoutInflater.from(context), this)
    private val labelsAdapter: LabelAdapter by lazy { LabelAdapter { _, _ -> } }
    /**
     * Lazy, but first read in init, so the configuration is consulted during construction; a null
     * parameters value is passed on to resolveColor together with the brand_secondary resource.
     */
    private val colorSecondary: Int by lazy {
        parameters?.colorSecondary.resolveColor(
            context,
            R.color.brand_secondary
        )
    }

    init {
        binding.labelsTitle.text =
            translationsManager.getTranslatedValue(R.string.label_labels)
        binding.labelsEdit.text =
            translationsManager.getTranslatedValue(R.string.button_edit)
        binding.tvLabelsEmpty.text =
            translationsManager.getTranslatedValue(R.string.label_no_labels)
        binding.rvLabels.layoutManager = FlexboxLayoutManager(context)
        binding.rvLabels.adapter = labelsAdapter
        // Transparent drawable sized to the offset spaces the label chips apart
        val offset = resources.getDimension(R.dimen.opp_man_default_item_offset).toInt()
        val decoration = FlexboxItemDecoration(context)
        decoration.setDrawable(GradientDrawable().apply {setSize(offset, offset)})
        binding.rvLabels.addItemDecoration(decoration)

        binding.labelsEdit.setTextColor(colorSecondary)
    }

    fun setLabels(labels: List<LabelSelection>) {
        // An empty list shows the message and removes the list from layout; the list is still
        // submitted so earlier chips are cleared.
        binding.tvLabelsEmpty.isVisible = labels.isEmpty()
        binding.rvLabels.isGone = labels.isEmpty()
        labelsAdapter.submitList(labels)
    }

    fun setOnEditLabelsClickListener(callback: () -> Unit) {
        binding.labelsEdit.setOnClickListener { callback() }
    }

}
