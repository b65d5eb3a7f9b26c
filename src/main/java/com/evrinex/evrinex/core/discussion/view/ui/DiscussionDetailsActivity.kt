/*
 * Shows one discussion post: a view model publishes the discussion, flag reasons, flag result,
 * like state, permissions and one-shot dialog effects as LiveData, and this activity draws each
 * one into the bound layout. onCreate inflates the binding, sets up views and click listeners,
 * subscribes to every stream, and only then calls initialize with the intent extras, so the first
 * states find a ready layout. Taps on like and flag go to the view model, and their outcome comes
 * back through the observed states rather than being applied here. On back, the latest discussion
 * is handed to the caller as a result extra.
 */
package com.evrinex.evrinex.core.discussion.view.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.evrinex.core.discussions.model.Discussion
import com.evrinex.core.flag.model.FlagReason
import com.evrinex.core.user.model.User
import com.evrinex.evrinex.core.common.utils.loadImage
import com.evrinex.evrinex.core.common.view.ui.BaseToolbarActivity
import com.evrinex.evrinex.core.search.ui.GlobalSearchScreen
import com.yanbal.android.maya.pe.R
import app.comments.view.CommentsView
import app.comments.CommentsMode
import app.content2.HtmlFormatter
import app.content2.formatRelativeTime
import app.content2.parseIsoToEpochSeconds
import app.ui.binding.DiscussionDetailsBinding
import app.discussion.details.DiscussionDetailsViewModel
import app.discussion.state.DiscussionDetailsUIState
import app.discussion.state.DiscussionEffect
import app.ui.flag.FlagReasonDialog
import app.like.state.LikeState
import org.jsoup.Jsoup
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resource.Resource
import app.ui.WebViewHelper
import app.ui.enableVideoInLayout
import app.ui.fitIframesInDocument
import app.ui.loadHtml
import app.ui.observeLiveDataActivity
import app.ui.setClickListener
import app.ui.setShimmerVisible
import app.ui.srcAtopFilter

class DiscussionDetailsActivity : BaseToolbarActivity() {
    private lateinit var binding: DiscussionDetailsBinding
    /**
     * Read by shouldShowToolbar; nothing in this class assigns it, so it stays true.
     */
    private var toolbarVisible: Boolean = true
    /**
     * Becomes true once setToolbarTitle finds a loaded discussion; until then each bind falls back
     * to setDefaultTitle.
     */
    private var titleSet: Boolean = false
    private val webViewHelper: WebViewHelper by inject()
    private val htmlFormatter: HtmlFormatter by inject()
    private val commentsView: CommentsView by inject()
    private val discussionViewModel by viewModel<DiscussionDetailsViewModel>()

    private val likeDrawable by lazy { ContextCompat.getDrawable(this, R.drawable.like) }
    /**
     * mutate() gives this drawable its own state, so the color filter does not tint other
     * drawables loaded from the same resource.
     */
    private val activeLikeDrawable by lazy {
        ContextCompat.getDrawable(this, R.drawable.like_active)
            ?.mutate()
            ?.apply { colorFilter = srcAtopFilter(colorSecondary) }
    }

    private val flagDrawable by lazy { ContextCompat.getDrawable(this, R.drawable.flag) }
    private val activeFlagDrawable by lazy {
        ContextCompat.getDrawable(this, R.drawable.flag_active)
            ?.mutate()
            ?.apply { colorFilter = srcAtopFilter(colorSecondary) }
    }
    /**
     * The JVM getter is renamed to lazyTitleColor, so it is not generated as getTitleColor.
     */
    @get:JvmName("lazyTitleColor")
    private val titleColor by lazy { ContextCompat.getColor(this, R.color.n900) }

    /**
     * Registered in init, before onCreate; the view model is read only when back is pressed. If no
     * discussion has loaded yet, the activity finishes without setting a result.
     */
    init {
        onBackPressedDispatcher.addCallback(this) {
            discussionViewModel.getDiscussion()?.let {
                Intent().run {
                    putExtra("discussion_extra", it)
                    setResult(RESULT_OK, this)
                }
            }
            finish()
        }
    }

    private fun setupToolbarContent() {
        binding.toolbar.run {
            setupToolbar(toolbar, false)
            toolbar.setBackgroundColor(Color.WHITE)
            backButton.setColorFilter(colorSecondary)
            // The toolbar's back button goes through the back callback in init, like system back.
            backButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
            titleView.setTextColor(titleColor)
            titleView.setTranslatedText(R.string.title_navigation_discussions, -1)
        }
    }

    private fun setupWebView() {
        webViewHelper.setup(
            binding.discussionContentPreview,
            webViewHost,
            supportFragmentManager
        )
    }

    /**
     * Runs on every Completed discussion state and rewrites each field, but showComments adds the
     * comments view only while its container is empty.
     */
    private fun bindDiscussion(discussion: Discussion) {
        if (!titleSet) setDefaultTitle()
        // createdAt is parsed as ISO text to epoch seconds, then shown as a relative time in the
        // app's parsed locale.
        binding.postTimestamp.text = parseIsoToEpochSeconds(discussion.createdAt)
            .formatRelativeTime(translationsManager.getParsedLocale())
        binding.discussionsTitle.text = discussion.title
        bindAuthor(discussion.author)
        bindContent(discussion.content)
        showComments(discussion.id, discussion.commentsCount)
    }

    /**
     * The flag control is hidden when the signed-in user is the author; with no current user it is
     * left as it is.
     */
    private fun bindAuthor(author: User?) {
        val currentUser = userManager.currentUser
        currentUser?.let {
            if (it.id == author?.id) {
                binding.flagIconRoot.isVisible = false
            }
        }
        // The avatar may be null; the image is sized to the avatar view's layout width and height.
        author?.avatar.loadImage(
            binding.authorAvatar,
            binding.authorAvatar.layoutParams.width,
            binding.authorAvatar.layoutParams.height
        )
        binding.authorName.text = author?.fullName
    }

    /**
     * HTML goes through the formatter, is parsed by Jsoup, has its iframes fitted to the screen,
     * and is loaded with video full-screen routed into webViewFullScreen.
     */
    private fun bindContent(content: String) {
        val webView = binding.discussionContentPreview
        val formattedHTML = htmlFormatter.formatHtml(content)
        val doc = Jsoup.parse(formattedHTML)
        val bodyHTML = doc.fitIframesInDocument(this)
        webView.enableVideoInLayout(binding.webViewFullScreen)
        webView.loadHtml(bodyHTML, "text/html; charset=utf-8", "UTF-8")
    }

    /**
     * All six streams are observed with this activity as lifecycle owner, so updates stop with it.
     */
    private fun observeViewModel() {
        discussionViewModel.run {
            fun observe() {
                discussionState.observeLiveDataActivity(this@DiscussionDetailsActivity) { state ->
                    handleDiscussionResource(state)
                }
                flagReasonsState.observeLiveDataActivity(this@DiscussionDetailsActivity) { state ->
                    handleFlagReasonsResource(state)
                }
                menuEvents.observeLiveDataActivity(this@DiscussionDetailsActivity) { menuEvent ->
                    handleEffect(menuEvent)
                }
                flaggedState.observeLiveDataActivity(this@DiscussionDetailsActivity) { state ->
                    handleFlaggedResource(state)
                }
                likeState.observeLiveDataActivity(this@DiscussionDetailsActivity) { state ->
                    handleLikeState(state)
                }
                actionState.observeLiveDataActivity(this@DiscussionDetailsActivity) { state ->
                    handleUiState(state)
                }
            }
            observe()
        }
    }

    /**
     * A flagged post shows the flagged notice in place of the content; the show button can reveal
     * the content again without changing this state.
     */
    private fun updateFlagState(isFlagged: Boolean) {
        binding.flagIcon.background = if (isFlagged) activeFlagDrawable else flagDrawable
        binding.postFlaggedView.isVisible = isFlagged
        binding.postDefaultView.isVisible = !isFlagged
    }

    private fun updateLikes(isLiked: Boolean, likesCount: Int) {
        binding.likesCount.text = likesCount.toString()
        binding.likesIcon.setImageDrawable(if (isLiked) activeLikeDrawable else likeDrawable)
    }

    /**
     * Loading hides the content and runs the shimmer, Completed reverses that and binds, and Error
     * hides both and shows the message.
     */
    private fun handleDiscussionResource(bindingResource: Resource<Discussion>) {
        when (bindingResource) {
            is Resource.Completed -> {
                binding.defaultView.isVisible = true
                binding.shimmerViewContainer.setShimmerVisible(false)
                bindDiscussion(bindingResource.data)
            }

            is Resource.Error -> {
                binding.defaultView.isGone = true
                binding.shimmerViewContainer.setShimmerVisible(false)
                showToast(bindingResource.message)
            }

            Resource.Loading -> {
                binding.defaultView.isGone = true
                binding.shimmerViewContainer.setShimmerVisible(true)
            }
        }
    }

    /**
     * The flag button is disabled while reasons load; Error leaves clickability untouched, so
     * after a Loading it stays off.
     */
    private fun handleFlagReasonsResource(bindingResource: Resource<List<FlagReason>>) {
        when (bindingResource) {
            Resource.Loading -> {
                binding.flagIconRoot.isClickable = false
            }

            is Resource.Error -> {
                showToast(bindingResource.message)
            }

            is Resource.Completed -> {
                binding.flagIconRoot.isClickable = true
            }
        }
    }

    private fun handleFlaggedResource(bindingResource: Resource<Boolean>) {
        // While a flag request is in flight the button cannot be tapped, so no second request
        // starts until Loading ends.
        binding.flagIconRoot.isClickable = bindingResource !is Resource.Loading
        when (bindingResource) {
            Resource.Loading -> {}

            is Resource.Error -> showToast(bindingResource.message)
            is Resource.Completed -> updateFlagState(bindingResource.data)
        }
    }

    private fun handleLikeState(state: LikeState) {
        // Clickable in every like state except Idle. handleUiState also sets this flag, so
        // whichever state arrives last decides it.
        binding.likesIconRoot.isClickable = state !is LikeState.Idle
        when (state) {
            LikeState.Idle -> {}
            is LikeState.Error -> {
                // An error state still carries like values, and they are drawn before the message
                // is shown.
                updateLikes(state.isLiked, state.likesCount)
                showToast(state.message)
            }

            is LikeState.Completed -> updateLikes(isLiked = state.isLiked, state.likesCount)
        }
    }

    private fun handleEffect(effect: DiscussionEffect) {
        when (effect) {
            is DiscussionEffect.ShowReasonsDialog -> showFlagReasonsDialog(effect.reasons)
        }
    }

    private fun handleUiState(it: DiscussionDetailsUIState) {
        // Example: a user who can read rates but not like sees the row and count, but the row is
        // disabled and not clickable; a user who can like but not read rates gets a clickable row
        // with the count hidden.
        binding.likesIconRoot.isVisible = it.isCanLikePost || it.isCanReadPostRate
        binding.likesIconRoot.isEnabled = it.isCanLikePost
        binding.likesIconRoot.isClickable = it.isCanLikePost
        binding.likesCount.isVisible = it.isCanReadPostRate
        binding.flagIconRoot.isVisible = it.isFlagEnable
        binding.commentsRoot.isVisible = it.isCommentEnable
    }

    private fun setupViews() {
        setupToolbarContent()
        setupWebView()
        setupFlaggedLabels()
        setupShowButton()
        binding.flagIconRoot.setClickListener { discussionViewModel.onFlagClicked() }
        binding.likesIconRoot.setClickListener { discussionViewModel.onLikeClicked() }
    }

    /**
     * The childCount check keeps repeated binds from stacking comment views; refreshComments
     * empties the container first to force a new one.
     */
    private fun showComments(discussionId: Long, commentsCount: Int) {
        if (binding.commentsRoot.childCount == 0) {
            commentsView.show(
                activity = this,
                parent = binding.commentsRoot,
                type = CommentsMode.DISCUSSION,
                id = discussionId,
                commentsCount = commentsCount
            )
        }
    }

    /**
     * Reasons travel in the arguments bundle, which survives recreation; the listener is a lambda
     * that does not, so onCreate sets it again using the same tag.
     */
    private fun showFlagReasonsDialog(reasons: List<FlagReason>) {
        val flagDialog = FlagReasonDialog().apply {
            arguments = bundleOf("flag_reasons_list_extra" to reasons)
            setOnReasonSelected { reason ->
                discussionViewModel.onFlagReasonSelected(reason)
            }
        }
        flagDialog.show(supportFragmentManager, "flag_reasons_fragment")
    }

    private fun openSearch() {
        startActivity(Intent(this, GlobalSearchScreen::class.java))
    }

    private fun refreshComments(discussion: Discussion) {
        binding.commentsRoot.removeAllViews()
        showComments(discussion.id, discussion.commentsCount)
    }

    private fun setupFlaggedLabels() {
        binding.flaggedTitle.setTranslatedText(
            R.string.label_flagged_discussion, -1
        )
        binding.flaggedDescription.setTranslatedText(
            R.string.label_you_flagged_discussion, -1
        )
    }

    private fun setupShowButton() {
        binding.postShowButton.setTranslatedText(
            R.string.label_show, -1
        )
        // Index 2 of the relative compound drawables is the end drawable, tinted with the
        // secondary color.
        binding.postShowButton
            .compoundDrawablesRelative[2]
            .colorFilter = srcAtopFilter(colorSecondary)
        // Revealing only swaps local visibility; the flag state in the view model is unchanged.
        binding.postShowButton.setOnClickListener {
            binding.postFlaggedView.isGone = true
            binding.postDefaultView.isVisible = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DiscussionDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
        observeViewModel()
        // A flag dialog restored with the screen has lost its listener; it is set again.
        (supportFragmentManager.findFragmentByTag("flag_reasons_fragment") as? FlagReasonDialog)
            ?.setOnReasonSelected { reason -> discussionViewModel.onFlagReasonSelected(reason) }
        // Called after the observers are attached, so no early state from initialization is
        // missed.
        discussionViewModel.initialize(intent?.extras)
        // Count changes from the comments view are passed to the view model so it can update the
        // discussion's count.
        commentsView.onCountChanged = { count ->
            discussionViewModel.updateCommentsCount(count)
        }
    }

    /**
     * Each return to the screen rebuilds the comments for the loaded discussion; before the first
     * load nothing happens here.
     */
    override fun onResume() {
        super.onResume()
        discussionViewModel.getDiscussion()?.let { refreshComments(it) }
    }

    override fun shouldShowToolbar(): Boolean = toolbarVisible

    /**
     * The given title is ignored and "title (id)" is used instead, e.g. "Intro (42)"; with no
     * discussion loaded nothing is set and titleSet stays false.
     */
    override fun setToolbarTitle(title: String?) {
        discussionViewModel.getDiscussion()?.let {
            super.setToolbarTitle("${it.title} (${it.id})")
            titleSet = true
        }
    }

}
