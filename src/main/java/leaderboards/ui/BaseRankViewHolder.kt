/*
 * Binds one leaderboard rank row: the rank number, the participant count, avatars of the top
 * participants with level-colored borders, and up to three attribute texts. Subclasses call
 * bindRankDetails and then bindAttributes from their own bind. A tap on the content opens
 * RankDetailsScreen with the RankExtra under "multiple_rank_extra". Rows are recycled, so every
 * bind resets visibility and clears avatar slots it does not fill.
 */
package leaderboards.ui

import android.content.Intent
import android.graphics.Color
import android.view.View
import app.ui.binding.UserRankItemBinding
import app.ui.listeners.ImageLoadCallbacks
import app.ui.toPx
import com.evrinex.core.leaderboards.model.Rank
import com.evrinex.core.leaderboards.model.RankExtra
import com.evrinex.evrinex.core.common.utils.loadResizedImageWithCallback
import com.evrinex.evrinex.core.leaderboards.view.RankDetailsScreen
import com.yanbal.android.maya.pe.R
import de.hdodenhof.circleimageview.CircleImageView
import ui.viewholder.BaseViewHolder

abstract class BaseRankViewHolder(itemView: View) :
    BaseViewHolder(itemView) {

    protected val binding: UserRankItemBinding = UserRankItemBinding.bind(itemView)
    /**
     * The slot index matches the index in topPositions, so the first top position goes to the
     * first id.
     */
    private val doubleAvatarIds = arrayListOf(R.id.double1, R.id.double2)
    private val tripleAvatarIds = arrayListOf(R.id.triple1, R.id.triple2, R.id.triple3)

    /**
     * Width and height are the same size. The border is set only once the image has loaded.
     */
    private fun loadAvatar(avatar: String?, view: CircleImageView, size: Int, color: String?) =
        loadResizedImageWithCallback(
            avatar,
            view,
            size,
            size,
            BorderColorCallback(color, view)
        )

    private fun onRankClick(rankExtra: RankExtra, itemView: View) {
        val intent = Intent(this.itemView.context, RankDetailsScreen::class.java)
        intent.putExtra("multiple_rank_extra", rankExtra)
        // NEW_TASK lets startActivity run even when the view's context is not an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        this.itemView.context.startActivity(intent)
    }

    protected fun bindRankDetails(rankExtra: RankExtra, isExpanded: Boolean) {
        // With no selected rank, the method returns before touching any view, so the row keeps its
        // old content.
        val rank = rankExtra.selectedRank ?: return
        val myRank = rankExtra.currentUserRank

        binding.userRank.text = rank.rank.toString()

        val doubleAvatarSize: Int =
            itemView.context.resources.getDimension(R.dimen.image_view_34)
                .toInt()
        val tripleAvatarSize: Int =
            itemView.context.resources.getDimension(R.dimen.image_view_32)
                .toInt()

        binding.usersCount.setTranslatedText(R.string.link_count_users, rank.participantsCount)
        binding.arrowNavigate.visibility = if (isExpanded) View.VISIBLE else View.GONE

        val topPositions = rank.topPositions
        val topSize = topPositions?.size ?: 0
        // Exactly two top positions use the double layout. Any other count, including zero or more
        // than three, uses the triple layout.
        binding.tripleAvatar.visibility = if (topSize != 2) View.VISIBLE else View.GONE
        binding.doubleAvatar.visibility = if (topSize == 2) View.VISIBLE else View.GONE
        // Clears triple slots past topSize so a recycled row shows no stale avatar. For example,
        // topSize 1 clears triple2 and triple3 and then loads only triple1.
        tripleAvatarIds.drop(topSize).forEach { id ->
            val view = itemView.findViewById<CircleImageView>(id)
            view.setImageDrawable(null)
            view.borderWidth = 0
        }
        if (topSize == 2)
            topPositions?.take(2)?.forEachIndexed { index, rankPosition ->
                val avatar = rankPosition.participant?.avatar
                loadAvatar(
                    avatar,
                    itemView.findViewById(doubleAvatarIds[index]),
                    doubleAvatarSize,
                    rankPosition.participant?.level?.color
                )
            }
        else
            topPositions?.take(3)?.forEachIndexed { index, rankPosition ->
                val avatar = rankPosition.participant?.avatar
                loadAvatar(
                    avatar,
                    itemView.findViewById(tripleAvatarIds[index]),
                    tripleAvatarSize,
                    rankPosition.participant?.level?.color
                )
            }
        binding.contentLayout.setOnClickListener { onRankClick(rankExtra, it) }
    }

    protected fun bindAttributes(rank: Rank, isExpanded: Boolean) {
        val attributes = rank.dataAttributeValues
        val firstValue = attributes?.getOrNull(0)
        // The first attribute shows whether or not the row is expanded.
        binding.firstAttribute.visibility =
            if (firstValue.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.firstAttribute.text = firstValue

        // The second and third attributes are hidden first, so a collapsed or short list never
        // shows leftovers. For example, expanded with ["A", "", "C"] shows A, hides the blank
        // second, and shows C.
        binding.secondAttribute.visibility = View.GONE
        binding.thirdAttribute.visibility = View.GONE
        if (isExpanded) {
            val attrCount = attributes?.size ?: 0
            if (attrCount > 1) {
                val value = attributes?.get(1)
                binding.secondAttribute.visibility = if (value.isNullOrBlank()) View.GONE else View.VISIBLE
                binding.secondAttribute.text = value
            }
            if (attrCount > 2) {
                val value = attributes?.get(2)
                binding.thirdAttribute.visibility = if (value.isNullOrBlank()) View.GONE else View.VISIBLE
                binding.thirdAttribute.text = value
            }
        }
    }

    // Draws the participant's level color as the avatar border once the image is loaded
    class BorderColorCallback(
        private val borderColor: String?,
        private val view: CircleImageView
    ) : ImageLoadCallbacks {
        override fun onSuccess() {
            if (borderColor != null) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
                // When borderColor is null, the width is reset to 0 to clear any border from a
                // recycled row.
                view.borderColor = Color.parseColor(borderColor)
                view.borderWidth = 2.toPx()
            } else {
                view.borderWidth = 0
            }
        }
    }

}
