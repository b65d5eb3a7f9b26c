package app.chat.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.content2.formatRelativeTime
import app.content2.parseIsoToEpochSeconds
import app.ui.binding.ConversationItemBinding
import app.ui.dpToPx
import app.ui.listeners.ImageLoadCallbacks
import app.ui.setDrawableTint
import com.evrinex.core.chat.model.Conversation
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.data.user.manager.UserDataManager
import com.evrinex.evrinex.core.common.utils.loadImage
import com.evrinex.evrinex.core.common.utils.loadResizedImageWithCallback
import com.squareup.picasso.Picasso
import com.yanbal.android.maya.pe.R
import org.jsoup.Jsoup
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ConversationViewHolder(
    itemView: View,
    private val onConversationClicked: (Long) -> Unit
) : RecyclerView.ViewHolder(itemView), KoinComponent {

    private val configurationsManager: ConfigurationsManager by inject()

    private val configuration by lazy {
        configurationsManager.configuration
    }

    private val translationsManager: TranslationsManager by inject()
    private val locale by lazy {
        translationsManager.getParsedLocale()
    }

    private val userDataManager: UserDataManager by inject()
    private val currentUserId by lazy {
        userDataManager.currentUser?.id
    }

    val brandSecondaryColor: Int by lazy {
        configuration?.config?.parameters?.colorSecondary?.value?.let { Color.parseColor(it) }
            ?: ContextCompat.getColor(itemView.context, R.color.brand_secondary)
    }

    private val binding: ConversationItemBinding = ConversationItemBinding.bind(itemView)

    fun bindConversation(conversation: Conversation) {
        with(binding) {
            val participants = conversation.participants
            val lastMessage = conversation.lastMessage

            val isGroup = participants.size > 2
            avatar.visibility = if (!isGroup) View.VISIBLE else View.GONE
            groupAvatarHolder.visibility = if (isGroup) View.VISIBLE else View.GONE

            if (!isGroup) {
                val recipient = participants.firstOrNull { it.id != currentUserId } ?: return
                name.text = recipient.fullName
                val avatarUrl = recipient.avatar

                avatar.borderWidth = 0
                loadResizedImageWithCallback(
                    avatarUrl,
                    avatar,
                    avatar.layoutParams.width,
                    avatar.layoutParams.height,
                    object : ImageLoadCallbacks {
                        override fun onSuccess() {
                            recipient.level?.let {
                                avatar.borderColor = Color.parseColor(it.color)
                                avatar.borderWidth = dpToPx(2)
                            }
                        }
                    })
            } else {
                name.setText(R.string.label_groups)

                participants.forEachIndexed { index, user ->
                    when (index) {
                        // The first four participants fill the holder's avatar slots.
                        in 0..3 -> groupAvatarHolder.getChildAt(index) as? ImageView
                        else -> null
                    }?.let { avatarView ->
                        loadImage(
                            user.avatar,
                            avatarView,
                            avatarView.layoutParams.width,
                            avatarView.layoutParams.height
                        )
                    }
                }
            }

            val messageBody = lastMessage?.messageBody ?: ""
            messageText.text = Jsoup.parse(messageBody).text()
            time.text = lastMessage?.createdAt?.let {
                formatRelativeTime(it.parseIsoToEpochSeconds(), locale)
            } ?: ""

            Picasso.get()
                .load(
                    when (lastMessage?.sender?.id == currentUserId) {
                        true -> R.drawable.message_out_s
                        false -> R.drawable.message_in_s
                    }
                )
                .into(messageDirectionIcon)

            messageReadMarkIcon.visibility =
                if (conversation.unreadMessagesCount > 0) View.VISIBLE else View.GONE

            messageReadMarkIcon.background.setDrawableTint(brandSecondaryColor, 0)

            root.setOnClickListener {
                onConversationClicked(conversation.id)
            }
        }
    }
}
