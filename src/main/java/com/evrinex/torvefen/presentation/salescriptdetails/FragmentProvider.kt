/*
 * Wraps an existing fragment as a () -> Fragment that returns that same instance on every call.
 */
package com.evrinex.torvefen.presentation.salescriptdetails

import androidx.fragment.app.Fragment

internal class FragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
