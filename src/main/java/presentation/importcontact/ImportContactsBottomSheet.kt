/*
 * Shows a bottom sheet that loads contacts through the view model, lists them with search and
 * per-contact or select-all selection, and passes the chosen contacts as CreateContactBody items
 * to a caller-supplied import callback. Callers chain onImport and setOnDismissCallback before
 * showing the sheet. onCreate sets the style and logs the start of the import, onCreateView
 * inflates the binding and subscribes to the view model once, and onViewCreated expands the sheet,
 * wires the views, logs the screen view and starts the fetch. Results come back through
 * contactsLiveData to the adapter and through checkedCountLiveData to the import button.
 */
package presentation.importcontact

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.contacts.items.ContactItem
import app.databinding.ImportContactBinding
import app.resources.ColorRes
import app.resources.DimenRes
import app.resources.DrawableResources
import app.resources.StringIds
import app.resources.StyleRes
import app.toolbar.Result
import app.ui2.createDividerDecoration
import app.ui2.resolveColor
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evrinex.core.analytics.interactor.ScreenViewAnalytics
import com.evrinex.core.analytics.model.InteractionParam
import com.evrinex.core.analytics.model.InteractionParamValue
import com.evrinex.core.torvefen.model.CreateContactBody
import com.evrinex.data.analytics.model.toAnalyticsParam
import com.evrinex.data.analytics.model.toAnalyticsParamValue
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.torvefen.ext.hideKeyboard
import com.evrinex.torvefen.ext.setEnabledWithAlpha
import com.evrinex.torvefen.ext.setOnClickListenerDebounced
import contact.adapter.ContactListAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ImportContactsBottomSheet : BottomSheetDialogFragment() {
    /**
     * Read lazily through requireContext, so the first read must come after the fragment is
     * attached; setupViews is the first reader.
     */
    private val brandColor by lazy { parameters?.colorSecondary.resolveColor(requireContext(), ColorRes.brand_secondary) }
    private lateinit var binding: ImportContactBinding
    /**
     * Both callbacks are nulled after use, so each fires at most once per registration.
     */
    private var onImportCallback: ((List<CreateContactBody>) -> Unit)? = null
    private var onDismissCallback: (() -> Unit)? = null

    private val viewModel by viewModel<ImportContactsViewModel>()
    private val translationsManager by inject<TranslationsManager>()
    private val configurationsManager: ConfigurationsManager by inject()
    /**
     * Null when the configuration or its config is missing; brandColor then reads colorSecondary
     * through a null-safe call.
     */
    private val parameters by lazy { configurationsManager.configuration?.config?.parameters }
    private val screenViewAnalytics by inject<ScreenViewAnalytics>()

    /**
     * Built with the fragment rather than the view, so one adapter instance is kept across view
     * recreation; both row actions go straight to the view model.
     */
    private val adapter = ContactListAdapter(
        onContactSelected = { toggleContact(it) },
        onSelectAllButtonClicked = { selectAllContacts() }
    )

    private fun logScreenViewAnalytics() {
        val params = bundleOf(
            "screen_name" to InteractionParamValue.SCREEN_NAME_IMPORT_CONTACTS.toAnalyticsParamValue(),
            "screen_class" to ImportContactsBottomSheet::class.java.simpleName,
            InteractionParam.SECTION.toAnalyticsParam() to InteractionParamValue.SECTION_TORVEFEN_CONTACTS.toAnalyticsParamValue(),
        )
        screenViewAnalytics.logScreenView(params)
    }

    private fun observeViewModel() {
        // Observes with the fragment as owner, not the view lifecycle; the binding guard in
        // onCreateView keeps this from registering twice.
        viewModel.contactsLiveData.observe(this) { result ->
            when (result) {
                is Result.Success -> {
                    binding.progressBar.isVisible = false
                    adapter.submitList(result.data)
                    // The empty-state label is set 100 ms after the list is submitted, from the
                    // data just delivered: an empty result shows it, any non-empty result hides
                    // it.
                    Handler(Looper.getMainLooper()).postDelayed(
                        { binding.tvNoResult.isVisible = result.data.isEmpty() },
                        100
                    )
                }

                is Result.Loading -> binding.progressBar.isVisible = true

                is Result.Error -> binding.progressBar.isVisible = false
            }
        }
        // Import is enabled only with at least one checked contact, so a count of 0 disables it
        // and 1 or more enables it.
        viewModel.checkedCountLiveData.observe(this) { checkedCount ->
            binding.tvImport.setEnabledWithAlpha(checkedCount > 0)
        }
    }

    private fun toggleContact(contact: ContactItem.Contact) {
        viewModel.toggleContact(contact)
    }

    private fun selectAllContacts() {
        // Passes whatever the adapter currently displays, so after a search only the shown rows
        // are handed over.
        viewModel.updateSelection(adapter.currentList)
    }

    private fun applyTranslations() {
        with(translationsManager) {
            binding.cancel.text = getTranslationValueByKey(StringIds.button_cancel)
            binding.title.text = getTranslationValueByKey(StringIds.label_import_contacts)
            binding.tvImport.text = getTranslationValueByKey(StringIds.button_import)
            binding.searchView.setHint(getTranslationValueByKey(StringIds.label_search))
            binding.tvNoResult.text = getTranslationValueByKey(StringIds.search_no_results)
        }
    }

    private fun setupViews() {
        applyTranslations()

        binding.progressBar.indeterminateTintList = ColorStateList.valueOf(brandColor)

        binding.contactsList.apply {
            // keep the list at least as tall as the screen
            minimumHeight = this@ImportContactsBottomSheet.resources.displayMetrics.heightPixels
            adapter = this@ImportContactsBottomSheet.adapter
            ContextCompat.getDrawable(binding.root.context, DrawableResources.divider_gray)?.let {
                addItemDecoration(
                    it.createDividerDecoration(
                        startPadding = this@ImportContactsBottomSheet.resources.getDimension(DimenRes.opp_man_selectable_contact_divider_offset)
                            .toInt(),
                    )
                )
            }
        }

        binding.searchView.setOnTextChanged { query ->
            viewModel.filterContacts(query)
        }
        binding.cancel.setOnClickListener {
            it.hideKeyboard()
            dismiss()
        }
        // An empty selection still dismisses the sheet but skips the callback and the completion
        // log; the callback is cleared before dismiss so it cannot fire again.
        binding.tvImport.setOnClickListenerDebounced {
            val contactsToCreate = viewModel.getContactsToCreate()
            if (contactsToCreate.isNotEmpty()) {
                viewModel.logCompleteImportContacts(contactsToCreate.size)
                onImportCallback?.invoke(contactsToCreate)
            }
            onImportCallback = null
            dismiss()
        }
    }

    fun onImport(callback: (List<CreateContactBody>) -> Unit): ImportContactsBottomSheet {
        onImportCallback = callback
        return this
    }

    fun setOnDismissCallback(callback: () -> Unit): ImportContactsBottomSheet {
        onDismissCallback = callback
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the style is in place before the dialog is created.
        setStyle(STYLE_NO_TITLE, StyleRes.TorveFenBottomSheetDialog)
        viewModel.logStartImportContacts()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates and subscribes only on the first call; later calls return the same root view.
        if (!(::binding.isInitialized)) {
            binding = ImportContactBinding.inflate(inflater, container, false)
            observeViewModel()
        }

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Called before super and then cleared, so a repeated dismiss does not notify the caller
        // twice.
        onDismissCallback?.invoke()
        onDismissCallback = null
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED

        setupViews()
        logScreenViewAnalytics()
        // Fetches last, after the observers and views are ready to receive the Loading and Success
        // results.
        viewModel.fetchContacts()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
