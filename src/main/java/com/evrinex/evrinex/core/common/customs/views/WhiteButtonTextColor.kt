package com.evrinex.evrinex.core.common.customs.views

import androidx.core.content.ContextCompat
import com.yanbal.android.maya.pe.R

/**
 * Resolves the text color with the context of the given [TranslatableCompatButtonWhite].
 */
internal class WhiteButtonTextColor(
    private val button: TranslatableCompatButtonWhite
) : () -> Int {
    override fun invoke(): Int {
        // Resolved on each invoke against the button's current context and never cached.
        return ContextCompat.getColor(button.context, R.color.text)
    }
}
