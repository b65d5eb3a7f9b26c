/*
 * Shows a paged list of help questions with a loading placeholder, a contact button and a search
 * entry. The binding, list setup and listeners are built only once per fragment instance and kept
 * when the view is recreated. Each onCreateView then registers observers on the view model's
 * loading, list and error data. Scrolling asks the view model for more pages through a pagination
 * listener, starting from page 1. Tapping an item opens a detail screen with that item passed as
 * an extra, and translated texts are applied again on every resume.
 */
package com.evrinex.evrinex.core.faq.presentation

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.faq.FaqAdapter
import app.faq2.FaqViewModel
import app.navigation.menu.NavigationViewModel
import app.ui.addDivider
import app.ui.applyTint
import app.ui.binding.HelpFragmentBinding
import app.ui.listeners.PaginationScrollListener
import app.ui.observeLiveDataFragment
import com.evrinex.core.navigation.model.DefaultScreenName
import com.evrinex.evrinex.core.common.view.ui.BaseFragment
import com.evrinex.evrinex.core.search.ui.GlobalSearchScreen
import com.yanbal.android.maya.pe.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class FragmentFAQ : BaseFragment(R.layout.layout_fragment_help) {
    private lateinit var binding: HelpFragmentBinding
    private lateinit var scrollListener: PaginationScrollListener

    private val faqViewModel: FaqViewModel by viewModel()

    private val navigationViewModel: NavigationViewModel by viewModel()

    private var showNavigation = true

    /**
     * Lazy, so the list keeps one adapter instance for the life of the fragment; the click lambda
     * looks up the context only when an item is tapped.
     */
    private val faqAdapter: FaqAdapter by lazy {
        FaqAdapter().also {
            it.setOnItemClickListener({ faqItem ->
                    val intent = Intent(requireContext(), FAQDetailsScreen::class.java).apply {
                        putExtra("faq_item_extra", faqItem)
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    startActivity(intent)
                })
        }
    }

    private fun onContactUsClick(view: View) {
        // Goes to the contact screen through the navigation view model's menu lookup instead of
        // starting an activity here.
        navigationViewModel.loadSingleMenuItem(DefaultScreenName.CONTACT_US)
    }

    private fun onSearchClick(view: View) {
        startActivity(Intent(hostActivity, GlobalSearchScreen::class.java))
    }

    private fun observeViewModel() {

        observeLiveDataFragment(faqViewModel.isLoading, this) {
            // The content and the shimmer placeholder swap places: true hides scrollParent and
            // shows the shimmer, and false does the reverse.
            binding.scrollParent.visibility = if (it) View.GONE else View.VISIBLE
            binding.shimmerViewContainer.visibility = if (it) View.VISIBLE else View.GONE
        }

        observeLiveDataFragment(faqViewModel.faqs, this) {
            // Null or empty emissions are ignored, so the adapter keeps its last non-empty list
            // instead of being cleared.
            if (!it.isNullOrEmpty()) {
                faqAdapter.submitList(it)
            }
        }

        observeLiveDataFragment(faqViewModel.errorMessages, this) {
            // Null values show no toast.
            if (it != null) {
                Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // If the fragment instance is reused after its view was destroyed, this keeps the binding
        // and skips repeating the list setup, the listeners and the first-page load.
        if (!this::binding.isInitialized) {
            binding = HelpFragmentBinding.inflate(inflater, container, false)

            val questionsListRV = binding.questionsList

            questionsListRV.setHasFixedSize(false)
            questionsListRV.adapter = faqAdapter
            questionsListRV.isNestedScrollingEnabled = false
            questionsListRV.layoutManager = LinearLayoutManager(
                hostActivity,
                RecyclerView.VERTICAL,
                false
            )

            // The cast relies on the LinearLayoutManager assigned just above; onLoadMore passes
            // each page number it receives on to loadFaq.
            scrollListener =
                object : PaginationScrollListener(questionsListRV.layoutManager as LinearLayoutManager) {
                    override fun onLoadMore(page: Int) {
                        faqViewModel.loadFaq(page)
                    }
                }

            questionsListRV.addOnScrollListener(scrollListener)

            val space =
                questionsListRV.resources.getDimensionPixelOffset(R.dimen.default_padding)

            questionsListRV.addDivider(space)

            // mutate() tints the button's own copy of the background in place.
            applyTint(binding.contactUsButton.background?.mutate(), hostActivity.themeColor, 1)

            binding.mainAppBar.setBackgroundColor(Color.WHITE)
            binding.iconNotFound.setColorFilter(
                hostActivity.themeColor,
                PorterDuff.Mode.SRC_ATOP
            )
            binding.contactUsButton.setOnClickListener(::onContactUsClick)
            binding.searchIcon.setOnClickListener(::onSearchClick)

            // Only the first page is requested here; later pages come from onLoadMore.
            faqViewModel.loadFaq(1)
        }

        // This call sits outside the guard, so observers are registered again on every view
        // creation, including when the binding is reused.
        observeViewModel()
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // These calls run on each resume, so the title and button labels are set again every time
        // the fragment comes to the foreground.
        binding.navigationTitle.setTranslatedText(
            R.string.title_navigation_help_and_resources,
            -1
        )
        binding.questionNotFoundTitle.setTranslatedText(
            R.string.label_cant_find_answer,
            -1
        )
        binding.contactUsButton.setTranslatedText(
            R.string.title_navigation_contact,
            -1
        )
    }

    /**
     * showNavigation stays true, since nothing in this class reassigns it.
     */
    override fun isNavigationShown(): Boolean = showNavigation

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
