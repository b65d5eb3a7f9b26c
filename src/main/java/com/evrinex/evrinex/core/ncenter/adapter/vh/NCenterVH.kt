/*
 * Base for notification-centre row holders: it resolves the rows' colours from an injected styles
 * map, binds the unread mark and the timestamp, and turns taps into NCenterAction events carrying
 * the row's adapter position. Every colour is a lazy field, so the map is read once, on that
 * colour's first use, and a missing key falls back to a resource, a platform constant, 0 or null.
 * Delete and mark-as-read taps also call onItemActionPerformed, which by default calls resetSwipe;
 * resetSwipe is empty here, so subclasses decide what closing the swipe means.
 */
package com.evrinex.evrinex.core.ncenter.adapter.vh

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.RecyclerView
import app.content2.formatRelativeTime
import app.content2.parseIsoToEpochSeconds
import app.ncenter.adapter.NCenterAction
import app.config.StyleTranslationProvider.StyleMap
import app.ui.DrawableColorUtils
import com.evrinex.data.translate.manager.TranslationsManager
import com.yanbal.android.maya.pe.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class NCenterVH(
    itemView: View,
    protected val nCenterEventsListener: (NCenterAction) -> Unit,
) :
    RecyclerView.ViewHolder(itemView), View.OnClickListener, KoinComponent {

    /**
     * Each colour field below looks up its own key here; a missing key yields that field's
     * fallback.
     */
    protected val stylesMap: StyleMap<String, String> by inject()

    protected val translationsManager: TranslationsManager by inject()

    /**
     * toColorInt parses strings such as "#RRGGBB" or "#AARRGGBB" and throws
     * IllegalArgumentException on other text; the fallback resource is resolved against this row's
     * context.
     */
    protected val brandSecondaryColor: Int by lazy {
        stylesMap["styles_color_brand_secondary"]?.toColorInt() ?: ContextCompat.getColor(
            itemView.context,
            R.color.brand_secondary
        )
    }

    /**
     * Read with String.toInt, so the stored value must be a decimal ARGB integer, not a hex
     * string; with no key it is 0, which draws fully transparent.
     */
    protected val blackOpacity4 by lazy {
        stylesMap["styles_color_black_opacity_4"]?.toInt() ?: 0
    }

    protected val blackOpacity8 by lazy {
        stylesMap["styles_color_black_opacity_8"]?.toInt() ?: 0
    }

    protected val n100Color by lazy {
        stylesMap["styles_color_n100"]?.toInt() ?: 0
    }

    protected val errorColor: Int by lazy {
        stylesMap["styles_color_error"]?.toColorInt() ?: Color.RED
    }

    protected val noticeColor: Int? by lazy {
        stylesMap["styles_color_notice"]?.toColorInt()
    }

    protected val successColor: Int by lazy {
        stylesMap["styles_color_success"]?.toColorInt() ?: ContextCompat.getColor(
            itemView.context,
            R.color.green_background
        )
    }

    protected val kpiColor: Int by lazy {
        stylesMap["styles_color_kpi"]?.toInt() ?: 0
    }

    /**
     * The mark means unread: it is shown, with its background tinted errorColor, only when readAt
     * is null or blank; any other value hides it with GONE, so it takes no space.
     */
    protected fun bindReadMarkIcon(readMarkIcon: ImageView, readAt: String?) {
        val shouldShow = readAt.isNullOrBlank()
        readMarkIcon.visibility = if (shouldShow) View.VISIBLE else View.GONE
        if (shouldShow) {
            DrawableColorUtils.setDrawableTint(readMarkIcon.background, errorColor, 0)
        }
    }

    protected fun bindTimestamp(timestampTextView: TextView, timestamp: String?) {
        // The formatted text uses the locale returned by the translations manager.
        val epochSeconds = timestamp?.parseIsoToEpochSeconds()
        // A null or unparseable timestamp clears the view's text.
        if (epochSeconds != null) {
            timestampTextView.text =
                epochSeconds.formatRelativeTime(translationsManager.getParsedLocale())
        } else {
            timestampTextView.text = ""
        }
    }

    override fun onClick(v: View?) {
        // Taps are dropped when the holder has no adapter position, such as while its row is being
        // removed; otherwise the position at tap time goes into the action. Only delete and
        // mark-as-read close the swipe afterwards; container and delete-all taps just report, and
        // any other view id does nothing.
        adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let {
            when (v?.id) {
                R.id.delete_button -> {
                    nCenterEventsListener(NCenterAction.DeleteSingleItemClicked(it))
                    onItemActionPerformed()
                }

                R.id.mark_as_read_button -> {
                    nCenterEventsListener(NCenterAction.MarkAsReadClicked(it))
                    onItemActionPerformed()
                }

                R.id.notification_container, R.id.reply_container, R.id.content_layout -> {
                    nCenterEventsListener(NCenterAction.NotificationClicked(it))
                }

                R.id.delete_all -> {
                    nCenterEventsListener(NCenterAction.DeleteMultipleClicked(it))
                }
            }
        }
    }

    /**
     * Runs after a delete or mark-as-read tap and closes the row's swipe actions.
     */
    open fun onItemActionPerformed() = resetSwipe()

    /**
     * Closes the row's swipe actions. The adapter calls this on the previously swiped row when
     * another one is swiped.
     */
    open fun resetSwipe() {}

    // Colours and translations under the names the rows use.

    /**
     * The styles map also holds the translated labels the rows show, keyed by name.
     */
    protected fun getTranslations(): StyleMap<String, String> = stylesMap

    /**
     * Action buttons and type icons take the brand colour.
     */
    protected fun getPrimaryColor(): Int = brandSecondaryColor

    /**
     * The row's background.
     */
    protected fun getItemBackgroundColor(): Int = blackOpacity4

    /**
     * Images and strokes share the blackOpacity8 value, while the icon background is fixed white
     * and not styleable.
     */
    protected fun imageBackgroundColor(): Int = blackOpacity8

    protected fun getIconBackgroundColor(): Int = Color.WHITE

    protected fun getStrokeColor(): Int = blackOpacity8

    protected fun getDeleteColor(): Int = errorColor

    protected fun pointsColor(): Int = kpiColor

    protected fun successColor(): Int = successColor

    /**
     * Null when no notice colour is configured; the icon then keeps its own colour.
     */
    protected fun statusIconColor(): Int? = noticeColor
}
