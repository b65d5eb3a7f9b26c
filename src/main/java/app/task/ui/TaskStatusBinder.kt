/*
 * Styles a task's status icon and action button from the status of a search result's user task.
 * Colors come from hex strings in the loaded configuration when present, else from app resources.
 * Drawables, colors and translated labels are each resolved on first use and then reused by every
 * bind call. bindTaskStatus picks one branch per status, sets the button's background, text color
 * and label, builds a recolored icon or none, then shows the icon container unless the task is
 * available.
 */
package app.task.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.ui.DrawableColorUtils
import com.evrinex.core.search.model.SearchResultUserTask
import com.evrinex.core.task.refactor.model.Status
import com.evrinex.core.task.refactor.model.Workflow
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView
import com.yanbal.android.maya.pe.R

class TaskStatusBinder(
    private val context: Context,
    private val configurationManager: ConfigurationsManager,
    private val translationsManager: TranslationsManager
) {
    /**
     * Read once on first use, so a configuration loaded or replaced later is not seen by this
     * binder.
     */
    private val configuration by lazy { configurationManager.configuration }

    /**
     * If any link in the chain is null, the resource color is used; a configured string that
     * Color.parseColor cannot read throws instead of falling back.
     */
    private val secondaryColor by lazy {
        configuration?.config?.parameters?.colorSecondary?.value?.let {
            Color.parseColor(it)
        } ?: ContextCompat.getColor(context, R.color.brand_secondary)
    }

    private val successColor by lazy {
        configuration?.config?.parameters?.colorSuccess?.value?.let {
            Color.parseColor(it)
        } ?: ContextCompat.getColor(context, R.color.success_color)
    }

    /**
     * One instance is shared by every button this binder styles with it, so its border and fill
     * are the same for all of them.
     */
    private val roundedBackground by lazy { ContextCompat.getDrawable(context, R.drawable.rounded_background_corner_16) }

    private val buttonViewText by lazy { translationsManager.getTranslationValueByKey(R.string.button_view) }

    private val continueText by lazy { translationsManager.getTranslationValueByKey(R.string.button_continue) }

    private val inProgressIcon by lazy { ContextCompat.getDrawable(context, R.drawable.status_in_progress) }

    private val successIcon by lazy { ContextCompat.getDrawable(context, R.drawable.status_successful_icon) }

    private val unsuccessfulIcon by lazy { ContextCompat.getDrawable(context, R.drawable.status_unsuccessful) }

    /**
     * Mutated once so recoloring does not touch other drawables loaded from the same resource;
     * every icon branch passes this same instance.
     */
    private val successShape by lazy { ContextCompat.getDrawable(context, R.drawable.status_successful_shape)?.mutate() }

    private val defaultBackgroundColor by lazy { ContextCompat.getColor(context, R.color.default_app_background) }

    private val grayOpacityColor by lazy { ContextCompat.getColor(context, R.color.gray_color_opacity_80) }

    fun bindTaskStatus(
        searchResultUserTask: SearchResultUserTask,
        taskStatusImageView: ImageView,
        taskStatusIconContainer: RelativeLayout,
        transitionButton: TranslatableCompatTextView
    ) {
        // Loaded fresh on each call, unlike roundedBackground, so each button styled with it gets
        // its own instance.
        val editTextBackground = ContextCompat.getDrawable(context, R.drawable.rounded_background_corner_16)
        val userTask = searchResultUserTask.userTask
        // Mutated before the stroke so the stroke stays on this instance rather than on the
        // resource's shared state.
        editTextBackground?.mutate()
        DrawableColorUtils.applyStroke(editTextBackground, secondaryColor, DrawableColorUtils.dpToPx(1))
        // Border and white fill are reapplied on every call, even when the branch taken does not
        // use this background.
        DrawableColorUtils.applyBorder(roundedBackground?.mutate(), secondaryColor, DrawableColorUtils.dpToPx(1))
        DrawableColorUtils.applySolidColor(roundedBackground?.mutate(), Color.WHITE)
        // A null userTask or a null status falls through to the else branch.
        val image: Drawable? = when (userTask?.status) {
            Status.AVAILABLE -> {
                // The label comes from the "start" action title. If there is none, the label is
                // left empty.
                if (userTask.workflowTransitions.contains(Workflow.START)) {
                    // Cleared first so a label from an earlier bind does not remain; if several
                    // entries have the key "start", the last one wins.
                    transitionButton.text = ""
                    userTask.task?.actionTitles?.forEach {
                        if (it.key == "start") {
                            transitionButton.text = it.value
                        }
                    }

                    transitionButton.background = editTextBackground
                    transitionButton.setTextColor(Color.WHITE)
                } else {
                    transitionButton.background = roundedBackground
                    transitionButton.setTextColor(secondaryColor)
                    transitionButton.text = buttonViewText
                }
                // An available task has no icon, and its container is hidden below.
                null
            }
            Status.IN_PROGRESS -> {
                // If the drawable cannot be loaded, icon stays null and the image is cleared.
                val icon = inProgressIcon?.mutate()?.let {
                    DrawableColorUtils.setRedrawColors(
                        context,
                        successShape,
                        it,
                        defaultBackgroundColor,
                        secondaryColor
                    )
                }
                transitionButton.background = editTextBackground
                transitionButton.setTextColor(Color.WHITE)
                transitionButton.text = continueText
                icon
            }
            Status.COMPLETED -> {
                val icon = successIcon?.mutate()?.let {
                    DrawableColorUtils.setRedrawColors(
                        context,
                        successShape,
                        it,
                        successColor,
                        Color.WHITE
                    )
                }
                transitionButton.background = roundedBackground
                transitionButton.setTextColor(secondaryColor)
                transitionButton.text = buttonViewText
                icon
            }
            else -> {
                // Covers every status other than the three above.
                val icon = unsuccessfulIcon?.mutate()?.let {
                    DrawableColorUtils.setRedrawColors(
                        context,
                        successShape,
                        it,
                        defaultBackgroundColor,
                        grayOpacityColor
                    )
                }
                transitionButton.background = roundedBackground
                transitionButton.setTextColor(secondaryColor)
                transitionButton.text = buttonViewText
                icon
            }
        }
        // For example, AVAILABLE hides the container, while a null userTask gives a null status,
        // which is not AVAILABLE, so the container shows the unsuccessful icon.
        taskStatusIconContainer.isVisible = userTask?.status != Status.AVAILABLE
        // A null image clears whatever an earlier call set.
        taskStatusImageView.setImageDrawable(image)
    }
}
