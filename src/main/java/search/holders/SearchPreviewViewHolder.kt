package search.holders

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.R
import com.evrinex.core.search.model.SearchResultPreview
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Base of the category holders of the global search preview: a header with a counter and a
 * see-all link over the category's first results.
 */
abstract class SearchPreviewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), KoinComponent {

    private val configurationsManager: ConfigurationsManager by inject()

    /**
     * Gives the holders the user's locale for dates.
     */
    protected val configurations: TranslationsManager by inject()

    private val pointSeparator by lazy { itemView.context.getString(R.string.point_separator) }

    /**
     * The configured secondary colour, or the brand one when none is configured.
     */
    private val accent: Int by lazy {
        configurationsManager.getConfiguration()?.config?.parameters?.colorSecondary?.value?.let {
            Color.parseColor(it)
        } ?: ContextCompat.getColor(itemView.context, R.color.brand_secondary)
    }

    protected val seeAllColor: Int get() = accent

    abstract fun bind(result: SearchResultPreview)

    /**
     * The category's position in the preview list, which clicks report for analytics.
     */
    fun categoryIndex(): Int = bindingAdapterPosition

    fun countPrefix(): String = pointSeparator

    fun accentColor(): Int = accent
}
