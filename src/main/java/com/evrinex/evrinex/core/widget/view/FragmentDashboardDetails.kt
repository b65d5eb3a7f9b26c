/*
 * Shows a swipeable pager of the dashboard items in a widget that arrives through the fragment
 * arguments, opened on the chosen item, with a dot indicator beneath it. The widget, profile and
 * chosen item are each read lazily from the arguments on first use, and the start index comes from
 * them. On view creation the toolbar, the pager and then the indicator are set up in that order,
 * because the indicator takes its dot count from the pager's adapter. Scroll callbacks move the
 * indicator, and `onResume` re-syncs it with the current page.
 */
package com.evrinex.evrinex.core.widget.view

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.evrinex.core.profile.refactor.Profile
import com.evrinex.core.widget.model.DashboardItem
import com.evrinex.core.widget.model.Widget
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.profile.refactor.CurrentProfileManager
import com.evrinex.evrinex.core.common.view.ui.BaseScreenFragment
import com.evrinex.evrinex.core.common.view.ui.BaseThemedActivity
import com.evrinex.evrinex.core.common.view.ui.setupToolbar
import com.yanbal.android.maya.pe.R
import dashboard.DashboardPagerAdapter
import app.ui.binding.FragmentDashboardBinding
import app.profile.InfoBottomSheetDialog
import app.ui.dp
import app.ui.parseColorOrDefault
import app.ui.setClickListener
import app.ui.srcAtopFilter
import org.koin.android.ext.android.inject

class FragmentDashboardDetails : BaseScreenFragment(R.layout.fragment_dashboard) {
    private lateinit var binding: FragmentDashboardBinding

    private val currentProfileManager: CurrentProfileManager by inject()

    override val configurationsManager: ConfigurationsManager by inject()

    private val configuration by lazy {
        configurationsManager.getConfiguration()
    }

    private val brandSecondaryColor by lazy {
        // Read once and then cached by `lazy`; `requireContext()` throws if this is first read
        // before the fragment is attached.
        configuration?.config?.parameters?.colorSecondary.parseColorOrDefault(requireContext(), R.color.brand_secondary)
    }

    private val dashboardWidget by lazy {
        arguments?.let {
            // On API 33 and up the typed `getParcelable` is used; older versions use the untyped
            // call with a safe cast, so a value of another type gives null rather than a crash.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("widget_extra", Widget.DashboardWidget::class.java)
            } else {
                it.getParcelable<Parcelable>("widget_extra") as? Widget.DashboardWidget
            }
        }
    }

    // Falls back to the signed-in user when no profile was passed in.
    private val profile: Profile? by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("profile_extra", Profile::class.java)
            } else {
                it.getParcelable<Parcelable>("profile_extra") as? Profile
            }
        } ?: currentProfileManager.currentUser
    }

    private val dashboardItem by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("dashboard_item_extra", DashboardItem::class.java)
            } else {
                it.getParcelable<Parcelable>("dashboard_item_extra") as? DashboardItem
            }
        }
    }

    private val dashboardItems by lazy {
        // A missing widget or missing data gives an empty list, so the pager gets no pages.
        dashboardWidget?.data?.dashboardItems ?: emptyList()
    }

    private val selectedIndex by lazy {
        // Gives -1 when no item's id matches, for example when the chosen item is absent from the
        // list; with ids a, b, c and chosen b it gives 1.
        dashboardItems.indexOfFirst { it.id == dashboardItem?.id }
    }

    private fun showDescriptionDialog() {
        // The dialog receives the widget's description HTML under the key it reads, and is shown
        // on the child fragment manager.
        val dialog = InfoBottomSheetDialog().apply {
            arguments = bundleOf(
                "description_html_extra" to dashboardWidget?.descriptionHtml
            )
        }
        dialog.show(childFragmentManager, InfoBottomSheetDialog::class.java.simpleName)
    }

    private fun setupIndicator() {
        val indicator = binding.indicator
        // Hidden when there are zero or one items, since a single page needs no dots.
        indicator.isVisible = dashboardItems.size > 1
        indicator.setCurrentSelectedPosition(selectedIndex)

        val params = FrameLayout.LayoutParams(dp(12), dp(24))

        // Both dot kinds are tinted with the brand secondary colour, and unselected dots are drawn
        // at 30% opacity to set them apart.
        indicator.setHighlighterViewDelegate {
            ImageView(requireContext()).apply {
                setImageResource(R.drawable.selected_pager_dot)
                layoutParams = params
                scaleType = ImageView.ScaleType.CENTER_CROP
                setColorFilter(srcAtopFilter(brandSecondaryColor))
            }
        }

        indicator.setUnselectedViewDelegate {
            ImageView(requireContext()).apply {
                setImageResource(R.drawable.default_pager_dot)
                layoutParams = params
                scaleType = ImageView.ScaleType.CENTER_CROP
                alpha = .3f
                setColorFilter(srcAtopFilter(brandSecondaryColor))
            }
        }

        // Taken from the adapter, so this is 0 when no widget was passed and `setupViewPager` set
        // no adapter.
        indicator.setItemCount(binding.viewPager.adapter?.itemCount ?: 0)
    }

    private fun setupToolbar() {
        (requireActivity() as? BaseThemedActivity)?.let {
            binding.toolbar.setupToolbar(it, false, -16777216, -1)
        }
        binding.title.text = dashboardWidget?.title
        binding.profileName.apply {
            // The name row appears only when the profile has a non-blank full name.
            isVisible = profile?.fullName.isNullOrBlank().not()
        }.text = profile?.fullName
        binding.infoIcon.apply {
            // The info icon appears only when there is description HTML to show.
            isVisible = dashboardWidget?.descriptionHtml.isNullOrBlank().not()
        }.setClickListener { showDescriptionDialog() }
    }

    private fun setupViewPager() {
        with(binding) {
            dashboardWidget?.let { data ->
                val adapter = DashboardPagerAdapter(
                    childFragmentManager,
                    viewLifecycleOwner.lifecycle,
                    dashboardItems,
                    data,
                    profile
                )
                viewPager.apply {
                    this.adapter = adapter
                    offscreenPageLimit = 1
                    // `false` jumps straight to the chosen page without a scroll animation.
                    setCurrentItem(selectedIndex, false)
                    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                            // Moves the dots with the finger, for example position 1 with offset
                            // 0.5 puts the highlight halfway between the second and third dots.
                            indicator.setPositionOffset(position, positionOffset)
                        }
                    })
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A fresh binding is made each time the view is created, while the lazy argument values
        // persist across view recreation.
        binding = FragmentDashboardBinding.inflate(inflater, container, false)
        setupToolbar()
        setupViewPager()
        setupIndicator()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Puts the highlight back on the page the pager is showing after the fragment returns to
        // the foreground.
        binding.indicator.setCurrentSelectedPosition(binding.viewPager.currentItem)
    }
}
