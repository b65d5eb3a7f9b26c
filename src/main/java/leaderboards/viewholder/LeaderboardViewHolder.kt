/*
 * Binds one leaderboard card in a RecyclerView list: title, label, optional community title, an
 * empty state or a ranks list, and a click that opens the details screen. bind takes an attribute
 * leaderboard item, fills the shared details through bindLeaderboardDetails and then sets the
 * first data attribute. bindRanks builds a fresh rank adapter on every bind and submits the top
 * ranks, adding the current user's rank when it falls outside them.
 */
package leaderboards.viewholder

import android.content.Intent
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.leaderboard.LeaderboardRankAdapter
import app.leaderboard2.LeaderboardItem
import app.leaderboard2.createRankItems
import app.ui.ThemeConfigProvider
import app.ui.binding.ItemLeaderboardBinding
import com.evrinex.core.leaderboards.model.Leaderboard
import com.evrinex.core.leaderboards.model.RankExtra
import com.evrinex.evrinex.core.leaderboards.view.LeaderboardDetailsScreen
import com.yanbal.android.maya.pe.R

class LeaderboardViewHolder(
    itemView: View,
    private val labelName: String,
    private val styleUtils: ThemeConfigProvider,
    private val onProfileClick: (userId: Long) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    private val binding = ItemLeaderboardBinding.bind(itemView)

    fun bind(leaderboardItem: LeaderboardItem) {
        // bind accepts only AttributeLeaderboard items; any other LeaderboardItem subtype makes
        // this cast throw.
        val leaderboard = (leaderboardItem as LeaderboardItem.AttributeLeaderboard).leaderboard
        val hasEmptyAttributes = leaderboard.dataAttributes.isNullOrEmpty()
        bindLeaderboardDetails(binding, leaderboard)
        // Only the first attribute is shown; a null or empty attribute list clears the text so a
        // recycled row shows no stale value.
        binding.attributeText.text =
            if (hasEmptyAttributes) "" else leaderboard.dataAttributes?.first()
    }

    fun bindLeaderboardDetails(binding: ItemLeaderboardBinding, leaderboard: Leaderboard) {
        binding.leaderboardTitle.text = leaderboard.leaderboardTitle
        binding.labelText.text = labelName

        // Both branches set visibility and text, so a reused view holder never keeps the previous
        // leaderboard's community title.
        with(binding.communityTitle) {
            if (!leaderboard.communityTitle.isNullOrBlank()) {
                visibility = View.VISIBLE
                text = leaderboard.communityTitle
            } else {
                visibility = View.GONE
                text = ""
            }
        }

        // Content and empty state are mutually exclusive: null or empty topRanks hides the content
        // and shows the empty state.
        binding.contentContainer.isVisible = !leaderboard.topRanks.isNullOrEmpty()
        binding.emptyStateContainer.isGone = !leaderboard.topRanks.isNullOrEmpty()

        binding.emptyStateTitle.setTranslatedText(R.string.feed_list_no_feed_title, -1)
        binding.emptyStateMessage.setTranslatedText(R.string.feed_list_no_feed_message, -1)
        bindRanks(binding, leaderboard)

        binding.leaderboardContainer.setOnClickListener { view ->
            itemView.context.run {
                val intent = Intent(this, LeaderboardDetailsScreen::class.java)
                intent.putExtra("leaderboard_extra", leaderboard)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

                startActivity(intent)
            }
        }
    }

    private fun bindRanks(binding: ItemLeaderboardBinding, leaderboard: Leaderboard) {
        val currentUserRank = leaderboard.currentUserRank
        val ranks = leaderboard.topRanks?.toMutableList()
        val extraData = RankExtra(
            currentUserRank = currentUserRank,
            leaderboardId = leaderboard.id, leaderboardType = leaderboard.leaderboardType
        )

        // A new adapter and layout manager are attached on each bind, so no rank list carries over
        // between recycled rows.
        val adapter = LeaderboardRankAdapter(
            extraData, styleUtils, onProfileClick
        )
        binding.ranksList.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
        binding.ranksList.adapter = adapter

        ranks?.let {
            // Append the current user's rank when it lies outside the shown top ranks
            if (currentUserRank != null &&
                it.isNotEmpty() &&
                currentUserRank.rank !in it.first().rank..it.last().rank &&
                currentUserRank.rank > 3
            ) {
                ranks.add(currentUserRank)
            }

            // When topRanks is null nothing is submitted, leaving the fresh adapter empty.
            adapter.submitList(ranks.createRankItems(leaderboard.leaderboardType, false))
        }
    }

}
