package com.evrinex.evrinex.core.common.customs.listeners

import android.os.SystemClock
import android.view.View

/**
 * Provided a crucial safety mechanism to prevent multiple rapid clicks.
 * */
/**
 * Initializes a new instance of the [SafeClickListener] class.
 *
 * @param defaultInterval The minimum allowed time interval between clicks to be considered safe.
 * @param onSafeCLick The callback to be invoked when a safe click is detected.
 */
class SafeClickListener(
    private var defaultInterval: Int = 1000,
    private val onSafeCLick: (View) -> Unit
) : View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        // Clicks within defaultInterval ms of the last accepted click are dropped. With 1000,
        // clicks at 0, 600 and 1100 ms fire only at 0 and 1100.
        if (SystemClock.elapsedRealtime() - lastClickTime < defaultInterval) return
        else lastClickTime = SystemClock.elapsedRealtime()
        onSafeCLick(v)
    }

}
