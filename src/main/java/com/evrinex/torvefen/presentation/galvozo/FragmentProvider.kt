/*
 * Wraps a held Fragment as a no-argument function returning that same instance on every call.
 */
package com.evrinex.torvefen.presentation.galvozo

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class FragmentProvider(private val fragment: Fragment) : Lambda<Fragment>(0), () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
