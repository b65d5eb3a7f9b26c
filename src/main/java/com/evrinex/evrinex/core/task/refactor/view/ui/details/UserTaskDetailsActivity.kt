/*
 * Shows the details of one user task and lets the user complete it, browse suggested tasks or save
 * images from its description. onCreate sets up the views and observers, registers a
 * download-complete receiver, then asks the view model to load from the launch extras. Each
 * userTask state runs through handleUserTaskState, then showLoading, then showUserTask, and
 * applyStatusState picks one of three bottom-bar layouts. The titleSet flag links setToolbarTitle
 * and hideLoading. Back navigation returns a loaded task to the caller as the activity result.
 */
package com.evrinex.evrinex.core.task.refactor.view.ui.details

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.ContextMenu
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.evrinex.core.tag.model.Tag
import com.evrinex.core.task.refactor.model.FailReason
import com.evrinex.core.task.refactor.model.Status
import com.evrinex.core.task.refactor.model.UserTask
import com.evrinex.evrinex.core.common.utils.loadImage
import com.evrinex.evrinex.core.common.view.ui.BaseToolbarActivity
import com.evrinex.evrinex.core.home.view.HomeScreen
import com.yanbal.android.maya.pe.R
import app.resource.Resource
import app.ui.binding.UserTaskDetailsBinding
import app.unit.adapter.SelectableTagAdapter
import app.duedate.DueDateCountdown
import app.ui.ViewUtils
import app.ui.WebViewHelper
import app.ui.enableVideoInLayout
import app.ui.loadHtml
import app.ui.observeLiveDataActivity
import app.ui.setShimmerVisible
import app.content2.HtmlFormatter
import app.content2.formatRelativeTime
import app.content2.parseIsoToEpochSeconds
import org.jsoup.Jsoup
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import suggested.SuggestedTasksBottomSheet
import task.viewmodel.UserTaskDetailsViewModel
import java.util.Locale

class UserTaskDetailsActivity : BaseToolbarActivity() {

    private lateinit var binding: UserTaskDetailsBinding
    private val htmlFormatter: HtmlFormatter by inject()
    private val webViewHelper: WebViewHelper by inject()
    private val dueDateCountdown: DueDateCountdown by inject()
    private val viewModel: UserTaskDetailsViewModel by viewModel()
    /**
     * Becomes true once setToolbarTitle has built a title from a loaded task. From then on
     * hideLoading no longer calls the base implementation.
     */
    private var titleSet = false

    private val tagAdapter by lazy { SelectableTagAdapter() }

    /**
     * Passes the extras of every DownloadManager completion broadcast to the view model. It is
     * registered in onCreate and unregistered in onDestroy, so it lives exactly as long as the
     * activity.
     */
    private val downloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            viewModel.onDownloadComplete(intent.extras)
        }
    }

    /**
     * Taken lazily from the inherited translationsManager and used only to format relative times
     * in the bottom bar.
     */
    private val locale: Locale by lazy { translationsManager.getParsedLocale() }
    private val mutedColor by lazy { ContextCompat.getColor(this, R.color.n500) }
    private val strongColor by lazy { ContextCompat.getColor(this, R.color.n900) }
    private val kpiColor by lazy { ContextCompat.getColor(this, R.color.kpi_color) }
    /**
     * mutate() gives this drawable its own state, so the colour filter does not tint other users
     * of the same resource. Each status drawable is built on first use.
     */
    private val inProgressDrawable by lazy {
        ContextCompat.getDrawable(this, R.drawable.status_in_progress)?.mutate()?.apply {
            colorFilter = ViewUtils.srcAtopFilter(colorSecondary)
        }
    }
    private val successDrawable by lazy {
        ContextCompat.getDrawable(this, R.drawable.status_successful)?.mutate()?.apply {
            colorFilter = ViewUtils.srcAtopFilter(successColor)
        }
    }
    private val unsuccessfulDrawable by lazy {
        ContextCompat.getDrawable(this, R.drawable.status_unsuccessful)?.mutate()?.apply {
            colorFilter = ViewUtils.srcAtopFilter(mutedColor)
        }
    }


    /**
     * A result is set only when userTask holds Resource.Completed with non-null data. Otherwise
     * the activity finishes with whatever result was already set.
     */
    init {
        // Hands the loaded task back to the caller before closing
        onBackPressedDispatcher.addCallback(this) {
            (viewModel.userTask.value as? Resource.Completed)?.data?.let { task ->
                Intent().apply {
                    putExtra("user_task_extra", task)
                    setResult(Activity.RESULT_OK, this)
                    // Intent has no intent member, so inside apply this clears the activity's own
                    // launch intent, not the new result Intent.
                    intent = null
                }
            }
            finish()
        }
    }

    /**
     * Once the title is set, the base hideLoading is skipped on later Completed states.
     */
    override fun hideLoading() {
        if (!titleSet) {
            super.hideLoading()
        }
    }

    /**
     * Observers are attached before loadFromArguments, so the states produced by the load reach
     * handleUserTaskState.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UserTaskDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
        observeViewModel()
        registerReceiver(downloadReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        viewModel.loadFromArguments(intent?.extras)
    }

    /**
     * Menu items are added only by populateContextMenu. Only the description WebView is registered
     * for a context menu.
     */
    override fun onCreateContextMenu(
        menu: ContextMenu?, v: View?, menuInfo: ContextMenu.ContextMenuInfo?
    ) {
        super.onCreateContextMenu(menu, v, menuInfo)
        menu?.let {
            populateContextMenu(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(downloadReceiver)
    }

    /**
     * Called on every render with the newest task, so the click listener always completes the task
     * currently shown. If no actionTitles entry has the key "complete", the button keeps its
     * layout text.
     */
    private fun setupTaskFlowButton(g: UserTask) {
        with(binding.taskFlowButton) {
            // This must run after showLoading, which always hides the button.
            visibility = if (g.completable) View.VISIBLE else View.GONE
            setBackgroundColor(colorSecondary)
            val label = g.task?.actionTitles?.firstOrNull { it.key == "complete" }
            if (label != null) {
                text = label.value
            }
            ViewUtils.setClickListener(this) {
                viewModel.completeUserTask(g)
            }
        }
    }

    /**
     * The time-left row is shown only when dueDateAvailable. DueDateCountdown calls one of two
     * callbacks: one gets a day count, the other a remaining-time value, and each gets a colour
     * for the icon and the text.
     */
    @SuppressLint("SetTextI18n")
    private fun setupTimeLeft(task: UserTask) {
        with(taskDetailBinding()) {
            val hasTimeLeft = task.dueDateAvailable.also {
                timeLeftContainer.visibility = if (it) View.VISIBLE else View.GONE
            }
            if (hasTimeLeft) {
                dueDateCountdown.dispatchTimeLeft(task.dueDate, { days, color ->
                    timeIndicatorIcon.setColorFilter(color)
                    timeLeft.apply {
                        setTextColor(color)
                        setTranslatedText(
                            com.yanbal.android.maya.pe.R.string.label_days_left_without_count,
                            days
                        )
                        // The translated label is set first and then read back, so the number is
                        // prefixed to the translated string. For days = 3 the text becomes "3 "
                        // followed by that label.
                        val label = text
                        text = "$days $label"
                    }
                }, { remainingTime, color ->
                    timeIndicatorIcon.setColorFilter(color)
                    timeLeft.apply {
                        setTextColor(color)
                        setTranslatedText(com.yanbal.android.maya.pe.R.string.label_time_left, -1)
                        val label = text
                        text = "$remainingTime $label"
                    }
                })
            }
        }
    }

    /**
     * A null task switches to the unavailable layout. Title, summary and program title are each
     * hidden when blank. applyStatusState runs last because it decides which root layouts and
     * bottom bar are visible.
     */
    private fun showUserTask(task: UserTask?) = with(taskDetailBinding()) {
        if (task == null) showUnavailableState() else {
            taskDetailsTitle.apply {
                text = task.title
                visibility = if (task.title.isBlank()) View.GONE else View.VISIBLE
            }
            taskSummary.apply {
                text = task.summary
                visibility = if (task.summary.isBlank()) View.GONE else View.VISIBLE
            }

            taskDetailsProgramTitle.apply {
                text = task.taskProgram?.title
                visibility =
                    if (task.taskProgram?.title.isNullOrBlank()) View.GONE else View.VISIBLE
            }
            setCover(task.coverUrl)
            setDescription(task.descriptionHtml)
            setupTaskFlowButton(task)
            setupTimeLeft(task)
            applyStatusState(task)
        }
    }

    /**
     * message carries a string resource id, which getString resolves before the toast. The "check
     * out more tasks" button is visible only while userTasks is non-empty.
     */
    private fun observeViewModel() {
        observeLiveDataActivity(viewModel.userTask, this, ::handleUserTaskState)
        observeLiveDataActivity(viewModel.tags, this, ::handleTagsState)
        observeLiveDataActivity(viewModel.userTasks, this) {
            binding.bottomBar.checkOutMoreTasksButton.visibility =
                if (it.isNotEmpty()) View.VISIBLE else View.GONE
        }
        observeLiveDataActivity(
            viewModel.message, this
        ) {
            Toast.makeText(this, getString(it), Toast.LENGTH_LONG).show()
        }
        observeLiveDataActivity(viewModel.loading, this, ::updateSavingState)
    }

    /**
     * Overlay shown while the view model reports an operation in progress.
     */
    private fun updateSavingState(isLoading: Boolean) {
        binding.savingRootView.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    private fun availableStateBinding() = binding.availableDetails

    /**
     * Scrollable content inside the available layout: title, description WebView, tags and time
     * left.
     */
    private fun taskDetailBinding() = binding.availableDetails.scrollableContent

    private fun unavailableStateBinding() = binding.unavailableDetails

    /**
     * Loading shows the shimmer. Completed calls hideLoading, turns the shimmer off, then renders.
     * Error also renders whatever data it carries: null data gives the unavailable layout. It then
     * shows the message, without calling hideLoading.
     */
    private fun handleUserTaskState(state: Resource<UserTask?>) {
        when (state) {
            Resource.Loading -> showLoading(true)
            is Resource.Completed -> {
                hideLoading()
                showLoading(false)
                showUserTask(state.data)
            }

            is Resource.Error -> {
                showLoading(false)
                showUserTask(state.data)
                showToast(state.message)
            }
        }
    }

    /**
     * AVAILABLE and IN_PROGRESS share the active layout. Every status other than those and
     * COMPLETED falls into the failed layout.
     */
    private fun applyStatusState(task: UserTask) {
        when (task.status) {
            Status.AVAILABLE, Status.IN_PROGRESS -> setupActiveState(task)
            Status.COMPLETED -> setupCompletedState(task)
            else -> setupFailedState(task)
        }
    }

    /**
     * The tag adapter is attached once here. handleTagsState only submits lists to it.
     */
    private fun setupViews() {
        configureToolbar()
        setupWebView()
        setupSuggestedTasksButton()
        with(taskDetailBinding()) {
            tagsList.adapter = tagAdapter
        }
    }

    /**
     * REORDER_TO_FRONT brings an existing HomeScreen forward rather than stacking a new one.
     * finishAffinity then closes this activity together with those below it in the same affinity.
     */
    private fun navigateToHome() {
        setResult(RESULT_CANCELED)
        Intent(this, HomeScreen::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            startActivity(this)
        }
        finishAffinity()
    }

    /**
     * Passes the current userTasks value under "suggested_list". The button that calls this is
     * visible only after a non-empty list has been observed.
     */
    private fun showSuggestedTasks() {
        SuggestedTasksBottomSheet().apply {
            arguments = bundleOf(
                "suggested_list" to viewModel.userTasks.value
            )
            show(
                supportFragmentManager, "suggested_task_bottom_sheet"
            )
        }
    }

    /**
     * Stars and score appear only when scores > 0, so a score of 0 hides both. The status label
     * uses the IN_PROGRESS title even for AVAILABLE tasks. The time text is shown only when both
     * that label and the relative time from lastUpdatedDate are non-blank.
     */
    private fun setupActiveState(userTask: UserTask) {
        with(binding.bottomBar) {
            availableStateBinding().root.visibility = View.VISIBLE
            unavailableStateBinding().root.visibility = View.GONE
            root.visibility = View.VISIBLE
            statusIcon.setImageDrawable(inProgressDrawable)
            activeStarIcon.visibility = View.GONE
            starIcon.apply {
                visibility = if (userTask.scores > 0) View.VISIBLE else View.GONE
                setColorFilter(kpiColor, PorterDuff.Mode.SRC_ATOP)
            }
            scoresText.apply {
                text = userTask.scores.toString()
                visibility = if (userTask.scores > 0) View.VISIBLE else View.GONE
                setTextColor(strongColor)
            }
            val statusTitle = userTask.task?.statusTitles?.firstOrNull {
                it.key == Status.IN_PROGRESS.key
            }
            val time = userTask.lastUpdatedDate
                .parseIsoToEpochSeconds()
                .formatRelativeTime(locale)

            statusText.apply {
                visibility =
                    if (statusTitle?.value.isNullOrBlank()) View.GONE else View.VISIBLE
                setTextColor(colorSecondary)
                text = statusTitle?.value
            }
            timeText.apply {
                visibility = if (statusTitle?.value.isNullOrBlank() || time.isNullOrBlank()
                ) View.GONE else View.VISIBLE
                text = time
            }
        }
    }

    /**
     * Uses pointsAwarded, not scores. With pointsAwarded = 5 and finished = false the text reads
     * "5 +" and both star icons show. With finished = true it reads "5" and only activeStarIcon
     * shows. With 0 points all three are hidden.
     */
    private fun setupCompletedState(userTask: UserTask) = with(binding.bottomBar) {
        availableStateBinding().root.visibility = View.VISIBLE
        unavailableStateBinding().root.visibility = View.GONE
        root.visibility = View.VISIBLE
        statusIcon.setImageDrawable(successDrawable)
        activeStarIcon.visibility = if (userTask.pointsAwarded > 0) View.VISIBLE else View.GONE
        starIcon.apply {
            visibility =
                if (userTask.pointsAwarded > 0 && !userTask.finished) View.VISIBLE else View.GONE
            setColorFilter(kpiColor, PorterDuff.Mode.SRC_ATOP)
        }
        scoresText.apply {
            visibility = if (userTask.pointsAwarded > 0) View.VISIBLE else View.GONE
            val score = userTask.pointsAwarded.toString()

            text = score

            if (!userTask.finished) {
                append(" +")
            }

            setTextColor(strongColor)
        }
        val statusTitle = userTask.task?.statusTitles?.firstOrNull {
            it.key == Status.COMPLETED.key
        }
        // A time is shown only when the first history record has status COMPLETED. Any other first
        // record leaves time null and hides timeText.
        val time =
            userTask.historyRecords.firstOrNull()?.takeIf { it.status == Status.COMPLETED }?.createdAt?.let { createdAt ->
                createdAt.parseIsoToEpochSeconds().formatRelativeTime(locale)
            }


        statusText.apply {
            visibility = if (statusTitle?.value.isNullOrBlank()) View.GONE else View.VISIBLE
            setTextColor(successColor)
            text = statusTitle?.value
        }

        timeText.apply {
            visibility = if (statusTitle?.value.isNullOrBlank() || time.isNullOrBlank()
            ) View.GONE else View.VISIBLE
            text = time
        }
    }

    /**
     * Every element uses the muted colour. The time again comes only from a first history record
     * whose status is FAILED.
     */
    private fun setupFailedState(userTask: UserTask) = with(binding.bottomBar) {
        availableStateBinding().root.visibility = View.VISIBLE
        unavailableStateBinding().root.visibility = View.GONE
        root.visibility = View.VISIBLE
        statusIcon.setImageDrawable(unsuccessfulDrawable)
        activeStarIcon.visibility = View.GONE
        starIcon.apply {
            visibility = if (userTask.scores > 0) View.VISIBLE else View.GONE
            setColorFilter(mutedColor, PorterDuff.Mode.SRC_ATOP)
        }
        scoresText.apply {
            text = userTask.scores.toString()
            visibility = if (userTask.scores > 0) View.VISIBLE else View.GONE
            setTextColor(mutedColor)
        }
        val statusTitle = userTask.task?.statusTitles?.firstOrNull {
            it.key == Status.FAILED.key
        }
        val time =
            userTask.historyRecords.firstOrNull()?.takeIf { it.status == Status.FAILED }?.createdAt?.let { createdAt ->
                createdAt.parseIsoToEpochSeconds().formatRelativeTime(locale)
            }

        // An EXPIRED fail reason replaces the FAILED status title with the translated "expired"
        // label, and that label is always visible.
        if (userTask.failReason == FailReason.EXPIRED) {
            statusText.apply {
                visibility = View.VISIBLE
                setTranslatedText(com.yanbal.android.maya.pe.R.string.label_expired, -1)
                setTextColor(mutedColor)
            }
        } else {
            statusText.apply {
                visibility = if (statusTitle?.value.isNullOrBlank()) View.GONE else View.VISIBLE
                text = statusTitle?.value
                setTextColor(mutedColor)
            }
        }

        // Visibility checks the text actually shown, not statusTitle, so the expired label counts
        // as a status.
        timeText.apply {
            visibility = if (statusText.text?.toString().isNullOrBlank() || time.isNullOrBlank()
            ) View.GONE else View.VISIBLE
            text = time
        }
    }

    /**
     * The toolbar is transparent, with a white title drawn over the cover. The search icon is
     * hidden, and the "all tasks" link leaves for HomeScreen.
     */
    private fun configureToolbar() = with(availableStateBinding().toolbarWithTitle) {
        toolbar.setBackgroundColor(Color.TRANSPARENT)
        setupToolbar(toolbar, true)
        titleText.apply {
            setTextColor(Color.WHITE)
            setTranslatedText(com.yanbal.android.maya.pe.R.string.title_navigation_tasks, -1)
        }
        searchIcon.visibility = View.GONE
        allTasksText.apply {
            visibility = View.VISIBLE
            setTranslatedText(com.yanbal.android.maya.pe.R.string.label_all_tasks, -1)
            ViewUtils.setClickListener(this) { navigateToHome() }
        }
    }

    /**
     * The cover is loaded only when a task with a non-blank coverUrl is passed; the call in
     * showUserTask passes none. Saturation 0 turns the cover greyscale.
     */
    private fun showUnavailableState(task: UserTask? = null) {
        with(unavailableStateBinding()) {
            availableStateBinding().root.visibility = View.GONE
            binding.bottomBar.root.visibility = View.GONE
            root.visibility = View.VISIBLE
            messageText.setTranslatedText(com.yanbal.android.maya.pe.R.string.label_task_no_access, -1)
            val imageView = binding.unavailableDetails.coverImage
            task?.coverUrl?.takeIf { it.isNotBlank() }?.let {
                loadImage(it, imageView, imageView.width, imageView.height)
            }
            ViewUtils.setSaturation(coverImage, 0f)
            backToTasksButton.apply {
                strokeColor = ColorStateList.valueOf(colorSecondary)
                setTextColor(colorSecondary)
                setTranslatedText(com.yanbal.android.maya.pe.R.string.label_back_to_tasks, -1)
                ViewUtils.setClickListener(this) { navigateToHome() }
            }
            with(binding.unavailableDetails.backButton) {
                // Goes through the dispatcher so the back callback runs, returning a loaded task
                // if there is one.
                ViewUtils.setClickListener(this) { onBackPressedDispatcher.onBackPressed() }
            }
        }
    }

    /**
     * The WebView gets the fullscreen container for video playback. registerForContextMenu enables
     * the long-press menu handled in populateContextMenu.
     */
    private fun setupWebView() = with(taskDetailBinding()) {
        webViewHelper.setup(
            descriptionWebView,
            fullscreenContainer(),
            supportFragmentManager
        )
        descriptionWebView.enableVideoInLayout(binding.webViewFullScreen)
        registerForContextMenu(descriptionWebView)
    }

    private fun setupSuggestedTasksButton() = with(binding.bottomBar.checkOutMoreTasksButton) {
        strokeColor = ColorStateList.valueOf(colorSecondary)
        setTextColor(colorSecondary)
        setTranslatedText(com.yanbal.android.maya.pe.R.string.msg_check_out_more_tasks, -1)
        ViewUtils.setClickListener(this) { showSuggestedTasks() }
    }

    /**
     * The Save item is added only when the long-press hit an image or an image link, whose
     * hitTestResult.extra is the image URL. The listener reads hitTestResult again at click time
     * and returns false, so the selection is not reported as consumed.
     */
    private fun populateContextMenu(menu: ContextMenu) {
        with(taskDetailBinding().descriptionWebView) {
            val result = hitTestResult
            if (result.type == WebView.HitTestResult.IMAGE_TYPE || result.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                val saveImage = MenuItem.OnMenuItemClickListener {
                    hitTestResult.extra?.let {
                        viewModel.downloadFile(it)
                    }
                    false
                }

                menu.add(
                    Menu.NONE,
                    1,
                    Menu.NONE,
                    translationsManager.getTranslationValueByKey(com.yanbal.android.maya.pe.R.string.label_save)
                ).setOnMenuItemClickListener(saveImage)
            }
        }
    }

    /**
     * The cover and its gradient overlay are shown or hidden together. The requested size is twice
     * the view's height wide by its height tall, so a 300 px high view asks for 600 × 300.
     */
    private fun setCover(coverUrl: String?) = with(binding.availableDetails) {
        taskCoverImage.visibility = if (coverUrl.isNullOrBlank()) View.GONE else View.VISIBLE
        gradientLayout.visibility = if (coverUrl.isNullOrBlank()) View.GONE else View.VISIBLE
        coverUrl?.takeIf { it.isNotBlank() }?.let { url ->
            loadImage(
                url, taskCoverImage,
                taskCoverImage.height * 2, taskCoverImage.height
            )
        }
    }

    /**
     * The HTML is first run through htmlFormatter, then parsed and re-serialised by Jsoup, and the
     * result is loaded as UTF-8 text/html. A blank description hides the WebView.
     */
    private fun setDescription(descriptionHtml: String?) = with(taskDetailBinding()) {
        descriptionWebView.visibility =
            if (descriptionHtml.isNullOrBlank()) View.GONE else View.VISIBLE
        descriptionHtml?.let { html ->
            val document = Jsoup.parse(htmlFormatter.formatHtml(html))
            descriptionWebView.loadHtml(document.html(), "text/html; charset=utf-8", "UTF-8")
        }
    }

    /**
     * Loading and Error states hide the list without clearing the adapter. A Completed state with
     * an empty list also hides it.
     */
    private fun handleTagsState(state: Resource<List<Tag>>) = with(taskDetailBinding()) {
        val hasTags = if (state is Resource.Completed) {
            tagAdapter.submitList(state.data)
            state.data.isNotEmpty()
        } else {
            false
        }
        tagsList.visibility = if (hasTags) View.VISIBLE else View.GONE
    }

    /**
     * The passed title is ignored. Only once a task is loaded does the toolbar show "title (id)",
     * for example "Sell (42)", and titleSet becomes true. Before that the toolbar title is left
     * unchanged.
     */
    override fun setToolbarTitle(title: String) {
        (viewModel.userTask.value as? Resource.Completed)?.data?.let { task ->
            super.setToolbarTitle("${task.title} (${task.id})")
            titleSet = true
        }
    }

    /**
     * Always shows the available layout and hides both the unavailable layout and the task flow
     * button. show switches between the shimmer and the real content, so showUserTask must run
     * after this call to restore the correct layout and button.
     */
    private fun showLoading(show: Boolean) {
        val taskCoverShimmerBinding = availableStateBinding()
        taskCoverShimmerBinding.root.visibility = View.VISIBLE
        taskCoverShimmerBinding.scrollableContent.root.visibility =
            if (show) View.GONE else View.VISIBLE
        taskCoverShimmerBinding.shimmerViewContainer.setShimmerVisible(show)
        binding.taskFlowButton.visibility = View.GONE
        unavailableStateBinding().root.visibility = View.GONE
    }
}
