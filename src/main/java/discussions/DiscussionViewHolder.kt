/*
 * Binds one discussion record into a recycled list row: date, title, counters, like and flag
 * icons, author, and an HTML body shown in a WebView. Dependencies come from Koin, while the
 * colour, locale and tinted drawables are computed lazily on first use and then reused by every
 * bind of this holder. The init block does the setup that does not depend on any item, including
 * icon visibility based on permissions. bind must run for each item and resets every view that
 * depends on the item, including the click handlers that capture its id.
 */
package discussions

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import binding.DiscussionItemBinding
import com.evrinex.core.discussions.model.Discussion
import com.evrinex.core.user.model.User
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.data.translate.manager.utils.TranslationsUtil
import com.evrinex.data.user.manager.PermissionsManager
import com.evrinex.evrinex.core.common.utils.loadImage
import com.yanbal.android.maya.pe.R
import app.content2.HtmlFormatter
import app.content2.formatRelativeTime
import app.content2.parseIsoToEpochSeconds
import org.jsoup.Jsoup
import org.jsoup.safety.Safelist
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.ui.dpToPx
import app.ui.fitIframesInDocument
import app.ui.loadHtml
import app.ui.srcAtopFilter

class DiscussionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), KoinComponent {
    private val permissionsManager: PermissionsManager by inject()
    private val configurationsManager: ConfigurationsManager by inject()
    private val translationsManager: TranslationsManager by inject()
    private val htmlFormatter: HtmlFormatter by inject()
    private val configuration by lazy { configurationsManager.configuration }
    private val locale by lazy { translationsManager.getParsedLocale() }

    private val binding = DiscussionItemBinding.bind(itemView)

    /**
     * Extends the relaxed safelist so embedded iframes survive cleaning: it allows iframe tags, a
     * style attribute on every tag and the listed iframe attributes, and permits only http or
     * https iframe sources. Anything else is stripped by Jsoup.clean in loadContent.
     */
    private val contentSafelist: Safelist = Safelist.relaxed()
        .addTags("iframe")
        .addAttributes(":all", "style")
        .addAttributes("iframe", "src", "width", "height", "frameborder", "allow", "allowfullscreen")
        .addProtocols("iframe", "src", "http", "https")

    private val likeDrawable by lazy {
        ContextCompat.getDrawable(itemView.context, R.drawable.like)
    }

    /**
     * mutate gives this drawable its own state, so the tint applied here does not change other
     * users of the same resource. The inactive like and flag drawables stay untinted.
     */
    private val likeActiveDrawable by lazy {
        ContextCompat.getDrawable(
            itemView.context, R.drawable.like_active
        )?.mutate()?.apply {
            colorFilter = srcAtopFilter(colorSecondary)
        }
    }

    private val flagDrawable by lazy {
        ContextCompat.getDrawable(itemView.context, R.drawable.flag)
    }

    private val flagActiveDrawable by lazy {
        ContextCompat.getDrawable(
            itemView.context, R.drawable.flag_active
        )?.mutate()?.apply {
            colorFilter = srcAtopFilter(colorSecondary)
        }
    }

    /**
     * Uses the configured secondary colour string when present, parsed by Color.parseColor (for
     * example #FF6600), and otherwise the brand_secondary resource.
     */
    private val colorSecondary by lazy {
        configuration?.config?.parameters?.colorSecondary?.value?.let {
            Color.parseColor(it)
        } ?: ContextCompat.getColor(itemView.context, R.color.brand_secondary)
    }

    init {
        // Initialize UI elements in a single init block
        binding.ivUnreadIndicator.imageTintList = ColorStateList.valueOf(colorSecondary)

        setupWebView()
        setupGradient()
        setupDetailsLabel()
        setLabels()
        // Permissions are read once, when the holder is created, and not on each bind. A later
        // permission change only shows in rows created afterwards.
        updateIconVisibility()
    }

    private fun setLabels() {
        binding.headerTitle.setTranslatedText(R.string.title_navigation_discussions, -1)
        binding.flaggedLabel.setTranslatedText(R.string.label_flagged_discussion, -1)
        binding.youFlaggedLabel.setTranslatedText(R.string.label_you_flagged_discussion, -1)
    }

    private fun updateIconVisibility() {
        binding.flagIcon.isVisible = permissionsManager.isFlagEnable()
        binding.flagCount.isVisible = permissionsManager.isFlagEnable()
        binding.likesIcon.isVisible = permissionsManager.isCanReadPostRate()
        binding.likesCount.isVisible = permissionsManager.isCanReadPostRate()
        binding.commentsIcon.isVisible = permissionsManager.isCommentsEnabled(false)
        binding.commentsCount.isVisible = permissionsManager.isCommentsEnabled(false)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        binding.contentWebView.apply {
            settings.defaultFontSize = 14
            settings.javaScriptEnabled = true
            setBackgroundColor(Color.TRANSPARENT)
            // Caps the preview at 250 dp, converted to pixels for the screen density. The
            // transparent background lets the row show behind the HTML.
            maxHeight = 250.dpToPx
            isScrollContainer = false
        }
    }

    private fun bindAuthor(author: User) {
        loadImage(
            author.avatar,
            binding.authorAvatar,
            width = binding.authorAvatar.layoutParams.width,
            height = binding.authorAvatar.layoutParams.height
        )
        binding.authorName.text = author.fullName
    }

    private fun bindClickListeners(item: Discussion, onClick: (Long) -> Unit) {
        // Returns true for every event, so the WebView itself never handles taps, scrolls or
        // links. Only ACTION_UP counts as a click: it calls performClick and then onClick with the
        // item id.
        binding.contentWebView.setOnTouchListener { touchedView, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                touchedView.performClick()
                onClick(item.id)
            }
            true
        }
        // Both listeners are replaced on every bind so they capture the current item's id rather
        // than one left from a previous binding of this recycled row.
        itemView.setOnClickListener { onClick(item.id) }
    }

    private fun setupDetailsLabel() {
        binding.detailsLabel.apply {
            // Index 2 of compoundDrawablesRelative is the end drawable, so the layout must supply
            // one. It receives the same secondary tint as the label text.
            compoundDrawablesRelative[2].colorFilter =
                srcAtopFilter(colorSecondary)
            setTextColor(colorSecondary)
            setTranslatedText(R.string.label_details, -1)
        }
    }

    /**
     * Cleans the raw HTML against contentSafelist and parses the result into a document. It then
     * fits iframes to the item's context and, for right-to-left locales, wraps the document with
     * htmlFormatter. Finally it loads the result with an explicit UTF-8 charset.
     */
    private fun loadContent(url: String) {
        binding.contentWebView.loadHtml(
            Jsoup.parse(Jsoup.clean(url, contentSafelist))
                .let {
                    if (TranslationsUtil.isRtl(translationsManager)) {
                        htmlFormatter.wrapRtl(it.fitIframesInDocument(itemView.context))
                    } else {
                        it.fitIframesInDocument(itemView.context)
                    }
                },
            "text/html; charset=utf-8",
            "UTF-8"
        )
    }

    private fun setupGradient() {
        with(binding.gradientOverlay) {
            // The gradient runs from transparent at the top to white at the bottom.
            background = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                    Color.TRANSPARENT, Color.WHITE
                )
            )
        }
    }

    fun bind(item: Discussion, onClick: (Long) -> Unit) {
        // createdAt is an ISO timestamp, converted to epoch seconds and then rendered as a
        // relative time in the translation locale.
        binding.dateText.text = parseIsoToEpochSeconds(item.createdAt)
            .formatRelativeTime(locale)
        binding.discussionTitle.text = item.title
        binding.commentsCount.text = "${item.commentsCount}"
        binding.likesCount.text = "${item.likesCount}"
        binding.flagCount.text = "${item.flagsCount}"
        binding.likesIcon.setImageDrawable(if (item.isLiked) likeActiveDrawable else likeDrawable)
        // The flag state is set as the view's background, whereas the like state is set as the
        // image.
        binding.flagIcon.background = if (item.isFlagged) flagActiveDrawable else flagDrawable

        binding.headerRoot.isVisible = item.isHeaderEnabled
        // Exactly one of flaggedView and defaultView is visible, and isFlagged decides which.
        binding.flaggedView.isVisible = item.isFlagged
        binding.defaultView.isVisible = !item.isFlagged
        binding.ivUnreadIndicator.isVisible = !item.markedAsRead

        loadContent(item.content)

        // With no author, the avatar and name are cleared so that a recycled row does not keep the
        // previous item's author.
        item.author?.let {
            bindAuthor(it)
        } ?: run {
            binding.authorAvatar.setImageDrawable(null)
            binding.authorName.text = null
        }

        bindClickListeners(item, onClick)
    }

}
