/*
 * Hosts a navigation fragment for widget details and, on first creation only, asks MenuNavigator
 * to open the action id from the intent, forwarding all intent extras. The system back button and
 * the toolbar home button both go through one dispatcher callback. That callback delegates
 * up-navigation to the navigator and finishes the activity once the nested back stack is empty.
 * The toolbar title is built from widget extras rather than the title passed in.
 */
package com.evrinex.evrinex.core.widget.view

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import app.navigation.menu.MenuNavigator
import databinding.ActivityWidgetDetailsBinding
import com.yanbal.android.maya.pe.R
import com.evrinex.evrinex.core.common.view.ui.ProfileActivity
import org.koin.android.ext.android.inject

class WidgetDetailsActivity : ProfileActivity() {
    private lateinit var binding: ActivityWidgetDetailsBinding
    private val navigator: MenuNavigator by inject()

    /**
     * Null if no fragment with that id is attached yet.
     */
    private val navController by lazy {
        supportFragmentManager
            .findFragmentById(R.id.evrinex_navigation_parent)
            ?.findNavController()
    }

    private var backEnabled = true

    init {
        // The count is read before onNavigateUp runs. With a count of 1, the navigator goes up and
        // the activity stays; with 0, the activity also finishes.
        onBackPressedDispatcher.addCallback(this) {
            val navFragment =
                supportFragmentManager.findFragmentById(R.id.evrinex_navigation_parent)

            val backStackCount = navFragment?.childFragmentManager?.backStackEntryCount ?: 0
            navigator.onNavigateUp(navFragment?.findNavController())

            if (backStackCount == 0) {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWidgetDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Skipped after recreation so the action is not opened a second time. A missing action id
        // arrives as -1.
        if (savedInstanceState == null) {
            navigator.navigateToAction(
                intent.getIntExtra("action_id_extra", -1),
                navController = navController,
                extras = intent.extras
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Routes home through the dispatcher so it runs the same back callback, and super is
            // still called afterwards.
            onBackPressedDispatcher.onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun showBackButton(): Boolean {
        return backEnabled
    }

    /**
     * Ignores the given title and shows "widget title (id)", e.g. "Tasks (42)", only when both
     * extras exist and the title is not null.
     */
    override fun setToolbarTitle(title: String?) {
        // When extras are absent or the check fails, super is never called, so the toolbar keeps
        // its current title.
        intent.extras?.let {
            val widgetTitle = it.getString("widget_title_extra")
            if (widgetTitle != null && it.containsKey("widget_id_extra")) {
                super.setToolbarTitle(widgetTitle + " (${it.getLong("widget_id_extra")})")
            }
        }
    }
}
