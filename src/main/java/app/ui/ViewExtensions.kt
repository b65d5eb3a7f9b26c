package app.ui

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.CompoundButtonCompat
import androidx.fragment.app.DialogFragment
import app.ui2.formatFileSize
import com.evrinex.evrinex.core.common.customs.listeners.SafeClickListener
import java.util.Locale

// Click helpers. Every one ignores clicks that follow an accepted click within a second.

fun View.setOnClick(action: (View) -> Unit) = setOnClickListener(SafeClickListener(onSafeCLick = action))

fun View.setClickListener(action: (View) -> Unit) = setOnClick(action)

fun View.onClick(action: (View) -> Unit) = setOnClick(action)

fun View.click(action: (View) -> Unit) = setOnClick(action)

fun View.setClickAction(action: (View) -> Unit) = setOnClick(action)

fun View.setOnClickAction(action: (View) -> Unit) = setOnClick(action)

fun View.safeOnClick(action: (View) -> Unit) = setOnClick(action)

fun View.setOnSafeClickListener(action: (View) -> Unit) = setOnClick(action)

fun View.setSafeOnClickListener(action: (View) -> Unit) = setOnClick(action)

fun View.setSingleClickListener(action: (View) -> Unit) = setOnClick(action)

fun View.setDebouncedClickListener(action: (View) -> Unit) = setOnClick(action)

fun View.debounceClick(action: (View) -> Unit) = setOnClick(action)

fun View.setBackClickListener(action: (View) -> Unit) = setOnClick(action)

/**
 * Tints a check box or radio button.
 */
fun CompoundButton.tint(@ColorInt color: Int) =
    CompoundButtonCompat.setButtonTintList(this, ColorStateList.valueOf(color))

fun View.setTopPadding(top: Int) = setPadding(paddingLeft, top, paddingRight, paddingBottom)

/**
 * Changes the text colour to color, gradually over duration ms when animate is set.
 */
fun TextView.animateTextColor(@ColorInt color: Int, animate: Boolean, duration: Long) {
    if (!animate) {
        setTextColor(color)
        return
    }
    ValueAnimator.ofArgb(currentTextColor, color).apply {
        this.duration = duration
        addUpdateListener { setTextColor(it.animatedValue as Int) }
    }.start()
}

/**
 * Tints the background from one colour to the other, gradually over duration ms when animate is
 * set.
 */
fun View.animateBackgroundTint(@ColorInt from: Int, @ColorInt to: Int, animate: Boolean, duration: Long) {
    if (!animate) {
        ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(to))
        return
    }
    ValueAnimator.ofArgb(from, to).apply {
        this.duration = duration
        addUpdateListener { ViewCompat.setBackgroundTintList(this@animateBackgroundTint, ColorStateList.valueOf(it.animatedValue as Int)) }
    }.start()
}

fun Activity?.hideKeyboard() {
    // Without an activity or an attached window there is nothing to hide.
    val token = this?.window?.decorView?.windowToken ?: return
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    imm?.hideSoftInputFromWindow(token, 0)
}

fun DialogFragment.showError(message: String?) =
    Toast.makeText(requireContext(), message ?: "Oops, something went wrong", Toast.LENGTH_LONG).show()

/**
 * True when there is no text at all: null, empty or blank.
 */
fun CharSequence?.isNull(): Boolean = isNullOrBlank()

/**
 * The size in decimal units, e.g. "1.5 MB".
 */
fun Long.humanReadableByteCount(): String = formatFileSize(Locale.getDefault())

/**
 * A chooser for opening the uri in another app.
 */
fun createChooserIntent(uri: Uri): Intent = Intent.createChooser(Intent(Intent.ACTION_VIEW, uri), null)

/**
 * A chooser for picking a file of the MIME type; a wildcard type accepts any file.
 */
fun createChooserIntent(mimeType: String): Intent =
    Intent.createChooser(Intent(Intent.ACTION_GET_CONTENT).setType(mimeType).addCategory(Intent.CATEGORY_OPENABLE), null)

/**
 * The extension of a file name or URL, without the dot; empty when there is none. A URL's query
 * and fragment are ignored.
 */
fun getExtension(name: String?): String =
    name.orEmpty().substringBefore('?').substringBefore('#').substringAfterLast('/').substringAfterLast('.', "")

/**
 * HTML text for a TextView.
 */
fun String.toFormattedText(): CharSequence = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_COMPACT)
