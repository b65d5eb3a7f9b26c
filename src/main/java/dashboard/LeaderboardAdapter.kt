/*
 * Shows leaderboard rows in a RecyclerView through a ListAdapter that diffs rows with
 * LeaderboardDiffCallback. Each view holder binds the avatar, name and points for a row and
 * highlights the row whose user id matches the current profile. When isUserClicked is set, tapping
 * a row opens the profile screen for that user. The configuration and current profile managers
 * come from Koin, and each holder reads them lazily once.
 */
package dashboard

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evrinex.core.widget.model.LeaderboardData
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.profile.refactor.CurrentProfileManager
import com.evrinex.evrinex.core.common.utils.loadImage
import com.evrinex.evrinex.core.profile.presentation.ProfileScreen
import com.yanbal.android.maya.pe.R
import app.ui.binding.UserPointsBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.ui.DrawableColorUtils

class LeaderboardAdapter(
    val isUserClicked: Boolean,
) : ListAdapter<LeaderboardData, LeaderboardAdapter.LeaderboardViewHolder>(LeaderboardDiffCallback()), KoinComponent {
    private val configurationsManager: ConfigurationsManager by inject()
    private val currentProfileManager: CurrentProfileManager by inject()
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): LeaderboardViewHolder {
        val itemView =
            LayoutInflater.from(
                parent.context,
            ).inflate(R.layout.item_widget_leaderboard, parent, false)
        return LeaderboardViewHolder(itemView)
    }

    override fun onBindViewHolder(
        holder: LeaderboardViewHolder,
        position: Int,
    ) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class LeaderboardViewHolder(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView) {
        private val binding: UserPointsBinding = UserPointsBinding.bind(itemView)

        private val kpiColor by lazy {
            ContextCompat.getColor(itemView.context, R.color.kpi_color)
        }

        private val backgroundColor by lazy {
            ContextCompat.getColor(itemView.context, R.color.background_color)
        }

        private val highlightBackground by lazy {
            ContextCompat.getDrawable(itemView.context, R.drawable.rounded_border_fields)
        }

        private val defaultBackground by lazy {
            ContextCompat.getDrawable(itemView.context, R.drawable.rounded_border_fields)
        }
        /**
         * Because this is lazy, each holder reads the configuration on its first bind and never
         * sees later changes.
         */
        val configuration by lazy { configurationsManager.configuration }

        /**
         * The color comes from the configured secondary color string, parsed by Color.parseColor.
         * If any link in the chain is null, the brand_secondary resource is used instead.
         */
        val secondaryColor by lazy {
            configuration?.config?.parameters?.colorSecondary?.value?.let { color ->
                Color.parseColor(color)
            } ?: ContextCompat.getColor(itemView.context, R.color.brand_secondary)
        }

        /**
         * Like the configuration, the current user is read once per holder, so a profile switch
         * after that first read is not seen.
         */
        val currentUser by lazy { currentProfileManager.currentUser }

        fun bind(leaderboardData: LeaderboardData) {
            binding.pointsIcon.setColorFilter(kpiColor)

            // The highlight drawable is tinted with the secondary color after adjustAlpha with
            // 0.16f. The default drawable is tinted with the plain background color.
            DrawableColorUtils.tintDrawable(
                highlightBackground,
                DrawableColorUtils.adjustAlpha(secondaryColor, 0.16f),
                0,
            )
            DrawableColorUtils.tintDrawable(defaultBackground, backgroundColor, 0)

            // The avatar is loaded at the size given by the view's layout params rather than a
            // measured size.
            loadImage(
                url = leaderboardData.user?.avatar,
                imageView = binding.userAvatar,
                width = binding.userAvatar.layoutParams.width,
                height = binding.userAvatar.layoutParams.height,
            )

            binding.userName.text = leaderboardData.user?.fullName
            binding.pointCount.text = leaderboardData.totalPoints
            // With no current user, this block is skipped, so the divider and background keep
            // whatever this recycled view was last given. For the matching user, the divider is
            // hidden and the highlight background is used.
            currentUser?.let {
                val isCurrentUser = it.id == leaderboardData.user?.id
                binding.divider.visibility = if (isCurrentUser) View.GONE else View.VISIBLE
                binding.container.background =
                    if (isCurrentUser) highlightBackground else defaultBackground
            }
            if (isUserClicked) binding.container.setOnClickListener { onItemClick(leaderboardData, this) }
        }

        /**
         * Opens ProfileScreen from the row's context and passes the tapped user's id under the
         * "user_id_extra" key. The id may be null.
         */
        private fun onItemClick(
            leaderboardData: LeaderboardData,
            holder: LeaderboardViewHolder,
        ) {
            val userId = leaderboardData.user?.id
            Intent(
                holder.itemView.context,
                ProfileScreen::class.java,
            ).apply {
                putExtra("user_id_extra", userId)
                holder.itemView.context.startActivity(this)
            }
        }
    }
}
