package com.evrinex.evrinex.bundleAppAccess.view

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.ActivityAppAccessBinding
import com.yanbal.android.maya.pe.R
import di.AppBaseActivity

/**
 * Hosts the access fragments (sign in, sign up, activation, forgot password) in the access
 * navigation graph. The fragments read the launch intent's data and extras themselves.
 */
class AccessAppActivity : AppBaseActivity() {

    private lateinit var binding: ActivityAppAccessBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAppAccessBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // On recreation the fragment manager restores the host and its back stack by itself.
        if (savedInstanceState == null) {
            val navHost = NavHostFragment.create(R.navigation.nav_access_app)
            supportFragmentManager.beginTransaction()
                .replace(R.id.app_access_navigation, navHost)
                .setPrimaryNavigationFragment(navHost)
                .commitNow()

            // Sign in is the start destination; these extras open the next screen above it, so
            // back still leads to sign in.
            val navController = navHost.navController
            if (intent.getBooleanExtra("open_activation_fragment", false)) {
                navController.navigate(R.id.action_sign_in_fragment_to_activation_status_fragment)
            } else if (intent.getBooleanExtra("reset_password_extra", false)) {
                navController.navigate(R.id.action_sign_in_fragment_to_forgot_password_fragment)
            }
        }
    }
}
