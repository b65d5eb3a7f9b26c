/*
 * Opens the sales-scripts flow: it hosts the nav_opp_man graph in its NavHostFragment, but starts
 * it at ixteNiaCommonFragment and passes no arguments.
 */
package com.evrinex.evrinex.core.torvefen

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.databinding.SalesScriptsBinding
import com.evrinex.evrinex.core.common.view.ui.ProfileActivity
import com.yanbal.android.maya.pe.R

class SalesScriptActivity : ProfileActivity() {
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val binding = SalesScriptsBinding.inflate(layoutInflater)
		val view = binding.root
		setContentView(view)
		
		val navHostFragment =
			binding.salesNavigation.getFragment<NavHostFragment>()
		val graph =
			navHostFragment.navController.navInflater.inflate(
				R.navigation.nav_opp_man
			)
		// The start destination must be set before setGraph, because setGraph navigates to it at
		// once.
		graph.setStartDestination(R.id.ixteNiaCommonFragment)
		navHostFragment.navController.setGraph(graph, Bundle.EMPTY)
	}
}
