/*
 * Activity that holds a grid of menu items and a nested navigation host, and sends menu taps, back
 * presses and launch intents to MenuNavigator. Menu lists come from NavigationViewModel as
 * LiveData. While the adapter is still empty, a delivery builds the grid and opens the selected
 * item. Later deliveries replace the items but keep the selected position. loadBottomMenuItems is
 * called only after HomeViewModel fires analyticsReady. Intent extras choose one screen through
 * routeFromIntent, both after the first menu build and in onNewIntent.
 */
package com.evrinex.evrinex.core.home.view

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.addCallback
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import navigation.menu.NavigationMenuAdapter
import com.evrinex.core.navigation.model.DefaultScreenName
import com.evrinex.evrinex.RWApplication
import com.evrinex.evrinex.bundleAppAccess.view.AccessAppActivity
import com.evrinex.evrinex.core.common.view.ui.ProfileActivity
import com.yanbal.android.maya.pe.R
import app.ui.binding.HomeBinding
import navigation.findSelectedScreen
import navigation.indexOfMenuItem
import navigation.indexOfSelectedItem
import home.viewmodel.HomeViewModel
import app.navigation.menu.NavigationMenuItem
import app.navigation.menu.MenuNavigator
import app.navigation.menu.MenuState
import app.navigation.menu.NavigationViewModel
import app.ui.observeEventActivity
import app.ui.observeLiveDataActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import permission.Permission

class HomeScreen : ProfileActivity() {

    private val viewModel: HomeViewModel by viewModel()
    private lateinit var binding: HomeBinding
    private val navigator: MenuNavigator by inject()
    /**
     * Looked up on first use, after setContentView has attached the host fragment. It is null when
     * no fragment has that id, and the navigator is given that null unchanged.
     */
    private val navController: NavController? by lazy {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.evrinex_navigation_parent)
        navHostFragment?.findNavController()
    }
    /**
     * The adapter calls this for every tapped item, so taps go through the same navigator and
     * controller as all other navigation.
     */
    private val onItemSelected : (NavigationMenuItem) -> Unit = { menuItem ->
        navigator.navigate(menuItem,navController)
    }

    private val router: NavigationViewModel by viewModel()
    private val bottomNavigationAdapter = NavigationMenuAdapter(onItemSelected)

    /**
     * Registered during construction with the activity as lifecycle owner, so this callback
     * handles back only while the activity is started.
     */
    init {
        onBackPressedDispatcher.addCallback(this) {
            val navHostFragment = supportFragmentManager.findFragmentById(R.id.evrinex_navigation_parent)
            // The count is read before onNavigateUp runs, so the finish check uses the depth
            // before this pop. If the host is missing the count is 0, the navigator is still
            // called, and then the activity finishes.
            val currentBackStack = navHostFragment?.childFragmentManager?.backStackEntryCount ?: 0
            val navController = navHostFragment?.findNavController()
            navigator.onNavigateUp(navController)

            // Highlights the adapter item whose uuid is the newest back stack entry, so the grid
            // matches the screen that is now shown.
            if (navigator.backStack.isNotEmpty()) {
                bottomNavigationAdapter.selectByUuid(navigator.backStack.last())
            }
            if (currentBackStack==0){
                finish()
            }
        }
    }

    private fun requestNotificationPermission() {
        // The runtime notification permission exists only from API 33, so older devices are not
        // asked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionRequester()
                .withPermissions(Permission.NotificationPermission)
                .request()
        }
    }

    private fun setLoading(show: Boolean) {
    }

    /**
     * Extras are checked in a fixed order and the first match wins. For example, an intent with
     * both "contact_us" and "discussions" opens CONTACT_US.
     */
    private fun routeFromIntent(intent: Intent) {
        if (intent.hasExtra("help_page_trigger_extra")) {
            router.loadSingleMenuItem(DefaultScreenName.FAQ)
        } else if (intent.hasExtra("dl_page_trigger_extra")) {
            router.loadSingleMenuItem(DefaultScreenName.DIGITAL_LIBRARY)
        } else if (intent.hasExtra("profile_settings_trigger")) {
            router.loadSingleMenuItem(DefaultScreenName.PREFERENCES)
        } else if (intent.hasExtra("contact_us")) {
            router.loadSingleMenuItem(DefaultScreenName.CONTACT_US)
        } else if (intent.hasExtra("discussions")) {
            router.loadSingleMenuItem(DefaultScreenName.DISCUSSIONS)
        } else if (intent.hasExtra("communities")) {
            router.loadSingleMenuItem(DefaultScreenName.COMMUNITIES)
        } else if (intent.hasExtra("leader_boards")) {
            router.loadSingleMenuItem(DefaultScreenName.LEADERBOARDS)
        } else if (intent.hasExtra("tasks") || intent.hasExtra("task_programs") ) {
            router.loadSingleMenuItem(DefaultScreenName.HOME)
        } else if (intent.hasExtra("conversations")){
            router.loadSingleMenuItem(DefaultScreenName.MESSAGES)
        } else if (intent.hasExtra("report_page_trigger_extra")) {
            // The report screen opens through a navigation action instead of a menu item, and the
            // whole extras bundle is passed on as its arguments.
            navigator.navigateToAction(R.id.action_open_fragmentMenuReport,navController = navController,extras = intent.extras )
        }else{
            // With no known extra, the item currently selected in the adapter is loaded again.
            val selectedScreen = bottomNavigationAdapter.currentList.findSelectedScreen()
            router.loadSingleMenuItem(selectedScreen)
        }
    }

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        binding = HomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        requestNotificationPermission()
        setLoading(true)
        // Navigation state is reset before any observer is attached, so the first deliveries start
        // from a clean state.
        router.resetNavigation()
        viewModel.setUserTrackId()
        // A new session of the home shell: the first delivery below opens the selected tab.
        RWApplication.isSessionExpired = true
        router.observeMoreMenuItem().observeLiveDataActivity(this) {
            when(it) {
                is MenuState.MenuItemsReceived -> {
                    // An empty adapter list marks the first delivery. Every later delivery takes
                    // the refresh branch.
                    val isInitialization = bottomNavigationAdapter.currentList.isEmpty()
                    if (isInitialization) {
                        val itemList = it.items
                        // first throws if no item is selected, so the first list must contain one
                        // selected item.
                        val firstMenuItem = itemList.first { menuItem -> menuItem.isSelected }
                        // Highlighting is turned on only if every item has titleEnabled set.
                        bottomNavigationAdapter.highlightEnabled = itemList.all { menu -> menu.titleEnabled }
                        binding.recyclerView.apply {
                            // The span count equals the item count, so all items sit in a single
                            // row, and vertical scrolling is turned off.
                            layoutManager = object : GridLayoutManager(this@HomeScreen,itemList.size) {
                                override fun canScrollVertically(): Boolean  = false
                            }

                            itemAnimator = null
                            adapter = bottomNavigationAdapter
                        }
                        bottomNavigationAdapter.submitList(itemList)
                        // The flag set just before the observers ensures only the first build in
                        // this onCreate opens the selected item. The flag is then cleared.
                        if (RWApplication.isSessionExpired) {
                            navigator.navigate(firstMenuItem,navController)
                            RWApplication.isSessionExpired = false
                        }
                        // This runs after the default item is opened, so an extra from the launch
                        // intent can replace that screen.
                        if (intent.extras?.isEmpty == false) {
                            routeFromIntent(intent)
                        }
                    } else {
                        // Selection is matched by position, not by item. For example, if the old
                        // selected index is 2, only item 2 of the new list is marked selected.
                        val itemList = bottomNavigationAdapter.currentList
                        val index = itemList.indexOfSelectedItem()
                        val newItemList = it.items.toMutableList()
                        bottomNavigationAdapter.highlightEnabled = newItemList.all { menu -> menu.titleEnabled }
                        for (i in newItemList.indices) {
                            newItemList[i] = newItemList[i].withSelection(i == index, bottomNavigationAdapter.highlightEnabled)
                        }
                        bottomNavigationAdapter.submitList(newItemList)
                    }
                }
                is MenuState.Error -> showToast(it.message)
                else -> {}
            }

        }
        router.observeBottomMenuItems().observeLiveDataActivity(this) { menuItem ->
            if (menuItem != null) {
                val list = bottomNavigationAdapter.currentList
                val indexOfSelectedItem = list.indexOfMenuItem(menuItem)
                bottomNavigationAdapter.selectPosition(indexOfSelectedItem)
                navigator.navigate(menuItem,navController)
            }
        }
        viewModel.notificationsEnabled.observeEventActivity(this) { isEnabled ->
            if (isEnabled) {
                // On true, AccessAppActivity starts with reset_password_extra set and this
                // activity finishes.
                Intent(this, AccessAppActivity::class.java).apply {
                    putExtra("reset_password_extra", true)
                    startActivity(this)
                    finish()
                }
            } else {
                setLoading(false)
            }
        }
        viewModel.analyticsReady.observeEventActivity(this) {
            // The menu load is started only by this event, so no menu appears until analyticsReady
            // fires.
            router.loadBottomMenuItems()
        }

    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            // Any non-null bundle, even an empty one, is routed. An empty bundle reaches the
            // fallback branch and reloads the selected item.
            if (intent.extras != null) {
                routeFromIntent(intent)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar home button goes through the same back callback as the system back key.
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

}
