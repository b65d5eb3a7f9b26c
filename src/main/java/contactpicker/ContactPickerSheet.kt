/*
 * Shows a bottom sheet for picking one contact, backed by ContactsPopupViewModel and a
 * ContactsAdapter. Screen setup reads the title and back-button flag from the fragment arguments
 * built by newInstance, then asks the view model for the first page. The view model's state drives
 * the progress bar, the no-results label and the adapter's list. Searching, paging and item clicks
 * go back through the view model or the caller's listeners. Picking a contact, cancelling or going
 * back each dismisses the sheet.
 */
package contactpicker

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.torvefen.ext.hideKeyboard
import com.evrinex.torvefen.ext.setOnClickListenerDebounced
import com.evrinex.torvefen.presentation.contacts.model.ContactUIModel
import contacts.ui.ContactsAdapter
import app.databinding.ContactsListPopupBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.contacts.presentation.ContactsState
import app.resources.ColorRes
import app.resources.DimenRes
import app.resources.DrawableResources
import app.resources.StringIds
import app.resources.StyleRes
import com.squareup.pollexor.Thumbor
import app.ui2.createDividerDecoration
import app.ui2.resolveColor

internal class ContactPickerSheet : BottomSheetDialogFragment() {
    private val viewModel: ContactsPopupViewModel by viewModel()
    private val translationsManager: TranslationsManager by inject()
    private val configurationsManager: ConfigurationsManager by inject()
    /**
     * These lazies are first read during view setup, so requireContext() in secondaryColor runs
     * only while the fragment is attached.
     */
    private val configuration by lazy { configurationsManager.configuration }
    private val parameters by lazy { configuration?.config?.parameters }
    private val secondaryColor by lazy {
        parameters?.colorSecondary.resolveColor(requireContext(), ColorRes.brand_secondary)
    }

    /**
     * A null title falls back to the translated label_send text in bindTranslations.
     */
    private val title by lazy { arguments?.getString("KEY_TITLE") }
    /**
     * Bundle.getBoolean returns false when the key is missing or holds null, so newInstance(title,
     * null) hides the back button; the elvis only covers absent arguments.
     */
    private val showBackButton by lazy { arguments?.getBoolean("KEY_SHOW_BACK_BUTTON") ?: false }
    private val thumborUrlBuilder: Thumbor by inject()

    private lateinit var binding: ContactsListPopupBinding
    /**
     * The adapter forwards row taps to onContactClicked and requests for more rows to
     * onLoadMoreContacts.
     */
    private val contactsAdapter by lazy {
        ContactsAdapter(
            configuration, thumborUrlBuilder,
            ::onContactClicked,
            ::onLoadMoreContacts)
    }

    private var backClickListener: (() -> Unit)? = null
    private var contactSelectedListener: ((ContactUIModel) -> Unit)? = null

    /**
     * Returns this so the listener setters can be chained after newInstance.
     */
    fun setOnBackListener(listener: () -> Unit): ContactPickerSheet {
        this.backClickListener = listener
        return this
    }

    fun setOnContactSelectedListener(listener: (ContactUIModel) -> Unit): ContactPickerSheet {
        this.contactSelectedListener = listener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog is created, for the style to take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, StyleRes.TorveFenBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept across view recreation, so the state observer is registered only
        // once, on first inflation.
        if (::binding.isInitialized.not()) {
            binding = ContactsListPopupBinding.inflate(inflater, container, false)
            observeViewModel()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dialog = dialog as? BottomSheetDialog
        // Opens the sheet fully expanded rather than at its peek height; with any other dialog
        // type the safe cast makes this a no-op.
        dialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        setupViews()
        // Runs after setupViews, so the adapter and listeners are in place before data arrives.
        viewModel.loadInitial()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun onContactClicked(model: ContactUIModel) {
        // The caller gets the contact before the sheet closes.
        contactSelectedListener?.invoke(model)
        dismiss()
    }

    private fun onLoadMoreContacts() {
        viewModel.loadMoreContacts()
    }

    private fun observeViewModel() {
        // Every state except Loading and Refreshing hides the progress bar; Idle changes nothing
        // and Error leaves the no-results label as it was.
        viewModel.state.observe(this) { state ->
            when (state) {
                is ContactsState.ContactsFetched -> {
                    binding.progressBar.visibility = View.GONE
                    // For example, an empty fetched list shows "no results" and three contacts
                    // hide it; the list itself is submitted right away.
                    postNoResultsVisibility(state.contacts.isEmpty())
                    contactsAdapter.submitList(state.contacts)
                }

                is ContactsState.Error -> {
                    binding.progressBar.visibility = View.GONE
                }

                is ContactsState.Empty -> {
                    binding.progressBar.visibility = View.GONE
                    postNoResultsVisibility(true)
                }

                is ContactsState.Loading,
                ContactsState.Refreshing -> {
                    binding.progressBar.visibility = View.VISIBLE
                }

                is ContactsState.Idle -> {
                }
            }
        }
    }

    private fun postNoResultsVisibility(show: Boolean) {
        // Each call posts its own runnable 100 ms later on the main looper, so the label follows
        // the most recent state.
        Handler(Looper.getMainLooper()).postDelayed({ applyNoResultsVisibility(show) }, 100)
    }

    private fun applyNoResultsVisibility(show: Boolean) {
        binding.tvNoResult.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun setupBackButton() {
        // Nothing is set up, including the search view adjustment, when the flag is false.
        if (showBackButton) {
            val drawable = DrawerArrowDrawable(binding.root.context)
            // Progress 1f draws the drawable fully as a back arrow.
            drawable.setProgress(1f)
            drawable.setColor(secondaryColor)
            binding.ivBack.setImageDrawable(drawable)
            binding.ivBack.visibility = View.VISIBLE
            // Like cancel, this dismisses and then invokes backClickListener.
            binding.ivBack.setOnClickListenerDebounced {
                dismiss()
                backClickListener?.invoke()
            }
            binding.searchView.adjustForBackButton()
        }
    }

    private fun setupRecyclerView() {
        binding.contactsList.adapter = contactsAdapter
        val divider = ContextCompat.getDrawable(binding.root.context, DrawableResources.divider_gray)
        // The decoration is added only when the divider drawable resolves; the offset dimension is
        // truncated, for example 16.5 px becomes 16.
        if (divider != null) {
            val offset =
                resources.getDimension(DimenRes.opp_man_contact_divider_offset).toInt()
            binding.contactsList.addItemDecoration(
                divider.createDividerDecoration(
                    offset
                )
            )
        }
    }

    private fun bindTranslations() {
        binding.cancel.text = translationsManager.getTranslationValueByKey(StringIds.button_cancel)
        binding.title.text =
            title ?: translationsManager.getTranslationValueByKey(StringIds.label_send)
        binding.searchView.setHint(translationsManager.getTranslationValueByKey(StringIds.label_search))
        binding.tvNoResult.text =
            translationsManager.getTranslationValueByKey(StringIds.search_no_results)
    }

    private fun setupViews() {
        setupBackButton()

        bindTranslations()

        binding.progressBar.indeterminateTintList = ColorStateList.valueOf(secondaryColor)

        // Keeps the list at least one full display height tall even with few or no rows.
        binding.contactsList.minimumHeight = resources.displayMetrics.heightPixels
        binding.contactsList.adapter = contactsAdapter
        setupRecyclerView()

        // Each text change goes to the view model, and the filtered results come back through the
        // state observer.
        binding.searchView.setOnTextChanged {
            viewModel.setQuery(it)
        }

        binding.cancel.setOnClickListener { onCancelClicked(it) }
    }

    private fun onCancelClicked(fromView: View) {
        // Hides the keyboard before dismissing, then notifies the back listener.
        fromView.hideKeyboard()
        dismiss()
        backClickListener?.invoke()
    }

    companion object {
        fun newInstance(title: String?, showBackButton: Boolean?): ContactPickerSheet =
            ContactPickerSheet().apply {
                // The keys match the ones read by the title and showBackButton lazies; a null
                // title is stored as null.
                arguments = bundleOf(
                    "KEY_TITLE" to title,
                    "KEY_SHOW_BACK_BUTTON" to showBackButton
                )
            }
    }
}
