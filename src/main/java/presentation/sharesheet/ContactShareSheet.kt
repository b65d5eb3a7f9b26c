/*
 * Shows a bottom sheet for choosing how to send a message to one contact, with colors taken from
 * the remote configuration parameters. The companion factory packs the contact and optional script
 * data into the arguments. On view creation the sheet expands and its views get styling and
 * labels. The contact is then read back and bound, and the whole bundle goes to the view model.
 * The view model's contact state drives the progress bar, header and method list, and every share
 * event it emits is carried out here and then closes the sheet.
 */
package presentation.sharesheet

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import app.profile.adapter.MethodsAdapter
import app.databinding.ShareSheetBinding
import com.squareup.pollexor.Thumbor
import app.resources.ColorRes
import app.resources.DimenRes
import app.resources.StringIds
import app.resources.StyleRes
import app.toolbar.Result
import app.ui2.copyToClipboard
import app.ui2.createSrcAtopFilter
import app.ui2.loadAvatar
import app.ui2.resolveColor
import app.ui2.setTint
import app.ui2.showToast
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evrinex.core.config.model.Configuration
import com.evrinex.core.config.model.Parameters
import com.evrinex.core.torvovia.model.TorvoViaItem
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.torvefen.presentation.contacts.model.ContactUIModel
import com.evrinex.torvefen.presentation.galvozo.model.SalesScriptUIModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ContactShareSheet : BottomSheetDialogFragment() {

    companion object {
        /**
         * Only the contact is required. The optional values may be null and travel in the same
         * bundle that loadArguments later passes whole to the view model.
         */
        fun newInstance(
            contact: ContactUIModel,
            ixteNia: SalesScriptUIModel? = null,
            dlItem: TorvoViaItem? = null,
            scriptLocalizedMessage: String? = null,
        ): ContactShareSheet {
            return ContactShareSheet().apply {
                arguments = bundleOf(
                    "SALE_SCRIPT_EXTRA" to ixteNia,
                    "DL_ITEM_EXTRA" to dlItem,
                    "SALE_SCRIPT_TEXT_EXTRA" to scriptLocalizedMessage,
                    "contact_extra" to contact,
                )
            }
        }
    }

    private val viewModel: SharesheetViewModel by viewModel()
    private val translationsManager: TranslationsManager by inject()
    private val configurationsManager: ConfigurationsManager by inject()
    private val configuration: Configuration? by lazy { configurationsManager.configuration }
    private val parameters: Parameters? by lazy { configuration?.config?.parameters }
    /**
     * Each color reads the configuration once, on first use, and passes the configured value with
     * a color resource to resolveColor. Because of requireContext, these must first be read while
     * the fragment is attached.
     */
    private val brandSecondaryColor: Int by lazy { parameters?.colorSecondary.resolveColor(requireContext(), ColorRes.brand_secondary) }
    private val secondary100Color: Int by lazy { parameters?.colorSecondaryP100.resolveColor(requireContext(), ColorRes.secondary100) }
    private val secondary200Color: Int by lazy { parameters?.colorSecondaryP200.resolveColor(requireContext(), ColorRes.secondary200) }
    private val secondary800Color: Int by lazy { parameters?.colorSecondaryP800.resolveColor(requireContext(), ColorRes.secondary800) }
    private val secondary900Color: Int by lazy { parameters?.colorSecondaryP900.resolveColor(requireContext(), ColorRes.secondary900) }
    private val imageLoader by inject<Thumbor>()

    private lateinit var binding: ShareSheetBinding

    /**
     * While this is null, a Copy event still copies the script but reports nothing.
     */
    private var messageCopiedListener: ((String) -> Unit)? = null

    /**
     * Created lazily because its tint needs a context. A tapped method is only forwarded to the
     * view model, whose resulting event is handled in observeViewModel.
     */
    private val adapter: MethodsAdapter by lazy {
        MethodsAdapter(
            translationsManager = translationsManager,
            tintColor = brandSecondaryColor,
            onSelected = { method -> viewModel.selectMethod(method) },
        )
    }

    /**
     * Returns the sheet itself so the call can be chained after newInstance.
     */
    fun setMessageCopiedListener(callback: (String) -> Unit): ContactShareSheet {
        messageCopiedListener = callback
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, StyleRes.TorveFenBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is kept if the view is recreated. The observers, tied to the fragment's own
        // lifecycle, are then registered only once instead of once per view, which would run each
        // event twice.
        if (!this::binding.isInitialized) {
            binding = ShareSheetBinding.inflate(inflater, container, false)
            observeViewModel()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
        setupViews()
        // Runs after setupViews so the list already has its adapter and decoration when
        // loadInitial starts producing state.
        loadArguments()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun observeViewModel() {
        viewModel.contactState.observe(this) { result ->
            binding.progressBar.isVisible = result is Result.Loading
            if (result is Result.Success) {
                // The view model's contact replaces the header bound from the arguments, and
                // missing methods show as an empty list.
                bindContact(result.data)
                adapter.setItems(result.data.communicationMethods.orEmpty())
            } else if (result is Result.Error) {
                context?.showToast(result.message)
            }
        }

        viewModel.events.observe(this) { action ->
            when (action) {
                is ShareAction.Copy -> {
                    requireContext().copyToClipboard(action.script)
                    // The listener gets the translated confirmation label, not the copied text.
                    messageCopiedListener?.invoke(translationsManager.getTranslatedValue(StringIds.label_message_copied))
                }
                is ShareAction.ShareWithClipboard -> {
                    requireContext().copyToClipboard(action.message)
                    // Assigning overwrites any flags the view model set, so the target starts in a
                    // new, cleared task.
                    action.intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(action.intent)
                }
                is ShareAction.DefaultShare -> {
                    startActivity(
                        Intent.createChooser(
                            action.intent,
                            translationsManager.getTranslationValueByKey(StringIds.label_send),
                        ),
                    )
                }
            }
            // Every event closes the sheet, including after launching another activity.
            dismiss()
        }
    }

    private fun loadArguments() {
        val args = arguments
        if (args != null) {
            val contact: ContactUIModel? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getParcelable("contact_extra", ContactUIModel::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    args.getParcelable<Parcelable>("contact_extra") as? ContactUIModel
                }
            if (contact != null) {
                bindContact(contact)
                viewModel.loadInitial(arguments)
                return
            }
        }
        // Reached when arguments are absent or hold no ContactUIModel, so a sheet not built
        // through newInstance fails on view creation.
        throw UnsupportedOperationException("Should pass contact data")
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    private fun bindContact(contact: ContactUIModel) {
        binding.contactName.text = contact.fullName
        binding.ivAvatar.loadAvatar(contact.avatar, imageLoader)
    }

    private fun setupList() {
        binding.shareMethods.adapter = adapter
        // The 16dp dimension in pixels, truncated to an int, serves as both width and height of
        // the gap.
        val space = resources.getDimension(DimenRes.dimen_16).toInt()
        // Transparent divider used as horizontal spacing between items
        val decoration =
            DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL).apply {
                setDrawable(
                    GradientDrawable().apply { setSize(space, space) },
                )
            }
        // Prevents stacking a second spacer when setupViews runs again on a reused binding, which
        // would double the gaps.
        if (binding.shareMethods.itemDecorationCount == 0) {
            binding.shareMethods.addItemDecoration(decoration)
        }
    }

    private fun bindTexts() {
        val tm = translationsManager
        binding.cancel.text = tm.getTranslationValueByKey(StringIds.button_cancel)
        binding.title.text = tm.getTranslationValueByKey(StringIds.label_send)
        binding.contentTitle.text = tm.getTranslationValueByKey(StringIds.label_message_will_be_copied)
        binding.contentMessage.text = tm.getTranslationValueByKey(StringIds.label_share_sheet_detail_description)
    }

    private fun setupViews() {
        bindTexts()
        setupList()

        binding.progressBar.indeterminateTintList = ColorStateList.valueOf(brandSecondaryColor)

        // mutate keeps the color filter from reaching other views that share this background's
        // drawable state.
        binding.ivCopy.background.mutate().apply {
            colorFilter = createSrcAtopFilter(secondary200Color)
        }
        binding.messageCard.setCardBackgroundColor(ColorStateList.valueOf(secondary100Color))

        binding.contentTitle.setTextColor(secondary900Color)
        binding.contentMessage.setTextColor(secondary800Color)
        binding.ivCopy.setTint(secondary900Color)

        // The method reference fits View.OnClickListener, and the clicked view is ignored.
        binding.cancel.setOnClickListener(::onCancelClicked)
    }
}
