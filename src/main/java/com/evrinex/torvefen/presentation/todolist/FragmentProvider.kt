/*
 * Wraps a fixed fragment as a function that always returns it.
 */
package com.evrinex.torvefen.presentation.todolist

import androidx.fragment.app.Fragment

internal class FragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
