/*
 * Binds one UserTask into a task card and animates the card between a collapsed and an expanded
 * look. bindItem stores the task, fills the cover, titles, recurring marker and tags, then
 * bindStatus routes to one show*State method by status. Those state methods set and read the
 * shared locked flag, which applyStatusLabel, updateCardLayout and the click listener all read, so
 * the status is bound before the layout is updated. The card height is captured once, on the first
 * global layout, and is the base for every expand and collapse animation; tapping the expand
 * button flips the model's isExpanded flag and lays the card out again over 150 ms.
 */
package app.task.card

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.content2.formatRelativeTime
import app.content2.parseIsoToEpochSeconds
import app.duedate.DueDateCountdown
import app.ui.animateBackgroundTint
import app.ui.animateTextColor
import app.ui.applyTint
import app.ui.setSaturation
import app.ui.srcAtopFilter
import app.ui.toDp
import app.ui.withAlpha
import app.ui.binding.TaskCardBinding
import app.ui.listeners.AnimationCallbacks
import com.evrinex.core.program.refactor.model.TaskProgram
import com.evrinex.core.task.refactor.model.FailReason
import com.evrinex.core.task.refactor.model.Status
import com.evrinex.core.task.refactor.model.TaskStatus
import com.evrinex.core.task.refactor.model.UserTask
import com.evrinex.core.task.refactor.model.Workflow
import com.evrinex.data.tag.manager.TagManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.evrinex.core.common.utils.loadImage
import com.evrinex.evrinex.core.common.view.ui.ExpandCollapseAnimation
import com.squareup.picasso.Picasso
import com.yanbal.android.maya.pe.R
import org.koin.core.component.inject
import java.util.Locale

/**
 * styleMap holds optional colour strings and button labels looked up by key, and inCarousel
 * changes how many title lines are shown and whether the program title appears.
 */
class TaskCardViewHolder(
    view: View,
    private val styleMap: Map<String, String?>,
    private val inCarousel: Boolean
) : KoinViewHolder(view) {

    /**
     * Assigned in bindItem and read by almost every other method, so no bind or show method may
     * run before the first bindItem call.
     */
    private lateinit var userTask: UserTask
    private val tagManager: TagManager by inject()
    private val translationsManager: TranslationsManager by inject()
    private val countdownFormatter: DueDateCountdown by inject()
    private val binding = TaskCardBinding.bind(itemView)
    /**
     * Set to true only in showLockedState and back to false only in showDefaultState; it greys the
     * label, background and status colour and blocks card clicks.
     */
    private var locked = false
    /**
     * Cleared when a card click is handled and set again one second later on the main looper.
     */
    private var clickAllowed = true
    /**
     * Stays 0 until the first global layout, and bindItem skips updateCardLayout while it is 0.
     */
    private var cardHeight = 0

    /**
     * Falls back to the resource colour only when the key is absent or null; a present value goes
     * through Color.parseColor, which throws IllegalArgumentException if the string is not a
     * colour it accepts.
     */
    private val brandColor by lazy {
        styleMap["styles_color_brand_secondary"]?.let { Color.parseColor(it) }
            ?: ContextCompat.getColor(itemView.context, R.color.brand_secondary)
    }
    /**
     * Falls back to white when the style map has no success colour.
     */
    private val successColor by lazy {
        styleMap["styles_color_success"]?.let { Color.parseColor(it) }
            ?: Color.WHITE
    }
    private val n500Color by lazy { ContextCompat.getColor(itemView.context, R.color.n500) }
    private val primaryTextColor by lazy { ContextCompat.getColor(itemView.context, R.color.primary_text_color) }
    private val secondaryTextColor by lazy { ContextCompat.getColor(itemView.context, R.color.secondary_text_color) }
    private val n100Color by lazy { ContextCompat.getColor(itemView.context, R.color.n100) }
    /**
     * successColor at 16% alpha, used as the background tint of completed cards.
     */
    private val translucentBrandColor by lazy {
        successColor.withAlpha(0.16f)
    }
    private val unsuccessfulColor by lazy {
        ContextCompat.getColor(itemView.context, R.color.n500)
    }
    private val kpiColor by lazy { ContextCompat.getColor(itemView.context, R.color.kpi_color) }
    private val whiteColor by lazy { ContextCompat.getColor(itemView.context, R.color.white) }
    private val continueLabel by lazy { styleMap["label_btn_continue"] }
    private val viewLabel by lazy { styleMap["label_btn_view"] }
    private val lockedLabel by lazy { styleMap["label_btn_locked"] }
    private val expiredLabel by lazy { styleMap["label_expired"] }
    /**
     * mutate() gives these icons their own drawable state, so the colour filters set here do not
     * change other users of the same resource.
     */
    private val closeIcon by lazy { ContextCompat.getDrawable(itemView.context, R.drawable.ic_close)?.mutate() }
    private val infoIcon by lazy { ContextCompat.getDrawable(itemView.context, R.drawable.info_round)?.mutate() }
    /**
     * Read from the translations manager on every access rather than cached, so relative times
     * follow the current locale.
     */
    private val locale: Locale
        get() = translationsManager.getParsedLocale()


    /**
     * Runs once: after the first layout pass it records the card's measured height as the base
     * height, applies the layout with no animation, and unregisters itself so later layouts do not
     * overwrite the height.
     */
    init {
        binding.card.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                cardHeight = binding.card.height
                updateCardLayout(0)
                binding.card.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * Hides the time text, rebinds points with a single star, and then calls showDefaultState, so
     * its label colour and its reset of locked are the values that remain.
     */
    private fun resetCardState() {
        binding.timeText.isVisible = false
        applyStatusLabel(brandColor)
        updatePoints(true, false, userTask.finished)
        showDefaultState()

        if (locked) {
            binding.taskCardCover.setSaturation(0f)
            tintIcons(n500Color)
        }
    }

    /**
     * The label is chosen in priority order: finished, then locked, then a START transition, then
     * continue. The START branch leaves the text colour unchanged. If no "start" action title
     * exists, the label is left empty.
     */
    private fun applyStatusLabel(color: Int) {
        if (userTask.finished) {
            binding.statusText.setTextColor(color)
            binding.statusText.text = viewLabel
            // A finished task never shows the timer icon, whatever bindDueDate did earlier.
            binding.timeIcon.isVisible = false
        } else if (locked) {
            binding.statusText.text = lockedLabel
            binding.statusText.setTextColor(color)
        } else if (userTask.workflowTransitions.contains(Workflow.START)) {
            // The text is cleared first so a recycled view does not keep the previous task's label
            // when no "start" title matches.
            binding.statusText.text = ""
            userTask.actionTitles.forEach {
                if (it.key == "start") {
                    binding.statusText.text = it.value
                }
            }
        } else {
            binding.statusText.setTextColor(color)
            binding.statusText.text = continueLabel
        }
    }


    /**
     * show picks the single-star layout with bindPoints, and false picks the multiple-star layout
     * with the awarded points. When scores and pointsAwarded are both 0 the container becomes
     * INVISIBLE and keeps its space; for example, scores 10 and pointsAwarded 0 still shows it.
     */
    private fun updatePoints(show: Boolean, active: Boolean, finish: Boolean) {
        if (userTask.scores == 0 && userTask.pointsAwarded == 0) {
            binding.taskPointsContainer.visibility = View.INVISIBLE
            return
        }
        binding.taskPointsContainer.isVisible = true
        binding.multipleStars.isVisible = !show
        binding.singleStar.isVisible = show
        if (show) {
            bindPoints(active, finish)
        } else {
            binding.pointsText.text = userTask.pointsAwarded.toString()
        }
    }

    /**
     * A null status and any status not listed here both fall into the locked state. The expand
     * icon then matches the model's isExpanded flag: the close icon is tinted white when expanded,
     * the info icon is shown otherwise.
     */
    private fun bindStatus(status: Status?) {
        when (status) {
            Status.IN_PROGRESS -> {
                showInProgressState()
            }

            Status.AVAILABLE -> {
                showAvailableState()
            }

            Status.COMPLETED -> {
                showCompletedState()
            }

            Status.FAILED -> {
                showFailedState()
            }

            else -> showLockedState()
        }
        binding.expandIcon.setImageDrawable(
            if (userTask.isExpanded) {
                closeIcon?.also { it.setColorFilter(srcAtopFilter(Color.WHITE)) }
            } else {
                infoIcon
            }
        )
    }

    /**
     * Same visual reset as showDefaultState, but it neither clears locked nor touches the status
     * label.
     */
    private fun showUnlockedState() {
        binding.featuredRoot.isVisible = userTask.featured
        binding.lockedRoot.isVisible = false
        binding.archivedRoot.isVisible = false

        binding.kpiIcon.setColorFilter(kpiColor)
        binding.kpiIconSecondary.setColorFilter(kpiColor)
        binding.pointsIcon.setColorFilter(kpiColor)

        binding.pointsText.setTextColor(primaryTextColor)

        binding.taskCardCover.setSaturation(1f)

        bindDueDate()
    }

    /**
     * locked is cleared first, so the status label applied at the end takes the non-locked
     * branches.
     */
    private fun showDefaultState() {
        locked = false

        binding.featuredRoot.isVisible = userTask.featured
        binding.lockedRoot.isVisible = false
        binding.archivedRoot.isVisible = false

        binding.kpiIcon.setColorFilter(kpiColor)
        binding.kpiIconSecondary.setColorFilter(kpiColor)
        binding.pointsIcon.setColorFilter(kpiColor)

        binding.pointsText.setTextColor(primaryTextColor)

        binding.taskCardCover.setSaturation(1f)

        bindDueDate()
        applyStatusLabel(n500Color)
    }

    /**
     * The summary text is chosen when the animation starts. A locked task that allows clues shows
     * its unlocking clues instead of its summary. The text is only visible when non-blank and the
     * card is expanded, so collapsing hides it as soon as the animation begins.
     */
    private fun animateSummary(expand: ExpandCollapseAnimation, duration: Long) {
        expand.apply {
            this.duration = duration
            setAnimationListener(object : AnimationCallbacks {
                override fun onAnimationStart(animation: Animation) {
                    if (locked && userTask.showUnlockingClues) {
                        binding.taskSummary.text = userTask.unlockingClues
                        binding.taskSummary.isVisible =
                            userTask.unlockingClues.isNotBlank() && userTask.isExpanded
                    } else {
                        binding.taskSummary.text = userTask.summary
                        binding.taskSummary.isVisible =
                            userTask.summary.isNotBlank() && userTask.isExpanded
                    }
                }
            })
        }
        binding.card.startAnimation(expand)
    }

    /**
     * Ends with resetCardState, which restores the default colours, then the due date or result
     * row.
     */
    private fun showAvailableState() {
        binding.buttonImage.isVisible = false
        binding.cardBackground.animateBackgroundTint(whiteColor, whiteColor, false, 0)
        binding.statusText.animateTextColor(brandColor, false, 0)
        updatePoints(true, false, userTask.finished)
        resetCardState()
        bindResultText()
    }

    /**
     * Order matters: showDefaultState runs after the success-coloured label and reapplies the
     * label, then bindResultText replaces the label text with the completed status title. The
     * archived look is applied last so it wins over the completed look.
     */
    private fun showCompletedState() {
        binding.cardBackground.animateBackgroundTint(whiteColor, translucentBrandColor, false, 0)
        binding.statusText.animateTextColor(successColor, false, 0)
        applyStatusLabel(successColor)
        binding.buttonImage.isVisible = true
        binding.buttonImage.setImageDrawable(
            ContextCompat.getDrawable(itemView.context, R.drawable.kpi_tasks_active)?.mutate()
                ?.also { it.setColorFilter(srcAtopFilter(successColor)) }
        )
        showDefaultState()
        bindResultText()
        updatePoints(userTask.finished, userTask.finished, userTask.finished)
        binding.recurringArrowsImage.isVisible = false

        if (userTask.task?.taskStatus == TaskStatus.ARCHIVED) {
            showArchivedState()
        }
    }

    /**
     * The parameter is a day count: the translated label is set first and then prefixed, so 3
     * gives "3 " followed by that label.
     */
    @SuppressLint("SetTextI18n")
    private fun setDaysLeftText(string: Int) {
        binding.timeText.setTranslatedText(R.string.label_days_left_without_count, string)
        binding.timeText.text = "$string ${binding.timeText.text}"
    }

    /**
     * Runs only for an unfinished task with a non-blank due date. dispatchTimeLeft calls one of
     * the two callbacks, the first with a whole-day count and the second with a time string, and
     * each passes a colour for the row. The dot is hidden for recurring tasks; in every other case
     * the time row and icon are hidden.
     */
    private fun bindDueDate() {
        if (userTask.dueDate.isNotBlank() && !userTask.finished) {
            countdownFormatter.dispatchTimeLeft(
                userTask.dueDate,
                { days, color ->
                    showTimeRow(color)
                    setDaysLeftText(days)
                },
                { timeLeft, color ->
                    showTimeRow(color)
                    setTimeLeftText(timeLeft)
                }
            )
            binding.dotImage.isVisible = !userTask.isRecurring
            return
        }
        binding.timeRoot.isVisible = false
        binding.timeIcon.isVisible = false
    }

    /**
     * Greys the icons with tintIcons; in the non-archived branch, showUnlockedState then sets the
     * icon filters back to kpiColor and the points text to the primary colour, and the cover back
     * to full saturation.
     */
    private fun showFailedState() {
        binding.cardBackground.animateBackgroundTint(whiteColor, n100Color, false, 0)
        binding.statusText.animateTextColor(primaryTextColor, false, 0)
        binding.buttonImage.isVisible = true
        binding.buttonImage.setImageDrawable(
            ContextCompat.getDrawable(itemView.context, R.drawable.status_unsuccessful)?.mutate()
                ?.also { it.setColorFilter(srcAtopFilter(unsuccessfulColor)) }
        )
        updatePoints(true, false, userTask.finished)
        showDefaultState()
        bindResultText()
        tintIcons(n500Color)
        binding.recurringArrowsImage.isVisible = false
        if (userTask.task?.taskStatus == TaskStatus.ARCHIVED) {
            showArchivedState()
        } else {
            showUnlockedState()
        }
    }

    /**
     * Shows pointsAwarded only when finish is true and the task is completed, otherwise scores;
     * for example finish true but isCompleted false shows scores.
     */
    private fun bindPoints(active: Boolean, finish: Boolean) {
        val iconRes = if (active) R.drawable.kpi_points_active else R.drawable.kpi_points
        binding.pointsIcon.setImageDrawable(
            ContextCompat.getDrawable(itemView.context, iconRes)?.mutate()
                ?.also { it.setColorFilter(srcAtopFilter(kpiColor)) }
        )
        if (finish && userTask.isCompleted) {
            binding.pointsText.text = userTask.pointsAwarded.toString()
        } else {
            binding.pointsText.text = userTask.scores.toString()
        }
    }

    /**
     * index is the position in the task's tag list, not a count of matched tags: an unknown id at
     * index 0 leaves the first slot hidden, and any known tag at index 3 or more only reveals the
     * "more" marker. The first three children of tagsRoot act as the slots, and children that are
     * not a TextView are skipped. For example, four known tags fill three slots and show "more".
     */
    private fun bindTags(tags: List<String>) {
        if (tags.isEmpty() || tagManager.getTags().isEmpty()) {
            binding.tagsRoot.isVisible = false
        } else {
            binding.tagsRoot.isVisible = true
            binding.tag1.isVisible = false
            binding.tag2.isVisible = false
            binding.tag3.isVisible = false
            binding.moreTag.isVisible = false
            tags.forEachIndexed { index, tagId ->
                val tag = tagManager.getTags().find {
                    it.hydraId == tagId
                }
                tag?.let {
                    when (index) {
                        in (0..2) -> {
                            binding.tagsRoot.getChildAt(index)?.let { view ->
                                val textView = view as? TextView
                                ?: return@let
                                textView.isVisible = true
                                textView.background.applyTint(n100Color, 0)
                                textView.text = tag.title
                            }
                        }

                        else -> {
                            binding.moreTag.isVisible = true
                            binding.moreTag.background.applyTint(n100Color, 0)
                        }
                    }
                }
            }
        }
    }

    /**
     * Requests the image at twice the cover's layout height in width and at that height; a null or
     * blank URL loads the default background, fitted and centre-cropped.
     */
    private fun loadCover(coverUrl: String?) {
        if (!coverUrl.isNullOrBlank()) {
            val height = binding.taskCardCover.layoutParams.height
            loadImage(coverUrl, binding.taskCardCover, height * 2, height)
        } else {
            Picasso.get().load(R.drawable.task_bg_default).fit().centerCrop()
                .into(binding.taskCardCover)
        }
    }

    /**
     * The drawable is mutated before tinting so the secondary text colour stays on this view.
     */
    private fun bindRecurring(isRecurring: Boolean) {
        binding.recurringArrowsImage.drawable.mutate()
            .setColorFilter(srcAtopFilter(secondaryTextColor))
        binding.recurringArrowsImage.isVisible = isRecurring
    }

    /**
     * Carousel cards that do not come from the featured block drop the program title and allow
     * three title lines; every other card shows the program title and two lines.
     */
    private fun bindTitles() {
        if (inCarousel && !userTask.isFromFeaturedBlock) {
            binding.taskProgramTitle.isVisible = false
            binding.taskTitle.maxLines = 3
        } else {
            binding.taskProgramTitle.isVisible = true
            val taskProgram: TaskProgram? = userTask.taskProgram
            binding.taskProgramTitle.text = taskProgram?.title
            binding.taskTitle.maxLines = 2
        }

        binding.taskTitle.text = userTask.title
    }

    /**
     * The time comes only from the first history record, and only if that record is COMPLETED;
     * otherwise the time text is set to null. Titles come from the nested task when present, else
     * from the user task. With no COMPLETED title the method returns before touching the label or
     * the time row.
     */
    private fun bindCompletedResult() {
        val historyTime =
            userTask.historyRecords.firstOrNull()?.takeIf { it.status == Status.COMPLETED }?.createdAt
        val statusTitle =
            (userTask.task?.statusTitles ?: userTask.statusTitles).find { it.key == Status.COMPLETED.key }
                ?: return
        binding.statusText.text = statusTitle.value
        binding.timeRoot.isVisible = true
        binding.timeText.text = historyTime
            ?.let {
                formatRelativeTime(parseIsoToEpochSeconds(it), locale)
            }
            ?.toString()
        binding.timeText.setTextColor(primaryTextColor)
    }

    /**
     * An EXPIRED failure always uses the style map's expired label. Other failures need a FAILED
     * title on the nested task and do not fall back to the user task's titles; without one, the
     * label and time row are left as they were.
     */
    private fun bindFailedResult() {
        val historyTime =
            userTask.historyRecords.firstOrNull()?.takeIf { it.status == Status.FAILED }?.createdAt
        if (userTask.failReason == FailReason.EXPIRED) {
            binding.statusText.text = expiredLabel
            binding.timeRoot.isVisible = true
            binding.timeText.text = historyTime
                ?.let {
                    formatRelativeTime(parseIsoToEpochSeconds(it), locale)
                }
                ?.toString()
            return
        }

        val statusTitle =
            userTask.task?.statusTitles?.find { it.key == Status.FAILED.key }
                ?: return
        binding.statusText.text = statusTitle.value
        binding.timeRoot.isVisible = true
        binding.timeText.text = historyTime
            ?.let {
                formatRelativeTime(parseIsoToEpochSeconds(it), locale)
            }
            ?.toString()
    }

    /**
     * -1 is passed as the count argument, and the time string is then prefixed to the translated
     * label.
     */
    @SuppressLint("SetTextI18n")
    private fun setTimeLeftText(time: String) {
        binding.timeText.setTranslatedText(R.string.label_time_left, -1)
        binding.timeText.text = "$time ${binding.timeText.text}"
    }

    /**
     * locked is set before applyStatusLabel, so an unfinished task shows the locked label in
     * n500Color.
     */
    private fun showLockedState() {
        locked = true

        binding.featuredRoot.isVisible = false
        binding.archivedRoot.isVisible = false

        binding.lockedRoot.isVisible = true
        binding.taskCardCover.setSaturation(0f)

        updatePoints(true, false, userTask.finished)
        tintIcons(n500Color)

        bindResultText()
        applyStatusLabel(n500Color)
    }

    /**
     * duration is 0 when called from bind and init, and 150 when called from an expand tap. For a
     * locked card the background stays white in both directions and the status colour is
     * n500Color. The close icon is tinted before it is used: n500Color when locked, white
     * otherwise.
     */
    private fun updateCardLayout(duration: Long) {
        val closeIconTintColor = if (locked) n500Color else Color.WHITE
        closeIcon?.setColorFilter(srcAtopFilter(closeIconTintColor))

        val expand: ExpandCollapseAnimation
        val bgFromColor: Int
        val bgToColor: Int
        val statusColor: Int
        if (userTask.isExpanded) {
            binding.taskTitle.maxLines = 3
            // Built from cardHeight and a 5.toDp() offset; with that offset at 15 and cardHeight
            // 300, the arguments are 570 and 300.
            expand =
                ExpandCollapseAnimation(binding.card, (cardHeight - 5.toDp()) * 2, cardHeight)
            binding.timeRoot.isVisible = false
            binding.buttonImage.isVisible = false
            binding.recurringArrowsImage.isVisible = false
            bgFromColor = whiteColor
            bgToColor = brandColor
            binding.expandIcon.setImageDrawable(closeIcon)
            if (locked.not()) {
                binding.taskTitle.animateTextColor(brandColor, true, duration)
            }
            if (userTask.isCompleted) {
                applyStatusLabel(Color.WHITE)
            } else if (userTask.isFailed) {
                applyStatusLabel(Color.WHITE)
            }
            statusColor = Color.WHITE
        } else {
            if (inCarousel.not()) {
                binding.taskTitle.maxLines = 2
            }

            // Collapses from the recorded base height to the card's current height and rebinds the
            // result row that expanding hid.
            expand = ExpandCollapseAnimation(binding.card, cardHeight, binding.card.height)
            bindResultText()
            binding.taskTitle.animateTextColor(primaryTextColor, true, duration)
            binding.expandIcon.setImageDrawable(infoIcon)
            bgFromColor = brandColor

            // These target backgrounds and status colours match those the show*State methods set,
            // so a collapsed card looks as it did after binding.
            when (userTask.status) {
                Status.COMPLETED -> {
                    binding.buttonImage.isVisible = true
                    binding.recurringArrowsImage.isVisible = false
                    bgToColor = translucentBrandColor
                    statusColor = successColor
                }

                Status.FAILED -> {
                    binding.buttonImage.isVisible = true
                    binding.recurringArrowsImage.isVisible = false
                    bgToColor = n100Color
                    statusColor = primaryTextColor
                }

                else -> {
                    binding.buttonImage.isVisible = false
                    binding.recurringArrowsImage.isVisible = userTask.isRecurring
                    bgToColor = whiteColor
                    statusColor = if (locked) n500Color else brandColor
                }
            }
        }

        binding.cardBackground.animateBackgroundTint(
            if (locked) whiteColor else bgFromColor,
            if (locked) whiteColor else bgToColor,
            true,
            duration
        )
        binding.statusText.animateTextColor(if (locked) n500Color else statusColor, true, duration)
        animateSummary(expand, duration)
    }

    /**
     * Order matters: bindStatus sets locked before updateCardLayout reads it. When the height is
     * still unknown the init listener lays the card out instead. Both click listeners are replaced
     * on every bind, so a recycled view never invokes an earlier item's callback.
     */
    fun bindItem(item: UserTask, onCardClick: () -> Unit) {
        userTask = item
        loadCover(item.coverUrl)
        bindTitles()
        bindRecurring(item.isRecurring)
        bindTags(item.tags)
        bindStatus(item.status)

        if (cardHeight > 0) {
            updateCardLayout(0)
        }

        binding.expandButton.setOnClickListener {
            // The flag is stored on the model item itself, so the expanded state survives
            // rebinding this item.
            item.isExpanded = !item.isExpanded
            userTask = item
            updateCardLayout(150)
        }

        itemView.setOnClickListener {
            // Ignore repeated clicks for one second after a click is handled
            if (clickAllowed && locked.not()) {
                clickAllowed = false
                onCardClick.invoke()
                // The re-enable runs on the main looper, the same thread that handles the click,
                // so the flag is only read and written on one thread.
                Handler(Looper.getMainLooper()).postDelayed({
                    clickAllowed = true
                }, 1000)
            }
        }
    }

    /**
     * Completed and failed tasks show their result line; every other status shows the due date
     * countdown.
     */
    private fun bindResultText() {
        when (userTask.status) {
            Status.COMPLETED -> {
                bindCompletedResult()
            }

            Status.FAILED -> {
                bindFailedResult()
            }

            else -> bindDueDate()
        }
    }

    private fun showInProgressState() {
        binding.cardBackground.animateBackgroundTint(whiteColor, whiteColor, false, 0)

        binding.statusText.animateTextColor(brandColor, false, 0)
        // showDefaultState below reapplies the label, so this text stays only if applyStatusLabel
        // chooses the continue branch.
        binding.statusText.text = continueLabel
        updatePoints(true, false, userTask.finished)
        showDefaultState()
        bindResultText()
        binding.buttonImage.isVisible = false
    }

    /**
     * Each icon's drawable is mutated before the filter is set, so the grey applies only to this
     * card.
     */
    private fun tintIcons(color: Int) {
        binding.pointsIcon.drawable?.mutate()?.setColorFilter(srcAtopFilter(color))
        binding.pointsIcon.drawable?.mutate()?.setColorFilter(srcAtopFilter(color))
        binding.kpiIcon.drawable?.mutate()?.setColorFilter(srcAtopFilter(color))
        binding.kpiIconSecondary.drawable?.mutate()?.setColorFilter(srcAtopFilter(color))
        binding.pointsText.setTextColor(color)
    }

    /**
     * Greys the cover and icons, shows the archived marker, and rebinds the result row after the
     * change.
     */
    private fun showArchivedState() {
        binding.featuredRoot.isVisible = false
        binding.lockedRoot.isVisible = false

        binding.archivedRoot.isVisible = true
        updatePoints(true, false, userTask.finished)
        tintIcons(n500Color)
        binding.taskCardCover.setSaturation(0f)

        bindResultText()
    }

    companion object

    /**
     * Shared by both countdown callbacks: it shows the whole time row and tints the text and a
     * freshly mutated timer icon with the colour the formatter passed.
     */
    private fun showTimeRow(color: Int) {
        binding.timeRoot.isVisible = true
        binding.timeText.isVisible = true
        binding.timeText.setTextColor(color)
        binding.timeIcon.isVisible = true
        binding.timeIcon.setImageDrawable(
            ContextCompat.getDrawable(itemView.context, R.drawable.outline_timer_black_24)?.mutate()
                ?.also { it.setColorFilter(srcAtopFilter(color)) }
        )
    }

}
