/*
 * Shows a communities screen with a toolbar, a tab strip and a pager whose pages come from
 * StringTabsAdapter. The view model is started once, when the binding is first inflated. Each list
 * of titles from its tabTitles stream is passed to showTabs, which builds a fresh adapter and tab
 * mediator. Tab colors are resolved lazily, taking the secondary color from remote configuration
 * when it is present and from a color resource otherwise.
 */
package com.evrinex.evrinex.core.community.view

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import community.ui.StringTabsAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView
import com.evrinex.evrinex.core.common.view.ui.BaseFragment
import com.evrinex.evrinex.core.common.view.ui.BaseThemedActivity
import com.evrinex.evrinex.core.common.view.ui.setupToolbar
import com.yanbal.android.maya.pe.R
import app.ui.binding.CommunitiesHostBinding
import app.ui.observeEventFragment
import app.ui.onClick
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.communities.MenuCommunitiesHostViewModel

class MenuCommunitiesHostFragment : BaseFragment(R.layout.layout_fragment_communities_host) {

    private lateinit var binding: CommunitiesHostBinding
    override val configurationsManager: ConfigurationsManager by inject()
    private val communitiesViewModel: MenuCommunitiesHostViewModel by viewModel()
    override val toolbarEnabled = true
    /**
     * Any null step in the configuration chain falls back to brand_secondary; a present value such
     * as "#FF8800" is parsed into an ARGB int. Being lazy, it needs an attached context on first
     * read, which happens in setupTabs.
     */
    private val secondaryColor: Int by lazy {
        val color = configurationsManager.configuration?.config?.parameters?.colorSecondary
            ?.value
        if (color != null) Color.parseColor(color)
        else ContextCompat.getColor(requireContext(), R.color.brand_secondary)
    }
    private val textColor: Int by lazy {
        ContextCompat.getColor(requireContext(), R.color.n900)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept across view recreation, so loading starts only once
        if (!::binding.isInitialized) {
            binding = CommunitiesHostBinding.inflate(inflater, container, false)
            communitiesViewModel.start()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Colors are applied to the tab strip before observing, so tabs created by later title
        // events pick them up.
        setupTabs()
        observeCommunities()
    }

    private fun setupTabs(): TabLayout {
        setupToolbar()
        val tabs = binding.communityTabs
        tabs.setTabTextColors(textColor, secondaryColor)
        tabs.setSelectedTabIndicatorColor(secondaryColor)
        return tabs
    }

    private fun setupToolbar(): TranslatableCompatTextView {
        val toolbarBinding = binding.toolbarWithTitle
        // The up arrow is set only when the arguments carry a true flag and the host activity is a
        // BaseThemedActivity; missing arguments mean no arrow.
        if (arguments?.getBoolean("arrow_up_enabled_extra", false) == true) {
            (requireActivity() as? BaseThemedActivity)?.let {
                toolbarBinding.toolbar.setupToolbar(it)
            }
        }
        toolbarBinding.searchIcon.onClick { openSearch() }
        return toolbarBinding.title.also {
            it.setTextColor(textColor)
            it.setTranslatedText(R.string.title_navigation_communities, -1)
        }
    }

    private fun showTabs(titles: List<String>) {
        val tabs = binding.communityTabs
        // With zero or one title the strip is hidden, so a single community shows just its page.
        tabs.isVisible = titles.size > 1
        // Pages are owned by childFragmentManager and tied to the view lifecycle, so they go away
        // with this fragment's view.
        val adapter = StringTabsAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, titles)
        binding.viewPager.adapter = adapter
        // The pager skips saving its own state, so after recreation it shows the adapter set here,
        // not a restored one.
        binding.viewPager.isSaveEnabled = false
        // The mediator labels each tab by position from the same titles list the adapter was built
        // from.
        TabLayoutMediator(tabs, binding.viewPager) { tab, position ->
            tab.text = titles[position]
        }.attach()
    }

    private fun observeCommunities() {
        communitiesViewModel.tabTitles.observeEventFragment(this) { showTabs(it) }
    }
}
