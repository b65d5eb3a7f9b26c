/*
 * Installs a Toolbar as an activity's support action bar with the title hidden and an up button
 * shown. It can optionally replace the arrow with a tinted drawable and set a background color.
 */
package com.evrinex.evrinex.core.common.view.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.yanbal.android.maya.pe.R
import app.ui.srcAtopFilter

fun Toolbar.setupToolbar(
    activity: AppCompatActivity,
    defaultArrow: Boolean = false,
    arrowColor: Int = ContextCompat.getColor(activity, R.color.n900),
    backgroundColor: Int? = null
) {
    activity.setSupportActionBar(this)
    activity.supportActionBar?.apply {
        setDisplayShowTitleEnabled(false)
        setDisplayHomeAsUpEnabled(true)

        // When defaultArrow is false, the bundled arrow is tinted through srcAtopFilter and used
        // as the up indicator; if that drawable fails to load, the platform arrow stays.
        if (!defaultArrow) {
            ContextCompat.getDrawable(activity, R.drawable.ic_arrow_back_white_24dp)?.apply {
                colorFilter = srcAtopFilter(arrowColor)
                setHomeAsUpIndicator(this)
            }
        }

        backgroundColor?.let {
            setBackgroundColor(it)
        }
    }
}
