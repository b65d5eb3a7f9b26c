/*
 * Renders one badge's detail card inside a RecyclerView, covering its lock state, icon, title,
 * subtitle, HTML description, optional PDF entry, tags and a preview of who unlocked it. The
 * constructor path wires the WebView, both flexbox lists and the click listeners once per holder.
 * Each bind stores the item and reruns every setup step, and all of those steps read it through
 * detailsBadge, so bind must run first. Every user interaction and the participant load request
 * leave the holder only as BadgeDetailsAction values passed to onEvent.
 */
package app.badge.ui

import android.annotation.SuppressLint
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import badge.BadgeDetailsAction
import badge.ui.BadgeDetailsItem
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.evrinex.core.config.model.Parameters
import com.evrinex.evrinex.core.common.utils.loadImage
import com.yanbal.android.maya.pe.R
import app.ui.binding.BadgeDetailBinding
import app.content2.HtmlFormatter
import app.torvovia.view.CoverImageLoader
import app.ui2.resolveUrl
import org.jsoup.Jsoup
import app.participants.ProfileGridAdapter
import permission.PermissionRequester
import app.resource.Resource
import app.unit.adapter.SelectableTagAdapter
import app.ui.ScopedHelper
import app.ui.WebViewHelper
import app.ui.loadHtml
import app.ui.parseColorOrDefault
import app.ui.resetDocumentSpacing
import app.ui.setOnClick
import app.ui.setSaturation
import app.ui.setShimmerVisible
import app.ui.tint

class BadgeDetailViewHolder(
    itemView: View,
    parameters: Parameters?,
    private val resources: CoverImageLoader,
    private val htmlUtils: HtmlFormatter,
    private val fragmentManager: FragmentManager,
    private val permissionManager: PermissionRequester,
    private val onEvent: (BadgeDetailsAction) -> Unit,
) : RecyclerView.ViewHolder(itemView) {

    private val binding = BadgeDetailBinding.bind(itemView)

    /**
     * This getter reads the lateinit detailsItem on every access, so any call before the first
     * bind throws. The click listeners set in init only read it at click time.
     */
    private val detailsBadge get() = detailsItem.badgeItem

    private val lockedColor by lazy {
        ContextCompat.getColor(itemView.context, R.color.n50)
    }

    private val secondaryColor by lazy {
        // When parameters is null, null is passed to parseColorOrDefault, with
        // R.color.brand_secondary as the fallback.
        parameters?.colorSecondary.parseColorOrDefault(itemView.context, R.color.brand_secondary)
    }

    private val unlockedColor by lazy {
        // Unlocked badges tint their background with this color, and locked ones use lockedColor.
        parameters?.colorSecondaryP050.parseColorOrDefault(itemView.context, R.color.brand_secondary)
    }

    /**
     * Assigned only in bind and replaced on every rebind of a recycled holder.
     */
    private lateinit var detailsItem: BadgeDetailsItem

    private val webViewHelper by lazy {
        WebViewHelper(ScopedHelper(itemView.context))
    }

    /**
     * Both adapters are created once and reused across binds, and they turn row clicks into
     * actions.
     */
    private val tagsAdapter by lazy {
        SelectableTagAdapter { tag ->
            onEvent(BadgeDetailsAction.TagClicked(tag))
        }
    }

    private val participantsAdapter by lazy {
        ProfileGridAdapter(sizeRes = R.dimen.image_view_32, onClick = { profile ->
            onEvent(BadgeDetailsAction.ParticipantClicked(profile))
        })
    }

    /**
     * Per-holder wiring happens here exactly once. Everything that depends on the item is applied
     * in bind.
     */
    init {
        setupLists()
    }

    fun bind(detailsItem: BadgeDetailsItem) {
        this.detailsItem = detailsItem
        bindContent()
        setupSubtitle()
        setupBadgeDescription()
        setupAdditionalContent()
        setupTags()
        setupParticipants()
    }

    private fun setupLists() {
        webViewHelper.setup(binding.descriptionWebView, permissionManager, fragmentManager)

        binding.rvTags.apply {
            // Tags wrap onto extra rows, while the participant list below uses NOWRAP and stays on
            // a single row.
            layoutManager = FlexboxLayoutManager(itemView.context, FlexDirection.ROW, FlexWrap.WRAP).apply {
                setJustifyContent(2)
            }
            adapter = tagsAdapter
        }

        binding.participantsContainer.rvParticipants.apply {
            layoutManager = FlexboxLayoutManager(itemView.context, FlexDirection.ROW, FlexWrap.NOWRAP).apply {
                setJustifyContent(2)
            }
            adapter = participantsAdapter
        }

        // This is set once here because the color does not depend on the bound item.
        binding.participantsContainer.tvUsersUnlocked.setTextColor(secondaryColor)

        setupClickListeners()
    }

    @SuppressLint("SetTextI18n")
    private fun setupAdditionalContent() {
        // The PDF section needs both conditions. A locked badge that has a pdfLink still hides it,
        // together with its divider.
        if (detailsBadge.isUnlocked && !detailsBadge.pdfLink.isNullOrBlank()) {
            binding.dividerAdditionalContentTop.visibility = View.VISIBLE
            binding.additionalContent.visibility = View.VISIBLE
            // For example, a badge titled "Leader" shows "Leader.pdf".
            binding.pdfTitle.text = "${detailsBadge.title}.pdf"
            // A null or blank certificate image falls through to the bundled PDF drawable.
            // Otherwise the relative path is resolved against a fixed base before loading.
            detailsBadge.pdfCertificateImage?.takeIf { it.isNotBlank() }?.let { icon ->
                val imageLink = icon.resolveUrl("https://app.portal.example/")
                resources.loadCover(imageLink, binding.ivPdfIcon)
            } ?: run {
                binding.ivPdfIcon.setImageResource(R.drawable.ic_file_pdf)
            }
        } else {
            binding.dividerAdditionalContentTop.visibility = View.GONE
            binding.additionalContent.visibility = View.GONE
        }
    }

    private fun setupBadgeDescription() {
        val descriptionWebViewContainer = binding.descriptionWebView

        // The description is chosen by lock state. If it is null or blank, the WebView is hidden
        // and the method returns before anything is loaded.
        val text = if (detailsBadge.isUnlocked) {
            detailsBadge.unlockedDescription
        } else {
            detailsBadge.lockedDescription
        }?.takeIf { it.isNotBlank() } ?: run {
            descriptionWebViewContainer.visibility = View.GONE
            return
        }

        descriptionWebViewContainer.visibility = View.VISIBLE
        // Replace non-breaking space entities with plain spaces
        val decodeText = text.replace("&nbsp;".toRegex(), " ")
        // The text is formatted, parsed and its spacing reset. Link truncation then acts on the
        // parsed document before html() serializes it.
        val document = Jsoup.parse(htmlUtils.formatHtml(decodeText)).resetDocumentSpacing()
        htmlUtils.truncateLongLinks(document)

        val html = document.html()
        descriptionWebViewContainer.loadHtml(html, "text/html; charset=utf-8", "UTF-8")
    }

    private fun bindContent() {
        // The background tint follows the lock state on every bind, so a recycled holder drops the
        // previous badge's color.
        binding.badgeBackground.background.tint(if (detailsBadge.isUnlocked) unlockedColor else lockedColor, 1)
        binding.title.text = detailsBadge.title

        setupBadgeIcon()
        setupUnlockedLabel()
    }

    private fun setupBadgeIcon() {
        // The unlocked image is always loaded. A locked badge looks locked only because of the
        // lock overlay and zero saturation, which makes the icon grayscale.
        binding.ivBadgeLockBackground.isVisible = detailsBadge.isUnlocked.not()
        binding.ivBadgeLockIcon.isGone = detailsBadge.isUnlocked
        binding.ivBadgeIcon.setSaturation(if (detailsBadge.isUnlocked) 1f else 0f)

        val iconUrl = detailsBadge.unlockedImage
        loadImage(
            iconUrl,
            binding.ivBadgeIcon,
            binding.ivBadgeIcon.layoutParams.width,
            binding.ivBadgeIcon.layoutParams.height
        )
    }

    private fun setupClickListeners() {
        // Tapping either the outer container or the close button emits Close.
        binding.flParentContainer.setOnClick { onEvent(BadgeDetailsAction.Close) }
        binding.btnClose.setOnClick { onEvent(BadgeDetailsAction.Close) }
        binding.additionalContent.setOnClick {
            // detailsBadge is read when the click happens, so the action carries the currently
            // bound badge even though the listener was set in init.
            onEvent(BadgeDetailsAction.AdditionalContentClicked(detailsBadge))
        }

        binding.participantsContainer.root.setOnClick {
            onEvent(BadgeDetailsAction.ParticipantsClicked(detailsBadge))
        }
    }

    private fun setupParticipants(): Unit = with(binding.participantsContainer) {
        // The list is cleared first so that a recycled holder never shows the previous badge's
        // avatars while the section is hidden or loading.
        participantsAdapter.submitList(emptyList())

        if (!detailsBadge.showPeopleWhoUnlockedTheBadge) {
            root.isVisible = false
            return
        }

        when (val participants = detailsItem.participants) {
            // While loading, the section is shown with its shimmer and the owner is asked to fetch
            // participants.
            Resource.Loading -> {
                root.isVisible = true
                setShimmerVisible(true)

                onEvent(BadgeDetailsAction.LoadParticipants(detailsBadge))
            }

            is Resource.Error -> {
                // On error, the whole section is hidden rather than showing a message.
                setShimmerVisible(false)
                root.isVisible = false
            }

            is Resource.Completed -> {
                setShimmerVisible(false)
                val content = participants.data

                // With an empty result, return@with skips submitList and leaves the list cleared
                // above.
                if (content.participants.isEmpty()) {
                    root.isVisible = false
                    return@with
                } else {
                    root.isVisible = true
                    binding.participantsContainer.tvUsersUnlocked.apply {
                        // The count text is built from two translated strings joined by a space,
                        // both given totalItems.
                        setTranslatedText(R.string.link_count_users, content.totalItems)
                        append(" ")
                        appendTranslated(R.string.msg_unlocked_this_badge, content.totalItems)
                    }
                }

                // At most seven avatars are shown. For example, with 20 participants the first 7
                // appear, while the text reports totalItems.
                participantsAdapter.submitList(content.participants.take(7))
            }
        }
    }

    private fun setupSubtitle() {
        binding.subtitle.apply {
            // A null or blank subtitle hides the view.
            isVisible = !detailsBadge.subtitle.isNullOrBlank()
            text = detailsBadge.subtitle
        }
    }

    private fun setupTags() {
        binding.rvTags.apply {
            // A null or empty tag list hides the list. The value is still submitted so the adapter
            // drops the previous badge's tags.
            isVisible = !detailsBadge.tags.isNullOrEmpty()
        }
        tagsAdapter.submitList(detailsBadge.tags)
    }

    private fun setupUnlockedLabel() {
        binding.statusLabel.run {
            // There are three cases: not received, unlocked with no date, or unlocked with the
            // formatted date appended after a space.
            if (detailsBadge.isUnlocked.not()) {
                setTranslatedText(R.string.label_badge_not_received, -1)
            } else if (detailsBadge.unlockedAtFormatted == null) {
                setTranslatedText(R.string.label_badge_unlocked, -1)
            } else {
                val unlockedOnDate = " ${detailsBadge.unlockedAtFormatted}"
                setTranslatedText(R.string.label_badge_unlocked_on, -1)
                append(unlockedOnDate)
            }
        }
    }

    /**
     * The shimmer and the real content are mutually exclusive: showing the shimmer hides the count
     * text and the avatar list.
     */
    private fun setShimmerVisible(visible: Boolean) = with(binding.participantsContainer) {
        shimmerContainer.setShimmerVisible(visible)
        tvUsersUnlocked.isVisible = !visible
        rvParticipants.isGone = visible
    }

}
