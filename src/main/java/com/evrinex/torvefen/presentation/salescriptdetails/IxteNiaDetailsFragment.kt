/*
 * Shows one sales script and sends it to a picked contact. The view model loads the script from
 * the arguments, which IxteNiaFragment fills under "script_extra", and its Result states set the
 * toolbar title and the message text. The send button opens ContactPickerSheet with a listener
 * built from this fragment, and openShareSheet opens ContactShareSheet with the view model's
 * script. A script view is logged on every view creation and a screen view on every resume.
 */
package com.evrinex.torvefen.presentation.salescriptdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.databinding.IxteNiaDetailsBinding
import app.ixtenia.IxteNiaDetailsViewModel
import app.resources.ColorRes
import app.toolbar.Result
import app.ui2.resolveColor
import app.ui2.showToast
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.torvefen.ext.setOnClickListenerDebounced
import com.evrinex.torvefen.presentation.contacts.model.ContactUIModel
import com.yanbal.android.maya.pe.R
import contactpicker.ContactPickerSheet
import presentation.sharesheet.ContactShareSheet

/**
 * One sales script with the sender's name filled in, and the way to send it to a contact.
 */
class IxteNiaDetailsFragment : Fragment() {

    private lateinit var binding: IxteNiaDetailsBinding

    private val viewModel: IxteNiaDetailsViewModel by lazy {
        // Built on first access; the cast throws ClassCastException if the provider returns
        // another type.
        ScriptDetailsViewModelProvider(this, null, FragmentProvider(this), null, null).invoke() as IxteNiaDetailsViewModel
    }
    /**
     * Same pattern as the view model: the provider is invoked on first access and its result cast,
     * so a different type throws.
     */
    private val configurationsManager by lazy { ConfigurationsManagerProvider(this, null, null).invoke() as ConfigurationsManager }
    private val translationsManager by lazy { TranslationsManagerProvider(this, null, null).invoke() as TranslationsManager }

    /**
     * Needs a context, so its first access has to come after attach. The first read is in
     * onViewCreated, and the value is then kept for later views of this instance.
     */
    private val secondaryColor by lazy {
        configurationsManager.configuration?.config?.parameters?.colorSecondary
            .resolveColor(requireContext(), ColorRes.brand_secondary)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_opp_man_sale_script_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = IxteNiaDetailsBinding.bind(view)
        binding.toolbar.navigationIcon = DrawerArrowDrawable(requireContext()).apply {
            progress = 1f
            color = secondaryColor
        }
        // Back here only pops; its result is not checked, so with nothing to pop the screen stays.
        binding.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
        binding.sendContact.text = translationsManager.getTranslatedValue(R.string.button_send_to_contact)
        binding.sendContact.setTextColor(secondaryColor)
        // The click goes on sendToContact, while the label text and color go on sendContact.
        binding.sendToContact.setOnClickListenerDebounced { openContactPicker() }
        // Loading leaves the screen unchanged, and an error keeps whatever was shown before.
        viewModel.state.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Success -> {
                    binding.toolbar.title = result.data.name
                    binding.message.text = result.data.formattedScriptText
                }
                is Result.Error -> context?.showToast(result.message)
                Result.Loading -> Unit
            }
        }
        // The load and the script-view log run on each view creation, after the observer is in
        // place.
        viewModel.loadSalesScript(arguments)
        viewModel.logSalesScriptView()
    }

    override fun onResume() {
        super.onResume()
        viewModel.logScreenView(javaClass.simpleName)
    }

    private fun openContactPicker() {
        ContactPickerSheet.newInstance(translationsManager.getTranslatedValue(R.string.button_send_to_contact), false)
            .setOnContactSelectedListener(OpenShareSheetRef(this))
            .show(childFragmentManager, ContactPickerSheet::class.java.simpleName)
    }

    /**
     * The share sheet generates the message for this contact; a copied message is confirmed here.
     */
    fun openShareSheet(contact: ContactUIModel?) {
        // A null contact from the picker opens nothing; only the script is handed to the share
        // sheet, with no library item and no preset text.
        contact ?: return
        ContactShareSheet.newInstance(contact, ixteNia = viewModel.salesScript)
            .setMessageCopiedListener { binding.swipeToast.showMessage(it) }
            .show(childFragmentManager, ContactShareSheet::class.java.simpleName)
    }
}
