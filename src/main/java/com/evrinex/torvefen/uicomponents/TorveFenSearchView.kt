/*
 * A flat, rounded card wraps a search field and a clear icon. Its setters route the field's clear,
 * search-key, click and text-change events to caller lambdas. Default clear and search-key
 * handlers are installed at construction, and setOnClearClickListener and
 * setOnEditorActionListener replace them. searchText holds the last text passed to the text-change
 * callback, so that callback fires only on a real change.
 */
package com.evrinex.torvefen.uicomponents

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.databinding.ItemTorveFenSearchViewBinding
import app.resources.AttrRes
import app.resources.ColorRes
import app.resources.DimenRes
import com.google.android.material.card.MaterialCardView
import com.evrinex.torvefen.ext.hideKeyboard
import com.evrinex.torvefen.ext.showKeyboard

class TorveFenSearchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = AttrRes.materialCardViewStyle
) : MaterialCardView(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated with this card as its parent.
     */
    private val binding = ItemTorveFenSearchViewBinding.inflate(LayoutInflater.from(context), this)
    private var searchText = ""

    init {
        cardElevation = 0F
        radius = resources.getDimension(DimenRes.opp_man_search_radius)
        setCardBackgroundColor(ContextCompat.getColor(context, ColorRes.n50))
        setupListeners()
    }

    private fun setupListeners() {
        with(binding) {
            ivClear.setOnClickListener {
                etSearch.text?.clear()
            }

            // Returns true, consuming the action, only for the search key, which also hides the
            // keyboard.
            etSearch.setOnEditorActionListener { _, actionId, _ ->
                (actionId == EditorInfo.IME_ACTION_SEARCH).also {
                    if (it) etSearch.hideKeyboard()
                }
            }
        }
    }

    fun setHint(hint: String) {
        binding.etSearch.hint = hint
    }

    /**
     * Replaces the default clear handler. action runs before the text is cleared, so it still sees
     * the old text.
     */
    fun setOnClearClickListener(action: () -> Unit) {
        binding.ivClear.setOnClickListener {
            hideKeyboard()
            action()
            binding.etSearch.text?.clear()
        }
    }

    /**
     * The listener is also set on the field, so taps the field handles itself reach l as well.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        binding.etSearch.setOnClickListener(l)
        super.setOnClickListener(l)
    }

    fun setOnEditorActionListener(action: (String) -> Unit) {
        binding.etSearch.setOnEditorActionListener { view, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    true.also {
                        binding.etSearch.hideKeyboard()
                        action(view.text.toString())
                    }
                }

                else -> false
            }
        }
    }

    fun clear() {
        binding.etSearch.text?.clear()
        // Reset so that the next non-empty text counts as a change.
        searchText = ""
    }

    fun makeReadOnly() {
        // Without a key listener typing is blocked. Without touch-mode focus, taps don't focus the
        // field or open the keyboard.
        binding.etSearch.keyListener = null
        binding.etSearch.isFocusableInTouchMode = false
    }

    fun setOnTextChanged(action: (String) -> Unit) {
        binding.etSearch.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(text: Editable?) {
                val value = text.toString()
                // Repeats are skipped, and the clear icon's visibility is only updated here, on a
                // change.
                if (value != searchText) {
                    searchText = value
                    binding.ivClear.isVisible = !text.isNullOrEmpty()
                    action(value)
                }
            }
        })
    }

    /**
     * Leaves room at the start for the back arrow shown beside the field (40dp).
     */
    fun adjustForBackButton() {
        (layoutParams as? MarginLayoutParams)?.let {
            // The margin is 16 dp × 2 + 8 dp in pixels, e.g. 80 px at density 2. Reassigning
            // layoutParams applies it. Nothing happens unless the params are MarginLayoutParams.
            it.marginStart = resources.getDimensionPixelSize(DimenRes.dimen_16) * 2 +
                resources.getDimensionPixelSize(DimenRes.dimen_8)
            layoutParams = it
        }
    }

    fun requestSearchFocus() {
        // Posted so the focus and keyboard request run on a later pass of the UI thread rather
        // than immediately.
        binding.etSearch.post {
            binding.etSearch.requestFocus()
            binding.etSearch.showKeyboard()
        }
    }
}
