/*
 * Shows Language entries as checkable rows and allows only one checked row at a time. Each click
 * builds a new list from the current list and submits it. LanguageDiffCallback matches rows by
 * langCode and rebinds the rows whose isChecked changed. Each holder tints its checkbox with a
 * configured secondary colour, or a resource colour if none is set, and uses a neutral colour when
 * the row is unchecked.
 */
package app.identity.social

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemLanguageBinding
import com.evrinex.core.config.model.Configuration
import com.evrinex.core.translate.model.Language
import com.evrinex.data.config.manager.ConfigurationsManager
import com.yanbal.android.maya.pe.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LanguageAdapter : ListAdapter<Language, LanguageAdapter.LanguageViewHolder>(LanguageDiffCallback()), KoinComponent {

    private val configurationsManager: ConfigurationsManager by inject()
    /**
     * This is read once, when the adapter is built, so the holders never see a later change to the
     * configuration.
     */
    private val configuration: Configuration? = configurationsManager.configuration

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder =
        LanguageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_language, parent, false))

    inner class LanguageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = ItemLanguageBinding.bind(itemView)

        // Only a null anywhere along the chain falls back to brand_secondary. A string that
        // Color.parseColor cannot read throws an exception.
        val secondaryColor: Int by lazy {
            configuration?.config?.parameters?.colorSecondary?.value?.let { Color.parseColor(it) }
                ?: ContextCompat.getColor(itemView.context, R.color.brand_secondary)
        }

        val neutralColor: Int by lazy {
            ContextCompat.getColor(itemView.context, R.color.n500)
        }

        // The list is built in the constructor, so both lazy colours are computed as each holder
        // is created. The unchecked state comes first, so unchecked rows get neutralColor.
        private val tintList: ColorStateList = ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_checked)
            ),
            intArrayOf(
                neutralColor,
                secondaryColor
            )
        )

        // Marks only the clicked language as checked and resubmits the list.
        private fun onLanguageClicked(adapter: LanguageAdapter, holder: LanguageViewHolder, view: View) {
            // A three-item list clicked at position 1 gets checked flags false, true, false. If
            // adapterPosition is NO_POSITION (-1), no index matches, so every row ends up
            // unchecked.
            adapter.submitList(adapter.currentList.mapIndexed { index, language ->
                language.copy(isChecked = holder.adapterPosition == index)
            })
        }

        fun bind(language: Language) {
            binding.checkBox.buttonTintList = tintList
            binding.checkBox.isChecked = language.isChecked
            binding.nativeName.text = language.nativeValue
            binding.langName.text = language.langValue
            binding.root.setOnClickListener { view ->
                onLanguageClicked(this@LanguageAdapter, this@LanguageViewHolder, view)
            }
        }
    }
}
