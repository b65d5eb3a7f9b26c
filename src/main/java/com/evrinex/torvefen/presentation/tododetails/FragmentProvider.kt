/*
 * Returns the fragment given at construction on every call, creating nothing.
 */
package com.evrinex.torvefen.presentation.tododetails

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
