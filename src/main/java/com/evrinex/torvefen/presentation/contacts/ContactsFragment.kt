/*
 * Shows the paged contact list with search, two filter chips, and ways to add or import contacts.
 * The view model loads the first page and the filter options in onCreate. Its contacts LiveData
 * decides which of the shimmer, list, empty and import views are visible. Its filterOptions
 * LiveData fills the two cached filter lists that the chips and FilterSheet read. Opening a
 * contact navigates with "contact_extra", and edits made there come back as a fragment result
 * under CONTACTS_CHANGED_KEY, whose listener is registered once per instance in onCreate.
 */
package com.evrinex.torvefen.presentation.contacts

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import app.contacts.presentation.ContactFilter
import app.contacts.presentation.ContactsState
import app.contacts.presentation.FormState
import app.databinding.ContactListBinding
import app.resources.ColorRes
import app.resources.StringIds
import app.ui2.resolveColor
import app.ui2.setShimmerActive
import app.ui2.showToast
import com.evrinex.core.analytics.interactor.ScreenViewAnalytics
import com.evrinex.core.analytics.model.InteractionParam
import com.evrinex.core.analytics.model.InteractionParamValue
import com.evrinex.data.analytics.model.toAnalyticsParam
import com.evrinex.data.analytics.model.toAnalyticsParamValue
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.torvefen.ext.setOnClickListenerDebounced
import com.evrinex.torvefen.presentation.contacts.model.ContactUIModel
import com.evrinex.torvefen.uicomponents.TorveFenChip
import com.squareup.pollexor.Thumbor
import com.yanbal.android.maya.pe.R
import contacts.ContactsViewModel
import contacts.ui.ContactsAdapter
import filterselector.FilterSheet
import presentation.importcontact.ImportContactsBottomSheet
import torvefen.addcontact.CreateContactBottomSheet

/**
 * The user's contacts: search, label and type filters, add, import from the phone, and the way
 * into a contact's details. Details report edits and deletions under CONTACTS_CHANGED_KEY.
 */
class ContactsFragment : Fragment() {

    companion object {
        /**
         * ContactDetailsFragment sets an empty result under this key after a save or a deletion.
         */
        const val CONTACTS_CHANGED_KEY = "KEY_CONTACTS_CHANGED"
    }

    private lateinit var binding: ContactListBinding

    /**
     * Created on first access in onCreate; it is not private, so code outside the class reaches
     * the same instance.
     */
    val viewModel: ContactsViewModel by lazy(
        ContactsViewModelProvider(this, null, FragmentProvider(this), null, null)
    )
    private val configurationsManager: ConfigurationsManager by lazy(ConfigurationsManagerProvider(this, null, null))
    private val translationsManager: TranslationsManager by lazy(TranslationsManagerProvider(this, null, null))
    private val screenViewAnalytics: ScreenViewAnalytics by lazy(ScreenViewAnalyticsProvider(this, null, null))
    private val thumbor: Thumbor by lazy(LazyDependencyProvider(this, null, null))

    /**
     * One adapter per fragment instance, attached again to each new RecyclerView when the view is
     * recreated.
     */
    private val adapter by lazy {
        ContactsAdapter(configurationsManager.configuration, thumbor, ContactClickReference(this), LoadMoreReference(this))
    }

    /**
     * These hold copies of the lists from the last FormState.InitialState and stay empty until the
     * filters arrive. As fields, they outlive the view, so onViewCreated can restore the chips on
     * return from details.
     */
    private var typeFilters: List<ContactFilter> = emptyList()
    private var labelFilters: List<ContactFilter> = emptyList()

    /**
     * Registered as a field initializer because registerForActivityResult has to run before the
     * fragment is created; a denied permission does nothing.
     */
    private val contactsPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) openImport()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, not on each view recreation.
        viewModel.loadInitial()
        viewModel.fetchFilters()
        // Bound to this fragment's lifecycle, so a result stored while details are shown is
        // delivered once this screen is started again.
        setFragmentResultListener(CONTACTS_CHANGED_KEY, ContactsResultListener(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_opp_man_contact_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ContactListBinding.bind(view)
        setupToolbar()
        setupTexts()
        binding.contactList.rvContacts.adapter = adapter
        // Each text change is passed to applySearchQuery as it happens.
        binding.contactList.searchView.setOnTextChanged { viewModel.applySearchQuery(it) }
        // Each chip opens the sheet with its own cached list and its own result handler.
        binding.contactList.chipLabel.setOnClickListenerDebounced { openFilter(StringIds.label_labels, labelFilters, FilterHandler(this)) }
        binding.contactList.chipType.setOnClickListenerDebounced { openFilter(StringIds.label_contact_type, typeFilters, SelectionHandler(this)) }
        binding.fabAddContact.setOnClickListenerDebounced { openAddContact() }
        binding.contactsEmpty.addContactButton.setOnClickListenerDebounced { openAddContact() }
        binding.contactsEmpty.importContactsButton.setOnClickListenerDebounced {
            // The import sheet opens only from the permission callback, after READ_CONTACTS is
            // granted.
            contactsPermission.launch(Manifest.permission.READ_CONTACTS)
        }
        // On a first view, both lists are empty, so the chips show their bare titles and the
        // filter row stays hidden until renderFilters shows it. On a recreated view, the cached
        // selections show at once. The row's visibility here depends on the type list alone.
        bindFilterChip(binding.contactList.chipLabel, StringIds.label_labels, labelFilters.filter { it.isSelected })
        bindFilterChip(binding.contactList.chipType, StringIds.label_contact_type, typeFilters.filter { it.isSelected })
        binding.contactList.chipFilters.isVisible = typeFilters.isNotEmpty()
        viewModel.contacts.observe(viewLifecycleOwner, ::renderContacts)
        viewModel.filterOptions.observe(viewLifecycleOwner, ::renderFilters)
    }

    override fun onResume() {
        super.onResume()
        screenViewAnalytics.logScreenView(
            bundleOf(
                "screen_name" to InteractionParamValue.SCREEN_NAME_CONTACT_LIST.toAnalyticsParamValue(),
                "screen_class" to javaClass.simpleName,
                InteractionParam.SECTION.toAnalyticsParam() to InteractionParamValue.SECTION_TORVEFEN_CONTACTS.toAnalyticsParamValue()
            )
        )
    }

    private fun setupToolbar() {
        binding.toolbar.title = translationsManager.getTranslatedValue(StringIds.title_contacts)
        binding.toolbar.navigationIcon = DrawerArrowDrawable(requireContext()).apply {
            progress = 1f
            color = configurationsManager.configuration?.config?.parameters?.colorSecondary
                .resolveColor(requireContext(), ColorRes.brand_secondary)
        }
        binding.toolbar.setNavigationOnClickListener { requireActivity().finish() }
    }

    private fun setupTexts() = with(binding) {
        contactList.searchView.setHint(translationsManager.getTranslatedValue(StringIds.label_search))
        contactsEmpty.noContactsTitle.text = translationsManager.getTranslatedValue(R.string.label_no_contacts)
        contactsEmpty.noContactsMessage.text = translationsManager.getTranslatedValue(R.string.label_no_contacts_message)
        contactsEmpty.addContactButton.text = translationsManager.getTranslatedValue(R.string.button_create_contact)
        contactsEmpty.importContactsButton.text = translationsManager.getTranslatedValue(R.string.button_import_phone_contacts)
        contactsImport.tvImport.text = translationsManager.getTranslatedValue(R.string.label_importing_contacts)
    }

    private fun renderContacts(state: ContactsState) {
        // Loading and Refreshing both show the shimmer and hide the rows. Empty shows the empty
        // view and hides the list container and the add button, and the import view shows only in
        // Idle. For example, Refreshing keeps the list container visible with its rows hidden
        // under the shimmer.
        val loading = state is ContactsState.Loading || state is ContactsState.Refreshing
        binding.contactList.loadingContacts.root.setShimmerActive(loading)
        binding.contactList.rvContacts.isVisible = !loading
        binding.contactsEmpty.root.isVisible = state is ContactsState.Empty
        binding.contactList.root.isVisible = state !is ContactsState.Empty
        binding.fabAddContact.isVisible = state !is ContactsState.Empty
        binding.contactsImport.root.isVisible = state is ContactsState.Idle
        when (state) {
            is ContactsState.ContactsFetched -> adapter.submitList(state.contacts) {
                if (state.scrollToTop) binding.contactList.rvContacts.scrollToPosition(0)
            }
            is ContactsState.Error -> context?.showToast(state.message)
            // The adapter is cleared so rows from an earlier list do not remain behind the empty
            // view.
            ContactsState.Empty -> adapter.submitList(emptyList())
            ContactsState.Loading, ContactsState.Refreshing, ContactsState.Idle -> Unit
        }
    }

    /**
     * Only InitialState replaces the cached lists and reveals the filter row. TypesChecked and
     * LabelsChecked update the chip text alone, so the next openFilter still passes the lists from
     * the last InitialState.
     */
    private fun renderFilters(state: FormState) {
        when (state) {
            is FormState.InitialState -> {
                typeFilters = state.types
                labelFilters = state.labels
                binding.contactList.loadingFilters.root.setShimmerActive(false)
                binding.contactList.chipFilters.isVisible = true
                bindFilterChip(binding.contactList.chipType, StringIds.label_contact_type, typeFilters.filter { it.isSelected })
                bindFilterChip(binding.contactList.chipLabel, StringIds.label_labels, labelFilters.filter { it.isSelected })
            }
            is FormState.TypesChecked -> bindFilterChip(binding.contactList.chipType, StringIds.label_contact_type, state.types)
            is FormState.LabelsChecked -> bindFilterChip(binding.contactList.chipLabel, StringIds.label_labels, state.labels)
        }
    }

    /**
     * No selection shows the filter's name, one shows that option, more show the name and count.
     */
    private fun bindFilterChip(chip: TorveFenChip, titleRes: Int, selected: List<ContactFilter>) {
        val title = translationsManager.getTranslatedValue(titleRes)
        // For a title of Labels, three selected options give "Labels (3)", while a single
        // selection shows that option's own title. The chip is checked whenever one or more
        // options are selected.
        chip.text = when (selected.size) {
            0 -> title
            1 -> selected.first().filterTitle
            else -> "$title (${selected.size})"
        }
        chip.isChecked = selected.isNotEmpty()
    }

    private fun openFilter(titleRes: Int, filters: List<ContactFilter>, onResult: (List<String>) -> Unit) {
        // With no options cached, the tap forces a new fetch instead of opening an empty sheet; a
        // later tap opens the sheet once InitialState has filled the list.
        if (filters.isEmpty()) {
            viewModel.fetchFilters(force = true)
            return
        }
        FilterSheet.newInstance(translationsManager.getTranslatedValue(titleRes))
            .setSelectables(filters)
            .setResultListener(onResult)
            .show(childFragmentManager, FilterSheet::class.java.simpleName)
    }

    private fun openAddContact() {
        // A saved contact reloads the first page and the filters.
        CreateContactBottomSheet()
            .setSaveCallback { refreshContacts() }
            .show(childFragmentManager, CreateContactBottomSheet::class.java.simpleName)
    }

    private fun openImport() {
        // The chosen contacts go straight to importContacts.
        ImportContactsBottomSheet()
            .onImport { contacts -> viewModel.importContacts(contacts) }
            .show(childFragmentManager, ImportContactsBottomSheet::class.java.simpleName)
    }

    fun onContactClicked(contact: ContactUIModel) {
        // ContactDetailsFragment passes these arguments to its view model's initialize, which
        // reads the contact under "contact_extra".
        findNavController().navigate(R.id.navigateToContactDetails, bundleOf("contact_extra" to contact))
    }

    /**
     * Public so that callers outside the class can reload; it restarts from the first page and
     * forces the filter fetch.
     */
    fun refreshContacts() {
        viewModel.loadInitial()
        viewModel.fetchFilters(force = true)
    }

    fun onLoadMoreContacts() {
        viewModel.loadMoreContacts()
    }
}
