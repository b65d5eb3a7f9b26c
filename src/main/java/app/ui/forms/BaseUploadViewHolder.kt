/*
 * Base RecyclerView holder for upload form rows. It styles the row's rounded background from the
 * bound item's last result status and shows or hides an error. Colours come from the injected
 * configuration, with resource fallbacks, and each is resolved lazily once per holder. bind stores
 * the item, applies the status style, hands resolveData to showResult, then shows or hides the
 * error. Subclasses supply the binding, title and description views and what a result means.
 */
package app.ui.forms

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.taskunit.UnitItem
import app.ui.ViewUtils
import app.ui.DrawableColorUtils
import com.evrinex.core.config.model.Configuration
import com.evrinex.core.config.model.Parameters
import com.evrinex.core.task.refactor.model.Status
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.yanbal.android.maya.pe.R
import org.jsoup.Jsoup
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class BaseUploadViewHolder<T : UnitItem>(
    itemView: View,
) : RecyclerView.ViewHolder(itemView),
    KoinComponent {

    /**
     * Set by bind and bindItemNoStatus. Reading it before either has run throws
     * UninitializedPropertyAccessException, including from subclass click handlers.
     */
    internal lateinit var currentItem: T

    protected abstract val binding: ViewBinding

    protected abstract val titleView: TextView?

    protected abstract val descriptionView: TextView?

    protected abstract fun showResult(result: Any?)

    protected val translationsManager: TranslationsManager by inject()
    private val optionalLabel by lazy {
        translationsManager.getTranslationValueByKey(R.string.label_optional)
    }

    private val configurationsManager: ConfigurationsManager by inject()
    /**
     * Read once per holder on first colour access. A null configuration or config leaves
     * parameters null, so every colour below uses its resource fallback.
     */
    private val configuration: Configuration? by lazy {
        configurationsManager.getConfiguration()
    }

    private val parameters: Parameters? by lazy {
        configuration?.config?.parameters
    }

    /**
     * One dp converted to pixels, used as the border width for every status style.
     */
    private val strokeWidth by lazy {
        DrawableColorUtils.dpToPx(1)
    }
    protected val secondaryColor by lazy {
        ViewUtils.parseColorOrDefault(parameters?.colorSecondary, itemView.context, R.color.brand_secondary)
    }

    /**
     * Same value as secondaryColor under a second name.
     */
    protected val brandSecondaryColor: Int
        get() = secondaryColor

    protected val errorColor by lazy {
        ViewUtils.parseColorOrDefault(parameters?.colorError, itemView.context, R.color.design_default_color_error)
    }

    protected val successColor by lazy {
        ViewUtils.parseColorOrDefault(parameters?.colorSuccess, itemView.context, R.color.success_color)
    }

    protected val noticeColor by lazy {
        ViewUtils.parseColorOrDefault(parameters?.colorNotice, itemView.context, R.color.brand_secondary)
    }

    protected val neutral500Color by lazy {
        ContextCompat.getColor(itemView.context, R.color.n500)
    }

    protected val neutral900Color by lazy {
        ContextCompat.getColor(itemView.context, R.color.n900)
    }

    /**
     * mutate() gives this holder its own drawable state, so setStroke and setColor do not change
     * other drawables loaded from the same resource. If the resource is not a GradientDrawable,
     * this is null and each style sets a null background.
     */
    private val borderDrawable by lazy {
        ContextCompat.getDrawable(
            itemView.context,
            R.drawable.rounded_border_fields,
        )?.mutate() as? GradientDrawable
    }

    /**
     * The status counts only when the result's data map has this item's uuid as a key. A result
     * that holds only other units' keys gets the default style. showResult runs in both cases.
     */
    private fun applyUnitResultStatus() {
        val result = currentItem.lastResult
        if (result?.data?.containsKey(currentItem.uuid) == true) {
            applyStatus(result.status)
        } else {
            applyDefaultStyle()
        }
        showResult(currentItem.resolveData)
    }

    /**
     * A null status, or any status not listed, falls back to the default style.
     */
    private fun applyStatus(status: Status?) {
        when (status) {
            Status.DRAFT      -> applyDraftStyle()
            Status.IN_REVIEW  -> applyInReviewStyle()
            Status.REJECTED   -> applyRejectedStyle()
            Status.APPROVED   -> applyApprovedStyle()
            else              -> applyDefaultStyle()
        }
    }

    protected fun showDescription(description: String) {
        descriptionView?.apply {
            text = description
            // Whitespace-only text such as "  " also hides the view.
            visibility = if (description.isNotBlank()) View.VISIBLE else View.GONE
        }
    }

    @SuppressLint("SetTextI18n")
    protected fun showTitle(
        title: String,
        isRequired: Boolean,
    ) {
        titleView?.apply {
            // The number is one-based: adapter position 0 gives "1. Title".
            text = "${adapterPosition.plus(1)}. $title"

            if (!isRequired) {
                ViewUtils.appendColoredText(this, optionalLabel, neutral500Color)
            }
        }
    }

    /**
     * All style methods reconfigure the single borderDrawable and reassign it, so whichever style
     * ran last decides the row's look.
     */
    protected open fun applyDefaultStyle() {
        borderDrawable?.apply {
            setStroke(strokeWidth, Color.TRANSPARENT)
            setColor(Color.TRANSPARENT)
        }
        binding.root.background = borderDrawable
    }

    protected open fun applyDraftStyle() {
        borderDrawable?.apply {
            // Stroke and fill use the same 10% alpha tint, so the border matches the fill.
            setStroke(strokeWidth, DrawableColorUtils.alpha(secondaryColor, 0.1f))
            setColor(DrawableColorUtils.alpha(secondaryColor, 0.1f))
        }
        binding.root.background = borderDrawable
    }

    protected open fun applyRejectedStyle() {
        borderDrawable?.apply {
            setStroke(strokeWidth, DrawableColorUtils.alpha(errorColor, 0.1f))
            setColor(DrawableColorUtils.alpha(errorColor, 0.1f))
        }
        binding.root.background = borderDrawable
    }

    protected open fun applyInReviewStyle() {
        borderDrawable?.apply {
            setStroke(strokeWidth, DrawableColorUtils.alpha(noticeColor, 0.1f))
            setColor(DrawableColorUtils.alpha(noticeColor, 0.1f))
        }
        binding.root.background = borderDrawable
    }

    protected open fun applyApprovedStyle() {
        borderDrawable?.apply {
            setStroke(strokeWidth, DrawableColorUtils.alpha(successColor, 0.1f))
            setColor(DrawableColorUtils.alpha(successColor, 0.1f))
        }
        binding.root.background = borderDrawable
    }

    /**
     * The base only applies the rejected style, through showError. Subclasses add the message
     * text in either.
     */
    protected open fun showErrorMessage(message: String) {
        // In the base this leads to applyRejectedStyle, which replaces whatever status style bind
        // applied.
        showError(message)
    }

    protected open fun showError(message: String) {
        applyRejectedStyle()
    }

    /**
     * Leaves the background alone, so the status style from applyUnitResultStatus stays when there
     * is no error.
     */
    protected open fun hideError() {}

    open fun bindItem(item: T) {
        bind(item)
    }

    /**
     * Subclasses add their title and description on top of bindItem's status and error.
     */
    open fun bind(item: T) {
        // The status style goes first and the error check second, so an error message's rejected
        // style wins over the status style.
        currentItem = item
        applyUnitResultStatus()
        item.errorMessage?.let {
            showErrorMessage(it)
        } ?: hideError()
    }

    /**
     * Skips the status style and showResult, keeping whatever background and result the row
     * already had.
     */
    fun bindItemNoStatus(item: T) {
        currentItem = item
        item.errorMessage?.let {
            showErrorMessage(it)
        } ?: hideError()
    }

    /**
     * The full bind. It goes through bindItem and bind, so an override of any of the three runs.
     */
    open fun bindItemInternal(item: T) {
        bindItem(item)
    }

    /**
     * Called from the subclasses' init; sets up the description's links.
     */
    protected open fun initViews() {
        enableLinkMovement()
    }

    protected open fun enableLinkMovement() {
        descriptionView.also {
            it?.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * A String is parsed as HTML and only its text is kept, so "<b>Hi</b>" gives "Hi". A Double is
     * truncated, so 3.9 gives "3". Any other type, Int included, gives null. The receiver form
     * needs its own JvmName because both compile to the same JVM signature.
     */
    protected fun parseText(result: Any?): String? {
        return (
            when (result) {
                is String -> Jsoup.parse(result).text()
                is Double -> result.toInt().toString()
                else -> null
            }
        )
    }

    /**
     * Receiver form of parseText.
     */
    @JvmName("parseTextOf")
    protected fun Any?.parseText(): String? = parseText(this)
}
