/*
 * Extension and call-form helpers for Android UI work: styled and plain text, colour filters and
 * colour parsing, keyboard hiding, rounded clipping, list dividers, file-type icons and jsoup HTML
 * styling. The top-level extensions hold the logic. The ViewUtils and ExtensionClassifier objects
 * re-expose them, and other colour, drawable and size helpers, as @JvmStatic methods that take the
 * receiver as an argument. Many object methods are aliases that forward to the same helper. No
 * helper keeps state between calls.
 */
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
import android.graphics.drawable.Drawable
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
import android.widget.EditText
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
import app.content2.isWithinSizeLimit
import com.google.android.material.snackbar.Snackbar

import com.evrinex.core.config.model.Parameter
import com.evrinex.core.user.model.AttributeType
import com.evrinex.core.user.model.CustomAttribute
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.evrinex.core.common.customs.listeners.SafeClickListener
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView
import com.evrinex.evrinex.core.common.view.ui.WebViewActivity
import com.yanbal.android.maya.pe.R

import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

import org.jsoup.nodes.Document

/**
 * The template turns the current CharSequence into a plain string, so any spans it already had are
 * dropped. The spans start at the old text length, so they cover the joining space as well;
 * appending "*" to "Name" gives "Name *" with the span over indices 4 to 6.
 */
fun TextView.appendColoredText(spannableText: String, @ColorInt color: Int) {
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
    // Assigning replaces the whole text, so each call appends to what the previous call produced.
    this.text = spannable
}

/**
 * SRC_ATOP paints the colour only where the target is already drawn and keeps its alpha; the
 * result type is nullable, so callers must accept null.
 */
fun Int.srcAtopFilter(): ColorFilter? =
    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(this, BlendModeCompat.SRC_ATOP)

fun Int.srcInFilter(): ColorFilter? =
    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(this, BlendModeCompat.SRC_IN)

/**
 * A ColorStateList picks the first state set that matches, so the unchecked set is listed first
 * and its colour pairs with the same index in colors.
 */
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

/**
 * trim removes the leading and trailing whitespace and newlines that the HTML conversion leaves
 * around block elements.
 */
fun String.htmlToPlainText(): String =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT).toString().trim()
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(this).toString().trim()
    }

/**
 * Renders a custom attribute's raw value for display according to its type; any case that yields
 * null or blank text becomes an en dash.
 */
fun CustomAttribute.formatAttributeValue(
    translationsManager: TranslationsManager,
    configurationsManager: ConfigurationsManager
): String {
    val formattedValue = when (type) {
        AttributeType.CUSTOM_ATTRIBUTE_TYPE_DATE_PICKER -> {
            // The value must be ISO-like with a numeric zone offset, such as a T-separated time
            // ending in +0000; any parse failure becomes null and the dash.
            runCatching {
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault()).parse("$value")
            }.getOrNull()?.let { date ->
                SimpleDateFormat(configurationsManager.getDateFormat(), Locale.getDefault()).apply {
                    // Output is rendered in UTC, so a time stored with a -0500 offset late in the
                    // day shows on the following UTC day.
                    timeZone = TimeZone.getTimeZone("UTC")
                }.format(date).lowercase()
            }
        }

        AttributeType.CUSTOM_ATTRIBUTE_TYPE_DATE_TIME_PICKER -> {
            runCatching {
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault()).parse("$value")
            }.getOrNull()?.let { date ->
                SimpleDateFormat(configurationsManager.getDateTimeFormat(), Locale.getDefault()).apply {
                    timeZone = TimeZone.getTimeZone("UTC")
                }.format(date).lowercase()
            }
        }

        // Only a real Boolean counts; a string such as "true" fails the cast and shows the dash.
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

        // Going through Double accepts "3.0" and "3.7", and toInt truncates both to 3; text that
        // is not a number gives the dash.
        AttributeType.CUSTOM_ATTRIBUTE_TYPE_INTEGER -> {
            runCatching {
                "$value".toDouble().toInt()
            }.getOrNull()?.toString()
        }

        // Only a Double instance is shown; an Int or Float value fails the cast and shows the
        // dash.
        AttributeType.CUSTOM_ATTRIBUTE_TYPE_FLOAT -> (value as? Double)?.toString()

        else -> value?.toString()
    }
    return formattedValue?.takeIf { it.isNotBlank() } ?: "–"
}

/**
 * Returns early when the activity, its window or the decor view is missing; the decor view's token
 * lets this work whichever view holds focus.
 */
fun hideKeyboard(activity: Activity?) {
    val view =
        activity?.window?.decorView?.windowToken ?: return
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    imm?.hideSoftInputFromWindow(view, 0)
}

/**
 * Uses this view's own window token; clearFocus afterwards takes focus away from the field so it
 * does not keep the input connection.
 */
fun View.hideKeyboardForView() {
    val ims = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    ims.hideSoftInputFromWindow(windowToken, 0)
    clearFocus()
}

/**
 * True when the extension in the URL maps to a video MIME type; a URL whose path has no extension
 * yields a blank extension and false.
 */
fun String.isVideoUrl(): Boolean {
    val extension = MimeTypeMap.getFileExtensionFromUrl(this)
        ?.takeIf { it.isNotBlank() } ?: return false

    val mimeType = MimeTypeMap.getSingleton()
        .getMimeTypeFromExtension(extension.lowercase())

    // The match is case-sensitive, so "video/mp4" qualifies.
    return mimeType?.contains("video", ignoreCase = false) == true
}

/**
 * jsoup sets the attribute on every matched element and overwrites any style already there. With
 * the defaults, each ul gets padding-left: 16px and each li gets margin-bottom: 8px. The same
 * document is returned so calls can be chained.
 */
fun Document.setListStyles(ulPadding: Int = 16, liMargin: Int = 8): Document {
    select("ul").attr("style", "padding-left: ${ulPadding}px;")
    select("li").attr("style", "margin-bottom: ${liMargin}px;")
    return this
}

/**
 * NEW_TASK lets a non-activity context such as the application start the activity; assigning flags
 * replaces any others.
 */
fun String.openInWebView(context: Context) {
    val uri = Uri.parse(this)
    val intent = Intent(context, WebViewActivity::class.java).apply {
        data = uri
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
    context.startActivity(intent)
}


/**
 * requireContext throws when the dialog is not attached, so call this only while it is shown; a
 * null message falls back to the fixed text.
 */
fun DialogFragment.showToast(message: String?) =
    Toast.makeText(
        requireContext(),
        message ?: "Oops, something went wrong",
        Toast.LENGTH_LONG
    )
        .show()

/**
 * Color.parseColor throws on strings it cannot read, such as "zz"; runCatching turns that into
 * null, and the colour resource is used instead. A null parameter or value takes the same
 * fallback.
 */
fun Parameter<String>?.parseColorOrDefault(context: Context, @ColorRes defaultColor: Int): Int {
    return this?.value?.let { colorString ->
        runCatching { Color.parseColor(colorString) }.getOrNull()
    } ?: ContextCompat.getColor(context, defaultColor)
}

/**
 * The outline is computed from the view's size each time it is asked for, so it follows later
 * resizes; the radius is in pixels.
 */
fun View.setCornerRadius(radius: Int) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, radius.toFloat())
        }
    }
    // Clipping to the outline is what actually cuts the content to the rounded shape; setting the
    // provider alone does not clip.
    clipToOutline = true
}

fun TranslatableCompatTextView.setStyledTitle(
    defaultTitle: String,
    additionalString: String,
    @ColorInt color: Int
) {
    // Unlike appendColoredText there is no joining space and only the suffix is styled: "Title"
    // plus " (2)" styles indices 5 to 9.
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

/**
 * A saturation of 0 renders greyscale, 1 leaves colours unchanged and values above 1 oversaturate.
 */
fun ImageView.setSaturation(saturation: Float) {
    val matrix = ColorMatrix().apply {
        setSaturation(saturation)
    }
    colorFilter = ColorMatrixColorFilter(matrix)
}

/**
 * Overwrites any existing style on every p and on body, removing the default spacing around
 * rendered HTML.
 */
fun Document.resetDocumentSpacing(): Document {
    select("p").attr("style", "margin:0; padding:0")
    select("body").attr("style", "margin:0; padding:0")
    return this
}

fun parseOrColor(parameter: Parameter<String>?, context: Context, @ColorRes defaultColor: Int): Int =
    parameter.parseColorOrDefault(context, defaultColor)

/**
 * -100 for an image and -200 for a video, by the MIME type of the name's extension; otherwise the
 * icon to show: the PDF icon for a PDF, the document icon for anything else.
 */
fun String.getFileType(): Int {
    // A name without a dot gives an empty extension, which has no MIME type and so falls through
    // to the document icon. The ROOT locale keeps lowercasing independent of the device language.
    val extension = substringAfterLast('.', "").lowercase(Locale.ROOT)
    val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension).orEmpty()
    return when {
        // Images and videos are tested before the PDF check. The negative markers cannot clash
        // with the drawable IDs returned below, which for app resources are positive.
        mimeType.startsWith("image/") -> -100
        mimeType.startsWith("video/") -> -200
        extension == "pdf" -> R.drawable.ic_file_pdf
        else -> R.drawable.ic_dl_document_cover_shape
    }
}

fun getResourceIdByExtension(fileName: String): Int = fileName.getFileType()

/**
 * setOnClickListener replaces any listener the view already had, so only the latest action runs.
 */
fun View.setSafeClickListener(onSafeClick: (View) -> Unit) {
    val safeClickListener = SafeClickListener { view ->
        onSafeClick(view)
    }
    setOnClickListener(safeClickListener)
}

/**
 * The default colour is resolved from the view's context at call time.
 */
fun RecyclerView.addDivider(
    startPadding: Int = 0,
    endPadding: Int = 0,
    @ColorInt dividerColor: Int = ContextCompat.getColor(context, R.color.black_opacity_8)
) {
    // Only a LinearLayoutManager is supported; with any other layout manager nothing is added.
    val layoutManager = layoutManager as? LinearLayoutManager ?: return
    // Only onDraw is overridden, so the inherited item offsets still reserve the divider's height
    // under each item.
    val divider = object : DividerItemDecoration(context, layoutManager.orientation) {
        override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            // Without a drawable, drawing is left to the base class.
            val dividerDrawable = drawable ?: run {
                super.onDraw(canvas, parent, state)
                return
            }
            // Setting the filter on every draw keeps the divider tinted even when the drawable is
            // shared.
            dividerDrawable.colorFilter = dividerColor.srcAtopFilter()
            // The horizontal bounds are the list's padding inset further by startPadding and
            // endPadding.
            val left = parent.paddingLeft + startPadding
            val right = parent.width - parent.paddingRight - endPadding
            val childCount = parent.childCount
            // No divider is drawn below the last child
            for (index in 0 until childCount - 1) {
                val child = parent.getChildAt(index)
                val params = child.layoutParams as RecyclerView.LayoutParams
                // The divider starts just below the child's bottom margin and is as tall as the
                // drawable's intrinsic height.
                val top = child.bottom + params.bottomMargin
                val bottom = top + dividerDrawable.intrinsicHeight
                dividerDrawable.setBounds(left, top, right, bottom)
                dividerDrawable.draw(canvas)
            }
        }
    }
    // Each call adds another decoration, so calling this twice draws two dividers per gap.
    addItemDecoration(divider)
}

/**
 * The helpers of this file, and the colour and dimension helpers of DrawableColorUtils, for callers that
 * name them through an object.
 */
object ViewUtils {

    /**
     * The qualified name is needed: an unqualified dpToPx inside this object would resolve to this
     * member and recurse.
     */
    @JvmStatic
    fun dpToPx(dp: Int): Int = app.ui.dpToPx(dp)

    @JvmStatic
    @ColorInt
    fun withAlpha(@ColorInt color: Int, factor: Float): Int = color.withAlpha(factor)

    @JvmStatic
    fun parseColorOrDefault(parameter: Parameter<String>?, context: Context, @ColorRes defaultColor: Int): Int =
        parameter.parseColorOrDefault(context, defaultColor)

    @JvmStatic
    fun srcAtopFilter(@ColorInt color: Int): ColorFilter? = color.srcAtopFilter()

    @JvmStatic
    fun srcInFilter(@ColorInt color: Int): ColorFilter? = color.srcInFilter()

    /**
     * The same result as srcAtopFilter, under another name.
     */
    @JvmStatic
    fun createColorFilter(@ColorInt color: Int): ColorFilter? = color.srcAtopFilter()

    /**
     * Qualified to reach the top-level function rather than this member.
     */
    @JvmStatic
    fun createCheckColorStateList(enabledColor: Int, disabledColor: Int): ColorStateList =
        app.ui.createCheckColorStateList(enabledColor, disabledColor)

    @JvmStatic
    fun appendColoredText(textView: TextView, spannableText: String, @ColorInt color: Int) =
        textView.appendColoredText(spannableText, color)

    @JvmStatic
    fun formatAttributeValue(
        attribute: CustomAttribute,
        translationsManager: TranslationsManager,
        configurationsManager: ConfigurationsManager
    ): String = attribute.formatAttributeValue(translationsManager, configurationsManager)

    @JvmStatic
    fun openInWebView(url: String, context: Context) = url.openInWebView(context)

    @JvmStatic
    fun setSaturation(imageView: ImageView, saturation: Float) = imageView.setSaturation(saturation)

    /**
     * Qualified for the same reason as dpToPx.
     */
    @JvmStatic
    fun hideKeyboard(activity: Activity?) = app.ui.hideKeyboard(activity)

    /**
     * A divider under each item, inset from the start by startPadding.
     */
    @JvmStatic
    fun addItemSpacing(recyclerView: RecyclerView, startPadding: Int) = recyclerView.addDivider(startPadding)

    // Clicks, each ignoring clicks within a second of the last accepted one

    @JvmStatic
    fun setOnClick(view: View, action: (View) -> Unit) = view.setSafeClickListener(action)

    /**
     * Another alias for setSafeClickListener.
     */
    @JvmStatic
    fun onClick(view: View, action: (View) -> Unit) = view.setSafeClickListener(action)

    @JvmStatic
    fun setClickAction(view: View, action: (View) -> Unit) = view.setSafeClickListener(action)

    @JvmStatic
    fun setClickListener(view: View, action: (View) -> Unit) = view.setSafeClickListener(action)

    @JvmStatic
    fun setSafeClickListener(view: View, action: (View) -> Unit) = view.setSafeClickListener(action)

    // Backgrounds, as in DrawableExtensions.kt

    @JvmStatic
    @JvmOverloads
    fun setDrawableColor(drawable: Drawable?, @ColorInt color: Int, width: Int = 0) = drawable.fillAndOutline(color, width)

    /**
     * setShapeColor, setSolidAndStroke, tint and tintBackground all forward to the same
     * fill-and-outline call, with no default width.
     */
    @JvmStatic
    fun setShapeColor(drawable: Drawable?, @ColorInt color: Int, width: Int) = drawable.fillAndOutline(color, width)

    @JvmStatic
    fun setSolidAndStroke(drawable: Drawable?, @ColorInt color: Int, width: Int) = drawable.fillAndOutline(color, width)

    @JvmStatic
    fun tint(drawable: Drawable?, @ColorInt color: Int, width: Int) = drawable.fillAndOutline(color, width)

    @JvmStatic
    fun tintBackground(drawable: Drawable?, @ColorInt color: Int, width: Int) = drawable.fillAndOutline(color, width)

    /**
     * The three stroke methods only outline and leave the fill as it is.
     */
    @JvmStatic
    fun setStroke(drawable: Drawable?, @ColorInt color: Int, width: Int) = drawable.outline(color, width)

    @JvmStatic
    fun setDefaultStroke(drawable: Drawable?, @ColorInt color: Int, width: Int) = drawable.outline(color, width)

    @JvmStatic
    fun setDrawableStroke(drawable: Drawable?, @ColorInt color: Int, width: Int) = drawable.outline(color, width)

    /**
     * setSolidColor and setFillColor both only fill.
     */
    @JvmStatic
    fun setSolidColor(drawable: Drawable?, @ColorInt color: Int) = drawable.fill(color)

    @JvmStatic
    fun setFillColor(drawable: Drawable?, @ColorInt color: Int) = drawable.fill(color)

    @JvmStatic
    fun setAlpha(drawable: Drawable?, alpha: Int) {
        // The drawable's alpha is 0 to 255; a null drawable is ignored.
        drawable?.alpha = alpha
    }

    /**
     * A focused field is outlined 1 dp in the focus colour.
     */
    @JvmStatic
    fun applyFocusedStyle(editText: EditText, background: Drawable?, @ColorInt focusedColor: Int) {
        // This dpToPx is the object's own member. The passed drawable is changed in place before
        // it is set, so any other view sharing that instance changes too.
        background.outline(focusedColor, dpToPx(1))
        editText.background = background
    }

    /**
     * An unfocused field is outlined 1 dp: in emptyColor while it is empty, else in filledColor.
     */
    @JvmStatic
    fun applyUnfocusedStyle(
        editText: EditText,
        isEmpty: Boolean,
        background: Drawable?,
        @ColorInt emptyColor: Int,
        @ColorInt filledColor: Int
    ) {
        background.outline(if (isEmpty) emptyColor else filledColor, dpToPx(1))
        editText.background = background
    }
}

/**
 * File classification and size checks, from Kotlin and Java. Sizes are in whole megabytes.
 */
object ExtensionClassifier {

    /**
     * -100 for an image, -200 for a video, otherwise the icon to show, as String.getFileType.
     */
    @JvmStatic
    fun classify(name: String): Int = name.getFileType()

    /**
     * Same result as classify.
     */
    @JvmStatic
    fun getFileType(name: String): Int = name.getFileType()

    @JvmStatic
    fun humanReadableByteCount(bytes: Long): String = bytes.humanReadableByteCount()

    /**
     * Same text as humanReadableByteCount.
     */
    @JvmStatic
    fun formatFileSize(bytes: Long): String = bytes.humanReadableByteCount()

    /**
     * 1 when the file is within limitMb, 0 when it is larger, -1 when there is no file.
     */
    @JvmStatic
    fun validateFileSize(context: Context, file: File?, limitMb: Int): Int = when {
        // The check order matters: null is reported before the size check, which needs a file.
        file == null -> -1
        file.isWithinSizeLimit(limitMb) -> 1
        else -> 0
    }

    /**
     * Despite their names, classifyFile and checkFileSize both return the size check's 1, 0 or -1.
     */
    @JvmStatic
    fun classifyFile(context: Context, file: File?, limitMb: Int): Int = validateFileSize(context, file, limitMb)

    @JvmStatic
    fun checkFileSize(context: Context, file: File?, limitMb: Int): Int = validateFileSize(context, file, limitMb)

    /**
     * The message, with its %maxFileSize% placeholder filled in, under the given view.
     */
    @JvmStatic
    fun showFileSizeError(context: Context, view: View, limitMb: Int, message: String) {
        // Every %maxFileSize% is replaced; with limitMb 5 it reads "5 MB".
        Snackbar.make(view, message.replace("%maxFileSize%", "$limitMb MB"), Snackbar.LENGTH_LONG).show()
    }

    @JvmStatic
    fun showError(context: Context, view: View, limitMb: Int, message: String) =
        showFileSizeError(context, view, limitMb, message)

    /**
     * The type the content resolver reports, or else the one the name's extension implies; empty
     * when neither is known.
     */
    @JvmStatic
    fun getMimeType(context: Context, uri: Uri): String =
        context.contentResolver.getType(uri)
            ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(getExtension(uri.toString()).lowercase(Locale.ROOT))
            ?: ""
}

// Call forms of extensions in this file, for callers that pass the receiver.

@JvmName("hideKeyboardForViewOf")
fun hideKeyboardForView(view: View) = view.hideKeyboardForView()

/**
 * The JvmName is required: without it, this function and the String extension would both compile
 * to the same static method taking one String.
 */
@JvmName("htmlToPlainTextOf")
fun htmlToPlainText(html: String): String = html.htmlToPlainText()

/**
 * Same reason: without it, this function would clash with the Int extension's static form.
 */
@JvmName("srcInFilterOf")
fun srcInFilter(@ColorInt color: Int): ColorFilter? = color.srcInFilter()
