/*
 * Shows one user task and lets the user work on it: a header with status, points and a due-date
 * countdown, then tags, an HTML description, comments and the task's units. Loading is chained
 * through presenter callbacks. onCreate reads the intent extras, and onResume loads identities
 * (or, for a selected task, first the task list). onIdentitiesReceived loads the user task,
 * onTaskClicked starts it or binds it, and bindUserTask fills every view. While the screen is
 * resumed, a handler auto-saves the units every 40 seconds, and a submission pauses that loop.
 * Pickers, Gmail sign-in and external activities set isAwaitingResult so the next onResume keeps
 * the current state instead of reloading. Back returns the task to the caller unless the screen
 * was opened as a suggested task.
 */
package com.evrinex.evrinex.core.task.view.ui.details

import app.content.FilePathResolver
import app.comments.view.CommentsView
import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.util.Log
import android.view.ContextMenu
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.snackbar.Snackbar
import com.evrinex.core.identity.model.BindIdentity
import com.evrinex.core.identity.model.Identity
import com.evrinex.core.tag.model.Tag
import com.evrinex.core.task.model.Task
import com.evrinex.core.task.model.UserTask
import com.evrinex.data.translate.manager.utils.TranslationsUtil
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatButton
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView
import com.evrinex.evrinex.core.common.utils.loadImage
import com.evrinex.evrinex.core.common.view.ui.BaseToolbarActivity
import com.evrinex.evrinex.core.common.view.ui.ActionDialog
import com.evrinex.evrinex.core.home.view.HomeScreen
import com.evrinex.evrinex.core.task.view.adapter.TagAdapter
import com.evrinex.evrinex.core.task.view.ui.details.unit.email.EmailUnit
import com.evrinex.evrinex.core.task.view.ui.details.unit.email.SelectGMailAccount
import com.evrinex.evrinex.core.task.view.ui.details.unit.report.types.FileField
import com.evrinex.evrinex.core.task.view.ui.details.unit.report.types.ImageField
import com.evrinex.evrinex.core.task.view.ui.details.unit.report.types.VideoField
import com.squareup.picasso.Picasso
import com.yanbal.android.maya.pe.R
import app.media.callback.MediaPickerCallback
import app.ui.ReviewDateFormatter
import app.ui.DrawableColorUtils
import app.ui.ExtensionClassifier
import app.ui.createChooserIntent
import app.ui.ViewUtils
import app.ui.WebViewHelper
import app.ui.enableVideoInLayout
import app.ui.loadHtml
import permission.Permission
import app.content2.HtmlFormatter
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.callback.ReportFieldListener
import app.identity.callbacks.EmailIdentityListener
import app.identity.callbacks.EmailOpenListener
import app.identity.callbacks.ExternalActionListener
import app.identity.callbacks.SuggestedTaskView
import app.identity.callbacks.UserTaskView
import callbacks.ProgressIndicator
import taskdetails.SuggestedTasksFragment
import app.callback.ErrorView
import org.jsoup.Jsoup
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import app.signin.GoogleSignInManager
import app.comments.CommentsMode
import identity.IdentityPresenter
import identity.IdentityView
import tags.selector.TagsBridge
import tags.selector.TagsSelectorListener
import task.presenter.SuggestedTaskPresenter
import task.presenter.UserTaskListPresenter
import task.presenter.UserTaskPresenter

/**
 * One activity acts as the callback target for the presenters, the unit view, the media and file
 * pickers, the email units and the web view helper. All of them read and write the shared state
 * fields below, so each callback must leave those fields consistent for the others.
 */
class UserTaskDetailsScreen : BaseToolbarActivity(), TagsSelectorListener, UserTaskView, SuggestedTaskView,
    MediaPickerCallback, ErrorView, IdentityView, ReportFieldListener, EmailOpenListener,
    ProgressIndicator, EmailIdentityListener, ExternalActionListener {

    @JvmField
    @Inject
    var tagAdapter: TagAdapter? = null
    @JvmField
    @Inject
    var userTaskPresenter: UserTaskPresenter? = null
    @JvmField
    @Inject
    var unitView: UserTaskUnitView? = null
    @JvmField
    @Inject
    var identityPresenter: IdentityPresenter? = null
    @JvmField
    @Inject
    var dateFormatter: ReviewDateFormatter? = null
    @JvmField
    @Inject
    var webViewHelper: WebViewHelper? = null
    @JvmField
    @Inject
    var userTaskListPresenter: UserTaskListPresenter? = null
    @JvmField
    @Inject
    var suggestedTaskPresenter: SuggestedTaskPresenter? = null

    /**
     * These Koin delegates resolve on first access rather than at construction.
     */
    private val commentsManager: CommentsView by inject()
    private val htmlFormatter: HtmlFormatter by inject()
    private val fileResolver: FilePathResolver by inject()
    /**
     * The sign-in manager is built with this activity and the Gmail send scope as parameters.
     * getSignInIntent therefore asks for that scope.
     */
    private val googleSignIn: GoogleSignInManager by inject(
        parameters = { parametersOf(this, GoogleSignInManager.GMAIL_SEND_SCOPE) }
    )
    /**
     * Built with this activity, which implements TagsSelectorListener. onTaskClicked calls
     * loadTags on it.
     */
    private val tagsPresenter = TagsBridge(this)
    private val isBackEnabled = true
    /**
     * Holds the task currently on screen. onTaskClicked, onUserTaskReceived, onFinishedReceived
     * and bindUserTask replace it, and the back callback sends it to the caller.
     */
    private var userTask: UserTask? = null
    /**
     * True only when the launching intent carried selected_task_extra_id. bindUserTask clears it,
     * so later resumes no longer reload the task list.
     */
    private var hasSelectedTask = false

    /**
     * These pending report fields are kept from the moment a unit asks for media until a result, a
     * cancel or onDone arrives. A non-null field is what tells onMediaPicked which field gets the
     * file.
     */
    private var imageField: ImageField? = null
    private var videoField: VideoField? = null
    private var fileField: FileField? = null
    private var emailUnit: EmailUnit? = null
    private var suggestedTasksSheet: SuggestedTasksFragment? = null
    /**
     * Starts at -1 and is replaced by the id of the most recent enqueued image download. The
     * receiver toasts only for that id, so earlier downloads finish silently.
     */
    private var downloadId = -1L
    /**
     * -2 means that no task was selected. The value comes from the intent at first and later from
     * the bound task's own task id.
     */
    private var selectedTaskId = 0L
    private var selectedPosition = 0
    private var isFromFeaturedBlock = false
    private var programId = 0L
    private var userTaskId = 0L
    private var identities: List<Identity>? = null
    private var pendingRequestCode = 0
    /**
     * Set just before leaving for a picker, sign-in or external activity. The next onResume then
     * skips the reset and reload that would wipe the unit views, and clears the flag at its end.
     */
    private var isAwaitingResult = false
    private var isSuggestedTask = false
    /**
     * Accumulated across the units inside bindUserTask and forced true for completed or failed
     * tasks. Once true, it triggers loading of suggested tasks.
     */
    private var isTaskFinished = false
    /**
     * True from showSubmitProgress until stopProgress or onError. While it is set, the auto-save
     * runnable stops reposting itself.
     */
    private var isDisabledScreen = false
    /**
     * Once setTitleText succeeds, onTaskClicked stops calling updateScreenTitle for later task
     * arrivals.
     */
    private var isTitleSet = false
    private var tags = arrayListOf<Tag>()
    private var suggestedTasks = arrayListOf<UserTask>()
    /**
     * Replaced on each onResume by startRefreshTimer. onPause removes all of its pending
     * callbacks.
     */
    private var refreshHandler: Handler? = null

    /**
     * Each lazy view runs findViewById on first access. Touching one before setContentView in
     * onCreate would cache a missing view.
     */
    private val active_point_icon by lazy { findViewById<ImageView>(R.id.active_point_icon) }
    private val all_tasks_label by lazy { findViewById<TranslatableCompatTextView>(R.id.all_tasks_label) }
    private val arrow_back by lazy { findViewById<View>(R.id.arrow_back) }
    private val back_to_home_button by lazy { findViewById<TranslatableCompatButton>(R.id.back_to_home_button) }
    private val bottom_bar by lazy { findViewById<ViewGroup>(R.id.bottom_bar) }
    private val check_out_more_tasks_button by lazy { findViewById<TranslatableCompatButton>(R.id.check_out_more_tasks_button) }
    private val comments_root by lazy { findViewById<ViewGroup>(R.id.comments_root) }
    private val current_unit_root by lazy { findViewById<LinearLayout>(R.id.current_unit_root) }
    private val description_web_view by lazy { findViewById<WebView>(R.id.description_web_view) }
    private val disabled_screen by lazy { findViewById<ShimmerFrameLayout>(R.id.disabled_screen) }
    private val gradient by lazy { findViewById<View>(R.id.gradient) }
    private val navigation_title by lazy { findViewById<TranslatableCompatTextView>(R.id.navigation_title) }
    private val point_icon by lazy { findViewById<ImageView>(R.id.point_icon) }
    private val points_count by lazy { findViewById<TextView>(R.id.points_count) }
    private val saving_root_view by lazy { findViewById<ShimmerFrameLayout>(R.id.saving_root_view) }
    private val scroll_parent by lazy { findViewById<View>(R.id.scroll_parent) }
    private val search_icon by lazy { findViewById<ImageView>(R.id.search_icon) }
    private val shimmer_view_container by lazy { findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container) }
    private val summary_text by lazy { findViewById<TextView>(R.id.summary_text) }
    private val tags_recycler by lazy { findViewById<RecyclerView>(R.id.tags_recycler) }
    private val task_flow_button by lazy { findViewById<TextView>(R.id.task_flow_button) }
    private val task_program_title_text by lazy { findViewById<TextView>(R.id.task_program_title_text) }
    private val task_status_icon by lazy { findViewById<ImageView>(R.id.task_status_icon) }
    private val task_status_text by lazy { findViewById<TextView>(R.id.task_status_text) }
    private val task_title_text by lazy { findViewById<TextView>(R.id.task_title_text) }
    private val time_icon by lazy { findViewById<ImageView>(R.id.time_icon) }
    private val time_left_root by lazy { findViewById<View>(R.id.time_left_root) }
    private val time_left_text by lazy { findViewById<TranslatableCompatTextView>(R.id.time_left_text) }
    private val time_text by lazy { findViewById<TextView>(R.id.time_text) }
    private val toolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }
    private val unavailable_task_cover by lazy { findViewById<ImageView>(R.id.unavailable_task_cover) }
    private val unavailable_task_root by lazy { findViewById<View>(R.id.unavailable_task_root) }
    private val unavailable_text by lazy { findViewById<TranslatableCompatTextView>(R.id.unavailable_text) }
    private val user_task_cover by lazy { findViewById<ImageView>(R.id.user_task_cover) }
    private val web_view_full_screen by lazy { findViewById<FrameLayout>(R.id.web_view_full_screen) }

    /**
     * These are filled once in loadColorsAndDrawables, then tinted in onCreate and reused by
     * bindStatus and showStatusTitle.
     */
    private var kpiColor = 0
    private var n500Color = 0
    private var primaryTextColor = 0
    private var inProgressIcon: Drawable? = null
    private var pendingIcon: Drawable? = null
    private var activeIcon: Drawable? = null
    private var successfulIcon: Drawable? = null
    private var saveIcon: Drawable? = null
    private var unsuccessfulIcon: Drawable? = null
    private var lockIcon: Drawable? = null

    /**
     * Registered in onCreate for DownloadManager completion broadcasts and unregistered in
     * onDestroy.
     */
    private val downloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // A broadcast without the extra yields -1, which is then compared with the stored
            // downloadId.
            val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
            if (downloadId == id) Toast.makeText(
                this@UserTaskDetailsScreen,
                translationValue().getTranslationValueByKey(R.string.label_download_completed),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * The callback is added in the initializer, so it is in place before any back press can reach
     * the activity. It replaces the default back behaviour.
     */
    init {
        onBackPressedDispatcher.addCallback(this) {
            // A suggested task just finishes. Any other entry point returns RESULT_OK with the
            // list position, the program id and the current task, so the caller can update its
            // row.
            if (!isSuggestedTask) {
                val intent = Intent()
                intent.putExtra("selected_user_task_position_extra", selectedPosition)
                intent.putExtra("program_id_extra", programId)
                // The featured flag is echoed back to the caller and also set on the task object
                // before it is put into the result.
                if (isFromFeaturedBlock) {
                    intent.putExtra("is_from_featured_block_extra", "is_from_featured_block_extra")
                    userTask?.setFromFeaturedBlock(true)
                }
                intent.putExtra("user_task_extra", userTask)
                setResult(RESULT_OK, intent)
                // Clears the activity's intent after the result has been set.
                setIntent(null)
            }
            finish()
        }
    }

    /**
     * Handles the generic file chooser launched from onAddFileRequested and resolves the returned
     * Uri to a file path.
     */
    private val filePickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val uri = result.data?.data ?: return@registerForActivityResult
                val file = fileResolver.resolvePath(uri)
                // A size check result of 0 rejects the file: an error is shown and the field is
                // discarded. A result of 1 accepts it. Any other result leaves fileField pending.
                when (ExtensionClassifier.checkFileSize(this, file, 50)) {
                    0 -> {
                        ExtensionClassifier.showFileSizeError(
                            this, rootView, 50,
                            getString(R.string.error_uploaded_file_too_large)
                        )
                        fileField?.onDiscardClick()
                    }
                    1 -> {
                        fileField?.setFile(file, "*/*")
                        // The reference is dropped after a successful set, so a later cancel or
                        // onDone cannot touch this field.
                        fileField = null
                    }
                }
            } else if (result.resultCode == RESULT_CANCELED) {
                // On cancel, the pending field is told that selection was cancelled and is then
                // forgotten.
                if (fileField != null) {
                    fileField?.cancelSelection()
                    fileField = null
                }
            }
        }

    /**
     * Receives the account chosen on SelectGMailAccount. The identity comes back under the same
     * key that onEmailIdentityChanged used to send the current one.
     */
    private val gmailAccountLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val extras = result.data?.extras
                if (extras != null) {
                    // From Android 13 the typed getSerializable overload is used. Older versions
                    // fall back to the untyped one with a safe cast, which gives null for a value
                    // of another type.
                    val identity = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        extras.getSerializable("gmail_unit_selected_google_identity", Identity::class.java)
                    } else {
                        extras.getSerializable("gmail_unit_selected_google_identity") as? Identity
                    }
                    if (identity != null) {
                        emailUnit?.selectIdentity(identity)
                    }
                }
            }
        }

    /**
     * After a successful Google sign-in, the account's token, granted scopes and server auth code
     * are packed into a BindIdentity for the identity presenter. The bound result then comes back
     * through onIdentityBound.
     */
    private val googleSignInLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val account = GoogleSignIn.getSignedInAccountFromIntent(result.data).result
                if (account != null) {
                    // Scope URIs are joined with a space after each one. For example, two scopes a
                    // and b become "a b " with a trailing space.
                    val scopes = StringBuilder()
                    for (scope in account.grantedScopes) {
                        scopes.append(scope.scopeUri)
                        scopes.append(" ")
                    }
                    val bindIdentity = BindIdentity()
                    bindIdentity.token = account.idToken
                    bindIdentity.scope = scopes.toString()
                    bindIdentity.code = account.serverAuthCode
                    identityPresenter?.bindIdentity(bindIdentity)
                }
            }
        }

    /**
     * Needs a Context with resources, so it is called from onCreate after injection and before the
     * tints are applied.
     */
    private fun loadColorsAndDrawables() {
        kpiColor = ContextCompat.getColor(this, R.color.kpi_color)
        primaryTextColor = ContextCompat.getColor(this, R.color.primary_text_color)
        inProgressIcon = ContextCompat.getDrawable(this, R.drawable.status_in_progress)
        pendingIcon = ContextCompat.getDrawable(this, R.drawable.status_pending)
        activeIcon = ContextCompat.getDrawable(this, R.drawable.status_active)
        successfulIcon = ContextCompat.getDrawable(this, R.drawable.status_successful)
        unsuccessfulIcon = ContextCompat.getDrawable(this, R.drawable.status_unsuccessful)
        saveIcon = ContextCompat.getDrawable(this, R.drawable.save)
        lockIcon = ContextCompat.getDrawable(this, R.drawable.outline_lock_black_24)
        n500Color = ContextCompat.getColor(this, R.color.n500)
    }

    /**
     * Visibility follows the comments setting. The comments view is created only when the
     * container is empty, so repeated binds do not stack a second copy. resetLoadingState and
     * onResume empty the container first.
     */
    private fun bindComments(taskId: Long, commentsCount: Int) {
        comments_root.isVisible = configurationManager().isCommentsEnabled(true)
        if (comments_root.childCount == 0) {
            commentsManager.show(this, comments_root, CommentsMode.TASK, taskId, commentsCount)
        }
    }

    /**
     * Ignores the passed title and builds it from the current task instead. A task titled Survey
     * with id 42 shows "Survey (42)". It does nothing while no task is loaded, which leaves
     * isTitleSet false.
     */
    override fun setTitleText(title: String?) {
        val userTask = this.userTask
        if (userTask != null) {
            super.setTitleText(userTask.title + " (" + userTask.id + ")")
            isTitleSet = true
        }
    }

    private fun loadIdentities() {
        identityPresenter?.loadIdentities()
    }

    /**
     * Used after a successful submission. It shows the loading state again and refetches the task
     * by its id, without reloading identities.
     */
    private fun reloadUserTask() {
        resetLoadingState()
        userTaskPresenter?.loadUserTask(userTaskId)
    }

    /**
     * Returns the screen to its loading look. The shimmer restarts, unit views and comments are
     * cleared, and the description stays hidden until bindUserTask or onRefresh shows it.
     */
    private fun resetLoadingState() {
        if (shimmer_view_container != null) {
            shimmer_view_container.visibility = View.VISIBLE
            shimmer_view_container.startShimmer()
        }
        unitView?.clearUnits()
        comments_root?.removeAllViews()
        description_web_view?.visibility = View.GONE
    }

    /**
     * Shows the saving shimmer. hideProgress, stopProgress or onError hides it again.
     */
    override fun showProgress() {
        saving_root_view?.visibility = View.VISIBLE
        saving_root_view?.startShimmer()
    }

    override fun getBackAllowed(): Boolean {
        return isBackEnabled
    }

    // Periodically auto-saves the units unless the screen is blocked by a submission.
    private fun startRefreshTimer() {
        // The no-argument Handler binds to the looper of the calling thread, which is the main
        // thread here. A new handler replaces the field on every resume.
        val handler = Handler()
        refreshHandler = handler
        handler.postDelayed(object : Runnable {
            override fun run() {
                // When a submission has disabled the screen, the runnable neither saves nor
                // reposts. The loop then stays stopped until the next onResume creates a new one.
                if (!isDisabledScreen) {
                    unitView?.autoSaveUnits()
                    // It reposts through the field rather than the local handler, so cancelling
                    // the field in onPause also stops this chain.
                    refreshHandler?.postDelayed(this, AUTO_SAVE_DELAY_MS)
                }
            }
        }, AUTO_SAVE_DELAY_MS)
    }

    override fun onPause() {
        super.onPause()
        // Passing null removes every pending callback and message, which ends the auto-save loop
        // while the screen is hidden.
        refreshHandler?.removeCallbacksAndMessages(null)
        // The suggested-tasks sheet is dismissed only if it is currently added, so dismiss is
        // never called on a sheet that is not showing.
        if (suggestedTasksSheet?.isAdded == true) suggestedTasksSheet?.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(downloadReceiver)
        userTaskPresenter?.detachView()
        identityPresenter?.detachView()
        userTaskListPresenter?.detachView()
        // The presenters and the unit view are released here, so callbacks stop reaching this
        // destroyed activity.
        unitView?.release()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_activity_user_task_details)
        // Without a component, nothing is injected and none of the setup below runs. The layout is
        // still shown, but it stays unbound.
        if (component != null) {
            registerReceiver(downloadReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
            component?.injectUserTaskDetailsScreen(this)
            loadColorsAndDrawables()
            userTaskPresenter?.attachView(this)
            identityPresenter?.attachView(this)
            userTaskListPresenter?.attachView(this)
            suggestedTaskPresenter?.setView(this)
            navigation_title?.setTextColor(Color.WHITE)
            setupToolbar(toolbar, true)
            search_icon?.setColorFilter(Color.WHITE)
            search_icon?.visibility = View.GONE
            all_tasks_label?.visibility = View.VISIBLE
            all_tasks_label?.setTranslatedText(R.string.label_all_tasks, -1)
            // After a 100 ms delay, it returns RESULT_CANCELED, brings an existing HomeScreen to
            // the front (or starts one) and finishes every activity below this one in the same
            // affinity.
            all_tasks_label?.setOnClickListener {
                Handler().postDelayed({
                    setResult(RESULT_CANCELED)
                    startActivity(
                        Intent(this, HomeScreen::class.java)
                            .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    )
                    finishAffinity()
                }, 100L)
            }
            point_icon?.setColorFilter(kpiColor, PorterDuff.Mode.SRC_ATOP)
            active_point_icon?.setColorFilter(kpiColor, PorterDuff.Mode.SRC_ATOP)
            task_flow_button?.setOnClickListener { onTaskFlowButtonClick() }
            // Each status icon is tinted once here. bindStatus and showStatusTitle later only swap
            // drawables, so the colors carry over.
            inProgressIcon?.setColorFilter(colorSecondary, PorterDuff.Mode.SRC_ATOP)
            pendingIcon?.setColorFilter(colorNotice, PorterDuff.Mode.SRC_ATOP)
            activeIcon?.setColorFilter(colorSecondary, PorterDuff.Mode.SRC_ATOP)
            saveIcon?.setColorFilter(colorSecondary, PorterDuff.Mode.SRC_ATOP)
            successfulIcon?.setColorFilter(colorSuccess, PorterDuff.Mode.SRC_ATOP)
            unsuccessfulIcon?.setColorFilter(n500Color, PorterDuff.Mode.SRC_ATOP)
            // The helper configures the description WebView with the permission manager and
            // fragment manager. enableVideoInLayout gives it the full-screen container for video.
            webViewHelper?.setup(description_web_view, permissionManager(), supportFragmentManager)
            description_web_view?.enableVideoInLayout(web_view_full_screen)
            // Without this registration, a long press on the description would never reach
            // onCreateContextMenu.
            registerForContextMenu(description_web_view)
            webViewHelper?.setListener(this)
            DrawableColorUtils.setStroke(task_flow_button.background, colorSecondary, DrawableColorUtils.dpToPx(2))
            navigation_title?.setTranslatedText(R.string.title_navigation_tasks, -1)

            // Absent extras fall back to: position 0, program -1, user task -1 and selected task
            // -2. The two flags test only for the presence of their keys.
            intent.extras?.let { extras ->
                if (intent.hasExtra("suggested_task_extra")) isSuggestedTask = true
                if (intent.hasExtra("is_from_featured_block_extra")) isFromFeaturedBlock = true
                selectedPosition = extras.getInt("selected_user_task_position_extra")
                programId = extras.getLong("program_id_extra", -1L)
                userTaskId = extras.getLong("user_task_extra_id", -1L)
                selectedTaskId = extras.getLong("selected_task_extra_id", -2L)
                // A selected task id means onResume must first load the task list, and the user
                // task id is then taken from its first entry.
                if (selectedTaskId != -2L) hasSelectedTask = true
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Comments are hidden and cleared on every resume. bindComments recreates them after the
        // task binds.
        comments_root?.visibility = View.GONE
        comments_root?.removeAllViews()
        // While the media selector dialog is still attached, resume returns early. It does not
        // reload, does not start the auto-save timer and leaves isAwaitingResult set.
        if (supportFragmentManager.findFragmentByTag("media_selector_fragment") != null) {
            return
        }
        // Both loads can start on the same resume: identities for a known user task id, and the
        // task list for a selected task.
        if (!isAwaitingResult) {
            resetLoadingState()
            if (userTaskId != -1L) loadIdentities()
            if (hasSelectedTask && selectedTaskId != -2L) {
                userTaskListPresenter?.loadUserTasks(selectedTaskId)
            }
        }
        startRefreshTimer()
        isAwaitingResult = false
    }

    /**
     * Adds a Save item only when the long-pressed element in the description is an image or an
     * image inside a link.
     */
    override fun onCreateContextMenu(
        menu: ContextMenu?,
        v: View?,
        menuInfo: ContextMenu.ContextMenuInfo?
    ) {
        super.onCreateContextMenu(menu, v, menuInfo)
        val result = description_web_view.hitTestResult
        if ((result.type == WebView.HitTestResult.IMAGE_TYPE ||
                    result.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) && menu != null
        ) {
            menu.add(0, 1, 0, translationValue().getTranslationValueByKey(R.string.label_save))
                ?.setOnMenuItemClickListener {
                    // Returning false lets the menu continue its normal handling of the item after
                    // the download starts.
                    downloadImage(result)
                    false
                }
        }
    }

    /**
     * Downloads the long-pressed image into the public Pictures folder, under a subfolder named
     * after the app. An invalid URL shows a generic error instead.
     */
    private fun downloadImage(result: WebView.HitTestResult) {
        val url = result.extra ?: return
        if (URLUtil.isValidUrl(url)) {
            val request = DownloadManager.Request(Uri.parse(url))
            val externalFilesDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            val directory =
                File(externalFilesDir?.absolutePath + "/" + getString(R.string.app_name) + "/")
            // mkdir creates only the last path level and works under the app's own external files
            // directory, not the public download destination.
            if (!directory.exists()) directory.mkdir()
            // The substring keeps the leading slash. A URL ending in /img/photo.png gives
            // "/photo.png", so the destination path contains a double slash.
            val fileName = url.substring(url.lastIndexOf("/"))
            request.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_PICTURES,
                "/" + getString(R.string.app_name) + "/" + fileName
            )
            // Media scanning is requested only below Android 10, where this call still has an
            // effect.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) request.allowScanningByMediaScanner()
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            val dm = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
            // Keeping the enqueue id lets downloadReceiver recognise this download's completion
            // broadcast.
            downloadId = dm.enqueue(request)
            Toast.makeText(
                this, translationValue().getTranslationValueByKey(R.string.label_downloading_file),
                Toast.LENGTH_LONG
            ).show()
        } else Toast.makeText(
            this,
            translationValue().getTranslationValueByKey(R.string.error_something_went_wrong),
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * Goes through the dispatcher, so the registered back callback runs and the result is set as
     * for a hardware back.
     */
    private fun onBackArrowClick() {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * When a task arrives, it is stored, its tags are requested and the title is set once. An
     * available task whose transitions include start is started first, and its binding then waits
     * for onUserTaskReceived. Every other task is bound at once.
     */
    override fun onTaskClicked(userTask: UserTask?) {
        if (userTask != null) {
            Log.d("NewTaskScreen", "onTaskReceived")
            this.userTask = userTask
            userTaskId = userTask.id
            tagsPresenter.loadTags()
            if (!isTitleSet) {
                updateScreenTitle()
            }
            if (this.userTask?.status == "available") {
                if (this.userTask?.workflowTransitions?.contains("start") == true) {
                    // A missing id would be sent as 0.
                    userTaskPresenter?.startTask(this.userTask?.id ?: 0L)
                } else {
                    bindUserTask(this.userTask)
                }
            } else {
                bindUserTask(userTask)
            }
        }
    }

    /**
     * Only the first task of the list is used; its id drives the identity and then the task load.
     * A null or empty list shows the no-access screen.
     */
    override fun onUserTasksReceived(tasks: MutableList<UserTask>?) {
        if (!tasks.isNullOrEmpty()) {
            val firstTask = tasks[0]
            userTaskId = firstTask.id
            loadIdentities()
        } else {
            showUnavailableTaskScreen(null)
        }
    }

    /**
     * Stores the suggestions and fades the "check out more tasks" button in over 500 ms. A null or
     * empty list leaves the button unchanged.
     */
    override fun showTasks(tasks: List<UserTask>?) {
        if (!tasks.isNullOrEmpty()) {
            suggestedTasks = ArrayList(tasks)
            check_out_more_tasks_button.setTranslatedText(R.string.msg_check_out_more_tasks, -1)
            check_out_more_tasks_button.setTextColor(colorSecondary)
            check_out_more_tasks_button.setOnClickListener { onSuggestedTasksClick() }
            DrawableColorUtils.setStrokeColor(check_out_more_tasks_button.background, colorSecondary, 2)
            val transition: Transition = Fade()
            transition.duration = 500L
            transition.addTarget(check_out_more_tasks_button)
            TransitionManager.beginDelayedTransition(bottom_bar, transition)
            check_out_more_tasks_button.visibility = View.VISIBLE
        }
    }

    /**
     * A fresh sheet is built on each click with the stored list. Because the field is then
     * non-null, later binds stop requesting suggestions.
     */
    private fun onSuggestedTasksClick() {
        suggestedTasksSheet = SuggestedTasksFragment()
        val arguments = Bundle()
        arguments.putSerializable("suggested_list", suggestedTasks)
        arguments.putInt("suggested_list_title", R.string.msg_check_out_more_tasks)
        suggestedTasksSheet?.arguments = arguments
        suggestedTasksSheet?.show(supportFragmentManager, "suggested_task_bottom_sheet")
    }

    /**
     * Called with the started or updated task. A null task is ignored and the current screen stays
     * as it is.
     */
    override fun onUserTaskReceived(next: UserTask?) {
        if (next != null) {
            Log.d("NewTaskScreen", "OnTaskStarted")
            userTask = next
            bindUserTask(next)
        }
    }

    /**
     * Receives the task after completion. It clears the loading state and the blocking overlay,
     * and re-enables the flow button before rebinding (bindUserTask decides its visibility again).
     */
    override fun onFinishedReceived(next: UserTask?) {
        resetLoadingState()
        disabled_screen.visibility = View.GONE
        task_flow_button.visibility = View.GONE
        task_flow_button.isEnabled = true
        userTask = next
        bindUserTask(next)
    }

    /**
     * Binds every part of the task in order: header, tags, comments, due date, description, units
     * and flow button. It finally decides whether the task counts as finished.
     */
    private fun bindUserTask(next: UserTask?) {
        // Clearing hasSelectedTask here means the selected-task list is loaded only on the first
        // resume.
        selectedTaskId = next?.task?.id ?: -2L
        hasSelectedTask = false
        bindTaskHeader(next)
        bindTags(next?.tags)
        next?.task?.let {
            bindComments(it.id, it.commentsCount)
        }
        bindDueDate(next)
        current_unit_root?.visibility = View.VISIBLE
        userTask = next
        if (description_web_view != null) {
            // The description HTML is formatted and normalised by Jsoup before being loaded.
            // Without a description, the loading shimmer is stopped here, because onRefresh would
            // not be triggered.
            if (next?.descriptionHtml != null) {
                val formattedHtml = htmlFormatter.formatHtml(next.descriptionHtml)
                val document = Jsoup.parse(formattedHtml)
                description_web_view?.loadHtml(
                    document.html(),
                    "text/html; charset=utf-8", "UTF-8"
                )
            } else {
                description_web_view?.visibility = View.GONE
                shimmer_view_container?.stopShimmer()
                shimmer_view_container?.visibility = View.GONE
            }
        }
        if (unitView != null) {
            // Finished tasks make the unit view read-only, and each unit's editable flag below
            // follows the same rule.
            unitView?.setReadOnly(next?.isFinished ?: false)
            if (next != null) {
                // The listeners, the presenter and the identities are set again on every
                // iteration, so each added unit view sees them. Identities are passed only when
                // some have already been received.
                next.units?.forEachIndexed { index, taskUnit ->
                    unitView?.setUserTaskHydraId(next.hydraId)
                    unitView?.setGmailConnectListener(this)
                    unitView?.setGmailAccountSelectListener(this)
                    unitView?.setUploadListener(this)
                    unitView?.setPresenter(this)
                    if (!identities.isNullOrEmpty()) {
                        unitView?.setIdentities(identities!!)
                    }
                    taskUnit.isEditable = !next.isFinished
                    // The unit is done when all results are used and none can be retried, started or submitted.
                    // The task is done only when every unit is done.
                    isTaskFinished = (index == 0 || isTaskFinished) &&
                            taskUnit.unitsResults.size == taskUnit.maxResultsCount &&
                            taskUnit.unitsResults.firstOrNull { unitResult ->
                                unitResult.workflowTransitions.any { transition ->
                                    transition == "retry" || transition == "start" || transition == "submit"
                                }
                            } == null
                    unitView?.addUnitView(current_unit_root, taskUnit, web_view_full_screen)
                }
            }
        }
        // Visible only when the status is not completed and the transitions include complete. A
        // null task therefore hides the button, because its transitions are null.
        setFlowButtonVisible(
            !next?.status.equals("completed") &&
                    next?.workflowTransitions?.contains("complete") == true
        )
        // Completed and failed tasks count as finished whatever their units say.
        when (next?.status) {
            "completed", "failed" -> isTaskFinished = true
        }
        // Suggestions are loaded only before a sheet has been created, so binding again after the
        // sheet was opened does not fetch them a second time.
        if (isTaskFinished && suggestedTasksSheet == null) {
            suggestedTaskPresenter?.loadSuggestedTasks(userTaskId)
        }
    }

    /**
     * Used for both in_progress and available tasks. It shows the in_progress status title and the
     * formatted last-updated time, and always sets the in-progress icon.
     */
    private fun showStatusTitle(task: Task?) {
        task_status_text?.setTextColor(colorSecondary)
        task?.statusTitles?.forEach {
            if (it.key == "in_progress") {
                task_status_text?.text = it.value
                if (userTask?.lastUpdatedDate != null) {
                    time_text?.visibility = View.VISIBLE
                    val updatedTime = dateFormatter?.parse(userTask?.lastUpdatedDate)
                    // If parsing gives null, the formatter receives 0L.
                    time_text.text = dateFormatter?.format(updatedTime ?: 0L)
                } else {
                    time_text?.visibility = View.GONE
                }
            }
        }
        task_status_icon?.setImageDrawable(inProgressIcon)
    }

    /**
     * Shows the countdown only for tasks that are neither completed nor failed. A null due date
     * leaves the countdown row exactly as it was.
     */
    private fun bindDueDate(user: UserTask?) {
        if (user?.dueDate != null) {
            if (user.status != "completed" && user.status != "failed") {
                time_left_root.visibility = View.VISIBLE
                bindTimeLeft(user.dueDate, time_left_text, time_icon)
            } else {
                time_left_root.visibility = View.GONE
            }
        }
    }

    /**
     * The tag used here is the one onResume looks for. The flag is set so that returning from the
     * selector does not reload the screen.
     */
    private fun showMediaSelector(eventType: Int) {
        isAwaitingResult = true
        val mediaSelector = ActionDialog()
        val arguments = Bundle()
        arguments.putInt("media_selector_event_type", eventType)
        mediaSelector.arguments = arguments
        mediaSelector.show(supportFragmentManager, "media_selector_fragment")
    }

    /**
     * Fills the title, summary, flow button label, program title and cover, then the status. The
     * button label comes from the task's complete action title.
     */
    private fun bindTaskHeader(user: UserTask?) {
        val task = user?.task
        val program = task?.taskProgram
        val coverUrl = user?.coverUrl
        task_title_text?.text = user?.title
        if (user?.summary != null) {
            summary_text?.visibility = View.VISIBLE
            summary_text?.text = user.summary
        } else {
            summary_text?.visibility = View.GONE
        }
        task?.actionTitles?.forEach {
            if (it.key == "complete") {
                task_flow_button?.text = it.value
            }
        }
        if (program != null) {
            task_program_title_text?.text = program.title
            if (coverUrl != null) {
                // The cover is requested at twice its layout height in width.
                val coverHeight = user_task_cover.layoutParams.height
                loadImage(coverUrl, user_task_cover, coverHeight * 2, coverHeight)
            } else {
                user_task_cover?.visibility = View.GONE
                gradient?.visibility = View.GONE
                navigation_title?.setTextColor(primaryTextColor)
                setupToolbar(toolbar, false)
            }
        }
        bindStatus(user?.status, task, user)
    }

    /**
     * Picks the status icon, colour, title and points for the three status groups. An unknown
     * status changes nothing.
     */
    private fun bindStatus(status: String?, task: Task?, user: UserTask?) {
        val historyRecords = user?.historyRecords
        // The completed and failed times are taken only from the last history record, and only
        // when that record's status matches.
        val completedTime =
            if (!historyRecords.isNullOrEmpty() && historyRecords[historyRecords.size - 1]?.status == "completed") {
                val createdAt = historyRecords[historyRecords.size - 1].createdAt
                dateFormatter?.format(dateFormatter?.parse(createdAt) ?: 0L).toString()
            } else null
        val failedTime =
            if (!historyRecords.isNullOrEmpty() && historyRecords[historyRecords.size - 1]?.status == "failed") {
                val createdAt = historyRecords[historyRecords.size - 1].createdAt
                dateFormatter?.format(dateFormatter?.parse(createdAt) ?: 0L).toString()
            } else null
        when (status) {
            "completed" -> {
                task_status_icon?.setImageDrawable(successfulIcon)
                task_status_text.setTextColor(colorSuccess)
                task?.statusTitles?.forEach {
                    if (it.key == "completed") {
                        task_status_text.text = it.value
                        time_text?.text = completedTime
                    }
                }
                // A completed task that is not finished shows points with a plus, so 10 awarded
                // points show as "10+". A finished one shows "10" with only the active point icon.
                if (user != null && !user.isFinished) {
                    if (user.pointsAwarded > 0) {
                        val points = user.pointsAwarded.toString() + "+"
                        points_count.visibility = View.VISIBLE
                        active_point_icon.visibility = View.VISIBLE
                        point_icon.visibility = View.VISIBLE
                        points_count.text = points
                    } else {
                        active_point_icon.visibility = View.GONE
                        point_icon.visibility = View.GONE
                        points_count.visibility = View.GONE
                    }
                } else if (user != null && user.isFinished) {
                    if (user.pointsAwarded > 0) {
                        points_count.visibility = View.VISIBLE
                        active_point_icon.visibility = View.VISIBLE
                        point_icon.visibility = View.GONE
                        points_count.text = user.pointsAwarded.toString()
                    } else {
                        active_point_icon.visibility = View.GONE
                        point_icon.visibility = View.GONE
                        points_count.visibility = View.GONE
                    }
                }
            }
            "failed" -> {
                task_status_icon?.setImageDrawable(unsuccessfulIcon)
                task_status_text?.setTextColor(n500Color)
                if (user != null) {
                    // Failed tasks with a positive score show it greyed out. The point icon is
                    // tinted grey as well.
                    if (user.scores > 0) {
                        point_icon.visibility = View.VISIBLE
                        points_count.visibility = View.VISIBLE
                        points_count.text = user.scores.toString()
                        points_count.setTextColor(n500Color)
                        point_icon.setColorFilter(n500Color, PorterDuff.Mode.SRC_ATOP)
                    } else {
                        active_point_icon.visibility = View.GONE
                        point_icon.visibility = View.GONE
                        points_count.visibility = View.GONE
                    }
                }
                if (user?.failReason == "expired") {
                    val expiredLabel =
                        translationValue().getTranslationValueByKey(R.string.label_expired)
                    // When no translation exists for the expired label, the string resource is
                    // used instead. In that case no failure time is shown.
                    if (expiredLabel != null) {
                        task_status_text?.text = expiredLabel
                        if (failedTime != null) {
                            time_text?.text = failedTime
                            time_text?.setTextColor(n500Color)
                        }
                    } else {
                        task_status_text?.setText(R.string.label_expired)
                    }
                } else {
                    task?.statusTitles?.forEach {
                        if (it.key == "failed") {
                            task_status_text.text = it.value
                            if (failedTime != null) {
                                time_text?.text = failedTime
                                time_text?.setTextColor(n500Color)
                            }
                        }
                    }
                }
            }
            "in_progress", "available" -> {
                showStatusTitle(task)
                active_point_icon?.visibility = View.GONE
                // Positive scores show the point icon and count. For zero or negative scores, both
                // are hidden.
                if (user?.scores != null) {
                    if (user.scores > 0) {
                        point_icon.visibility = View.VISIBLE
                        points_count.text = user.scores.toString()
                    } else {
                        point_icon.visibility = View.GONE
                        points_count.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Unlike the All tasks label, this sets no result and finishes only this activity.
     */
    private fun onBackToHomeClick() {
        startActivity(
            Intent(this, HomeScreen::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        )
        finish()
    }

    /**
     * Keeps the loaded tags whose hydraId appears in the task's tag ids. Before submitTags, the
     * list is empty and the row is hidden; submitTags binds again.
     */
    private fun bindTags(taskTagIds: List<String>?) {
        // Matching compares each loaded tag's hydraId with the ids listed on the task.
        val taskTagEntries = ArrayList<Tag>()
        for (tag in tags) {
            if (taskTagIds != null && taskTagIds.contains(tag.hydraId)) taskTagEntries.add(tag)
        }
        if (taskTagEntries.isNotEmpty()) {
            tags_recycler?.visibility = View.VISIBLE
            tagAdapter?.setTags(taskTagEntries)
            // The adapter is set again on every bind, and it already holds the filtered list at
            // that point.
            tags_recycler?.adapter = tagAdapter
        } else {
            tags_recycler?.visibility = View.GONE
        }
    }

    /**
     * Works from the day, hour, minute and second parts between now and the due date. If any part
     * is missing, or the difference is null, the text is left unchanged. If any part is negative,
     * the row is hidden.
     */
    private fun bindTimeLeft(
        dueDate: String,
        timeLeftTextView: TranslatableCompatTextView,
        timeIcon: ImageView
    ) {
        val diff = ReviewDateFormatter.calculate(System.currentTimeMillis(), dueDate)
        if (diff != null) {
            val days = diff[TimeUnit.DAYS]
            val hours = diff[TimeUnit.HOURS]
            val minutes = diff[TimeUnit.MINUTES]
            val seconds = diff[TimeUnit.SECONDS]
            val timeLeftStringPart: String? =
                translationValue().getTranslationValueByKey(R.string.label_time_left)
            if (days != null && hours != null && minutes != null && seconds != null) {
                if (days >= 0L && hours >= 0L && minutes >= 0L && seconds >= 0L) {
                    val color: Int
                    // Exactly one day shows "1" before the translated days-left label. Under one
                    // day, a clock is shown instead, and both cases use the error colour.
                    if (days <= 1L) {
                        if (days == 1L) {
                            timeLeftTextView.setTranslatedText(
                                R.string.label_days_left_without_count,
                                days.toInt()
                            )
                            // The count is prepended to the translated label, so one day reads "1
                            // " followed by that label.
                            timeLeftTextView.text = days.toString() + " " + timeLeftTextView.text
                        } else {
                            // Minutes from 1 to 9 are zero-padded. With hours 5 and minutes 7, the
                            // text is "05:07" followed by the time-left label. When minutes is 0,
                            // the seconds fill that slot.
                            val mins =
                                if (minutes in 1..9) "0$minutes" else if (minutes == 0L) {
                                    if (seconds >= 10L) seconds.toString() else "0$seconds"
                                } else minutes.toString()
                            if (timeLeftStringPart != null) {
                                // Hours are zero-padded too, and zero hours print as "00". Nothing
                                // is written when the time-left label has no translation.
                                timeLeftTextView.text = if (hours != 0L) {
                                    if (hours < 10L) "0$hours:$mins $timeLeftStringPart"
                                    else "$hours:$mins $timeLeftStringPart"
                                } else "00:$mins $timeLeftStringPart"
                            }
                        }
                        color = colorError
                    } else if (days <= 4L) {
                        timeLeftTextView.setTranslatedText(
                            R.string.label_days_left_without_count,
                            days.toInt()
                        )
                        timeLeftTextView.text = days.toString() + " " + timeLeftTextView.text
                        color = colorNotice
                    } else {
                        timeLeftTextView.setTranslatedText(
                            R.string.label_days_left_without_count,
                            days.toInt()
                        )
                        timeLeftTextView.text = days.toString() + " " + timeLeftTextView.text
                        color = n500Color
                    }
                    // The timer icon is fetched fresh and tinted each call, so the bound colour
                    // never leaks into other uses of that drawable.
                    val timeDrawable = ContextCompat.getDrawable(this, R.drawable.outline_timer_black_24)
                    timeDrawable?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                    timeLeftTextView.setTextColor(color)
                    timeIcon.setImageDrawable(timeDrawable)
                } else {
                    time_left_root?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Clears every loading and blocking state, re-enables the flow button and shows the message
     * until it is dismissed. The auto-save loop does not restart until the next resume.
     */
    override fun onError(message: String?) {
        super.onError(message)
        shimmer_view_container.stopShimmer()
        shimmer_view_container.visibility = View.GONE
        disabled_screen.visibility = View.GONE
        disabled_screen.stopShimmer()
        task_flow_button.isEnabled = true
        if (message != null) {
            Snackbar.make(
                findViewById(android.R.id.content),
                message,
                Snackbar.LENGTH_INDEFINITE
            ).setAction(
                translationValue().getTranslationValueByKey(R.string.button_ok)
            ) { }.show()
        }
        isDisabledScreen = false
    }

    /**
     * Only code 401 is handled here, by switching to the no-access screen. Other codes do nothing
     * in this method.
     */
    override fun onErrorWithCode(message: String?, code: Int) {
        if (code == 401) {
            showUnavailableTaskScreen(null)
        }
    }

    override fun onIdentityError(message: String?) {
        onError(message)
    }

    /**
     * Replaces the stored tags. If any remain, the recycler gets a flexbox layout, and the task's
     * tags are bound if a task is already loaded.
     */
    override fun submitTags(tags: List<Tag>) {
        if (tags_recycler != null) {
            Log.d("NewTaskScreen", "onTagsReceived")
            this.tags.clear()
            this.tags.addAll(tags)
            if (this.tags.isEmpty()) {
                tags_recycler.visibility = View.GONE
            } else {
                tags_recycler.visibility = View.VISIBLE
                val layoutManager = FlexboxLayoutManager(this)
                tags_recycler.layoutManager = layoutManager
                // For right-to-left systems, the whole list is rotated by 180 degrees.
                if (TranslationsUtil.isSystemRTL()) {
                    tags_recycler.rotation = 180F
                }
                // Nested scrolling is off, so the tag list moves with the page's scroll parent.
                tags_recycler.isNestedScrollingEnabled = false
                bindTags(userTask?.tags)
            }
        }
    }

    /**
     * The tags could not be loaded; the message is shown like any other error.
     */
    override fun filterTags(query: String) {
        onError(query)
    }

    /**
     * Identities are stored before the task load, so bindUserTask can pass them to the units. A
     * null list stops the chain and no task is loaded.
     */
    override fun onIdentitiesReceived(identities: MutableList<Identity>?) {
        if (identities != null) {
            Log.d("NewTaskScreen", "onIdentitiesReceived")
            this.identities = identities
            userTaskPresenter?.loadUserTask(userTaskId)
        }
    }

    /**
     * Forwards the bound identity to the email unit that started the sign-in.
     */
    override fun onIdentityBound(identity: Identity?) {
        emailUnit?.applyIdentity(identity)
    }

    /**
     * The video field is remembered until onMediaPicked or onDone.
     */
    override fun onAddVideoRequested(videoField: VideoField?) {
        this.videoField = videoField
        showMediaSelector(REQUEST_VIDEO_SELECT)
    }

    /**
     * The image field is remembered until onMediaPicked or onDone.
     */
    override fun onAddImageRequested(imageField: ImageField?) {
        this.imageField = imageField
        showMediaSelector(REQUEST_IMAGE_SELECT)
    }

    /**
     * Below Android 10, read permission is requested first, and the chooser opens only if it is
     * granted. The field is stored right away because the picker result arrives later.
     */
    override fun onAddFileRequested(fileField: FileField?) {
        isAwaitingResult = true
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            permissionManager().request(Permission.ReadStoragePermission).onResult { granted: Boolean ->
                if (granted) {
                    val chooser = createChooserIntent("*/*")
                    launchChooser(chooser)
                }
            }
        } else {
            val chooser = createChooserIntent("*/*")
            launchChooser(chooser)
        }
        this.fileField = fileField
        pendingRequestCode = REQUEST_MEDIA_SELECT
    }

    /**
     * Only the first Uri is used. Images are checked against a limit of 5 and videos against 50,
     * with the same 0 and 1 handling as the file picker.
     */
    override fun onMediaPicked(eventType: Int, listUri: List<Uri>) {
        val uri = listUri.firstOrNull() ?: return
        val file = fileResolver.resolvePath(uri)
        if (imageField != null) {
            when (ExtensionClassifier.checkFileSize(this, file, 5)) {
                0 -> {
                    ExtensionClassifier.showFileSizeError(
                        this, rootView, 5,
                        getString(R.string.error_uploaded_file_too_large)
                    )
                    imageField?.onDiscardClick()
                }
                1 -> {
                    imageField?.setFile(file, "image/*")
                    imageField = null
                }
            }
        }
        if (videoField != null) {
            when (ExtensionClassifier.checkFileSize(this, file, 50)) {
                0 -> {
                    ExtensionClassifier.showFileSizeError(
                        this, rootView, 50,
                        getString(R.string.error_uploaded_file_too_large)
                    )
                    videoField?.onDiscardClick()
                }
                1 -> {
                    val mimeType = ExtensionClassifier.getMimeType(this, uri).takeIf { it.isNotBlank() }
                    videoField?.setFile(file, mimeType ?: "video/*")
                    videoField = null
                }
            }
        }
    }

    /**
     * Called when the selection ends without a result. Every pending field is cancelled and
     * forgotten, so a later pick cannot go to the wrong field.
     */
    override fun onDone() {
        imageField?.cancelSelection()
        imageField = null
        videoField?.cancelSelection()
        videoField = null
        fileField?.cancelSelection()
        fileField = null
    }

    /**
     * Remembers which email unit asked and starts Google sign-in. The result goes to
     * googleSignInLauncher.
     */
    override fun onEmailOpened(emailUnit: EmailUnit?) {
        this.emailUnit = emailUnit
        isAwaitingResult = true
        googleSignInLauncher.launch(googleSignIn.getSignInIntent())
    }

    /**
     * Opens the account picker with the unit's current identity. The choice comes back through
     * gmailAccountLauncher.
     */
    override fun onEmailIdentityChanged(emailUnit: EmailUnit?, identity: Identity?) {
        this.emailUnit = emailUnit
        isAwaitingResult = true
        val intent = Intent(this, SelectGMailAccount::class.java)
        intent.putExtra("gmail_unit_selected_google_identity", identity)
        gmailAccountLauncher.launch(intent)
    }

    /**
     * Ends a draft save. The shimmer keeps running and only its container is hidden.
     */
    override fun hideProgress() {
        saving_root_view.visibility = View.GONE
        disabled_screen.visibility = View.GONE
        Toast.makeText(
            this,
            translationValue().getTranslationValueByKey(R.string.task_notification_save_draft_successfully_title),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Blocks the screen with a shimmer overlay during submission and stops auto-save.
     */
    override fun showSubmitProgress() {
        disabled_screen?.visibility = View.VISIBLE
        disabled_screen?.startShimmer()
        isDisabledScreen = true
    }

    /**
     * Unblocks the screen. Only a successful submission reloads the task.
     */
    override fun stopProgress(failed: Boolean) {
        saving_root_view.visibility = View.GONE
        disabled_screen.visibility = View.GONE
        disabled_screen.stopShimmer()
        isDisabledScreen = false
        if (!failed) {
            reloadUserTask()
        }
    }

    /**
     * Reveals the description and removes the loading shimmer.
     */
    override fun onRefresh() {
        shimmer_view_container?.stopShimmer()
        shimmer_view_container?.visibility = View.GONE
        description_web_view?.visibility = View.VISIBLE
    }

    /**
     * Marks the next resume as a return from another activity, so the screen is not reloaded.
     */
    override fun onExternalActivityOpened() {
        isAwaitingResult = true
    }

    override fun onFileOpened() {
        onExternalActivityOpened()
    }

    /**
     * The chooser is launched through filePickerLauncher. When no activity can handle it, a toast
     * is shown instead of crashing.
     */
    private fun launchChooser(intent: Intent) {
        try {
            filePickerLauncher.launch(Intent.createChooser(intent, ""))
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(this, R.string.message_chooser_intent_error, Toast.LENGTH_LONG).show()
        }
    }

    private fun setFlowButtonVisible(visible: Boolean) {
        if (visible) {
            task_flow_button.visibility = View.VISIBLE
        } else {
            task_flow_button.visibility = View.GONE
        }
    }

    /**
     * The button stays disabled until onFinishedReceived or onError turns it back on.
     */
    private fun onTaskFlowButtonClick() {
        task_flow_button.isEnabled = false
        disabled_screen.visibility = View.VISIBLE
        userTaskPresenter?.completeTask(userTaskId)
    }

    /**
     * Replaces the task content with a desaturated no-access view. It uses the task's cover when a
     * task is given and a default background otherwise.
     */
    @SuppressLint("DefaultLocale")
    private fun showUnavailableTaskScreen(next: UserTask?) {
        scroll_parent?.visibility = View.GONE
        unavailable_task_root?.visibility = View.VISIBLE
        unavailable_text?.setTranslatedText(R.string.label_task_no_access, -1)
        if (next != null) {
            val coverHeight = unavailable_task_cover.layoutParams.height
            loadImage(next.coverUrl, unavailable_task_cover, coverHeight * 2, coverHeight)
        } else {
            Picasso.get().load(R.drawable.task_bg_default)
                .fit().centerCrop()
                .into(unavailable_task_cover)
        }
        ViewUtils.setSaturation(unavailable_task_cover, 0.0f)
        ViewUtils.setSaturation(point_icon, 0.0f)
        // The button background is mutated first, so the recoloring does not change other views
        // that share the same drawable.
        DrawableColorUtils.setFillColor(back_to_home_button?.background?.mutate(), Color.WHITE)
        DrawableColorUtils.setStrokeColor(back_to_home_button?.background?.mutate(), colorSecondary, 2)
        bottom_bar?.visibility = View.GONE
        back_to_home_button?.setTextColor(colorSecondary)
        back_to_home_button?.setTranslatedText(R.string.label_back_to_tasks, -1)
        back_to_home_button?.setOnClickListener { onBackToHomeClick() }
        arrow_back?.setOnClickListener { onBackArrowClick() }
    }

    companion object {
        /**
         * 40000 ms, which means the units are auto-saved every 40 seconds while the screen is
         * resumed and not blocked.
         */
        private const val AUTO_SAVE_DELAY_MS = 40000L
        /**
         * These codes are passed as the media selector event type. REQUEST_MEDIA_SELECT is stored
         * when the file chooser opens.
         */
        const val REQUEST_IMAGE_SELECT = 111
        const val REQUEST_VIDEO_SELECT = 333
        const val REQUEST_MEDIA_SELECT = 666
    }
}
