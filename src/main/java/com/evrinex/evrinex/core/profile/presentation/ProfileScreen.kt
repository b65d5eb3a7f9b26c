/*
 * Hosts a navigation host fragment and, on first creation only, asks the injected MenuNavigator to
 * open the profile fragment with the user id taken from the launch intent. Back presses go through
 * a dispatcher callback registered at construction. The callback lets the navigator navigate up
 * and finishes the activity when the host had no child back stack entries before that step.
 */
package com.evrinex.evrinex.core.profile.presentation

import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.evrinex.evrinex.core.common.view.ui.BaseToolbarActivity
import com.yanbal.android.maya.pe.R
import databinding.ProfileScreenBinding
import app.navigation.menu.MenuNavigator
import org.koin.android.ext.android.inject

class ProfileScreen : BaseToolbarActivity() {

    private lateinit var binding: ProfileScreenBinding
    private val navController: MenuNavigator by inject()
    /**
     * Read fresh on each access; 0 when the host fragment is absent or has no entries.
     */
    private val totalBackStackCount: Int
        get() = supportFragmentManager.findFragmentById(R.id.evrinex_navigation_parent)
            ?.childFragmentManager?.backStackEntryCount ?: 0
    /**
     * Lazy, so it resolves on first use in onCreate, after setContentView has attached the host
     * fragment.
     */
    private val navHost: NavController? by lazy {
        supportFragmentManager.findFragmentById(R.id.evrinex_navigation_parent)
            ?.findNavController()
    }
    private val userId: Long? by lazy {
        // Null only when the intent has no extras; a missing key with extras present yields 0.
        intent.extras?.getLong("user_id_extra")
    }

    init {
        this.onBackPressedDispatcher.addCallback(this) {
            // Captured before onNavigateUp, since navigating up may pop an entry; with one entry
            // the count is 1 and the activity stays open.
            val childBackStack = totalBackStackCount

            navController.onNavigateUp(
                supportFragmentManager.findFragmentById(R.id.evrinex_navigation_parent)
                    ?.findNavController()
            )

            if (childBackStack == 0) {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProfileScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Skipped on recreation, so restored navigation state is not pushed a second time.
        if (savedInstanceState == null) {
            navController.navigateToAction(
                R.id.action_open_fragmentProfile,
                navController = navHost,
                extras = bundleOf("user_id_extra" to userId)
            )
        }
    }
}
