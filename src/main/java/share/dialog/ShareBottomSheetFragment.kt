/*
 * Each option row only forwards its tap to ShareViewModel, and the sheet reacts to the ShareState
 * values the model posts on shareResult. The item and folder go into the arguments through create,
 * are handed to the model in onViewCreated, and the item name is read back from the model
 * afterwards. Copy states put the link on the clipboard, pass a translated confirmation to the
 * caller's callback and close the sheet. A tap on a contact opens a ContactShareSheet for that
 * contact and closes this sheet.
 */
package share.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui2.copyToClipboard
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evrinex.core.torvovia.model.TorvoViaItem
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView
import com.evrinex.torvefen.presentation.contacts.model.ContactUIModel
import com.squareup.pollexor.Thumbor
import app.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import presentation.sharesheet.ContactShareSheet
import share.ShareState

/**
 * Share sheet of a digital library item: copy or share its public link, copy its internal link,
 * or send it to one of the recent contacts. The share options come from ShareViewModel.
 */
class ShareBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Naming the companion FACTORY lets Java callers write
     * ShareBottomSheetFragment.FACTORY.create(...); both values may be null and are stored as
     * given.
     */
    companion object FACTORY {
        fun create(dlItem: TorvoViaItem?, folderName: String?): ShareBottomSheetFragment =
            ShareBottomSheetFragment().apply {
                // The keys are the ones ShareViewModel.loadArguments reads.
                arguments = bundleOf(
                    "dl_item_name_extra" to dlItem,
                    "folder_name_extra" to folderName
                )
            }
    }

    /**
     * Koin's viewModel delegate ties the model to this fragment's ViewModelStore, so the model
     * survives a configuration change while callback does not.
     */
    private val viewModel: ShareViewModel by viewModel()
    private val translationsManager: TranslationsManager by inject()
    private val configurationsManager: ConfigurationsManager by inject()
    private val thumbor: Thumbor by inject()

    /**
     * Receives the confirmation text after a link is copied. Not kept across recreation.
     */
    private var callback: ((String) -> Unit)? = null

    /**
     * Built on first use in setupViews with the configuration as it is then; a tap on a contact
     * calls sendToContact.
     */
    private val contactsAdapter by lazy {
        ShareContactsAdapter(configurationsManager.configuration, thumbor, ::sendToContact)
    }

    /**
     * Returns this so a caller can chain it between create(...) and show(...).
     */
    fun setCallback(callback: (String) -> Unit): ShareBottomSheetFragment {
        this.callback = callback
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set before the dialog is built in onCreateDialog, which is why it
        // happens here and not in onViewCreated.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_dl_share, container, false)

    /**
     * The observer is registered before loadArguments, so a state the model sets while loading
     * still reaches handleState once the view is started. The name is read only after the
     * arguments have been handed to the model.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(view)
        viewModel.shareResult.observe(viewLifecycleOwner) { handleState(view, it) }
        viewModel.loadArguments(arguments)
        view.findViewById<TextView>(R.id.share_item_name).text = viewModel.dlItem.name
    }

    /**
     * The click handlers only call the model; results come back as ShareState values through
     * handleState.
     */
    private fun setupViews(view: View) {
        view.findViewById<TranslatableCompatTextView>(R.id.share_copy_public_link).apply {
            setTranslatedText(R.string.label_copy_public_link, -1)
            setOnClickListener { viewModel.requestInternalShareLink() }
        }
        view.findViewById<TranslatableCompatTextView>(R.id.share_public_link).apply {
            setTranslatedText(R.string.label_share, -1)
            setOnClickListener { viewModel.requestPublicShareLink() }
        }
        view.findViewById<TranslatableCompatTextView>(R.id.share_copy_internal_link).apply {
            setTranslatedText(R.string.label_copy_internal_link, -1)
            setOnClickListener { viewModel.copyInternalLink() }
        }
        view.findViewById<TranslatableCompatTextView>(R.id.share_contacts_title)
            .setTranslatedText(R.string.button_send_to_contact, -1)
        // The contacts title and list are never made visible here; handleState does that when
        // contacts arrive.
        view.findViewById<RecyclerView>(R.id.share_contacts_list).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = contactsAdapter
        }
        view.findViewById<TranslatableCompatTextView>(R.id.share_cancel).apply {
            setTranslatedText(R.string.button_cancel, -1)
            setOnClickListener { dismiss() }
        }
    }

    /**
     * Runs for each value shareResult emits while the view is alive; view is the root passed from
     * onViewCreated, so every lookup finds the same rows.
     */
    private fun handleState(view: View, state: ShareState) {
        when (state) {
            is ShareState.Initial -> {
                view.findViewById<View>(R.id.share_copy_public_link).isVisible = state.canCopyPublicLink
                // Both public link rows follow the single canCopyPublicLink flag; the internal
                // link row has its own flag.
                view.findViewById<View>(R.id.share_public_link).isVisible = state.canCopyPublicLink
                view.findViewById<View>(R.id.share_copy_internal_link).isVisible = state.canCopyInternalLink
            }
            is ShareState.ContactsLoaded -> {
                // Only this state shows the contacts section, so without it the title and list
                // keep whatever visibility the layout gives them.
                view.findViewById<View>(R.id.share_contacts_title).isVisible = true
                view.findViewById<View>(R.id.share_contacts_list).isVisible = true
                contactsAdapter.submitList(state.contacts)
            }
            is ShareState.PublicLinkCopy -> copyLink(state.link)
            is ShareState.InternalLinkCopy -> copyLink(state.link)
            is ShareState.PublicLinkShare -> {
                // The sheet closes right after starting the share intent the model built.
                startActivity(state.intent)
                dismiss()
            }
            is ShareState.Error -> Toast.makeText(requireContext(), state.message, Toast.LENGTH_LONG).show()
            // Without recent contacts the sheet offers the links only.
            is ShareState.ContactsLoadError, ShareState.Idle -> Unit
        }
    }

    /**
     * Serves both the public and the internal link: the link goes to the clipboard, the translated
     * confirmation goes to the callback only if one was set, and the sheet closes either way.
     */
    private fun copyLink(link: String) {
        requireContext().copyToClipboard(link)
        callback?.invoke(
            translationsManager.getTranslatedValue(R.string.digital_library_link_copied_to_clipboard)
        )
        dismiss()
    }

    /**
     * The contact's own sheet offers the ways to send the item; its confirmation goes to the same
     * callback.
     */
    private fun sendToContact(contact: ContactUIModel) {
        // Shown through parentFragmentManager, the manager this sheet lives in, so the contact
        // sheet is a sibling that stays up after this one is dismissed; its confirmation uses the
        // callback captured at the moment it fires.
        ContactShareSheet.newInstance(contact, dlItem = viewModel.dlItem)
            .setMessageCopiedListener { message -> callback?.invoke(message) }
            .show(parentFragmentManager, ContactShareSheet::class.java.simpleName)
        dismiss()
    }
}
