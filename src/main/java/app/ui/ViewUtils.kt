package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Outline
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewOutlineProvider
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evrinex.core.config.model.Parameter
import com.evrinex.core.user.model.AttributeType
import com.evrinex.core.user.model.CustomAttribute
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.evrinex.core.common.customs.listeners.SafeClickListener
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView
import com.evrinex.evrinex.core.common.view.ui.WebViewActivity
import com.yanbal.android.maya.pe.R

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

import org.jsoup.nodes.Document

fun TextView.appendColoredText(spannableText: String, @ColorInt color: Int) {
    // text.length is read before text is replaced, so the span covers the separating space and the
    // appended string but not the original text.
    val spannable = SpannableString("$text $spannableText")
    spannable.setSpan(
        ForegroundColorSpan(color),
        text.length,
        spannable.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    spannable.setSpan(
        StyleSpan(Typeface.NORMAL),
        text.length,
        spannable.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    this.text = spannable
}

fun Int.srcAtopFilter(): ColorFilter? =
    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(this, BlendModeCompat.SRC_ATOP)

fun Int.srcInFilter(): ColorFilter? =
    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(this, BlendModeCompat.SRC_IN)

fun createCheckColorStateList(enabledColor: Int, disabledColor: Int): ColorStateList {
    val states = arrayOf(
        intArrayOf(-android.R.attr.state_checked),
        intArrayOf(android.R.attr.state_checked)
    )

    val colors = intArrayOf(
        disabledColor, // Unchecked color
        enabledColor   // Checked color
    )

    return ColorStateList(states, colors)
}

fun String.htmlToPlainText(): String =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // trim removes the line breaks fromHtml emits around block tags.
        Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT).toString().trim()
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(this).toString().trim()
    }

fun CustomAttribute.formatAttributeValue(
    translationsManager: TranslationsManager,
    configurationsManager: ConfigurationsManager
): String {
    val formattedValue = when (type) {
        AttributeType.CUSTOM_ATTRIBUTE_TYPE_DATE_PICKER -> {
            runCatching {
                // The value must match this pattern, such as "2024-03-05T14:30:00+0000"; anything
                // else parses to null and the field shows "–". The output is rendered in UTC and
                // lowercased, so "PM" becomes "pm".
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault()).parse("$value")
            }.getOrNull()?.let { date ->
                SimpleDateFormat(configurationsManager.dateFormat, Locale.getDefault()).apply {
                    timeZone = TimeZone.getTimeZone("UTC")
                }.format(date).lowercase()
            }
        }

        AttributeType.CUSTOM_ATTRIBUTE_TYPE_DATE_TIME_PICKER -> {
            runCatching {
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault()).parse("$value")
            }.getOrNull()?.let { date ->
                SimpleDateFormat(configurationsManager.dateTimeFormat, Locale.getDefault()).apply {
                    timeZone = TimeZone.getTimeZone("UTC")
                }.format(date).lowercase()
            }
        }

        // A non-Boolean value yields null, so the field shows "–".
        AttributeType.CUSTOM_ATTRIBUTE_TYPE_BOOLEAN -> (value as? Boolean)?.let { isTrue ->
            if (isTrue) {
                translationsManager.getTranslationValueByKey(R.string.label_yes)
            } else {
                translationsManager.getTranslationValueByKey(R.string.label_no)
            }
        }

        AttributeType.CUSTOM_ATTRIBUTE_TYPE_TEXT,
        AttributeType.CUSTOM_ATTRIBUTE_TYPE_TEXT_AREA,
        AttributeType.CUSTOM_ATTRIBUTE_TYPE_URL,
        AttributeType.CUSTOM_ATTRIBUTE_TYPE_TEL -> value?.toString()

        AttributeType.CUSTOM_ATTRIBUTE_TYPE_INTEGER -> {
            runCatching {
                "$value".toDouble().toInt()
            }.getOrNull()?.toString()
        }

        // Only a Double is shown; an Int or String value falls through to "–".
        AttributeType.CUSTOM_ATTRIBUTE_TYPE_FLOAT -> (value as? Double)?.toString()

        else -> value?.toString()
    }
    // Null, empty and blank results all display the same dash placeholder.
    return formattedValue?.takeIf { it.isNotBlank() } ?: "–"
}

fun hideKeyboard(activity: Activity?) {
    // Without an activity or an attached window there is nothing to hide.
    val view =
        activity?.window?.decorView?.windowToken ?: return
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    imm?.hideSoftInputFromWindow(view, 0)
}

fun View.hideKeyboardForView() {
    val ims = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    ims.hideSoftInputFromWindow(windowToken, 0)
    clearFocus()
}

fun String.isVideoUrl(): Boolean {
    // URLs without a recognizable extension are not treated as video.
    val extension = MimeTypeMap.getFileExtensionFromUrl(this)
        ?.takeIf { it.isNotBlank() } ?: return false

    val mimeType = MimeTypeMap.getSingleton()
        .getMimeTypeFromExtension(extension.lowercase())

    // Matches MIME types such as "video/mp4", which the platform map reports in lowercase.
    return mimeType?.contains("video", ignoreCase = false) == true
}

fun Document.setListStyles(ulPadding: Int = 16, liMargin: Int = 8): Document {
    // attr replaces any inline style already on the matched elements.
    select("ul").attr("style", "padding-left: ${ulPadding}px;")
    select("li").attr("style", "margin-bottom: ${liMargin}px;")
    return this
}

fun String.openInWebView(context: Context) {
    val uri = Uri.parse(this)
    val intent = Intent(context, WebViewActivity::class.java).apply {
        data = uri
        // Starting an activity from a non-Activity context requires this flag.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
    context.startActivity(intent)
}


fun DialogFragment.showToast(message: String?) =
    Toast.makeText(
        requireContext(),
        message ?: "Oops, something went wrong",
        Toast.LENGTH_LONG
    )
        .show()

fun Parameter<String>?.parseColorOrDefault(context: Context, @ColorRes defaultColor: Int): Int {
    return this?.value?.let { colorString ->
        runCatching { Color.parseColor(colorString) }.getOrNull()
    } ?: ContextCompat.getColor(context, defaultColor)
}

fun View.setCornerRadius(radius: Int) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // The outline is recomputed from the view's current size, so the rounding follows
            // resizes; radius is in pixels.
            outline.setRoundRect(0, 0, view.width, view.height, radius.toFloat())
        }
    }
    // Without clipping, the outline only affects shadows, not drawn content.
    clipToOutline = true
}

fun TranslatableCompatTextView.setStyledTitle(
    defaultTitle: String,
    additionalString: String,
    @ColorInt color: Int
) {
    // Unlike appendColoredText, no space is inserted between the two strings.
    val spannable = SpannableString(defaultTitle + additionalString)
    spannable.setSpan(
        ForegroundColorSpan(color),
        defaultTitle.length,
        spannable.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    spannable.setSpan(
        StyleSpan(Typeface.NORMAL),
        defaultTitle.length,
        spannable.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    this.text = spannable
}

fun ImageView.setSaturation(saturation: Float) {
    val matrix = ColorMatrix().apply {
        // 0 renders grayscale and 1 leaves colors unchanged.
        setSaturation(saturation)
    }
    colorFilter = ColorMatrixColorFilter(matrix)
}

fun Document.resetDocumentSpacing(): Document {
    // Overwrites existing inline styles rather than appending to them.
    select("p").attr("style", "margin:0; padding:0")
    select("body").attr("style", "margin:0; padding:0")
    return this
}

fun View.setSafeClickListener(onSafeClick: (View) -> Unit) {
    val safeClickListener = SafeClickListener { view ->
        onSafeClick(view)
    }
    setOnClickListener(safeClickListener)
}

fun RecyclerView.addDivider(
    startPadding: Int = 0,
    endPadding: Int = 0,
    @ColorInt dividerColor: Int = ContextCompat.getColor(context, R.color.black_opacity_8)
) {
    // Only linear layouts get a divider; other layout managers are left undecorated.
    val layoutManager = layoutManager as? LinearLayoutManager ?: return
    val divider = object : DividerItemDecoration(context, layoutManager.orientation) {
        override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            // With no drawable set, the default decoration drawing is used.
            val dividerDrawable = drawable ?: run {
                super.onDraw(canvas, parent, state)
                return
            }
            dividerDrawable.colorFilter = dividerColor.srcAtopFilter()
            val left = parent.paddingLeft + startPadding
            val right = parent.width - parent.paddingRight - endPadding
            val childCount = parent.childCount
            // No divider is drawn below the last child
            for (index in 0 until childCount - 1) {
                val child = parent.getChildAt(index)
                val params = child.layoutParams as RecyclerView.LayoutParams
                // The divider sits just below the child's bottom margin and is as tall as the
                // drawable.
                val top = child.bottom + params.bottomMargin
                val bottom = top + dividerDrawable.intrinsicHeight
                dividerDrawable.setBounds(left, top, right, bottom)
                dividerDrawable.draw(canvas)
            }
        }
    }
    addItemDecoration(divider)
}
