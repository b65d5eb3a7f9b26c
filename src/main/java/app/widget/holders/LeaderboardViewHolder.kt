/*
 * Binds one leaderboard entry row. It themes the row with three hex colors read from
 * configuration, loads the user's avatar with a level-colored border, and fills in the name, rank
 * and leaderboard title. It then shows either total points or the raw value. The colors are read
 * once when the holder is constructed, so a later configuration change reaches only holders
 * created afterwards. A tinted arrow opens LeaderboardDetailsScreen for the entry's leaderboard.
 */
package app.widget.holders

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.ViewUtils
import app.ui.DrawableColorUtils
import app.ui.binding.CommunityItemBinding
import com.evrinex.core.widget.model.LeaderboardData
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.evrinex.core.common.utils.loadImage
import com.evrinex.evrinex.core.leaderboards.view.LeaderboardDetailsScreen
import com.yanbal.android.maya.pe.R

class LeaderboardViewHolder(
    itemView: View,
    configurationManager: ConfigurationsManager
) : RecyclerView.ViewHolder(itemView) {

    private val binding: CommunityItemBinding = CommunityItemBinding.bind(itemView)

    /**
     * Each color is a hex string or null. A null leaves the matching view as it is, while a
     * malformed string makes Color.parseColor throw when bind runs.
     */
    private val primaryColor = configurationManager.configuration?.config?.parameters?.colorSecondaryP050?.value
    private val accentColor = configurationManager.configuration?.config?.parameters?.colorSecondaryP100?.value
    private val secondaryTextColor = configurationManager.configuration?.config?.parameters?.colorSecondaryP600?.value

    private val iconColor by lazy {
        ContextCompat.getColor(itemView.context, R.color.icon_action_secondary)
    }

    fun bind(leaderboardData: LeaderboardData, showValue: Boolean) {

        // Apply colors for the view based on configurations
        if (primaryColor != null) binding.bottomContainer.setBackgroundColor(Color.parseColor(primaryColor))
        if (accentColor != null) {
            // mutate() gives this view its own background drawable before tinting, so the tint
            // does not spread to other views that share the same drawable state.
            DrawableColorUtils.applyTint(binding.rankLabel.background.mutate(), Color.parseColor(accentColor), 0)
        }
        if (secondaryTextColor != null) binding.rankLabel.setTextColor(Color.parseColor(secondaryTextColor))

        loadImage(
            leaderboardData.user?.avatar,
            binding.avatar,
            binding.avatar.layoutParams.width,
            binding.avatar.layoutParams.height
        )

        // The avatar border is only set when the user has a level color; otherwise it is cleared.
        binding.avatar.setBorderWidth(0)
        val colorHex = leaderboardData.user?.level?.color
        colorHex?.let { hex ->
            binding.avatar.setBorderWidth(DrawableColorUtils.dpToPx(2))
            binding.avatar.setBorderColor(Color.parseColor(hex))
        }

        binding.userFullName.text = leaderboardData.user?.fullName
        binding.rankLabel.text = leaderboardData.rank.toString()
        binding.title.text = leaderboardData.leaderboard?.title

        binding.arrowNavigateToCommunity.setVisibility(View.VISIBLE)
        // The icon color resource is resolved lazily on the first bind and reused by later binds
        // of this holder.
        binding.arrowNavigateToCommunity.setColorFilter(ViewUtils.createColorFilter(iconColor))
        binding.arrowNavigateToCommunity.setOnClickListener(
            View.OnClickListener { v: View? ->
                openLeaderboardDetails(this, leaderboardData, v)
            }
        )
        // When showValue is false, the star icon is shown next to the totalPoints text. When it is
        // true, the numeric value is shown instead, so value 42 displays "42".
        if (!showValue) {
            binding.starIcon.setVisibility(View.VISIBLE)
            binding.pointsLabel.text = leaderboardData.totalPoints
        } else {
            binding.pointsLabel.text = leaderboardData.value.toString()
        }
    }

    companion object {
        private fun openLeaderboardDetails(
            holder: LeaderboardViewHolder,
            leaderboardData: LeaderboardData,
            v: View?
        ) {
            val intent = Intent(holder.itemView.context, LeaderboardDetailsScreen::class.java)
            intent.putExtra(
                "leaderboard_id_extra",
                leaderboardData.leaderboard?.id.toString()
            )
            // NEW_TASK allows the start from a context that is not an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            holder.itemView.context.startActivity(intent)
        }
    }
}
