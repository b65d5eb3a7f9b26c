/*
 * Binds a Leaderboard into a card with a cover image, a description that collapses to three lines
 * with a show more toggle, attribute labels and a community filter chip. Tapping the chip opens a
 * ListFilterDialog. The applied selection comes back through onCommunityFiltersChanged, which
 * updates the leaderboard's filters, restyles the chip and passes the checked ids to idsListener.
 * bindLeaderboard must run before any filter change because leaderboard is lateinit.
 */
package leaderboard.ui

import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import todo.filter.ListFilterDialog
import app.leaderboard.FilterListener
import app.ui.DrawableColorUtils
import app.ui.binding.LeaderboardBinding
import com.evrinex.core.common.refactor.CommonFilterItem
import com.evrinex.core.community.model.CommunityFilter
import com.evrinex.core.leaderboards.model.Leaderboard
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView
import com.evrinex.evrinex.core.common.utils.loadImage
import com.yanbal.android.maya.pe.R
import ui.viewholder.BaseViewHolder

class LeaderboardViewHolder(
    itemView: View,
    private val brandSecondaryColor: Int,
    private val supportFragmentManager: FragmentManager?,
    private val idsListener: FilterListener?,
) : BaseViewHolder(itemView), FilterListener {
    private val binding: LeaderboardBinding = LeaderboardBinding.bind(itemView)

    /**
     * Holds the checked community ids as strings, or null when none is checked. Only
     * onCommunityFiltersChanged fills it.
     */
    private var selectedCommunityIds: ArrayList<String>? = null
    /**
     * Holds the currently checked filters and is refilled on each bind and each dialog apply. Its
     * size picks the chip's colors and text.
     */
    private val selectedFilters = arrayListOf<CommunityFilter>()
    /**
     * Holds the ids of the three attribute labels. bindAttributes indexes this list by attribute
     * position, so at most three attributes fit.
     */
    private val attributeTextViews = arrayListOf(
        R.id.first_attribute_name,
        R.id.second_attribute_name,
        R.id.third_attribute_name
    )

    /**
     * Neutral chip colors, resolved in bindLeaderboard and used by applyColors when nothing is
     * selected.
     */
    private var backgroundColor: Int = 0
    private var textColor: Int = 0
    private var expanded = false

    private lateinit var leaderboard: Leaderboard

    /**
     * Flips expanded. The expanded state shows every line, the show less label and an arrow turned
     * 180 degrees. The collapsed state returns to three lines, show more and 0 degrees.
     */
    private fun onShowMoreClicked(holder: LeaderboardViewHolder, binding: LeaderboardBinding, view: View) {
        holder.expanded = !holder.expanded

        if (holder.expanded) {
            binding.leaderboardDescription.maxLines = Int.MAX_VALUE
            binding.showMoreButton.setTranslatedText(R.string.button_show_less, -1)
            binding.showMoreArrow.animate().rotation(180f)
        } else {
            binding.leaderboardDescription.maxLines = 3
            binding.showMoreButton.setTranslatedText(R.string.button_show_more, -1)
            binding.showMoreArrow.animate().rotation(0f)
        }
    }

    /**
     * lineCount is valid only after layout, which is why bindLeaderboard posts this call. A
     * five-line description is clamped to three lines and the toggle is shown; a two-line
     * description hides the toggle.
     */
    private fun updateShowMore(binding: LeaderboardBinding, textView: TextView) {
        binding.showMoreContainer.apply {
            visibility = if (textView.lineCount > 3) {
                textView.maxLines = 3
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * i is the number of selected filters. A count of 0 gives the neutral background, icon and
     * text colors. Any other count gives a brand secondary background at 16% alpha with a
     * brand-colored icon and text. If the layout has no background, nothing changes.
     */
    private fun applyColors(
        layout: RelativeLayout,
        view: ImageView,
        view1: TranslatableCompatTextView,
        i: Int
    ) {
        layout.background?.also {
             if (i == 0) {
                DrawableColorUtils.tintDrawable(
                    layout.background,
                    backgroundColor,
                    0
                )

                view.setColorFilter(
                    textColor,
                    PorterDuff.Mode.SRC_ATOP
                )

                view1.setTextColor(textColor)
            } else {
                DrawableColorUtils.tintDrawable(
                    layout.background,
                    DrawableColorUtils.withAlpha(brandSecondaryColor, 0.16f),
                    0
                )

                view.setColorFilter(
                    brandSecondaryColor
                )

                view1.setTextColor(
                    brandSecondaryColor
                )
            }
        }

    }

    /**
     * No selection shows the all-communities label, and one selection shows that filter's title.
     * Two or more show the plural label with the count, for example 3 when three are selected.
     */
    private fun bindCommunitiesText(
        list: MutableList<CommunityFilter>,
        view: TranslatableCompatTextView
    ) {
        if (list.isNotEmpty()) {
            if (list.size == 1) {
                view.text =
                    list[0].title
            } else {
                view.setTranslatedText(
                    R.string.label_community_plural,
                    list.size
                )
            }
        } else {
            view.setTranslatedText(
                R.string.label_all_communities,
                -1
            )
        }
    }

    /**
     * Label i receives attribute i and becomes visible. A null list leaves the labels as they are;
     * bindLeaderboard has already hidden them.
     */
    private fun bindAttributes(list: List<String>?) {
        list?.forEachIndexed { index, item ->
            val textView = itemView.findViewById<TextView>(attributeTextViews[index])
            textView.text = item
            textView.visibility = View.VISIBLE
        }
    }

    /**
     * The colors and text come from selectedFilters, and list only feeds the dialog. Each call
     * replaces the click listener, so the dialog opens with the list from the latest call.
     */
    private fun bindCommunitiesFilter(list: List<CommunityFilter>) {
        binding.apply {
            applyColors(
                communitiesFilterRoot,
                communitiesArrowIcon,
                communitiesFilter,
                selectedFilters.size
            )

            bindCommunitiesText(
                selectedFilters,
                communitiesFilter
            )

            communitiesFilterRoot.setOnClickListener { view ->
                openCommunityFilter(
                    this@LeaderboardViewHolder,
                    list,
                    view
                )
            }
        }
    }

    private fun openCommunityFilter(
        holder: LeaderboardViewHolder,
        communityFilters: List<CommunityFilter>,
        view: View
    ) {
        // Each filter is passed through copy(), so the dialog works on its own objects rather than
        // the ones the leaderboard holds.
        val dialog = ListFilterDialog<CommunityFilter>().apply {

            arguments = bundleOf(
                "filters_list" to communityFilters.map { it.copy() },
                "filters_title" to R.string.label_communities,
            )

            setOnApplyListener {
                holder.onCommunityFiltersChanged(it)
            }

        }

        // Without a fragment manager, the dialog is built but never shown.
        val fragmentManager = supportFragmentManager ?: return
        dialog.show(
            fragmentManager,
            "ListFilterSelector")

    }

    override fun onFiltersChanged(list: List<String>) {
        super.onFiltersChanged(list)
    }

    fun bindLeaderboard(leaderboard: Leaderboard?) {
        if(leaderboard == null) return

        this.leaderboard = leaderboard
        selectedFilters.clear()
        // The selection is rebuilt from the leaderboard's own isChecked flags, so a recycled
        // holder does not keep another leaderboard's selection.
        leaderboard.communityFilters?.filterTo(selectedFilters) { it.isChecked }

        backgroundColor = ContextCompat.getColor(itemView.context, R.color.n50)
        textColor = ContextCompat.getColor(itemView.context, R.color.n500)
        binding.nameLabel.setTranslatedText(R.string.label_name, -1)
        binding.participantsLabel.setTranslatedText(R.string.label_participants, -1)
        binding.showMoreButton.setTranslatedText(R.string.button_show_more, -1)
        binding.showMoreButton.setTextColor(brandSecondaryColor)

        binding.showMoreArrow.setColorFilter(
            brandSecondaryColor,
            PorterDuff.Mode.SRC_ATOP
        )

        if (!leaderboard.communityFilters.isNullOrEmpty()) {
            binding.participantsContainer.visibility = View.VISIBLE
            bindCommunitiesFilter(
                leaderboard.communityFilters ?: ArrayList()
            )
        } else {
            binding.participantsContainer.visibility = View.GONE
        }

        binding.showMoreContainer.setOnClickListener {
            onShowMoreClicked(
                this,
                binding,
                it
            )
        }

        // A recycled holder may still be expanded or clamped from an earlier leaderboard.
        // Resetting the state and lifting maxLines lets the full text lay out, so the posted
        // updateShowMore sees the real line count.
        expanded = false
        binding.showMoreArrow.rotation = 0f
        binding.leaderboardDescription.maxLines = Int.MAX_VALUE
        binding.leaderboardDescription.text = leaderboard.description
        binding.leaderboardDescription.visibility =
            if (leaderboard.description == null) {
                View.GONE
            } else {
                View.VISIBLE
            }

        // Every attribute label is hidden first, because only TYPE_ATTRIBUTE shows labels and a
        // recycled row may still show labels from an earlier bind.
        attributeTextViews.forEach { itemView.findViewById<TextView>(it).visibility = View.GONE }
        when (leaderboard.leaderboardType) {
            Leaderboard.LeaderboardType.TYPE_ATTRIBUTE -> {
                bindAttributes(leaderboard.dataAttributes)
            }
            else -> {
            }
        }

        binding.leaderboardDescription.apply {
            // post runs the check after the pending layout pass, when lineCount is valid.
            post { updateShowMore(binding, this) }
        }

        loadImage(
            leaderboard.cover,
            binding.leaderboardCover,
            binding.leaderboardCover.layoutParams.width,
            binding.leaderboardCover.layoutParams.height
        )
    }

    /**
     * Runs when the dialog applies a selection. It stores every CommunityFilter from the result
     * and casts each checked entry to CommunityFilter. For example, A checked with id 5, B
     * unchecked and C checked with id 9 give selectedFilters [A, C], ids ["5", "9"] and the plural
     * label with 2.
     */
    fun onCommunityFiltersChanged(filters: List<CommonFilterItem>) {
        leaderboard.communityFilters = ArrayList(filters.filterIsInstance<CommunityFilter>())

        selectedCommunityIds = ArrayList()
        selectedFilters.clear()

        filters.forEach { filter ->
            if (filter.isChecked) {
                val communityFilter = filter as CommunityFilter
                selectedFilters.add(communityFilter)
                selectedCommunityIds?.add(communityFilter.communityId.toString())
            }
        }

        // An empty selection becomes null, and idsListener then receives an empty list.
        if (selectedCommunityIds?.isEmpty() == true) {
            selectedCommunityIds = null
        }

        binding.apply {
            applyColors(
                communitiesFilterRoot,
                communitiesArrowIcon,
                communitiesFilter,
                selectedFilters.size
            )

            bindCommunitiesText(
                selectedFilters,
                communitiesFilter
            )
        }

        val list = arrayListOf<CommunityFilter>()
        filters.forEach { filter ->
            if (filter is CommunityFilter) {
                list.add(
                    filter
                )
            }
        }

        // Rebinding with the new list makes the next tap open the dialog with the applied checked
        // states.
        bindCommunitiesFilter(
            list
        )

        idsListener?.onFiltersChanged(selectedCommunityIds ?: arrayListOf())
    }
}
