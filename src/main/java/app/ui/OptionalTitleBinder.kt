/*
 * Sets a TextView to a title alone, or to the title followed by a space and the translation found
 * for R.string.label_optional, with spans covering only that added part.
 */
package app.ui

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView
import app.content2.ManagerLocator
import com.yanbal.android.maya.pe.R

class OptionalTitleBinder {

    private val translations = ManagerLocator()

    fun bindTitle(
        view: TextView,
        defaultTitle: String,
        plain: Boolean,
        color: Int
    ) {
        if (plain) {
            view.text = defaultTitle
        } else {
            // The spans below start at defaultTitle.length, so they cover the space and the
            // translated label. For example, with "Name" they run from index 4 to the end.
            val final = defaultTitle + " " + translations.getTranslationsManager()
                .getTranslationValueByKey(R.string.label_optional)
            val spannable = SpannableString(final)
            spannable.setSpan(
                ForegroundColorSpan(color), defaultTitle.length, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Applies the given color and a normal typeface to the suffix only.
            spannable.setSpan(StyleSpan(Typeface.NORMAL), defaultTitle.length, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            view.text = spannable
        }
    }
}
