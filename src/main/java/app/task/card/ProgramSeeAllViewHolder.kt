/*
 * Binds the see-all row: translated title and button texts, an optional brand-secondary button
 * colour, and a row-wide click that calls onProgramClick.
 */
package app.task.card

import android.graphics.Color
import android.view.View
import app.ui.binding.ProgramSeeAllBinding
import com.yanbal.android.maya.pe.R

/**
 * ViewHolder for "See all programs" button.
 */
internal class ProgramSeeAllViewHolder(
    itemView: View,
    private val stylesMap: Map<String, String?>,
) : KoinViewHolder(itemView) {

    private val binding = ProgramSeeAllBinding.bind(itemView)

    fun bind(onProgramClick: () -> Unit) {
        binding.titleText.setTranslatedText(R.string.label_and_more_title, -1)
        binding.seeAllButton.setTranslatedText(R.string.button_see_all, -1)
        // A malformed colour string makes Color.parseColor throw; when the key is missing, the
        // button keeps its current colour.
        stylesMap["styles_color_brand_secondary"]?.let { color ->
            binding.seeAllButton.setTextColor(Color.parseColor(color))
        }
        itemView.setOnClickListener { onProgramClick() }
    }
}
