/*
 * Shows the tiles for contacts, to-do and sales scripts, each opening its own activity, with
 * translated titles and a background colour from the remote configuration. The to-do tile appears
 * only when configuration and permission allow it. Opening any tile sets shouldRefresh, so
 * onResume logs a screen view on first display and again after the user comes back from one of
 * those activities, not on every resume.
 */
package com.evrinex.evrinex.core.torvefen

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.ui.binding.UserTaskApiModule
import app.ui.parseColorOrDefault
import app.ui.setClickListener
import com.evrinex.core.config.model.Parameters
import com.evrinex.data.user.manager.PermissionsManager
import com.evrinex.evrinex.core.common.view.ui.BaseScreenFragment
import com.yanbal.android.maya.pe.R
import java.util.Locale
import org.koin.android.ext.android.inject

class TorveFenNavigationFragment : BaseScreenFragment() {
	/**
	 * Kept when the view is destroyed: onCreateView inflates only once per fragment instance and
	 * reuses this binding after that.
	 */
	private lateinit var binding: UserTaskApiModule
	
	private val permissionsManager: PermissionsManager by inject()
	private var shouldRefresh = true
	
	private val configParameters: Parameters? by lazy {
		(configurationsManager.configuration)?.config?.parameters
	}
	private val secondaryBackgroundColor: Int by lazy {
		configParameters?.colorSecondaryP050.parseColorOrDefault(
			requireContext(),
			R.color.secondary050
		)
	}
	
	/**
	 * Needs both the config flag and the permission, and a missing configuration hides the tile.
	 * Because it is lazy, the value is fixed at first use for the rest of this fragment's life.
	 */
	private val canManageTodo: Boolean by lazy {
		configParameters?.todoOnHomeScreenEnabled?.value == true
				&& permissionsManager.canManageOwnTodo
	}
	
	private fun openOpportunityManager() {
		shouldRefresh = true
		startActivity(Intent(context, OpportunityManagerActivity::class.java))
	}
	
	private fun openSalesScripts() {
		shouldRefresh = true
		startActivity(Intent(context, SalesScriptActivity::class.java))
	}
	
	private fun openTodoList() {
		shouldRefresh = true
		startActivity(Intent(context, TodoListActivity::class.java))
	}
	
	private fun bindTitles() {
		val translationsManager = translationsManager
		binding.titleContacts.text = translationsManager.getTranslatedValue(R.string.title_contacts)
		binding.titleToDo.text = translationsManager.getTranslatedValue(R.string.title_to_do)
		binding.titleSalesScripts.text =
			translationsManager.getTranslatedValue(R.string.title_sales_scripts)
		binding.titleOpportunities.text =
			translationsManager.getTranslatedValue(R.string.title_opportunities)
	}
	
	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		
		if (!::binding.isInitialized)
			binding = UserTaskApiModule.inflate(inflater, container, false)
		
		bindTitles()
		
		binding.cvTodo.isVisible = canManageTodo
		
		binding.root.setBackgroundColor(secondaryBackgroundColor)
		
		binding.cvContacts.setClickListener { openOpportunityManager() }
		
		binding.cvTodo.setClickListener { openTodoList() }
		
		binding.cvSalesScript.setClickListener { openSalesScripts() }
		
		return binding.root
	}
	
	override fun onResume() {
		super.onResume()
		if (shouldRefresh) {
			// Logged with the US English translation, so the recorded screen name stays the same
			// whatever the user's language.
			logScreenView(translationsManager.getValueForLocale(R.string.title_opportunities, Locale.US.language))
			shouldRefresh = false
		}
	}
	
	override fun onDestroyView() {
		super.onDestroyView()
	}
}
