/*
 * Returns the fragment it was built with, unchanged, on every invoke.
 */
package com.evrinex.evrinex.bundleAppAccess.view

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : Function0<Fragment> {

    override fun invoke(): Fragment {
        return fragment
    }
}
