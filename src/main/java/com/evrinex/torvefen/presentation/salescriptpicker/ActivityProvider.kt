/*
 * Returns the fragment's host activity when invoked; requireActivity throws IllegalStateException
 * if the fragment is then unattached.
 */
package com.evrinex.torvefen.presentation.salescriptpicker

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

internal class ActivityProvider(private val fragment: Fragment) : Function0<FragmentActivity> {
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
