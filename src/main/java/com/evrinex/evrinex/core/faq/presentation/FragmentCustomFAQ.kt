/*
 * Shows one FAQ screen in one of two modes, chosen from the fragment arguments. If a FAQ parcel is
 * present under "faq_item_extra", it shows that entry's title, its HTML content in a web view and
 * its children as a list. Otherwise it shows a custom FAQ group whose entries come from
 * FAQDetailsViewModel through LiveData. Tapping any listed entry bundles it under "faq_item_extra"
 * and hands it to MenuNavigator. The inflated binding is cached, so the view is built and
 * configured only on the first onCreateView call.
 */
package com.evrinex.evrinex.core.faq.presentation

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.evrinex.core.faq.model.FAQ
import com.evrinex.core.navigation.model.NavigationItem
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.evrinex.core.common.view.ui.BaseScreenFragment
import com.evrinex.evrinex.core.common.view.ui.setupToolbar
import com.yanbal.android.maya.pe.R
import app.ui.binding.FaqDetailsBinding
import faq.FAQDetailsViewModel
import app.faq.FaqAdapter
import app.content2.HtmlFormatter
import app.navigation.menu.MenuNavigator
import app.navigation.menu.toCommonMenuItem
import org.jsoup.Jsoup
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.WebViewHelper
import app.ui.addDivider
import app.ui.enableVideoInLayout
import app.ui.loadHtml
import app.ui.observeLiveDataFragment

class FragmentCustomFAQ : BaseScreenFragment(R.layout.layout_faq_details) {

    // region View Binding

    private var binding: FaqDetailsBinding? = null

    // endregion
    // region Dependency Injection

    val appCompatActivity: AppCompatActivity by lazy {
        // The cast throws ClassCastException if the host activity is not an AppCompatActivity;
        // being lazy, it first runs during toolbar setup.
        requireActivity() as AppCompatActivity
    }

    private val htmlProcessor: HtmlFormatter by inject()

    private val webViewHelper: WebViewHelper by inject()

    private val navigator: MenuNavigator by inject()

    /**
     * Looks up the NavController of the activity-level fragment with id evrinex_navigation_parent,
     * not this fragment's own; it is null when that fragment is absent, and the null is passed on
     * to the navigator.
     */
    private val navController: NavController? by lazy {
        requireActivity().supportFragmentManager
            .findFragmentById(R.id.evrinex_navigation_parent)
            ?.findNavController()
    }

    // endregion
    // region ViewModels

    private val faqViewModel: FAQDetailsViewModel by viewModel()

    // endregion
    // region Arguments

    private val customFaqArgs: NavigationItem.CustomFAQ? by lazy {
        arguments?.let {
            // From API 33 the typed getParcelable is used; older versions use the deprecated
            // untyped call with a safe cast, so a parcel of the wrong type yields null instead of
            // throwing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(
                    "custom_faq_extra",
                    NavigationItem.CustomFAQ::class.java
                )
            } else {
                @Suppress("DEPRECATION") it.getParcelable("custom_faq_extra") as? NavigationItem.CustomFAQ
            }
        }
    }

    private val faqArgs: FAQ? by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("faq_item_extra", FAQ::class.java)
            } else {
                @Suppress("DEPRECATION") it.getParcelable("faq_item_extra") as? FAQ
            }
        }
    }

    // endregion
    // region State

    override val configurationsManager: ConfigurationsManager by inject()

    val configuration by lazy {
        configurationsManager.configuration
    }

    /**
     * Any null along the configuration chain falls back to the brand_secondary resource, but a
     * malformed color string makes Color.parseColor throw IllegalArgumentException.
     */
    val secondaryColor by lazy {
        configuration?.config?.parameters?.colorSecondary?.value?.let { Color.parseColor(it) }
            ?: ContextCompat.getColor(requireContext(), R.color.brand_secondary)
    }

    //endregion
    // region Adapters

    private val adapter: FaqAdapter = FaqAdapter()

    /**
     * Registered at construction, before any view exists. The click navigates only when
     * customFaqArgs is non-null, so in a screen opened with just a FAQ parcel, taps on child
     * entries do nothing.
     */
    init {
        adapter.setOnItemClickListener { item ->
            val extras = Bundle().apply {
                putParcelable("faq_item_extra", item)
            }

            // Copying with the clicked item's title makes the outgoing menu item carry that
            // entry's title while keeping the rest of the custom FAQ data.
            customFaqArgs?.let { customFAQ ->
                navigator.navigate(
                    menuItem = customFAQ.copy(title = item.title).toCommonMenuItem(arrowUpEnabled = true),
                    navController = navController,
                    data = extras
                )
            }
        }
    }

    // endregion
    // region Life Cycle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // onDestroyView does not clear binding, so a recreated view returns the same cached root
        // and none of the setup below runs again.
        if (binding == null) {
            binding = FaqDetailsBinding.inflate(inflater, container, false).also { binding ->
                val faq = faqArgs
                if (faq != null) {
                    // The toolbar is configured only when the caller set this flag; arrowColor -1
                    // is the ARGB int for opaque white.
                    if (arguments?.getBoolean("arrow_up_enabled_extra", false) == true) {
                        binding.toolbar.setupToolbar(
                            appCompatActivity,
                            defaultArrow = false,
                            backgroundColor = secondaryColor,
                            arrowColor = -1
                        )
                    }

                    // Setup screen UI
                    binding.titleText.setTranslatedText(R.string.title_navigation_help_and_resources, -1)
                    binding.itemTitle.text = faq.title
                    webViewHelper.setup(
                        webView = binding.itemContent,
                        navigationDelegate = navigationDelegate,
                        fragmentManager = activity?.supportFragmentManager
                    )

                    // Load html in web view
                    val document = Jsoup.parse(htmlProcessor.formatHtml(faq.content))
                    htmlProcessor.truncateLongLinks(document)
                    binding.itemContent.enableVideoInLayout(binding.videoContainer)
                    binding.itemContent.loadHtml(document.html(), "text/html; charset=utf-8", "UTF-8")

                    binding.faqList.layoutManager = LinearLayoutManager(requireContext())
                    binding.faqList.adapter = adapter
                    // A null children list is shown as an empty list.
                    adapter.submitList(faq.children ?: emptyList())
                } else {
                    // When neither argument is present, no group load starts, but the observer
                    // below is still registered, so the list stays empty unless the LiveData
                    // emits.
                    val customFaq = customFaqArgs
                    if (customFaq != null) {
                        // Setup screen UI
                        binding.titleText.text = customFaq.title
                        binding.titleText.setTextColor(
                            ContextCompat.getColor(requireContext(), R.color.primary_text_color)
                        )
                        binding.faqList.layoutManager = LinearLayoutManager(requireContext())
                        binding.faqList.isNestedScrollingEnabled = false
                        binding.faqList.adapter = adapter

                        binding.faqList.addDivider(
                            binding.faqList.resources.getDimensionPixelOffset(R.dimen.default_padding)
                        )

                        // Load faq list
                        faqViewModel.groupStart(faqId = customFaq.data?.groupId)
                    }

                    // In group mode only the list is shown, so each emission hides the
                    // single-entry title and web content; a null list is shown as empty.
                    faqViewModel.faqGroupLiveData
                        .observeLiveDataFragment(this) { faqList ->
                            binding.itemTitle.isGone = true
                            binding.itemContent.isGone = true
                            adapter.submitList(faqList ?: emptyList())
                        }
                }
            }
        }

        // binding is always assigned by this point, so checkNotNull cannot fail here.
        return checkNotNull(binding).root
    }

    /**
     * Only delegates to the superclass; the cached binding is kept for reuse.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    // endregion
}
