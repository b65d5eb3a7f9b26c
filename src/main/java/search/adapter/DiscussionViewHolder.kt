/*
 * Binds a discussion to a search result row: the author's avatar, the title and a byline built
 * from the author name, a separator and the creation time. The time is parsed from an ISO string
 * to epoch seconds, then formatted as relative time in the locale from the injected translations
 * manager. Taps report the row position and discussion id through onEvent.
 */
package search.adapter

import android.annotation.SuppressLint
import android.view.View
import app.content2.formatRelativeTime
import app.content2.parseIsoToEpochSeconds
import app.search.ItemClickAction
import app.ui.binding.DiscussionItemBinding
import com.evrinex.core.discussions.model.Discussion
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.evrinex.core.common.utils.loadImage
import com.yanbal.android.maya.pe.R
import org.koin.core.component.inject

class DiscussionViewHolder(
    itemView: View,
    private val onEvent: (ItemClickAction) -> Unit
) : BaseViewHolder(itemView) {

    private val translationsManager: TranslationsManager by inject()

    /**
     * Lazy, so the string resource is read once, on the first access, from the row's context.
     */
    private val separator by lazy {
        itemView.context.getString(R.string.point_separator)
    }

    private val binding = DiscussionItemBinding.bind(itemView)

    @SuppressLint("SetTextI18n")
    fun bind(discussion: Discussion) = binding.run {
        val author = discussion.author
        loadImage(author?.avatar, ivUser, ivUser.layoutParams.width, ivUser.layoutParams.height)

        val createAt = discussion.createdAt.parseIsoToEpochSeconds().formatRelativeTime(
            translationsManager.getParsedLocale()
        )
        // With an author name the byline is name, separator and time joined by spaces; without one
        // it is the time alone.
        tvAuthor.text = discussion.author?.fullName?.let {
            "$it $separator $createAt"
        } ?: "$createAt"

        tvDiscussionTitle.text = discussion.title

        itemContainer.setOnClickListener {
            onEvent(ItemClickAction.OnDiscussionClick(itemIndex = getBindingAdapterPosition(), discussionId = discussion.id))
        }
    }
}
