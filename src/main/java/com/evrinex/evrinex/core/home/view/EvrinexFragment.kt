/*
 * A screen fragment with no logic of its own, built from the layout passed to BaseScreenFragment.
 */
package com.evrinex.evrinex.core.home.view

import com.evrinex.evrinex.core.common.view.ui.BaseScreenFragment
import com.yanbal.android.maya.pe.R

class EvrinexFragment : BaseScreenFragment(R.layout.layout_navigation_fragment)
