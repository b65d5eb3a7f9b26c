/*
 * Shows a list of widgets through WidgetAdapter and turns the adapter's user events into
 * view-model calls, activity launches, dialogs and media picking. On every resume the fragment
 * calls WidgetsViewModel.start with its arguments. The view model's state and events LiveData then
 * drive handleWidgetState, which sets list, shimmer and empty-state visibility, and
 * handleNavigationState. Adapter callbacks go through onWidgetEvent. The fragment itself is the
 * MediaPickerCallback and hands picker results on to the callback stored by the latest media
 * option click.
 */
package com.evrinex.evrinex.core.widget.view

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleObserver
import app.community.CommunityAction
import app.email.AttachmentData
import app.media.callback.MediaPickerCallback
import app.profile.InfoBottomSheetDialog
import app.ui.DeepLinkHandler
import app.ui.formatAttributeValue
import app.ui.hideKeyboard
import app.ui.observeLiveDataFragment
import app.ui.setShimmerVisible
import app.widgets.WidgetsViewModel
import com.evrinex.core.contact.EmailBody
import com.evrinex.core.profile.refactor.Profile
import com.evrinex.core.user.model.CustomAttribute
import com.evrinex.core.widget.model.Widget
import com.evrinex.data.profile.refactor.CurrentProfileManager
import com.evrinex.evrinex.core.common.view.ui.ActionDialog
import com.evrinex.evrinex.core.common.view.ui.BaseScreenFragment
import com.evrinex.evrinex.core.community.view.CommunityDetailsActivity
import events.NavigationState
import events.ViewEvent
import events.WidgetState
import com.yanbal.android.maya.pe.R
import app.ui.binding.WidgetsBinding
import dashboard.WidgetAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.math.roundToInt

internal class WidgetsFragment :
    BaseScreenFragment(R.layout.fragment_widgets),
    MediaPickerCallback {

    private val deepLinkHandler by inject<DeepLinkHandler>()
    private val currentProfileManager by inject<CurrentProfileManager>()
    private val widgetsViewModel: WidgetsViewModel by viewModel()

    private lateinit var binding: WidgetsBinding

    /**
     * Reads "profile_extra" with the typed getParcelable on API 33 and above, and with the untyped
     * call plus a safe cast below that, so a parcelable of another type gives null. When arguments
     * are missing or the result is null, the current user from CurrentProfileManager is used
     * instead.
     */
    private val profile: Profile? by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(
                    "profile_extra",
                    Profile::class.java
                )
            } else {
                it.getParcelable<Parcelable>("profile_extra") as? Profile
            }
        } ?: currentProfileManager.getCurrentUser()
    }

    /**
     * Defaults to false when there are no arguments or the key is absent. Fullscreen mode decides
     * whether the empty state can appear and whether the list gets bottom padding.
     */
    private val isFullscreen: Boolean by lazy {
        arguments?.getBoolean("fullscreen_widget_extra", false) ?: false
    }

    /**
     * Lazy, so requireActivity only runs on first use in onCreateView, once the fragment is
     * attached. The full-screen web view is looked up in the host activity's layout, not in this
     * fragment's binding.
     */
    private val widgetAdapter: WidgetAdapter by lazy {
        WidgetAdapter(
            requireActivity(),
            requireActivity().findViewById(R.id.web_view_full_screen),
            navigationDelegate,
            profile
        ) { onWidgetEvent(it) }
    }
    /**
     * Kept so onDestroy can detach the observer that an adapter item registered through
     * OnLifecycleReady.
     */
    private var lifecycleObserver: LifecycleObserver? = null

    private fun handleNavigationState(state: NavigationState) {
        when (state) {
            is NavigationState.DialPhone -> {
                startActivity(Intent(Intent.ACTION_DIAL, state.uri))
            }
            is NavigationState.OpenLink -> {
                startActivity(Intent(Intent.ACTION_VIEW, state.uri))
            }
            is NavigationState.ShowAttribute -> {
                showAttributeDetails(state.attribute)
            }
        }
    }

    private fun handleWidgetState(state: WidgetState) {
        when (state) {
            is WidgetState.Error -> {
                binding.rvWidgets.isVisible = false
                binding.shimmerViewContainer.setShimmerVisible(false)
                // On error the list is hidden, and the empty-state container replaces it only in
                // fullscreen mode.
                binding.emptyStateContainer.isVisible = isFullscreen
                showToast(state.message)
            }
            is WidgetState.ErrorContactUs -> {
                // Both ErrorContactUs and EmailSent resubmit the list carried by the state and
                // leave list visibility as it was.
                binding.shimmerViewContainer.setShimmerVisible(false)
                widgetAdapter.submitList(state.list)
            }
            is WidgetState.EmailSent -> {
                binding.shimmerViewContainer.setShimmerVisible(false)
                widgetAdapter.submitList(state.list)
            }
            is WidgetState.WidgetsReceived -> {
                binding.shimmerViewContainer.setShimmerVisible(false)
                binding.rvWidgets.isVisible = state.items.isNotEmpty()
                widgetAdapter.submitList(state.items)
                // Example: zero items in fullscreen mode hides the list and shows the empty state.
                // Outside fullscreen mode, nothing is shown in place of the list.
                binding.emptyStateContainer.isVisible = isFullscreen && state.items.isEmpty()
                // Tells the parent through the fragment result API whether the received list was
                // empty. Every WidgetsReceived state sends this result again.
                setFragmentResult(
                    "widgets_fragment_result_key",
                    bundleOf(
                        "widgets_is_empty_extra" to state.items.isEmpty()
                    )
                )
            }
        }
    }

    private fun sendEmail(
        body: EmailBody,
        attachments: List<AttachmentData>,
        widget: Widget.CUEmailWidget
    ) {
        // The keyboard is hidden before the view model submits the email with its attachments.
        requireActivity().hideKeyboard()
        widgetsViewModel.submitEmail(body, attachments, widget)
    }

    @Suppress("CyclomaticComplexMethod")
    private fun onWidgetEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.OnLifecycleReady -> {
                // The observer joins this fragment's lifecycle and is also stored, so onDestroy
                // can remove it.
                lifecycle.addObserver(event.lifecycleObserver)
                lifecycleObserver = event.lifecycleObserver
            }
            is ViewEvent.WidgetDetailsClick -> {
                openWidgetDetails(event.actionId, event.widget, event.extras ?: bundleOf())
            }
            is ViewEvent.SendEmailButtonClick -> {
                sendEmail(event.emailData, event.attachments, event.widget)
            }
            is ViewEvent.CommunityEvent -> {
                when (event.event) {
                    is CommunityAction.ItemClick -> {
                        openCommunity(event.event.community.id)
                    }
                    // Joining and leaving are not offered from the widgets list.
                    else -> Unit
                }
            }
            is ViewEvent.ResetEmailSent -> {
                updateEmailSent(event.widget)
            }
            is ViewEvent.MediaOptionClick -> {
                // The item's callback is stored first, so the onDone and onMediaPicked overrides
                // below can hand the picker's results to it.
                mediaPickerCallback = event.onMediaFileSelected
                openMediaSelector()
            }
            is ViewEvent.AttributeClick -> {
                widgetsViewModel.onAttributeClick(event.attribute)
            }
            is ViewEvent.BannerClick -> {
                // Both the view model and the deep-link handler are told about the banner URL. The
                // fragment itself starts no activity for the URL here.
                widgetsViewModel.onBannerClick(event.url, event.widgetTitle)
                deepLinkHandler.onBannerUrlOpened(event.url)
            }
        }
    }

    private fun showAttributeDetails(attribute: CustomAttribute) {
        val bottomSheetDialog = InfoBottomSheetDialog().apply {
            arguments = bundleOf(
                "widget_extra" to attribute.title,
                "description_extra" to attribute.formatAttributeValue(
                    translationsManager,
                    configurationsManager
                )
            )
        }
        bottomSheetDialog.show(childFragmentManager, InfoBottomSheetDialog::class.java.simpleName)
    }

    private fun openCommunity(communityId: Long) {
        val intent = Intent(requireContext(), CommunityDetailsActivity::class.java).apply {
            putExtra(
                "selected_community_extra_id",
                communityId
            )
        }
        startActivity(intent)
    }

    private var mediaPickerCallback: MediaPickerCallback? = null

    /**
     * The dialog is shown on the child fragment manager with cropping turned off and
     * CUSTOM_EVENT_ID as its event type.
     */
    private fun openMediaSelector() {
        val dialog = ActionDialog()
        val args = Bundle().apply {
            putInt("media_selector_event_type", CUSTOM_EVENT_ID)
            putBoolean("media_selector_need_to_crop", false)
        }
        dialog.arguments = args
        dialog.show(childFragmentManager, MEDIA_SELECTOR_FRAGMENT)
    }

    /**
     * The caller's extras bundle is changed in place by adding the action id, and it is then
     * copied into the intent. Widget id and title are added only when the action is not the
     * dashboard action.
     */
    private fun openWidgetDetails(actionId: Int, widget: Widget?, extras: Bundle) {
        widgetsViewModel.onWidgetDetailsClick(widget, extras)
        val intent = Intent(requireContext(), WidgetDetailsActivity::class.java)
        extras.putInt("action_id_extra", actionId)
        intent.putExtras(extras)

        if (actionId != R.id.action_open_fragmentDashboard) {
            intent.putExtra("widget_id_extra", widget?.id)
            intent.putExtra("widget_title_extra", widget?.title)
        }

        startActivity(intent)
    }

    /**
     * Finds the widget by equality in the adapter's current list. It submits a new list copy whose
     * matching entry is replaced by a copy with isSent set to false. Example: a match at index 2
     * gives a list where only element 2 is replaced. When there is no match, index is -1 and
     * nothing is submitted.
     */
    private fun updateEmailSent(widget: Widget.CUEmailWidget) {
        val index = widgetAdapter.currentList.indexOf(widget)
        if (index != -1) {
            val items = widgetAdapter.currentList.toMutableList().apply {
                set(index, widget.copy(isSent = false))
            }
            widgetAdapter.submitList(items)
        }
    }

    /**
     * Does nothing when no media option has been clicked yet.
     */
    override fun onDone() {
        mediaPickerCallback?.onDone()
    }

    override fun onMediaPicked(eventType: Int, listUri: List<Uri>) {
        mediaPickerCallback?.onMediaPicked(eventType, listUri)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is created only once and reused when the view is recreated, so adapter
        // attachment, the no-results text and padding are set up once. The two LiveData
        // observations below run on every onCreateView.
        if (!this::binding.isInitialized) {
            binding = WidgetsBinding.inflate(inflater, container, false)

            with(binding) {
                rvWidgets.adapter = widgetAdapter
                noResultsText.setTranslatedText(R.string.label_no_results, -1)
                if (isFullscreen) {
                    // Only the bottom padding is set, from a dimension resource rounded to whole
                    // pixels.
                    rvWidgets.setPadding(
                        0,
                        0,
                        0,
                        resources.getDimension(R.dimen.list_bottom_padding_standard).roundToInt()
                    )
                }
            }
        }

        observeLiveDataFragment(widgetsViewModel.state, this) { handleWidgetState(it) }
        observeLiveDataFragment(widgetsViewModel.events, this) { handleNavigationState(it) }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycleObserver?.let { lifecycle.removeObserver(it) }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on first creation, and passes the fragment's arguments,
        // which may be null, to the view model.
        widgetsViewModel.start(arguments)
    }

    private companion object {
        const val MEDIA_SELECTOR_FRAGMENT = "media_selector_fragment"
        const val CUSTOM_EVENT_ID = 888
    }
}
