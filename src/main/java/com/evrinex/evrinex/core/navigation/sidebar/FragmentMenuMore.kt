/*
 * Shows the side menu screen: a toolbar and list colored from remote configuration parameters, a
 * header logo, and menu items from MenuMoreViewModel. The view model's navigationTarget state
 * fills the list adapter or shows an error toast. Clicks on items either start logout in the view
 * model or go through MenuNavigator with the activity's nav controller. When the logout event
 * fires, the screen opens AccessAppActivity and finishes the task's activities.
 */
package com.evrinex.evrinex.core.navigation.sidebar

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import navigation.menu.NavigationMenuAdapter
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.evrinex.bundleAppAccess.view.AccessAppActivity
import com.evrinex.evrinex.core.common.utils.loadImage
import com.evrinex.evrinex.core.common.view.ui.BaseScreenFragment
import com.evrinex.evrinex.core.common.view.ui.CommonActivity
import com.yanbal.android.maya.pe.R
import app.ui.binding.ToolbarMenuBinding
import menu.MenuMoreViewModel
import app.navigation.menu.NavigationMenuItem
import app.navigation.menu.MenuNavigator
import app.navigation.menu.MenuState
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.observeLiveDataFragment

class FragmentMenuMore : BaseScreenFragment(R.layout.layout_fragment_more) {

    private lateinit var binding: ToolbarMenuBinding

    private val navigator: MenuNavigator by inject()

    /**
     * This stays null when the activity has no fragment with that id. It is lazy, so the lookup
     * first runs on a menu click, once the activity is attached.
     */
    private val navController: NavController? by lazy {
        requireActivity().supportFragmentManager.findFragmentById(R.id.evrinex_navigation_parent)?.findNavController()
    }

    /**
     * The lambda uses viewModel, which is declared later. That is fine because the body only runs
     * on a click, after construction. Other item types do nothing.
     */
    private val menuItemClickListener: (NavigationMenuItem) -> Unit = { menuItem: NavigationMenuItem ->
        when (menuItem) {
            is NavigationMenuItem.LogoutMenuItem -> viewModel.processLogout()
            is NavigationMenuItem.CommonMenuItem -> navigator.navigate(menuItem, navController)
            else -> Unit
        }
    }
    private val viewModel: MenuMoreViewModel by viewModel()
    override val configurationsManager: ConfigurationsManager by inject()
    /**
     * This is null when no configuration is loaded, and all three values below then use their
     * fallbacks. It is read once and kept for the life of the fragment.
     */
    private val parameters by lazy {
        configurationsManager.getConfiguration()?.config?.parameters
    }
    private val adapter = NavigationMenuAdapter(menuItemClickListener)
    /**
     * The resource color is used only when the value is absent. A present value such as "#1A2B3C"
     * goes to Color.parseColor, which throws IllegalArgumentException if the string is malformed.
     */
    private val backgroundColor: Int by lazy {
        parameters?.menuBackgroundColor?.value?.let { Color.parseColor(it) } ?: ContextCompat.getColor(
            requireContext(),
            R.color.design_default_color_primary
        )
    }
    private val headerBackgroundColor: Int by lazy {
        parameters?.menuHeaderBackgroundColor?.value?.let { Color.parseColor(it) } ?: ContextCompat.getColor(
            requireContext(),
            R.color.brand_secondary
        )
    }
    private val headerLogo: String? by lazy {
        parameters?.menuHeaderLogo?.value
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ToolbarMenuBinding.bind(view)

        (activity as CommonActivity).setSupportActionBar(binding.toolbar)
        (activity as CommonActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)

        binding.toolbar.setBackgroundColor(headerBackgroundColor)
        binding.menuContainer.setBackgroundColor(backgroundColor)

        loadImage(
            headerLogo,
            binding.ivLogo,
            binding.ivLogo.layoutParams.width,
            binding.ivLogo.layoutParams.height,
            false
        )

        binding.menuList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // Setting this to null turns off the item change animations when submitList updates
            // the list.
            itemAnimator = null
            adapter = this@FragmentMenuMore.adapter
        }
        observeLiveDataFragment(viewModel.navigationTarget, this) { state ->
            when (state) {
                is MenuState.MenuItemsReceived -> {
                    adapter.submitList(state.items)
                }
                is MenuState.Error -> {
                    showToast(state.message)
                }
                // A null state is ignored, so the list keeps whatever it last showed.
                null -> Unit
            }
        }
        // After logout, go back to the access screen and close the activities of this task
        observeLiveDataFragment(viewModel.logoutEvent, this) {
            startActivity(Intent(requireContext(), AccessAppActivity::class.java))
            requireActivity().finishAffinity()
        }
    }
}
