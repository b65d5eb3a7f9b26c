/*
 * Returns the fragment it was built with on every call.
 */
package com.evrinex.torvefen.presentation.contacts

import androidx.fragment.app.Fragment

internal class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
