/*
 * Collects a free-text flag reason and hands it back to the calling screen. The toolbar title
 * comes from the "flag_reason_name_extra" intent extra. A text watcher on the message editor
 * enables the Send button only while the text is not blank, and it restyles the editor stroke,
 * button background, text and icon. Pressing Send stores the trimmed text as
 * "custom_flag_reason_value" with RESULT_OK and then finishes the activity.
 */
package com.evrinex.evrinex.bundleFlag.view.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import com.evrinex.evrinex.core.common.view.ui.BaseToolbarActivity
import com.yanbal.android.maya.pe.R
import app.ui.binding.FlagOtherBinding
import app.ui.ViewUtils
import app.ui.DrawableColorUtils

class OtherFlagReasonActivity : BaseToolbarActivity() {

    private lateinit var binding: FlagOtherBinding

    /**
     * Read lazily, on first use from setupSearchBar. It is null when the caller passed no such
     * extra.
     */
    private val flagReasonName by lazy { intent?.getStringExtra("flag_reason_name_extra") }

    private val mediumGrayColor by lazy { ContextCompat.getColor(this, R.color.n500) }
    private val darkGrayColor by lazy { ContextCompat.getColor(this, R.color.n900) }

    /*
    Drawables : START
     */
    private val sendIcon by lazy { ContextCompat.getDrawable(this, R.drawable.send)?.mutate() }

    private val blueButtonBackground by lazy {
        ContextCompat.getDrawable(this, R.drawable.background_buttons_blue)
    }
    private val grayStrokeBackground by lazy {
        ContextCompat.getDrawable(this, R.drawable.background_buttons_transparent_gray_stroke)
    }
    /*
    Drawables : END
     */

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // onWindowUnfocused runs only when focus is lost. Regaining focus only reaches the
        // superclass.
        if (!hasFocus) onWindowUnfocused()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FlagOtherBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
    }

    /**
     * Return the custom flag reason entered by the user
     * @param customReason reason
     * @see Activity.RESULT_OK
     */
    private fun returnCustomReason(customReason: String) {
        // The caller receives the reason under "custom_flag_reason_value". With no other path to
        // setResult here, the default result stays in place if the user leaves without sending.
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("custom_flag_reason_value", customReason)
        })
        finish()
    }

    /**
     * Update the appearance of Send button
     *
     * @param isEnabled whether the Send Button is enabled or not
     */
    private fun updateSendButton(isEnabled: Boolean) {
        // The destructuring picks all three styles in one branch. Enabled gives primaryColor
        // stroke, blue background and white text. Disabled gives medium-gray stroke and text on
        // the gray-stroke background. The icon filter is set to match in the same branch.
        val (strokeColor, background, textColor) = if (isEnabled) {
            // Enabled State
            Triple(primaryColor, blueButtonBackground, Color.WHITE).also {
                sendIcon?.colorFilter = ViewUtils.srcAtopFilter(Color.WHITE)
            }
        } else {
            // Disabled State
            Triple(mediumGrayColor, grayStrokeBackground, mediumGrayColor).also {
                sendIcon?.colorFilter = ViewUtils.srcAtopFilter(mediumGrayColor)
            }
        }
        binding.flagReasonMessageEditor.background.let {
            // The editor's own background stroke follows the button state. It is drawn 1 dp wide
            // in both states.
            DrawableColorUtils.updateStroke(it, strokeColor, DrawableColorUtils.dpToPx(1))
        }
        binding.roundedButtonBlue.buttonSendMessage.run {
            this.setBackground(background)
            // Disabling the view as well as restyling it means clicks cannot reach the Send
            // listener while the text is blank.
            this.isEnabled = isEnabled
        }
        binding.roundedButtonBlue.buttonText.setTextColor(textColor)
        // The drawable is set again after its colour filter has changed.
        binding.roundedButtonBlue.buttonIcon.setImageDrawable(sendIcon)
    }

    /**
     * Set up the Title of the Activity and hide the search icon of the toolbar.
     */
    private fun setupSearchBar() {
        with(binding.toolbarWithTitle) {
            val toolbar = this.toolbar
            setupToolbar(toolbar, false)
            toolbar.setBackgroundColor(Color.WHITE)
            with(searchIcon) {
                visibility = View.GONE
            }
            title.setTextColor(darkGrayColor)
            title.text = flagReasonName
        }
    }

    /**
     * Set up all the views on the Activity
     */
    private fun setupViews() {
        setupSearchBar()
        // Apply Primary Stroke on the Button
        blueButtonBackground.apply {
            // The primary stroke is applied once to the enabled background. updateSendButton later
            // only swaps between the two backgrounds.
            DrawableColorUtils.applyStroke(this, primaryColor, DrawableColorUtils.dpToPx(1))
        }
        binding.roundedButtonBlue.buttonText.setTranslatedText(R.string.button_send_message, Color.WHITE)
        // Called before the watcher is attached, so the screen opens in the disabled state because
        // the editor starts empty.
        updateSendButton(false)
        with(binding.flagReasonMessageEditor) {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // No need to implement
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // No need to implement
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Whitespace-only input such as "   " counts as blank, so the button stays
                    // disabled.
                    updateSendButton(s != null && !s.isBlank())
                }
            })
        }
        ViewUtils.setSafeClickListener(binding.roundedButtonBlue.buttonSendMessage) {
            // Trimming gives the same result the enable check used: " late " is returned as
            // "late".
            returnCustomReason(binding.flagReasonMessageEditor.text.toString().trim())
        }
    }
}
