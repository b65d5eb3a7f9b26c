/*
 * Shows either one FAQ entry with its HTML body and child entries, or a flat list of entries for a
 * group, depending on which intent extras arrive. onCreate reads the extras, sets up a FaqAdapter
 * whose clicks reopen this screen for the tapped entry, and observes two view-model streams. The
 * item stream fills the title, web content and child list, and the group stream hides those views
 * and lists the group. Loading starts only after both observers are registered, and the stored
 * faqItem also feeds the toolbar title through setTitle.
 */
package com.evrinex.evrinex.core.faq.presentation

import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evrinex.core.faq.model.FAQ
import com.evrinex.evrinex.core.common.view.ui.BaseToolbarActivity
import com.yanbal.android.maya.pe.R
import app.content2.HtmlFormatter
import databinding.ActivityFaqDetailsBinding
import app.faq.FaqAdapter
import faq.FAQDetailsViewModel
import javax.inject.Inject
import org.jsoup.Jsoup
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.WebViewHelper
import app.ui.addDivider
import app.ui.enableVideoInLayout
import app.ui.loadHtml
import app.ui.observeLiveDataActivity

class FAQDetailsScreen : BaseToolbarActivity() {
    private var showToolbar: Boolean = true
    override fun shouldShowToolbar(): Boolean {
        return showToolbar
    }

    /**
     * Filled by the screenComponent injection in onCreate. If it stays null, the item observer
     * skips the web view setup call.
     */
    @JvmField
    @Inject
    var navigator: WebViewHelper? = null

    private val htmlFormatter by inject<HtmlFormatter>()
    private val helpViewModel by viewModel<FAQDetailsViewModel>()
    private var faqItem: FAQ? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityFaqDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        screenComponent?.injectFAQDetailsScreen(this)

        // The nullable cast yields null when the extra is absent, such as for slug or group
        // launches.
        faqItem = intent?.extras?.get("faq_item_extra") as FAQ?
        val triggerCategory = intent?.getStringExtra("help_page_details_trigger_extra")
        val groupTriggerCategory = intent?.getStringExtra("help_page_group_details_trigger_extra")
        val groupTriggerTitle = intent?.getStringExtra("help_page_group_details_title_extra")
        val triggerSlug = intent?.getStringExtra("help_page_slug_extra")

        val adapter = FaqAdapter().apply {
            setOnItemClickListener { faq ->
                Intent(this@FAQDetailsScreen, FAQDetailsScreen::class.java).let {
                    it.putExtra("faq_item_extra", faq)
                    it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(it)
                }
            }
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@FAQDetailsScreen).apply {
                orientation = RecyclerView.VERTICAL
            }
            isNestedScrollingEnabled = false
            this.adapter = adapter
            addDivider(resources.getDimensionPixelOffset(R.dimen.default_padding))
        }

        observeLiveDataActivity(helpViewModel.faqLiveData, this) { item ->
            if (faqItem == null) {
                this@FAQDetailsScreen.faqItem = item
                this@FAQDetailsScreen.refreshToolbar()
            }
            applyToolbar(binding.toolbar, false)
            binding.titleView.setTranslatedText(R.string.title_navigation_help_and_resources, -1)
            binding.itemTitle.setText(item?.title)
            navigator?.load(binding.itemContent, getPermissionRequester(), supportFragmentManager)
            binding.itemContent.let { webView ->
                val document = Jsoup.parse(htmlFormatter.formatHtml(item?.content.orEmpty()))
                htmlFormatter.truncateLongLinks(document)
                webView.enableVideoInLayout(binding.videoContainer)
                webView.loadHtml(document.html(), "text/html; charset=utf-8", "UTF-8")
            }
            // A null children list submits an empty list, which clears any rows shown before.
            adapter.submitList(item?.children ?: listOf())
        }

        observeLiveDataActivity(helpViewModel.faqGroupLiveData, this) { items ->
            applyToolbar(binding.toolbar, false)
            if (groupTriggerTitle != null) {
                binding.titleView.text = groupTriggerTitle
            } else {
                binding.titleView.setTranslatedText(R.string.title_navigation_help_and_resources, -1)
            }
            // Group mode shows only the list, so the single-item title and body are hidden.
            binding.itemTitle.isVisible = false
            binding.itemContent.isVisible = false
            // A null group is treated like an empty one.
            adapter.submitList(items ?: listOf())
        }

        // A slug wins over a group trigger, which wins over the single item trigger.
        if (triggerSlug != null) {
            helpViewModel.loadFAQBySlug(triggerSlug)
        } else if (groupTriggerCategory != null) {
            helpViewModel.groupStart(faqItem, groupTriggerCategory)
        } else {
            helpViewModel.start(faqItem, triggerCategory)
        }
    }

    // Uses the FAQ title and id instead of the given title; does nothing until the item is known.
    override fun setTitle(title: String?) {
        // For an item titled "Pagos" with id 7, the title becomes "Pagos (7)".
        faqItem?.let {
            super.setTitle("${it.title} (${it.id})")
        }
    }
}
