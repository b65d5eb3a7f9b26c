package com.evrinex.torvefen.ext

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.evrinex.evrinex.core.common.customs.listeners.SafeClickListener

/**
 * Clicks that follow an accepted click within a second are ignored.
 */
fun View.setOnClickListenerDebounced(action: (View) -> Unit) =
    setOnClickListener(SafeClickListener(onSafeCLick = action))

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    imm?.hideSoftInputFromWindow(windowToken, 0)
    clearFocus()
}

/**
 * Focuses the view and opens the keyboard for it.
 */
fun View.showKeyboard() {
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    imm?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * A disabled view is drawn at half opacity.
 */
fun View.setEnabledWithAlpha(enabled: Boolean) {
    isEnabled = enabled
    alpha = if (enabled) 1f else 0.5f
}
