package com.evrinex.evrinex.core.torvefen

import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.databinding.ToDoListActivityBinding
import com.evrinex.evrinex.core.common.view.ui.ProfileActivity
import com.yanbal.android.maya.pe.R

class TodoListActivity : ProfileActivity() {
	private lateinit var navController: NavController
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val binding = ToDoListActivityBinding.inflate(layoutInflater)
		val view = binding.root
		setContentView(view)
		
		val navHostFragment =
			binding.todoListNavigation.getFragment<NavHostFragment>()
		navController = navHostFragment.navController
		val graph = navController.navInflater.inflate(R.navigation.nav_opp_man)
		// The start destination must be set before setGraph. The intent extras become that
		// destination's arguments.
		graph.setStartDestination(getInitialDestination(intent))
		navController.setGraph(graph, intent?.extras)
	}
	
	override fun onNewIntent(intent: Intent?) {
		super.onNewIntent(intent)
		intent?.let {
			// Relaunches from recents are skipped because the intent still carries its earlier
			// extras. Only a non-blank item id triggers navigation.
			if ((it.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0 && it.extras?.getString(
					"todo_item_id_extra"
				).isNullOrBlank().not()
			) {
				// Pushes the details screen onto the existing back stack instead of rebuilding the
				// graph.
				navController.navigate(R.id.toDoItemDetailsFragment, it.extras)
			}
		}
	}
	
	/**
	 * Determines the initial navigation destination based on the intent payload.
	 * - If a to-do item id is present, open the "to-do item details" screen.
	 * - Otherwise, open the "to-do list" screen.
	 *
	 * @param intent Incoming intent carrying optional extras.
	 */
	private fun getInitialDestination(intent: Intent?): Int {
		// Uses the same key as onNewIntent. A blank id counts as absent.
		val toDoItemId = intent?.extras?.getString("todo_item_id_extra")
		return if (toDoItemId.isNullOrBlank().not()) {
			R.id.toDoItemDetailsFragment
		} else {
			R.id.toDoListFragment
		}
	}
}
