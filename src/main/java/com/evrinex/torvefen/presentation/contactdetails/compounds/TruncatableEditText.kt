/*
 * A text field that, on losing focus, collapses text spanning more than one line into a single
 * ellipsized line and keeps the untruncated Editable in fullText. On regaining focus it restores
 * that text, returns to multi-line mode and shows the keyboard. While fullText is held, the
 * getText override returns it, and the setText override drops it, so the focus handler has to
 * store fullText after its own setText call.
 */
package com.evrinex.torvefen.presentation.contactdetails.compounds

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText

class TruncatableEditText(context: Context, attrs: AttributeSet?) :
    TextInputEditText(context, attrs) {

    private val inputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    private var fullText: Editable? = null

    init {
        // Done is the action onEditorAction reacts to by clearing focus, and losing focus then
        // runs the collapse in onFocusChanged.
        imeOptions = EditorInfo.IME_ACTION_DONE
        setRawInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE)

        setOnEditorActionListener(::onEditorAction)
        setOnFocusChangeListener(::onFocusChanged)
    }


    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Other actions return false, so their default handling still applies.
        val handled = actionId == EditorInfo.IME_ACTION_DONE
        if (handled) {
            clearFocus()
        }
        return handled
    }

    private fun onFocusChanged(v: View, hasFocus: Boolean) {

        if (hasFocus) {
            // Nothing happens when no full text is kept, for example when the text already fit on
            // one line.
            fullText?.let {
                setSingleLine(false)
                setText(it)
                fullText = null

                // Posted, so the keyboard request runs after the current focus callback has
                // returned.
                post {
                    showKeyboard()
                }
            }
        } else {

            // Keep the full text while unfocused and show it as one ellipsized line
            if (lineCount > 1) {
                setSingleLine()
                // Captured before the ellipsized text replaces the content, and kept once it has.
                // From here on getText returns this copy.
                val shownText = text
                val ellipsizedText = TextUtils.ellipsize(
                    text, paint,
                    (width - paddingStart - paddingEnd).toFloat(),
                    TextUtils.TruncateAt.END
                )
                setText(ellipsizedText)
                // This must come after setText, because the setText override clears fullText.
                fullText = shownText
            }

            post {
                hideKeyboard()
            }
        }
    }

    private fun showKeyboard() {
        // Puts the cursor after the last character before the keyboard opens.
        setSelection(length())
        inputMethodManager.showSoftInput(this, 0)
    }

    private fun hideKeyboard() {
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    }

    /**
     * While the text is truncated, callers read the full text rather than the ellipsized one.
     */
    override fun getText(): Editable? {
        return fullText ?: super.getText()
    }

    /**
     * Any text set from outside replaces the kept full text, so it is what getText returns.
     */
    override fun setText(text: CharSequence?, type: BufferType?) {
        fullText = null
        super.setText(text, type)
    }
}
