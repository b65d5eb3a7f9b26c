/*
 * Shows one badge in a translucent dialog. onViewCreated reads a BadgeItem from the arguments,
 * wraps it as a BadgeDetailsItem and submits it as the only card of a pager backed by
 * BadgeCardAdapter. Taps on the card come back through onBadgeAction, which dismisses the dialog,
 * opens other screens or the PDF link, or asks ParticipantsPreviewViewModel for the badge's
 * participants. Each participants state is merged into a copy of the held item, and the copy is
 * submitted again, so badgeItem is the one state the card is drawn from. The nested classes wrap
 * Koin lookups, view model resolution or calls to the fragment's private methods as Kotlin
 * function objects.
 */
package app.badges

import android.content.ActivityNotFoundException
import android.content.ComponentCallbacks
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.badge.viewmodel.BadgeAnalyticsViewState
import app.content2.HtmlFormatter
import app.torvovia.view.CoverImageLoader
import app.participants.ParticipantsPreviewViewModel
import com.evrinex.core.profile.refactor.Profile
import com.evrinex.core.tag.model.Tag
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.profile.refactor.CurrentProfileManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.data.user.manager.PermissionsManager
import app.participants.ParticipantsState
import app.participants.ParticipantSource
import app.resource.Resource
import app.ui.binding.BadgeDetailsBinding
import badge.BadgeDetailsAction
import badge.ui2.BadgeCardAdapter
import badge.ui.BadgeDetailsItem
import com.evrinex.core.badge.model.BadgeItem
import com.evrinex.evrinex.bundleBadge.view.ui.BadgeListScreen
import com.evrinex.evrinex.bundleBadge.view.ui.BadgeParticipantsScreen
import com.evrinex.evrinex.core.profile.presentation.ProfileScreen
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import permission.PermissionRequester
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Shows the badge passed under "selected_badge_extra", as a single card with the people who
 * unlocked it.
 */
class ProfileFragment : DialogFragment() {
  /**
   * Resolved from Koin on first access, not when the fragment is constructed.
   */
  private val currentProfileManager: CurrentProfileManager by inject()
  private val permissionsManager: PermissionsManager by inject()
  /**
   * Both view models are resolved through Koin on first access and kept in this fragment's
   * ViewModelStore, so they outlive a configuration change while the dialog stays open.
   */
  private val analyticsViewModel: BadgeAnalyticsViewState by viewModel()
  private val participantsViewModel: ParticipantsPreviewViewModel by viewModel()

  /**
   * Registered at construction, as the result API requires.
   */
  private val permissionRequester = PermissionRequester(this)

  /**
   * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
   */
  private lateinit var binding: BadgeDetailsBinding

  /**
   * The shown card; participants replace it once they arrive.
   */
  private var badgeItem: BadgeDetailsItem? = null

  /**
   * Lazy because childFragmentManager can only be read once the fragment is attached; the first
   * read happens in onCreateView.
   */
  private val badgeAdapter by lazy {
    BadgeCardAdapter(permissionRequester, childFragmentManager, ::onBadgeAction)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Gives the dialog window a translucent theme with no title bar.
    setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // attachToRoot is false because the fragment machinery adds the returned view itself.
    binding = BadgeDetailsBinding.inflate(inflater, container, false)
    binding.badgeCardsPager.adapter = badgeAdapter
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val badge = arguments?.let {
      // On API 33 and up the typed getParcelable checks the class. Older versions use the untyped
      // call and a safe cast, so a value of another type also yields null.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        it.getParcelable("selected_badge_extra", BadgeItem::class.java)
      } else {
        @Suppress("DEPRECATION")
        it.getParcelable("selected_badge_extra") as? BadgeItem
      }
    }
    // Without a badge there is nothing to show.
    if (badge == null) {
      dismiss()
      return
    }
    // The held card starts from the argument badge; later participants states only copy it.
    badgeItem = BadgeDetailsItem(badge)
    // The observer is bound to the view's lifecycle, so it is dropped when the view is destroyed.
    participantsViewModel.getState().observe(viewLifecycleOwner, ::handleParticipantsState)
    // Draws the card right away, before any participants state has arrived.
    showBadge()
  }

  private fun showBadge() {
    // A null item submits an empty list, otherwise a one-element list, so the pager never holds
    // more than one card.
    badgeAdapter.submitList(listOfNotNull(badgeItem))
  }

  private fun onBadgeAction(action: BadgeDetailsAction) {
    when (action) {
      BadgeDetailsAction.Close -> dismiss()
      is BadgeDetailsAction.LoadParticipants -> action.badge.id?.let {
        participantsViewModel.fetchParticipants(ParticipantSource.BADGE, it)
      }
      is BadgeDetailsAction.TagClicked -> openBadgeList(action.tag)
      is BadgeDetailsAction.ParticipantClicked -> openProfile(action.profile)
      is BadgeDetailsAction.ParticipantsClicked -> startActivity(
        Intent(requireContext(), BadgeParticipantsScreen::class.java)
          .putExtra("selected_badge_extra", action.badge)
      )
      is BadgeDetailsAction.AdditionalContentClicked -> {
        // A badge without pdfLink is neither tracked nor opened.
        val link = action.badge.pdfLink ?: return
        // Tracked before the viewer starts, so the download is counted even when no app can open
        // the link.
        analyticsViewModel.trackBadgeDownload(action.badge)
        try {
          startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        } catch (e: ActivityNotFoundException) {
          // Nothing on the device opens the link; the tap is only tracked.
        }
      }
    }
  }

  private fun handleParticipantsState(state: ParticipantsState) {
    // States that arrive while no badge is held are dropped.
    val item = badgeItem ?: return
    // copy keeps every other field, so each state replaces only the participants. For example, an
    // Error after a Success swaps the completed list for the error message.
    badgeItem = item.copy(
      participants = when (state) {
        is ParticipantsState.Success -> Resource.Completed(state.data)
        is ParticipantsState.Error -> Resource.Error(state.message)
      }
    )
    showBadge()
  }

  /**
   * Lists the current user's badges that carry the tag.
   */
  private fun openBadgeList(tag: Tag) {
    startActivity(Intent(requireContext(), BadgeListScreen::class.java).apply {
      // With no current user, -1L is sent as the user id.
      putExtra("user_id_extra", currentProfileManager.currentUser?.id ?: -1L)
      putParcelableArrayListExtra("selected_tags_extra", arrayListOf(tag))
    })
    // The dialog closes after handing off to the list screen, while participant and profile taps
    // leave it open.
    dismiss()
  }

  private fun openProfile(profile: Profile) {
    // Without the permission to read other profiles the tap does nothing.
    if (permissionsManager.canReadOtherProfile()) {
      // Passes the tapped participant's id under the same user_id_extra key that the badge list
      // uses.
      startActivity(Intent(requireContext(), ProfileScreen::class.java).putExtra("user_id_extra", profile.id))
    }
  }

  class BadgeListActionHandler {
    /**
     * Forwards a Tag to openBadgeList. As a nested class it can call its receiver's private
     * method.
     */
    private class OpenBadgeListReference(private val receiver: ProfileFragment) : Function1<Tag, Unit> {
      override fun invoke(tag: Tag) {
        receiver.openBadgeList(tag)
      }
    }
  }

  private class OpenProfileReference(private val receiver: ProfileFragment) : Function1<Profile, Unit> {
    /**
     * Forwards a Profile to openProfile on the receiver.
     */
    override fun invoke(profile: Profile) {
      receiver.openProfile(profile)
    }
  }

  /**
   * Returns the fragment it was built with, as a Function0 supplier.
   */
  class ParentFragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
  }

  class InjectedServiceProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
  ) : Function0<HtmlFormatter> {
    override fun invoke(): HtmlFormatter {
      // Each invoke asks the Koin scope of componentCallbacks again, passing the qualifier and
      // parameters through unchanged. Whether that yields a shared instance depends on how the
      // type is declared in Koin.
      return componentCallbacks.getKoinScope().get<HtmlFormatter>(qualifier =
              qualifier, parameters = parameters)
    }
  }

  class ConfigurationsManagerProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
  ) : Function0<ConfigurationsManager> {
    override fun invoke(): ConfigurationsManager {
      // Same scope lookup as InjectedServiceProvider, for ConfigurationsManager.
      return componentCallbacks.getKoinScope().get<ConfigurationsManager>(qualifier =
              qualifier, parameters = parameters)
    }
  }

  class CurrentProfileManagerProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
  ) : Function0<CurrentProfileManager> {
    override fun invoke(): CurrentProfileManager {
      // Same scope lookup, for CurrentProfileManager.
      return componentCallbacks.getKoinScope().get<CurrentProfileManager>(qualifier =
              qualifier, parameters = parameters)
    }
  }

  private class HandleParticipantsStateReference(private val receiver: ProfileFragment) : Function1<ParticipantsState,
          Unit> {
    /**
     * Forwards each state to handleParticipantsState on the receiver.
     */
    override fun invoke(state: ParticipantsState) {
      receiver.handleParticipantsState(state)
    }
  }

  /**
   * Returns the fragment it was built with, as a Function0 supplier.
   */
  class HostFragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
  }

  class ProfileViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: Function0<ViewModelStoreOwner>,
    private val extrasProducer: Function0<CreationExtras>?,
    private val parameters: ParametersDefinition?,
  ) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
      // The store comes from ownerProducer, so the view model belongs to whatever owner that
      // returns, not necessarily this fragment.
      val store = ownerProducer().viewModelStore
      // Explicit extras win; without extrasProducer the fragment's default creation extras are
      // used.
      val defaultArgs = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
      // Resolves BadgeAnalyticsViewState with no key, the given qualifier and the fragment's Koin
      // scope.
      return resolveViewModel(BadgeAnalyticsViewState::class,
          store, null, defaultArgs, qualifier, fragment.getKoinScope(),
              parameters)
    }
  }

  class ParticipantsViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: Function0<ViewModelStoreOwner>,
    private val extrasProducer: Function0<CreationExtras>?,
    private val parameters: ParametersDefinition?,
  ) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
      val store = ownerProducer().viewModelStore
      val defaultArgs = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
      // Same steps as ProfileViewModelProvider, but resolving ParticipantsPreviewViewModel.
      return resolveViewModel(ParticipantsPreviewViewModel::class, store, null, defaultArgs,
              qualifier, fragment.getKoinScope(), parameters)
    }
  }

  class TranslationsManagerProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
  ) : Function0<TranslationsManager> {
    override fun invoke(): TranslationsManager {
      // Same scope lookup, for TranslationsManager.
      return componentCallbacks.getKoinScope().get<TranslationsManager>(qualifier =
              qualifier, parameters = parameters)
    }
  }

  class PermissionsManagerProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
  ) : Function0<PermissionsManager> {
    override fun invoke(): PermissionsManager {
      // Same scope lookup, for PermissionsManager.
      return componentCallbacks.getKoinScope().get<PermissionsManager>(qualifier =
              qualifier, parameters = parameters)
    }
  }

  class InjectedRepositoryProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
  ) : Function0<CoverImageLoader> {
    override fun invoke(): CoverImageLoader {
      // Same scope lookup, for CoverImageLoader.
      return componentCallbacks.getKoinScope().get<CoverImageLoader>(qualifier =
              qualifier, parameters = parameters)
    }
  }
}
