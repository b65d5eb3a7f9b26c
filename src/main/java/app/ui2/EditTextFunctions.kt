package app.ui2

import android.widget.EditText

// Call form of the extension in EditTextKt.kt.

fun setTextAndMoveCursor(editText: EditText, text: String?) = editText.setTextWithSelection(text)
