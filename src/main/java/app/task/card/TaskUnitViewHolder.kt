/*
 * Renders one task unit as a collapsible card: a title with an arrow, a description, a nested
 * details list, action buttons, a retry count, a score and a status strip with a relative
 * timestamp. Click listeners are set once in init and read taskUnitItem only when clicked, so they
 * always report the item bound at that moment. bind() must run before any click, because every
 * setup step reads taskUnitItem. Colors and icons come from the configuration parameters, fall
 * back to resources, and are resolved lazily once per holder.
 */
package app.task.card

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.content2.formatRelativeTime
import app.content2.parseIsoToEpochSeconds
import app.taskunit.TaskUnitEvent
import app.taskunit.TaskUnitItem
import app.ui.appendColoredText
import app.ui.binding.UnitDetailsBinding
import app.ui.htmlToPlainText
import app.ui.parseColorOrDefault
import app.ui.setSafeOnClickListener
import app.ui.srcAtopFilter
import app.ui.withOpacity
import app.unit.adapter.UnitDetailsAdapter
import com.evrinex.core.config.model.Parameters
import com.evrinex.core.task.refactor.model.Status
import com.evrinex.core.task.refactor.model.TaskUnit
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.yanbal.android.maya.pe.R
import java.util.Locale

/**
 * The holder outlives the items it shows, so any state that depends on the item comes from
 * taskUnitItem on each bind and is never cached.
 */
class TaskUnitViewHolder(
    itemView: View,
    private val onEvent: (TaskUnitEvent) -> Unit,
    private val translationsManager: TranslationsManager,
    private val configurationsManager: ConfigurationsManager,
) : RecyclerView.ViewHolder(itemView) {
    private val binding = UnitDetailsBinding.bind(itemView)
    /**
     * Resolved once per holder and reused on every bind, so a translation change does not reach
     * holders that already exist.
     */
    private val optionalLabel: String by lazy {
        translationsManager.getTranslationValueByKey(resourceId = R.string.label_optional)
    }
    private val parameters: Parameters? by lazy {
        configurationsManager.configuration?.config?.parameters
    }
    /**
     * The nested adapter's callback reads taskUnitItem when the event fires, not when the adapter
     * is created, so each details event is wrapped with the item that is bound at that time.
     */
    private val adapter by lazy {
        UnitDetailsAdapter(
            onEvent = { event -> onEvent.invoke(TaskUnitEvent.OnUnitDetailsEvent(taskUnitItem, event)) },
        )
    }

    /**
     * Assigned by setItem or bind; reading it earlier, for example through a click before the
     * first bind, throws UninitializedPropertyAccessException.
     */
    private lateinit var taskUnitItem: TaskUnitItem

    private val blackOpacityColor by lazy { ContextCompat.getColor(itemView.context, R.color.black_opacity_4) }
    private val greyColor by lazy { ContextCompat.getColor(itemView.context, R.color.n500) }
    private val secondaryColor by lazy {
        parameters?.colorSecondary.parseColorOrDefault(itemView.context, R.color.brand_secondary)
    }
    private val successColor by lazy {
        parameters?.colorSuccess.parseColorOrDefault(itemView.context, R.color.success_color)
    }
    private val successBackgroundColor by lazy {
        // A 16% opacity tint of the success color, used behind the status row;
        // noticeBackgroundColor below is made the same way.
        successColor.withOpacity(0.16f)
    }
    private val errorColor by lazy {
        parameters?.colorError.parseColorOrDefault(itemView.context, R.color.design_default_color_error)
    }
    private val noticeColor by lazy {
        parameters?.colorNotice.parseColorOrDefault(itemView.context, R.color.n500)
    }
    private val onSecondaryColor by lazy {
        parameters?.onSecondaryColor.parseColorOrDefault(itemView.context, R.color.design_default_color_on_secondary)
    }
    private val noticeBackgroundColor by lazy {
        noticeColor.withOpacity(0.16f)
    }
    private val successIcon by lazy {
        // mutate() gives this holder its own drawable state, so the color filter does not tint
        // other uses of the same resource.
        ContextCompat.getDrawable(itemView.context, R.drawable.kpi_tasks_active)?.mutate()?.apply {
            setColorFilter(successColor.srcAtopFilter())
        }
    }
    private val withheldIcon by lazy {
        ContextCompat.getDrawable(itemView.context, R.drawable.status_withheld)?.mutate()?.apply {
            setColorFilter(errorColor.srcAtopFilter())
        }
    }
    private val pendingIcon by lazy {
        ContextCompat.getDrawable(itemView.context, R.drawable.status_pending)?.mutate()?.apply {
            setColorFilter(noticeColor.srcAtopFilter())
        }
    }
    /**
     * Unlike the lazy values, this getter asks the translations manager on every read, so
     * timestamps follow the current locale.
     */
    private val locale: Locale get() = translationsManager.getParsedLocale()

    /**
     * Runs once at construction. Setting these colors here reads secondaryColor, which forces the
     * configuration parameters to be read right away.
     */
    init {
        binding.tvTitle.setOnClickListener {
            onEvent.invoke(TaskUnitEvent.OnHeaderClick(taskUnitItem))
        }
        binding.btnPreviousCompletions.apply {
            setTextColor(secondaryColor)
            setSafeOnClickListener {
                onEvent.invoke(
                    TaskUnitEvent.OnPreviousCompletionsClick(taskUnitItem = taskUnitItem),
                )
            }
        }
        binding.btnView.apply {
            strokeColor = ColorStateList.valueOf(secondaryColor)
            setTextColor(secondaryColor)
            setOnClickListener {
                onEvent.invoke(TaskUnitEvent.OnHeaderClick(taskUnitItem))
            }
        }
        binding.btnAction.apply {
            setSafeOnClickListener {
                onEvent.invoke(TaskUnitEvent.OnActionClick(taskUnitItem))
            }
        }
        binding.btnRestartScorm.apply {
            strokeColor = ColorStateList.valueOf(secondaryColor)
            setTextColor(secondaryColor)
            setTranslatedText(resourceInt = R.string.button_restart, quantity = -1)
            setSafeOnClickListener {
                onEvent.invoke(TaskUnitEvent.OnRestartScormClick(taskUnitItem))
            }
        }
        binding.rvUnitDetails.adapter = adapter
    }

    private val taskUnit get() = taskUnitItem.taskUnit

    /**
     * Decides whether the status row shows and in which style, based on the first result. When the
     * limit is reached or the task is finished, the row shows for APPROVED, REJECTED or IN_REVIEW
     * and hides for any other status. Otherwise the row shows only when the first result can be
     * retried, and it always gets the withheld style. For example, a result with canRetry = false
     * on an unfinished task leaves the row hidden, though its withheld content is still set.
     */
    private fun updateStatus() {
        if (taskUnit.unitsResults.isEmpty()) {
            setStatusVisible(isVisible = false)
        } else if (taskUnit.isLimitReached || taskUnitItem.isTaskFinished) {
            when (taskUnit.unitsResults.firstOrNull()?.status) {
                Status.APPROVED -> {
                    setStatusVisible(isVisible = true)
                    showSuccessStatus()
                }
                Status.REJECTED -> {
                    setStatusVisible(isVisible = true)
                    showWithheldStatus()
                }
                Status.IN_REVIEW -> {
                    setStatusVisible(isVisible = true)
                    showPendingStatus()
                }
                else -> {
                    setStatusVisible(isVisible = false)
                }
            }
        } else {
            setStatusVisible(isVisible = taskUnit.unitsResults.firstOrNull()?.canRetry == true)
            showWithheldStatus()
        }
    }

    /**
     * A finished SCORM unit gets an outlined button on a white fill, shown only when it has no
     * results. Every other unit gets a filled button whose label is chosen in this order: continue
     * for a SCORM unit whose last result is new, retry when retry is allowed, and the unit's own
     * action title otherwise.
     */
    private fun setupActionButton() {
        binding.btnAction.apply {
            if (taskUnit is TaskUnit.ScormTaskUnit && taskUnitItem.isTaskFinished) {
                isVisible = taskUnit.unitsResults.isEmpty()
                setTranslatedText(R.string.button_view, -1)
                setTextColor(secondaryColor)
                strokeColor = ColorStateList.valueOf(secondaryColor)
                backgroundTintList = ColorStateList.valueOf(Color.WHITE)
            } else {
                if (taskUnit is TaskUnit.ScormTaskUnit && taskUnit.lastIsNew) {
                    setTranslatedText(R.string.button_continue, -1)
                } else {
                    if (taskUnit.canRetry) {
                        setTranslatedText(R.string.button_retry, -1)
                    } else {
                        text = taskUnit.actionTitle
                    }
                }
                setTextColor(onSecondaryColor)
                strokeColor = ColorStateList.valueOf(secondaryColor)
                backgroundTintList = ColorStateList.valueOf(secondaryColor)
                // This branch also covers finished units that are not SCORM, so they are hidden
                // here as well.
                isVisible = when {
                    taskUnitItem.isTaskFinished -> false
                    taskUnit.isCompleted -> false
                    else -> true
                }
            }
        }
    }

    private fun setupContent() {
        // The visibility change is posted, so it takes effect on a later main-thread pass. Content
        // is filled below only when the card is expanded; a collapsed card keeps whatever it last
        // showed, hidden.
        binding.llContent.post {
            binding.llContent.isVisible = !taskUnitItem.isCollapsed
        }
        if (!taskUnitItem.isCollapsed) {
            binding.tvDescription.apply {
                isVisible = taskUnit.unitSummary.isNotBlank()
                text = htmlToPlainText(taskUnit.unitSummary)
                movementMethod = LinkMovementMethod.getInstance()
            }

            adapter.submitList(taskUnitItem.details)
        }
    }

    /**
     * With one result, the button shows only when the limit is not reached and the last result is
     * completed. With more results it always shows, and the count excludes the latest result
     * unless that one is completed and under the limit. For example, 3 results with the limit
     * reached give a count of 2.
     */
    private fun setupPreviousCompletions() {
        binding.btnPreviousCompletions.apply {
            when {
                taskUnit.unitsResults.isEmpty() -> {
                    isVisible = false
                }
                taskUnit.unitsResults.size == 1 -> {
                    isVisible = taskUnit.isLimitReached.not() && taskUnit.lastIsCompleted
                    setTranslatedText(
                        resourceInt = R.string.label_show_previous_completion,
                        quantity = 1,
                    )
                }
                else -> {
                    isVisible = true
                    setTranslatedText(
                        resourceInt = R.string.label_show_previous_completion,
                        quantity = when {
                            taskUnit.lastIsCompleted && taskUnit.isLimitReached.not() -> {
                                taskUnit.unitsResults.size
                            }
                            else -> {
                                taskUnit.unitsResults.size.minus(1)
                            }
                        },
                    )
                }
            }
        }
    }

    private fun setupRestartScorm() {
        val shouldShowRestartScorm = taskUnit is TaskUnit.ScormTaskUnit &&
            taskUnitItem.isTaskFinished &&
            taskUnit.unitsResults.any()
        binding.btnRestartScorm.isVisible = shouldShowRestartScorm
        binding.tvRestartScormMsg.isVisible = shouldShowRestartScorm
    }

    private fun setupRetryCount() {
        // A missing first result counts as 0 attempts left, which hides the counter.
        val retryAttemptsLeft = taskUnit.unitsResults.firstOrNull()?.retryAttemptsLeft ?: 0
        binding.tvRetryCount.apply {
            // The counter shows only for values from 1 to 5 and only when retry is allowed.
            isVisible = taskUnit.canRetry && retryAttemptsLeft > 0 && retryAttemptsLeft <= 5
            text = retryAttemptsLeft.toString()
        }
    }

    private fun setupScores() {
        binding.tvScores.apply {
            isVisible = taskUnit.scores > 0
            text = taskUnit.scores.toString()
        }
    }

    private fun setStatusVisible(isVisible: Boolean) {
        binding.apply {
            ivStatus.isVisible = isVisible
            tvStatus.isVisible = isVisible
            viewStatusBackground.isGone = isVisible.not()
        }
    }

    private fun showSuccessStatus() {
        binding.apply {
            ivStatus.setImageDrawable(successIcon)
            tvStatus.apply {
                setTextColor(successColor)
                setTranslatedText(R.string.label_successful, -1)
            }
            // Each status method sets the label first and then appends the timestamp. Setting the
            // label replaces any earlier text, so the suffix from a previous bind is not carried
            // over.
            val dot = itemView.context.getString(R.string.point_separator)
            appendTimestamp(dot)
            viewStatusBackground.setBackgroundColor(successBackgroundColor)
        }
    }

    private fun showWithheldStatus() {
        binding.apply {
            ivStatus.setImageDrawable(withheldIcon)
            tvStatus.apply {
                setTextColor(greyColor)
                setTranslatedText(R.string.label_withheld, -1)
            }
            val dot = itemView.context.getString(R.string.point_separator)
            appendTimestamp(dot)
            viewStatusBackground.setBackgroundColor(blackOpacityColor)
        }
    }

    private fun showPendingStatus() {
        binding.apply {
            ivStatus.setImageDrawable(pendingIcon)
            tvStatus.apply {
                setTextColor(noticeColor)
                setTranslatedText(R.string.label_pending, -1)
            }
            val dot = itemView.context.getString(R.string.point_separator)
            appendTimestamp(dot)
            viewStatusBackground.setBackgroundColor(noticeBackgroundColor)
        }
    }

    /**
     * Appends a separator and a relative time to the current status label, and greys only the
     * appended part. It returns early and leaves the label unchanged when there is no result or
     * when both timestamps are blank.
     */
    private fun appendTimestamp(dot: String) {
        binding.tvStatus.apply {
            val unitResult = taskUnit.unitsResults.firstOrNull() ?: return
            val createdAt = unitResult.createdAt?.takeIf { it.isNotBlank() }
            val updatedAt = unitResult.updatedAt?.takeIf { it.isNotBlank() }

            // Prefer createdAt when present; fallback to updatedAt; if both missing, no timestamp
            val timeSource = createdAt ?: updatedAt ?: return

            val relative = timeSource
                .parseIsoToEpochSeconds()
                .formatRelativeTime(locale)

            val newString = "$dot $relative"
            // The span start is read before the text is replaced, so it is the old label's length.
            // For example, a 7-character label greys everything from index 7 to the end.
            text = SpannableString("${text}$newString").apply {
                setSpan(
                    ForegroundColorSpan(greyColor),
                    binding.tvStatus.text.length,
                    length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }
        }
    }

    /**
     * Non-required units get the optional label appended in grey. The arrow then animates to 180
     * degrees when the card is collapsed and to 0 when it is expanded.
     */
    private fun setupTitle() = binding.tvTitle.apply {
        text = taskUnit.unitTitle

        if (taskUnit.isRequired.not()) {
            appendColoredText(optionalLabel, greyColor)
        }
    }.let {
        binding.ivArrow.animate()
            .rotation(
                if (taskUnitItem.isCollapsed) {
                    180f
                } else {
                    0f
                },
            )
    }

    /**
     * Shown when the task is finished or the unit is completed; the label switches between view
     * and hide to match the collapsed state.
     */
    private fun setupViewButton() {
        binding.btnView.apply {
            isVisible = taskUnitItem.isTaskFinished || taskUnit.isCompleted
            setTranslatedText(
                resourceInt = if (taskUnitItem.isCollapsed) {
                    R.string.button_view
                } else {
                    R.string.label_task_unit_hide
                },
                quantity = -1,
            )
        }
    }

    /**
     * Updates the item and, when the card is expanded, the details list, but refreshes none of the
     * other views. Later clicks still see the new item.
     */
    fun setItem(taskUnitItem: TaskUnitItem) {
        this.taskUnitItem = taskUnitItem
        if (!taskUnitItem.isCollapsed) {
            adapter.submitList(taskUnitItem.details)
        }
    }

    /**
     * The item must be assigned first, since every setup step below reads it through taskUnit.
     */
    fun bind(taskUnitItem: TaskUnitItem) {
        this.taskUnitItem = taskUnitItem
        setupTitle()

        setupContent()
        setupViewButton()
        setupActionButton()
        setupRestartScorm()
        setupScores()
        setupRetryCount()
        setupPreviousCompletions()
        updateStatus()
    }
}
