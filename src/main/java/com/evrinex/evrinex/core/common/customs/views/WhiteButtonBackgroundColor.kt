package com.evrinex.evrinex.core.common.customs.views

import androidx.core.content.ContextCompat
import com.yanbal.android.maya.pe.R

/**
 * Resolves the black_opacity_10 color with the context of the given [TranslatableCompatButtonWhite].
 */
internal class WhiteButtonBackgroundColor(
    private val button: TranslatableCompatButtonWhite
) : () -> Int {
    override fun invoke(): Int {
        // Reads the button's context on every call, so the color follows its current theme.
        return ContextCompat.getColor(button.context, R.color.black_opacity_10)
    }
}
