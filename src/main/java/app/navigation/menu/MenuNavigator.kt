/*
 * Turns menu item taps and raw action ids into NavController navigations and keeps its own stack
 * of the ids of items whose screens it opened. navigate picks a screen name and argument bundle
 * per item kind and hands them to navigateToScreen, which maps the name to an action id;
 * navigateToAction takes an action id directly. Both push an id unless the action targets the More
 * menu, and onNavigateUp pops one when going up, so pushes and pops stay paired.
 */
package app.navigation.menu

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController
import app.content2.navigateToDestination
import com.evrinex.core.navigation.model.DefaultScreenName
import com.evrinex.core.navigation.model.NavigationItem
import com.yanbal.android.maya.pe.R
import java.util.UUID

internal class MenuNavigator {

    /**
     * A stack of the ids of the menu items whose screens were opened.
     */
    val backStack: ArrayDeque<String> = ArrayDeque()

    @SuppressLint("RestrictedApi")
    private fun navigateToScreen(
        name: DefaultScreenName,
        localId: String,
        navController: NavController?,
        data: Bundle? = null,
    ) {
        // Each screen name maps to one action id plus a flag passed as navigateToDestination's
        // third argument; only MORE gets false. UNKNOWN returns before anything is pushed or
        // navigated.
        val (action, isInBackstack) = when (name) {
            DefaultScreenName.DIGITAL_LIBRARY -> R.id.action_open_fragmentDigitalLibrary to true
            DefaultScreenName.COMMUNITIES -> R.id.action_open_fragmentMenuCommunity to true
            DefaultScreenName.HOME -> R.id.action_open_fragmentMenuTask to true
            DefaultScreenName.MORE -> R.id.action_open_fragmentMenuMore to false
            DefaultScreenName.ACTIVITY -> R.id.action_open_fragmentMenuFeed to true
            DefaultScreenName.CONTACT_US -> R.id.action_open_fragmentContactUs to true
            DefaultScreenName.DISCUSSIONS -> R.id.action_open_fragmentDiscussions to true
            DefaultScreenName.FAQ -> R.id.action_open_fragmentFAQ to true
            DefaultScreenName.LEADERBOARDS -> R.id.action_open_fragmentMenuLeaderboards to true
            DefaultScreenName.MANAGEMENT -> R.id.action_open_fragmentManagement to true
            DefaultScreenName.MESSAGES -> R.id.action_open_fragmentConversations to true
            DefaultScreenName.PROGRESS -> R.id.action_open_fragmentMenuProgress to true
            DefaultScreenName.PREFERENCES -> R.id.action_open_fragmentMenuSettings to true
            DefaultScreenName.CUSTOM_CONTENT -> R.id.action_open_fragmentMenuCustomContent to true
            DefaultScreenName.CUSTOM_FAQ -> R.id.action_open_fragmentCustomFAQ to true
            DefaultScreenName.CUSTOM_REPORT -> R.id.action_open_fragmentMenuReport to true
            DefaultScreenName.REPORTS -> R.id.action_open_fragmentMenuReports to true
            DefaultScreenName.OPP_MAN -> R.id.action_open_opportunity_manager_navigation to true
            DefaultScreenName.TO_DO_LIST -> R.id.action_open_todo_list to true
            DefaultScreenName.UNKNOWN -> return
        }

        navController?.let {
            // The action is looked up on the current destination, then on the graph, only to read
            // its target. An action leading to fragmentMenuMore pushes nothing; any other target
            // pushes localId, as does a failed lookup, since a null id differs from the More menu
            // id.
            val navAction = it.currentDestination?.getAction(action)
                ?: it.graph.getAction(action)
            if (navAction?.destinationId != R.id.fragmentMenuMore) {
                backStack.add(localId)
            }
            it.navigateToDestination(action, data, isInBackstack)
        }
    }

    fun navigate(
        menuItem: NavigationMenuItem,
        navController: NavController?,
        data: Bundle? = null,
    ) = when (menuItem) {
        is NavigationMenuItem.MenuMoreItem -> {
            // More-menu rows carry no arguments, so data is not forwarded.
            navigateToScreen(menuItem.screenName, menuItem.uuid, navController)
        }

        is NavigationMenuItem.CommonMenuItem -> {
            when (val navigationItem = menuItem.navigationItem) {
                is NavigationItem.CustomContent -> {
                    // A fresh bundle is built here, so any data from the caller is dropped.
                    val bundle = Bundle().apply {
                        putParcelable("custom_content_extra", navigationItem)
                    }
                    navigateToScreen(menuItem.screenName, menuItem.uuid, navController, bundle)
                }

                is NavigationItem.CustomFAQ -> {
                    // Unlike the other kinds, the caller's bundle is reused and written into, so
                    // its keys reach the screen and the caller sees the added extras.
                    val bundle = data ?: Bundle()
                    bundle.putParcelable("custom_faq_extra", navigationItem)
                    // The flag is written only when enabled; otherwise the key is absent rather
                    // than false.
                    if (menuItem.arrowUpEnabled) {
                        bundle.putBoolean("arrow_up_enabled_extra", true)
                    }
                    navigateToScreen(menuItem.screenName, menuItem.uuid, navController, bundle)
                }

                is NavigationItem.CustomReport -> {
                    val bundle = Bundle().apply {
                        putParcelable("custom_report_extra", navigationItem)
                    }
                    if (menuItem.arrowUpEnabled) {
                        bundle.putBoolean("arrow_up_enabled_extra", true)
                    }
                    navigateToScreen(menuItem.screenName, menuItem.uuid, navController, bundle)
                }

                is NavigationItem.DefaultItem -> {
                    // The screen comes from the navigation item itself, not menuItem.screenName; a
                    // missing one becomes UNKNOWN, which opens nothing.
                    navigateToScreen(
                        navigationItem.screen?.screen ?: DefaultScreenName.UNKNOWN,
                        menuItem.uuid,
                        navController
                    )
                }

                is NavigationItem.ReportsItem -> {
                    val bundle = Bundle().apply {
                        putParcelable("reports_extra", navigationItem)
                    }
                    navigateToScreen(menuItem.screenName, menuItem.uuid, navController, bundle)
                }
            }

        }

        // Spacer and logout rows open no screen.
        else -> Unit
    }

    @SuppressLint("RestrictedApi")
    fun navigateToAction(
        @IdRes actionId: Int?,
        uuid: String = UUID.randomUUID().toString(),
        navController: NavController?,
        extras: Bundle? = null
    ) {
        // A null action id or controller does nothing. The default uuid is random per call, so
        // repeated calls push distinct entries.
        actionId?.let { action ->
            navController?.let {
                val navAction = it.currentDestination?.getAction(action)
                    ?: it.graph.getAction(action)
                if (navAction?.destinationId != R.id.fragmentMenuMore) {
                    backStack.add(uuid)
                }
                it.navigateToDestination(action, extras)
            }
        }
    }

    fun onNavigateUp(navController: NavController?) {
        // The current destination is read before navigateUp, since afterwards it is the screen
        // being returned to.
        val isMoreMenuDestination =
            navController?.currentDestination?.id == R.id.fragmentMenuMore
        val isToDoDetails = navController?.currentDestination?.id == R.id.toDoItemDetailsFragment
        navController?.navigateUp()
        // The pop is skipped when leaving the More menu, matching the skipped push, or the to-do
        // details screen; the size check keeps removeLast from throwing on an empty deque. With a
        // null controller both checks are false, so an id is still popped.
        if (backStack.size > 0 && !isMoreMenuDestination && !isToDoDetails) {
            backStack.removeLast()
        }
    }
}
