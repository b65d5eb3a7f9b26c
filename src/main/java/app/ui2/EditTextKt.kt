/*
 * Sets the text, then moves the cursor to its end in a runnable posted to the view, after setText
 * has returned.
 */
package app.ui2

import android.widget.EditText

fun EditText.setTextWithSelection(text: String?) {
    setText(text)
    post { moveCursorToEnd() }
}

private fun EditText.moveCursorToEnd() = setSelection(this.length())

fun EditText.setTextAndMoveCursor(text: String?) = setTextWithSelection(text)
