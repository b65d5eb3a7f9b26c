/*
 * Renders a list of users with an avatar, a name, a progress figure against a shared goal, a goal
 * check mark and, when allowed, a link to the user's profile. The configuration is read once per
 * adapter through a Koin-injected ConfigurationsManager, and each holder derives its check-mark
 * color from it lazily. Every bind resets the click listener and the divider so that recycled rows
 * carry nothing over from their previous user.
 */
package dashboard

import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.dpToPx
import app.ui.formatWithSpaces
import app.ui.listeners.ImageLoadCallbacks
import app.ui.srcAtopFilter
import com.evrinex.core.config.model.Configuration
import com.evrinex.core.widget.model.HeadcountUser
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.evrinex.core.common.utils.loadResizedImageWithCallback
import com.evrinex.evrinex.core.profile.presentation.ProfileScreen
import com.yanbal.android.maya.pe.R
import app.ui.binding.UserItemBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * goalValue is the same for every row and forms the denominator of each progress figure.
 */
class HeadcountAdapter(private val goalValue: Float) :
    ListAdapter<HeadcountUser, HeadcountAdapter.HeadcountViewHolder>(
        HeadcountDiffCallback()
    ),
    KoinComponent {
    private val configurationsManager: ConfigurationsManager by inject()
    /**
     * Read lazily on first use, so the manager is queried only when a holder first needs the
     * success color, and not again.
     */
    private val configuration: Configuration? by lazy {
        configurationsManager.configuration
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeadcountViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_headcount_user, parent, false)
        return HeadcountViewHolder(view)
    }

    override fun onBindViewHolder(holder: HeadcountViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class HeadcountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = UserItemBinding.bind(itemView)

        /**
         * Uses the configured hex color if present, otherwise the green resource; Color.parseColor
         * throws on a string it cannot parse. It is computed once per holder.
         */
        private val successColor by lazy {
            configuration?.config?.parameters?.colorSuccess?.value?.let { Color.parseColor(it) }
                ?: ContextCompat.getColor(itemView.context, R.color.green_background)
        }

        fun bind(headcountUser: HeadcountUser) {
            loadResizedImageWithCallback(headcountUser.avatarUrl, binding.avatar, binding.avatar.layoutParams.width, binding.avatar.layoutParams.height,
                object : ImageLoadCallbacks {
                    // The border is applied only after a successful load: 2 dp in the user's level
                    // color, or width 0 when there is none.
                    override fun onSuccess() {
                        headcountUser.levelColor?.let {
                            binding.avatar.setBorderColor(Color.parseColor(it))
                            binding.avatar.setBorderWidth(dpToPx(2))
                        } ?: binding.avatar.setBorderWidth(0)
                    }
                })

            // With no fullName, first and last name are joined by a space, and a null part is left
            // out.
            binding.fullName.text = headcountUser.fullName ?: listOfNotNull(headcountUser.firstName, headcountUser.lastName).joinToString(" ")

            binding.checkMark.visibility = if (headcountUser.goalAchieved) View.VISIBLE else View.GONE
            binding.checkMark.colorFilter = srcAtopFilter(successColor)

            val targetValue = headcountUser.targetValue?.toFloat() ?: 0f
            // Whole numbers drop the decimal: 12.0 shows as 12, 12.5 stays 12.5, and a null target
            // shows 0.
            val formattedTargetValue = if (targetValue % 1 == 0f) targetValue.toInt() else targetValue
            // A zero goal becomes an Int so that the "/goal" suffix is skipped below
            val formattedGoalValue = if (goalValue == 0f) goalValue.toInt() else goalValue
            val spannableCurrent = SpannableString(formattedTargetValue.toString()).apply {
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(itemView.context, R.color.primary_text_color)),
                    0, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
            binding.progress.text = spannableCurrent

            // A nonzero goal stays a boxed Float, which never equals the Int 0, so the suffix is
            // appended; only the converted zero goal skips it.
            if (formattedGoalValue != 0) {
                val spannableGoal = SpannableString("/${formatWithSpaces(formattedGoalValue)}").apply {
                    setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(itemView.context, R.color.secondary_text_color)),
                        0, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
                binding.progress.append(spannableGoal)
            }

            if (headcountUser.canReadProfile) {
                binding.root.setOnClickListener {
                    val intent = Intent(itemView.context, ProfileScreen::class.java).apply {
                        putExtra("user_id_extra", headcountUser.id)
                        // Lets the start succeed even if the context is not an Activity.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    itemView.context.startActivity(intent)
                }
            } else {
                // Cleared so that a recycled row does not keep the previous user's profile link.
                binding.root.setOnClickListener(null)
            }

            // Hides the divider under the last row: with 5 items, position 4 gives 4 + 1 == 5.
            binding.divider.visibility = if (bindingAdapterPosition + 1 == currentList.size) View.GONE else View.VISIBLE
        }
    }
}
