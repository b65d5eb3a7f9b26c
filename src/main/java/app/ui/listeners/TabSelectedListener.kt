/*
 * Tab listener built from a lambda for onTabSelected, with unselected and reselected tabs ignored.
 */
package app.ui.listeners

import com.google.android.material.tabs.TabLayout

fun interface TabSelectedListener : TabLayout.OnTabSelectedListener {
    override fun onTabUnselected(tab: TabLayout.Tab) {}
    override fun onTabReselected(tab: TabLayout.Tab) {}

}
