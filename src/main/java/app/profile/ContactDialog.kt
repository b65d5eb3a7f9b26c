/*
 * Shows a bottom sheet grid of the communication methods passed in the fragment arguments and acts
 * on the one the user taps. Each tap first reports the method's type to the optional callback.
 * Email, SMS, dial and link choices are then sent as external intents through startIntent. The
 * internal chat choice asks ConversationViewModel for a conversation, and observeConversation
 * opens MessagingActivity and closes the sheet once that result arrives. Callers attach the
 * callback with setCallback, which returns the dialog so the call can be chained before the sheet
 * is shown.
 */
package app.profile

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.profile.adapter.MethodsAdapter
import app.ui.decoration.GridSpacingItemDecoration
import app.ui.binding.RenraNexState
import app.ui.dpToPx
import app.ui.observeEventFragment
import app.ui.parseColorOrDefault
import app.ui.setClickListener
import app.ui.showError
import app.resource.Resource
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evrinex.core.config.model.Parameters
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.torvefen.presentation.contacts.model.CommunicationMethodUI
import com.evrinex.evrinex.bundleChat.view.MessagingActivity
import com.yanbal.android.maya.pe.R
import contact.form.ContactMethodOption
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ContactDialog : BottomSheetDialogFragment() {

    private lateinit var binding: RenraNexState
    private val conversationViewModel: ConversationViewModel by viewModel()
    private val translationsManager: TranslationsManager by inject()
    private val configurationsManager: ConfigurationsManager by inject()
    /**
     * Null when the configuration or its config is missing; the secondary color then falls back to
     * R.color.brand_secondary.
     */
    private val parameters: Parameters? by lazy { configurationsManager.configuration?.config?.parameters }

    private var communicationCallback: ((ContactMethodOption) -> Unit)? = null

    /**
     * Needs an attached context. It is first read when the adapter is built during onCreateView.
     */
    private val brandSecondaryColor by lazy {
        parameters?.colorSecondary.parseColorOrDefault(requireContext(), R.color.brand_secondary)
    }

    /**
     * API 33 and later use the typed getParcelableArrayList overload. Missing arguments or a
     * missing list both give an empty list, so the grid shows no items.
     */
    private val communicationMethods: List<CommunicationMethodUI> by lazy {
        arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelableArrayList("communication_methods_extra", CommunicationMethodUI::class.java)
            } else {
                args.getParcelableArrayList<CommunicationMethodUI>("communication_methods_extra")
            }
        } ?: emptyList()
    }

    /**
     * Item taps are routed to handleCommunicationMethodClick.
     */
    private val communicationAdapter: MethodsAdapter by lazy {
        MethodsAdapter(translationsManager, brandSecondaryColor, true, ::handleCommunicationMethodClick)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RenraNexState.bind(inflater.inflate(R.layout.dialog_contact_user, container, false))
        setupDoneButton()
        setupTitle()
        setupRecyclerView()
        observeConversation()
        return binding.root
    }

    /**
     * Only one callback is kept, so a later call replaces the earlier one.
     */
    fun setCallback(callback: (ContactMethodOption) -> Unit): ContactDialog {
        communicationCallback = callback
        return this
    }

    private fun handleCommunicationMethodClick(communicationMethod: CommunicationMethodUI) {
        // Runs before the type-specific action, for every type, including methods whose data or
        // link is null.
        communicationCallback?.invoke(communicationMethod.type)
        when (communicationMethod.type) {
            ContactMethodOption.EMAIL -> sendEmail(communicationMethod)
            ContactMethodOption.PHONE -> sendSms(communicationMethod)
            ContactMethodOption.CALL -> startCall(communicationMethod)
            // The method's data is passed on as the user id. When the data is null, nothing
            // happens beyond the callback.
            ContactMethodOption.INTERNAL_CHAT -> communicationMethod.data?.let { conversationViewModel.startConversation(it) }
            // Drops the message template placeholder before opening the link
            else -> communicationMethod.deepLink?.replace("?text={text}", "")?.let { link ->
                openLink(link)
            }
        }
    }

    private fun startCall(communicationMethod: CommunicationMethodUI) {
        // Null data becomes an empty string, so the dialer opens with a bare tel: URI and no
        // number.
        val number = normalizePhone(communicationMethod.data ?: "")
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number"))
        startIntent(intent)
    }

    // Formats the number as E.164 using the SIM, network or locale country; falls back to the raw number
    private fun normalizePhone(phone: String): String {
        // Any exception thrown inside, such as a failed system-service lookup, gives null.
        // formatNumberToE164 also returns null for a number it cannot parse, and in both cases the
        // raw input is used. For example, if the SIM ISO is empty and the network ISO is "pe", the
        // country passed is "PE".
        return runCatching {
            val tm = requireContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val country = tm.simCountryIso.takeIf { it.isNotEmpty() } ?: tm.networkCountryIso.takeIf { it.isNotEmpty() } ?: Locale.getDefault().country
            PhoneNumberUtils.formatNumberToE164(phone, country.uppercase())
        }.getOrNull() ?: phone
    }

    private fun sendEmail(communicationMethod: CommunicationMethodUI) {
        // ACTION_SENDTO with a mailto: URI only matches apps that handle sending email.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${communicationMethod.data}"))
        startIntent(intent)
    }

    private fun sendSms(communicationMethod: CommunicationMethodUI) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:${communicationMethod.data}"))
        startIntent(intent)
    }

    private fun openLink(link: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        startIntent(intent)
    }

    private fun startIntent(intent: Intent) {
        // Assigning flags replaces any flags already on the intent. The pair starts the target in
        // a fresh task and clears any task already holding it.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

        try {
            // Only ActivityNotFoundException is caught, so any other launch failure still
            // propagates.
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No installed app handles this intent; nothing opens.
        }
    }

    private fun setupDoneButton() {
        binding.doneButton.setTranslatedText(R.string.label_done, -1)
        binding.doneButton.setClickListener { dismiss() }
    }

    private fun setupTitle() {
        binding.toolbar.setTranslatedText(R.string.label_contact, -1)
    }

    private fun setupRecyclerView() = binding.recyclerView.apply {
        // The cast requires the layout to give the RecyclerView a GridLayoutManager, otherwise it
        // throws. The decoration takes its column count from that manager.
        val spanCount = (layoutManager as GridLayoutManager).spanCount
        val spacing = 16.dpToPx()

        addItemDecoration(GridSpacingItemDecoration(spanCount, spacing, false))
        adapter = communicationAdapter
        // Items are set after the adapter is attached, so the grid fills on first layout.
        communicationAdapter.setItems(communicationMethods)
    }

    private fun observeConversation() {
        // A completed result opens the chat with the conversation id and closes the sheet. An
        // error keeps the sheet open and shows its message, and loading or other states are
        // ignored.
        conversationViewModel.conversationResult.observeEventFragment(this) { result ->
            when (result) {
                is Resource.Completed -> {
                    val intent = Intent(requireContext(), MessagingActivity::class.java).apply {
                        putExtra("intent_extra_conversation_id", result.data.id)
                    }
                    startActivity(intent)
                    dismiss()
                }
                is Resource.Error -> showError(result.message)
                else -> Unit
            }
        }
    }
}
