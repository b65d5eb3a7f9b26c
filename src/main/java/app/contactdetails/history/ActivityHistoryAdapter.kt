/*
 * Renders a contact's activity screen as one RecyclerView list made of a contact header, history
 * events and skeleton placeholders. getItemViewType picks a view type for each item, and
 * onCreateViewHolder builds the holder for the same number. Items are diffed by
 * ActivityDiffCallback, and a changed row is rebound from its payload, which is the new item.
 * Every user action in a row is reported as a HistoryEvent through the onEvent callback. The
 * default avatar drawable is built once, when the first view holder is created, and every event
 * row uses it after that.
 */
package app.contactdetails.history

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.activity.ActivityType
import app.activity.ContactState
import app.content.DownloadCoverRenderer
import app.databinding.ItemEventBinding
import app.resources.Layout
import app.resources.StringIds
import com.squareup.pollexor.Thumbor
import org.ocpsoft.prettytime.PrettyTime
import app.ui2.createIxteNiaDrawable
import app.ui2.loadThumbnail
import app.ui2.setShimmerActive
import com.facebook.shimmer.ShimmerFrameLayout
import com.evrinex.core.config.model.Configuration
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.torvefen.ext.setOnClickListenerDebounced
import com.evrinex.torvefen.presentation.contactdetails.compounds.ContactDetailsHeader
import com.evrinex.torvefen.presentation.contactdetails.model.EventUI
import galvozo.FileMediaType
import java.util.concurrent.atomic.AtomicBoolean

class ActivityHistoryAdapter(
    private val configuration: Configuration?,
    private val translationsManager: TranslationsManager,
    private val thumbor: Thumbor,
    private val dlResources: DownloadCoverRenderer,
    private val prettyTime: PrettyTime,
    private val onEvent: (HistoryEvent) -> Unit
) : ListAdapter<ContactState, RecyclerView.ViewHolder>(ActivityDiffCallback()) {

    /**
     * Read once, on first use. A null configuration, or any missing level under it, leaves both
     * this value and defaultAvatarUrl null.
     */
    private val parameters by lazy { configuration?.config?.parameters }
    private val defaultAvatarUrl by lazy { parameters?.torveFenUserDefaultAvatar?.value }
    private var defaultAvatar: Drawable? = null
    /**
     * compareAndSet lets only the first caller build the drawable, and later holder creations
     * reuse it. It is built from the context of the first parent seen.
     */
    private val avatarLoaded = AtomicBoolean(false)

    private fun loadDefaultAvatar(context: Context) {
        if (avatarLoaded.compareAndSet(false, true)) {
            defaultAvatar = context.createIxteNiaDrawable()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Runs before any holder exists, so defaultAvatar is already set when an event row calls
        // showDefaultCover.
        loadDefaultAvatar(parent.context)
        val inflater = LayoutInflater.from(parent.context)
        // These numbers must match getItemViewType, and any other value throws.
        return when (viewType) {
            1 -> {
                EventViewHolder(inflater.inflate(Layout.item_activity_history, parent, false))
            }

            2 -> {
                SkeletonItemViewHolder(
                    inflater.inflate(Layout.skeleton_item_activity_history, parent, false)
                )
            }

            3 -> {
                SkeletonLoaderViewHolder(
                    inflater.inflate(Layout.skeleton_activity_history_loader, parent, false)
                )
            }

            0 -> {
                return ContactDetailsViewHolder(
                    ContactDetailsHeader(parent.context)
                ).apply {
                    // RecyclerView will not put this holder in its pool for reuse at another
                    // position.
                    setIsRecyclable(false)
                }
            }

            else -> throw UnsupportedOperationException()
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Shimmer runs only while a skeleton row is attached and stops on detach. The two skeleton
        // holders share no type, so each one is checked separately.
        if (holder is SkeletonLoaderViewHolder) {
            holder.setShimmerActive(true)
        }
        if (holder is SkeletonItemViewHolder) {
            holder.setShimmerActive(true)
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is SkeletonLoaderViewHolder) {
            holder.setShimmerActive(false)
        }
        if (holder is SkeletonItemViewHolder) {
            holder.setShimmerActive(false)
        }
    }

    // View types: 0 contact header, 1 event, 2 skeleton item, 3 skeleton loader
    override fun getItemViewType(position: Int): Int {
        // Idle and Loading are matched by equality, not by type, and any other ContactState
        // throws.
        return when (getItem(position)) {
            is ContactState.UserDetails -> 0
            is EventUI -> 1
            ContactState.Idle -> 2
            ContactState.Loading -> 3
            else -> throw UnsupportedOperationException()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ContactDetailsViewHolder -> {
                holder.bindContactDetails(getItem(position) as ContactState.UserDetails)
            }

            is SkeletonItemViewHolder -> {
                // Binding an Idle row sends HistoryEvent.ShowAllClicked to onEvent, once for each
                // full bind.
                holder.onShowAllClick()
            }

            is EventViewHolder -> {
                holder.bindEvent(getItem(position) as EventUI)
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Payloads come from ActivityDiffCallback.getChangePayload and are the new item itself, so
        // only the newest one is used. An empty list gives null, which falls to super and does a
        // full bind.
        when (val payload = payloads.lastOrNull()) {
            is ContactState.UserDetails -> {
                (holder as? ContactDetailsViewHolder)?.bindContactDetails(payload)
            }

            is EventUI -> {
                (holder as? EventViewHolder)?.bindEvent(payload)
            }

            ContactState.Idle -> {
                (holder as? SkeletonItemViewHolder)?.onShowAllClick()
            }

            else -> {
                super.onBindViewHolder(holder, position, payloads)
            }
        }
    }

    inner class SkeletonLoaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * This holder has no data to bind. It only toggles shimmer, and does nothing when its root
         * view is not a ShimmerFrameLayout.
         */
        fun setShimmerActive(active: Boolean) {
            (itemView as? ShimmerFrameLayout)?.setShimmerActive(active)
        }
    }

    inner class SkeletonItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun onShowAllClick() {
            onEvent(HistoryEvent.ShowAllClicked)
        }

        fun setShimmerActive(active: Boolean) {
            (itemView as? ShimmerFrameLayout)?.setShimmerActive(active)
        }
    }

    inner class EventViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = ItemEventBinding.bind(itemView)

        /**
         * Sets the title line by type, replacing placeholders in the translated text with the
         * item's values, where a null value becomes an empty string. For example, a translation
         * "%contact.full_name% viewed %event_name%" with userFirstName "Sam" and itemName null
         * gives "Sam viewed ".
         */
        private fun EventUI.bindMessage() {
            binding.eventName.text = when (this.type) {
                ActivityType.CONTACT_CREATED -> {
                    translationsManager.getTranslatedValue(StringIds.label_contact_added)
                        .replace(
                            "%contact.full_name%", this.userFirstName ?: ""
                        )
                }

                ActivityType.NOTE -> {
                    translationsManager.getTranslatedValue(StringIds.label_added_contact_note)
                }

                ActivityType.DL_ITEM_VIEWED -> {
                    translationsManager.getTranslatedValue(StringIds.label_contact_viewed_item)
                        .replace(
                            "%contact.full_name%", this.userFirstName ?: ""
                        ).replace("%event_name%", this.itemName ?: "")
                }

                else -> {
                    // Without itemName the raw message is shown, and a null message leaves the
                    // title empty.
                    this.itemName?.let {
                        translationsManager.getTranslatedValue(StringIds.label_you_sent_event_name)
                            .replace("%event_name%", it)
                    } ?: this.message
                }
            }
        }

        private fun EventUI.bindEventCover() {
            binding.ivEventCover.visibility = View.VISIBLE
            // A null cover URL is passed as an empty string, and a null file type is passed as
            // WEB_DOC.
            dlResources.displayCover(
                this.dlCoverImage ?: "",
                binding.ivEventCover,
                this.dlFileType ?: FileMediaType.WEB_DOC
            )
        }

        private fun showDefaultCover() {
            binding.ivEventCover.visibility = View.VISIBLE
            binding.ivEventCover.setImageDrawable(defaultAvatar)
        }

        fun bindEvent(item: EventUI) {
            item.bindMessage()
            // The message text is set for every type, but the message and the more button are
            // shown only for notes.
            val isNote = item.type == ActivityType.NOTE
            binding.tvEventMessage.text = item.message
            binding.tvEventMessage.visibility = if (isNote) View.VISIBLE else View.GONE
            binding.ivMore.visibility = if (isNote) View.VISIBLE else View.GONE

            // Prefers the update time over the creation time. When neither is set, the text is
            // cleared to null.
            binding.eventTime.text = (item.updatedAt ?: item.createdAt)?.let { prettyTime.format(it) }
            // Created and viewed events show the contact's avatar, and all other types show the
            // user's own. With no URL, the configured default URL is used.
            val avatarUrl = when (item.type) {
                ActivityType.CONTACT_CREATED, ActivityType.DL_ITEM_VIEWED -> {
                    item.userAvatar
                }

                else -> {
                    item.myAvatar
                }
            }
            binding.ivAvatar.loadThumbnail(
                url = avatarUrl ?: defaultAvatarUrl,
                thumbor = thumbor,
            )

            // The listener is replaced on every bind, so a reused row reports the item it now
            // shows.
            binding.ivMore.setOnClickListenerDebounced {
                onEvent(HistoryEvent.OnHistoryEventClicked(item))
            }

            binding.ivPlay.visibility =
                if (item.dlFileType == FileMediaType.VIDEO) View.VISIBLE else View.GONE
            // A non-blank ixteNiaId takes priority over dlCoverImage. The last branch clears the
            // image as well as hiding it, so a reused holder drops the previous row's cover.
            when {
                !item.ixteNiaId.isNullOrBlank() -> {
                    showDefaultCover()
                }

                item.dlCoverImage != null -> {
                    item.bindEventCover()
                }

                else -> {
                    binding.ivEventCover.setImageDrawable(null)
                    binding.ivEventCover.visibility = View.GONE
                }
            }
        }
    }

    inner class ContactDetailsViewHolder(
        private val header: ContactDetailsHeader
    ) : RecyclerView.ViewHolder(header) {
        /**
         * The callbacks are set again on each bind, so the edit callback reports the contact bound
         * now. The method given to the contact-method callback is passed on unchanged.
         */
        fun bindContactDetails(item: ContactState.UserDetails) {
            header.setContactDetails(item.contact)
            header.setOnAddNoteClicked {
                onEvent(HistoryEvent.AddNoteClicked)
            }
            header.setOnEditAboutClicked {
                onEvent(HistoryEvent.OnEditAboutClicked(item.contact))
            }
            header.setOnContactMethodClicked {
                onEvent(HistoryEvent.OnCommunicationMethodClicked(it))
            }
        }
    }
}
