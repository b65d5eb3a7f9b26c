/*
 * Shows a searchable, paged list of users for one dashboard entry, built from the widget, item and
 * attribute passed as Parcelable arguments. onCreateView inflates the binding and wires the
 * toolbar, search field and observers before it hands the arguments to DashboardViewModel. Each
 * user-list state switches between the list, the empty text and the loader. Adapter events go back
 * to the view model, whose replies open a contact dialog or a chat screen. The analytics screen
 * name comes from the attribute when there is one, otherwise from the item's title.
 */
package com.evrinex.evrinex.core.widget.view

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.evrinex.core.chat.model.Conversation
import com.evrinex.core.config.model.Configuration
import com.evrinex.core.dashboard.model.DashboardAttribute
import com.evrinex.core.widget.model.DashboardItem
import com.evrinex.core.widget.model.Widget
import com.evrinex.torvefen.presentation.contacts.model.CommunicationMethodUI
import com.evrinex.evrinex.bundleChat.view.MessagingActivity
import app.resource.Resource
import com.evrinex.evrinex.core.common.view.ui.BaseScreenFragment
import com.evrinex.evrinex.core.common.view.ui.BaseThemedActivity
import com.evrinex.evrinex.core.common.view.ui.setupToolbar
import com.evrinex.evrinex.core.profile.presentation.ProfileScreen
import events.DashboardEvent
import com.yanbal.android.maya.pe.R
import dashboard.UserListAdapter
import app.ui.binding.DownlineUsersBinding
import app.profile.ContactDialog
import app.profile.InfoBottomSheetDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.addDivider
import app.ui.dpToPx
import app.ui.hideKeyboard
import app.ui.observeEventFragment
import app.ui.observeLiveDataFragment
import app.ui.parseColorOrDefault
import app.ui.setOnSafeClickListener
import app.widgets.DashboardViewModel

class FragmentDownlineUsers : BaseScreenFragment(R.layout.fragment_downline_users) {

    private var trackingEnabled = true

    private val viewModel: DashboardViewModel by viewModel()

    /**
     * Read once, on first access; a null configuration makes secondaryColor fall back to
     * R.color.brand_secondary.
     */
    private val configuration: Configuration? by lazy {
        configurationsManager.configuration
    }

    /**
     * Uses requireContext, so it must first be read while the fragment is attached; setupSearch
     * reads it from onCreateView.
     */
    private val secondaryColor: Int by lazy {
        configuration?.config?.parameters?.colorSecondary.parseColorOrDefault(requireContext(), R.color.brand_secondary)
    }

    // The typed getParcelable overload only exists from API 33 on
    private val dashboardWidget: Widget.DashboardWidget? by lazy {
        // No arguments, a missing key or a value of another type all give null; on older APIs the
        // safe cast as? handles the wrong-type case.
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("widget_extra", Widget.DashboardWidget::class.java)
            } else {
                it.getParcelable<Parcelable>("widget_extra") as? Widget.DashboardWidget
            }
        }
    }

    /**
     * Uses the same version-dependent lookup as dashboardWidget, under its own key.
     */
    private val dashboardItem: DashboardItem? by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("dashboard_item_extra", DashboardItem::class.java)
            } else {
                it.getParcelable<Parcelable>("dashboard_item_extra") as? DashboardItem
            }
        }
    }

    private val dashboardAttribute: DashboardAttribute? by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("attribute_extra", DashboardAttribute::class.java)
            } else {
                it.getParcelable<Parcelable>("attribute_extra") as? DashboardAttribute
            }
        }
    }

    private val searchLabel: String by lazy {
        translationsManager.getTranslationValueByKey(R.string.label_search)
    }

    private lateinit var binding: DownlineUsersBinding

    /**
     * Built once, so every adapter event reaches handleEvent through the same instance.
     */
    private val adapter : UserListAdapter by lazy {  UserListAdapter(::handleEvent) }

    /**
     * The passed screenName is ignored; an attribute titled "Active" with id 5 gives "Active (5)",
     * and without an attribute the item's title (possibly null) is used.
     */
    override fun createScreenBundle(screenName: String?): Bundle {
        dashboardAttribute?.let {
            return super.createScreenBundle("${it.title} (${it.id})")
        }

        return super.createScreenBundle(dashboardItem?.title)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DownlineUsersBinding.inflate(inflater, container, false)

        setupToolbar()
        setupSearch()
        observeViewModel()

        // Runs after the observers are registered, so the states it produces have views ready to
        // update.
        viewModel.loadArguments(arguments)

        return binding.root
    }

    /**
     * trackingEnabled starts true and is not changed in this class, so this returns true.
     */
    override fun shouldRefreshOnResume(): Boolean = trackingEnabled

    private fun observeViewModel() {
        observeLiveDataFragment(viewModel.usersLiveData, this) {
            when (it) {
                is Resource.Completed -> {
                    // An empty result hides the list and shows the no-results text in its place.
                    binding.usersList.isVisible = it.data.isNotEmpty()
                    binding.noResultText.isVisible = it.data.isEmpty()

                    requireView().findViewById<RelativeLayout>(R.id.loaderContainer).isVisible = false
                    adapter.submitList(it.data)
                }

                is Resource.Error -> {
                    // On error both the list and the empty text are hidden, so the toast is the
                    // only feedback.
                    requireView().findViewById<RelativeLayout>(R.id.loaderContainer).isVisible = false
                    binding.usersList.isVisible = false
                    binding.noResultText.isVisible = false

                    showToast(it.message)
                }

                is Resource.Loading -> {
                    requireView().findViewById<RelativeLayout>(R.id.loaderContainer).isVisible = true
                    binding.usersList.isVisible = false
                    binding.noResultText.isVisible = false
                }
            }
        }

        // These two streams carry the results of contact clicks: communication methods open
        // ContactDialog, and a conversation opens MessagingActivity.
        observeEventFragment(viewModel.communicationMethodsLiveData, this, ::openContactDialog)
        observeEventFragment(viewModel.conversationLiveData, this, ::onConversationReceived)

    }

    private fun handleEvent(event: DashboardEvent) {
        when (event) {
            is DashboardEvent.OnProfileClick -> {
                val intent = Intent(requireContext(), ProfileScreen::class.java)
                // Starts ProfileScreen in a new task rather than on top of the current one.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("user_id_extra", event.userId)
                startActivity(intent)
            }
            is DashboardEvent.OnContactUserClick -> viewModel.onUserClicked(event.dashboardUser)
            is DashboardEvent.Empty -> {
                // The adapter's Empty event is treated as a request for the next page of users.
                viewModel.loadNextPage()
            }
        }
    }

    private fun onConversationReceived(conversation: Resource<Conversation>) {
        when (conversation) {
            is Resource.Completed -> {
                val intent = Intent(requireContext(), MessagingActivity::class.java)
                // Only the conversation id is passed; MessagingActivity receives nothing else from
                // this screen.
                intent.putExtra("intent_extra_conversation_id", conversation.data.id)
                startActivity(intent)
            }

            is Resource.Error -> {
                showToast(conversation.message)
            }

            else -> Unit
        }
    }

    private fun openContactDialog(communicationMethods: List<CommunicationMethodUI>) {
        val dialog = ContactDialog()
        dialog.arguments = bundleOf("communication_methods_extra" to communicationMethods)
        // The picked method is sent together with dashboardAttribute, which may be null when the
        // screen was opened for an item only.
        dialog.setCallback { communicationMethod ->
            viewModel.onCommunicationMethodPicked(communicationMethod, dashboardAttribute)
        }.show(childFragmentManager, ContactDialog::class.java.simpleName)
    }

    private fun showDescriptionDialog() {
        val dialog = InfoBottomSheetDialog()
        // With no widget argument, the dialog receives a null description.
        dialog.arguments = bundleOf("description_html_extra" to dashboardWidget?.descriptionHtml)
        dialog.show(childFragmentManager, InfoBottomSheetDialog::class.java.simpleName)
    }

    private fun setupToolbar() {
        val baseThemedActivity = requireActivity() as? BaseThemedActivity
        baseThemedActivity?.let {
            binding.toolbar.setupToolbar(it, false, -16777216, -1)
        }

        // An attribute titled "Active" with count 12 gives "Active: 12"; without an attribute, the
        // item's title and count fill the title instead.
        var toolbarTitle = dashboardAttribute?.let {
            "${it.title}: ${it.count}"
        }

        dashboardItem?.let {
            toolbarTitle = toolbarTitle ?: "${it.title}: ${it.count}"
            binding.subtitle.text = it.title
        }

        binding.title.text = toolbarTitle
        binding.subtitle.isVisible = dashboardAttribute != null

        binding.infoIcon.apply {
            // The info icon stays hidden when there is no widget or its description is blank.
            isVisible = !dashboardWidget?.descriptionHtml.isNullOrBlank()
            setOnSafeClickListener { showDescriptionDialog() }
        }
    }

    private fun setupSearch() {
        binding.usersList.adapter = adapter
        binding.usersList.addDivider(dpToPx(72))

        binding.searchView.apply {
            setHint(searchLabel)
            setOnClearClickListener {
                hideKeyboard(requireActivity())
                // Clearing the field runs a search with an empty query.
                viewModel.search("")
            }
            setOnTextChanged {}
            setOnEditorActionListener {
                // Whatever search returns becomes the listener's result.
                return@setOnEditorActionListener viewModel.search(it)
            }
        }

        // Reading secondaryColor here triggers the configuration lookup for the first time.
        binding.loader.indeterminateTintList = ColorStateList.valueOf(secondaryColor)

        binding.noResultText.setTranslatedText(R.string.label_no_results, -1)
    }
}
