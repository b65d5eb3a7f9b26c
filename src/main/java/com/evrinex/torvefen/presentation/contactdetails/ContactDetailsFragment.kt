/*
 * Shows one contact's activity history and routes the ways of reaching that contact. The view
 * model is initialized from the fragment arguments in onCreate, and its content LiveData feeds the
 * history adapter. Taps in that list come back as HistoryEvent values to handleDetailsEvent, which
 * opens the note, edit, delete or contact-method flows. Sending a script or library file runs from
 * a picker to IxteNiaPreviewDialog and then to ContactShareSheet through sendWithSalesScript.
 * Edits and deletions are reported to the contact list under
 * ContactsFragment.CONTACTS_CHANGED_KEY, and binding must be set in onViewCreated before any of
 * these paths touch the views.
 */
package com.evrinex.torvefen.presentation.contactdetails

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import app.activity.ContactDetailsResult
import app.contactdetails.history.ActivityHistoryAdapter
import app.contactdetails.history.HistoryEvent
import app.contacts.edit.ContactEditFragment
import app.content.DownloadCoverRenderer
import app.databinding.FragmentContactDetailsBinding
import app.decor.ContactDetailsViewModel
import app.decor.HistoryDividerDecoration
import app.dialog.ConfirmDeleteBottomSheet
import app.ixtenia.ui.SalesScriptBottomSheet
import app.renranex.IxteNiaPreviewDialog
import app.resources.ColorRes
import app.resources.StringIds
import app.ui2.resolveColor
import app.ui2.showToast
import com.evrinex.core.analytics.interactor.ScreenViewAnalytics
import com.evrinex.core.analytics.model.InteractionParam
import com.evrinex.core.analytics.model.InteractionParamValue
import com.evrinex.core.torvovia.model.TorvoViaItem
import com.evrinex.data.analytics.model.toAnalyticsParam
import com.evrinex.data.analytics.model.toAnalyticsParamValue
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.torvefen.ext.hideKeyboard
import com.evrinex.torvefen.ext.setOnClickListenerDebounced
import com.evrinex.torvefen.ext.showKeyboard
import com.evrinex.torvefen.presentation.contactdetails.model.EventUI
import com.evrinex.torvefen.presentation.contacts.ContactsFragment
import com.evrinex.torvefen.presentation.contacts.model.CommunicationMethodUI
import com.evrinex.torvefen.presentation.contacts.model.ContactUIModel
import com.evrinex.torvefen.presentation.galvozo.model.SalesScriptUIModel
import com.evrinex.torvefen.presentation.scriptsendconfirmation.JaltaDexConfirmationDialog
import com.squareup.pollexor.Thumbor
import com.yanbal.android.maya.pe.R
import contact.form.ContactMethodOption
import org.ocpsoft.prettytime.PrettyTime
import presentation.sharesheet.ContactShareSheet
import torvovia.TorvoViaBottomSheet

/**
 * One contact: the header with its ways of contact, the activity log with notes, editing and
 * deleting, and sending a sales script or library file. Sends confirmed on return are asked about
 * through JaltaDexConfirmationDialog.
 */
class ContactDetailsFragment : Fragment() {

    /**
     * Assigned in onViewCreated from the inflated layout; reading it before that first assignment
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentContactDetailsBinding

    /**
     * Built on first access, which is the initialize call in onCreate; the cast throws
     * ClassCastException if the provider returns another type.
     */
    private val viewModel by lazy {
        ContactDetailsViewModelProvider(this, null, FragmentProvider(this), null, null).invoke() as ContactDetailsViewModel
    }
    /**
     * Each dependency is resolved once, on first access, by the provider object given to lazy as
     * its initializer, and is then reused for this fragment instance.
     */
    private val configurationsManager: ConfigurationsManager by lazy(ConfigurationsManagerInjector(this, null, null))
    private val translationsManager: TranslationsManager by lazy(TranslationsManagerInjector(this, null, null))
    private val screenViewAnalytics: ScreenViewAnalytics by lazy(ScreenViewAnalyticsInjector(this, null, null))
    private val coverRenderer: DownloadCoverRenderer by lazy(ContactDetailsDependencyProvider(this, null, null))
    private val thumbor: Thumbor by lazy(ContactDetailsServiceProvider(this, null, null))

    /**
     * Created once per fragment instance, not per view, so the same adapter and its list are
     * attached again to the new RecyclerView each time the view is recreated. The configuration
     * and the PrettyTime locale are read at that first access and are not refreshed afterwards.
     */
    private val adapter by lazy {
        ActivityHistoryAdapter(
            configurationsManager.configuration,
            translationsManager,
            thumbor,
            coverRenderer,
            PrettyTime(translationsManager.getParsedLocale()),
            DetailsEventHandler(this)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance; the arguments carry the contact under "contact_extra",
        // as put there by ContactsFragment.onContactClicked.
        viewModel.initialize(arguments)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_contact_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentContactDetailsBinding.bind(view)
        // Uses the configured brand color when the chain yields one, with ColorRes.brand_secondary
        // given to resolveColor for the null case; the same color tints the back arrow and the
        // Edit label.
        val secondaryColor = configurationsManager.configuration?.config?.parameters?.colorSecondary
            .resolveColor(requireContext(), ColorRes.brand_secondary)
        binding.toolbar.navigationIcon = DrawerArrowDrawable(requireContext()).apply {
            // Progress 1 draws the drawable fully as an arrow rather than as the menu icon.
            progress = 1f
            color = secondaryColor
        }
        // The toolbar arrow leaves the screen directly, while the system back button goes through
        // the callback below.
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        // Tied to the view lifecycle, so it is removed with the view; while enabled it consumes
        // system back presses, and the default back handling does not run for them.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { ClearFocusAction(binding, this@ContactDetailsFragment)() }
        binding.tvEdit.text = translationsManager.getTranslatedValue(StringIds.button_edit)
        binding.tvEdit.setTextColor(secondaryColor)
        // Does nothing until the view model holds a contact.
        binding.tvEdit.setOnClickListenerDebounced { viewModel.contact?.let(::openEdit) }
        binding.ivSend.setOnClickListenerDebounced { addNote() }
        binding.rvContactDetails.adapter = adapter
        binding.rvContactDetails.addItemDecoration(HistoryDividerDecoration(requireContext()))
        // Reads binding, so it has to run after the bind above.
        keepNoteAboveKeyboard()
        // Observed with viewLifecycleOwner so that a recreated view does not add a second observer
        // to the same LiveData.
        viewModel.content.observe(viewLifecycleOwner, ::renderContent)
        viewModel.doneHistoryToast.observe(viewLifecycleOwner, SendConfirmationHandler(this))
    }

    override fun onResume() {
        super.onResume()
        // Messages sent from another app come back as drafts to confirm.
        viewModel.loadDraftActivities()
        // Runs on every resume, so coming back from an app opened by startIntent logs the contact
        // card again.
        screenViewAnalytics.logScreenView(
            bundleOf(
                "screen_name" to InteractionParamValue.SCREEN_NAME_CONTACT_CARD.toAnalyticsParamValue(),
                "screen_class" to javaClass.simpleName,
                InteractionParam.SECTION.toAnalyticsParam() to InteractionParamValue.SECTION_TORVEFEN_CONTACTS.toAnalyticsParamValue()
            )
        )
    }

    /**
     * The add-note bar follows the keyboard while it animates in and out.
     */
    private fun keepNoteAboveKeyboard() {
        // The callback goes on the window's root view so that it receives the keyboard insets; a
        // view holds one such callback, so setting it replaces any earlier one on that view.
        val rootView = binding.root.rootView
        ViewCompat.setWindowInsetsAnimationCallback(
            rootView,
            object : WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_STOP) {
                override fun onProgress(
                    insets: WindowInsetsCompat,
                    runningAnimations: MutableList<WindowInsetsAnimationCompat>
                ): WindowInsetsCompat {
                    val ime = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                    val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
                    // Only the part of the keyboard inset beyond the system bars moves the bar.
                    // For example, an ime bottom of 900 with a bars bottom of 120 moves the note
                    // bar up by 780. With the keyboard closed, the ime bottom is 0, the difference
                    // of -120 is clamped to 0, and the bar returns to its place.
                    binding.rootAddNote.translationY = -(ime - bars).coerceAtLeast(0).toFloat()
                    return insets
                }
            }
        )
        binding.root.addOnAttachStateChangeListener(WindowInsetsCallbackRemover(binding.root, this))
    }

    private fun renderContent(result: ContactDetailsResult) {
        // Success scrolls only in the submitList commit callback, after the new list is in place,
        // so scrollPosition indexes the new rows; a null position leaves the scroll as it is.
        when (result) {
            is ContactDetailsResult.Success -> adapter.submitList(result.details) {
                result.scrollPosition?.let(binding.rvContactDetails::scrollToPosition)
            }
            is ContactDetailsResult.Error -> {
                // An error with no data keeps the rows already shown.
                context?.showToast(result.message)
                result.data?.let(adapter::submitList)
            }
        }
    }

    private fun addNote() {
        // A null text becomes an empty string and is passed on with no blank check here; the field
        // is cleared only after the view model has been called.
        val note = binding.etNote.text?.toString().orEmpty()
        viewModel.addActivityEvent(note)
        binding.etNote.text?.clear()
        binding.etNote.hideKeyboard()
    }

    fun onBackPressed() {
        // popBackStack returns false when there is no entry to pop, and in that case the activity
        // is closed instead.
        if (!findNavController().popBackStack()) requireActivity().finish()
    }

    /**
     * Handles taps from the history list; tapping a history event offers its deletion rather than
     * opening it.
     */
    fun handleDetailsEvent(event: HistoryEvent) {
        when (event) {
            HistoryEvent.AddNoteClicked -> binding.etNote.showKeyboard()
            HistoryEvent.ShowAllClicked -> viewModel.loadMoreActivities()
            is HistoryEvent.OnEditAboutClicked -> openEdit(event.contact)
            is HistoryEvent.OnHistoryEventClicked -> confirmDeleteNote(event.event)
            is HistoryEvent.OnCommunicationMethodClicked -> onMethodClicked(event.method)
        }
    }

    private fun confirmDeleteNote(event: EventUI) {
        // Only the event id is handed to the view model, and only from the sheet's dismiss
        // callback.
        ConfirmDeleteBottomSheet()
            .setDismissCallback { viewModel.deleteActivityEvent(event.id) }
            .show(childFragmentManager, ConfirmDeleteBottomSheet::class.java.simpleName)
    }

    private fun openEdit(contact: ContactUIModel) {
        // Uses the same "contact_extra" key that the list uses when it opens this screen.
        ContactEditFragment().apply { arguments = bundleOf("contact_extra" to contact) }
            .setSaveCallback { updated ->
                viewModel.updateContact(updated)
                // An empty bundle is enough, because the list screen registers a listener for this
                // key in its onCreate.
                setFragmentResult(ContactsFragment.CONTACTS_CHANGED_KEY, Bundle.EMPTY)
            }
            // Only a deletion ends the edit this way; the contact is gone, so the list is shown.
            .setCancelCallback {
                // The result is set before leaving, so it is stored for the list even if that
                // screen is not started yet.
                setFragmentResult(ContactsFragment.CONTACTS_CHANGED_KEY, Bundle.EMPTY)
                onBackPressed()
            }
            .show(childFragmentManager, ContactEditFragment::class.java.simpleName)
    }

    private fun onMethodClicked(method: CommunicationMethodUI) {
        // The choice is reported to the view model before routing, for the pickers as well as for
        // the direct intents.
        viewModel.onActionTypeSelected(method.type)
        when (method.type) {
            // Both pickers end in openPreview with one of script or item set and the other null,
            // and they pass the picker dialog itself along.
            ContactMethodOption.SALE_SCRIPT -> SalesScriptBottomSheet()
                .setSelectionCallback { script, dialog -> openPreview(dialog, script, null) }
                .show(childFragmentManager, SalesScriptBottomSheet::class.java.simpleName)
            ContactMethodOption.FROM_DIGITAL_LIBRARY -> TorvoViaBottomSheet()
                .setItemCallback { item, dialog -> openPreview(dialog, null, item) }
                .show(childFragmentManager, TorvoViaBottomSheet::class.java.simpleName)
            ContactMethodOption.EMAIL -> startIntent(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${method.data}")))
            ContactMethodOption.PHONE -> startIntent(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:${method.data}")))
            // method.data goes into the URI as it stands; for data 987654321, this option builds
            // tel:987654321. ACTION_DIAL only opens the dialer with the number and does not place
            // the call.
            ContactMethodOption.CALL -> startIntent(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${method.data}")))
            // Drops the message template placeholder before opening the link.
            else -> method.deepLink?.replace("?text={text}", "")?.let {
                // The replace matches only the exact text ?text={text}, so a link carrying
                // &text={text} is opened unchanged; a null deepLink opens nothing.
                startIntent(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
            }
        }
    }

    private fun startIntent(intent: Intent) {
        try {
            // Only ActivityNotFoundException is caught, which is thrown when no installed app
            // handles the intent; its message is shown and other exceptions propagate.
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            context?.showToast(e.message)
        }
    }

    private fun openPreview(picker: DialogFragment, script: SalesScriptUIModel?, item: TorvoViaItem?) {
        // Without a loaded contact, the preview is not opened and the picker is left as it is.
        val contact = viewModel.contact ?: return
        // The handler receives the picker along with the same script and item that were given to
        // the preview.
        IxteNiaPreviewDialog.newInstance(contact, script, item)
            .setOnNextListener(SalesScriptSelectionHandler(picker, this, script, item))
            .show(childFragmentManager, IxteNiaPreviewDialog::class.java.simpleName)
    }

    /**
     * The share sheet takes the previewed text as is and logs the send for this contact.
     */
    fun sendWithSalesScript(script: SalesScriptUIModel?, item: TorvoViaItem?, text: String) {
        // Returns quietly when no contact is loaded.
        val contact = viewModel.contact ?: return
        // text goes to the sheet as scriptLocalizedMessage, and a copied message is shown in the
        // swipe toast.
        ContactShareSheet.newInstance(contact, ixteNia = script, dlItem = item, scriptLocalizedMessage = text)
            .setMessageCopiedListener { binding.swipeToast.showMessage(it) }
            .show(childFragmentManager, ContactShareSheet::class.java.simpleName)
    }

    fun showSendConfirmationDialog(event: EventUI) {
        // Cancelling drops the event by its id through cancelActivityEvent; completing calls
        // drainPendingEvents instead.
        JaltaDexConfirmationDialog.newInstance(event)
            .setOnCancelCallback { viewModel.cancelActivityEvent(event.id) }
            .setOnCompleteCallback { viewModel.drainPendingEvents() }
            .show(childFragmentManager, JaltaDexConfirmationDialog::class.java.simpleName)
    }
}
