/*
 * Supplies a color for an RWTextInputLayout by resolving the n500 color resource against the
 * layout's context.
 */
package com.evrinex.evrinex.core.common.view.ui

import androidx.core.content.ContextCompat
import com.yanbal.android.maya.pe.R

internal class InputColorProvider(
    private val layout: RWTextInputLayout
) : () -> Int {
    override fun invoke(): Int {
        return ContextCompat.getColor(layout.context, R.color.n500)
    }

}
