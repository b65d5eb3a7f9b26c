package app.badges

import android.content.ComponentCallbacks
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
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ProfileFragment {
  class BadgeListActionHandler {
    /**
     * Holds a strong reference to the fragment, so the fragment stays reachable for as long as
     * this callback is held.
     */
    private class OpenBadgeListReference(private val receiver: ProfileFragment) : Function1<Tag, Unit> {
      override fun invoke(p1: Tag) {
        receiver.openBadgeList(p1)
      }
    }
  }

  /**
   * Forwards to openProfile on the captured fragment. The same reachability applies as for the
   * badge list callback.
   */
  private class OpenProfileReference(private val receiver: ProfileFragment) : Function1<Profile, Unit> {
    override fun invoke(p1: Profile) {
      receiver.openProfile(p1)
    }
  }

  /**
   * Returns the fragment captured at construction, not one looked up when invoked.
   */
  class ParentFragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
  }

  class InjectedServiceProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
  ) : Function0<HtmlFormatter> {
    /**
     * Looks the service up again on every call from the callbacks' Koin scope. A missing
     * definition throws here, not at construction.
     */
    override fun invoke(): HtmlFormatter {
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
      return componentCallbacks.getKoinScope().get<CurrentProfileManager>(qualifier =
              qualifier, parameters = parameters)
    }
  }

  private class HandleParticipantsStateReference(private val receiver: ProfileFragment) : Function1<ParticipantsState,
          Unit> {
    override fun invoke(p1: ParticipantsState) {
      receiver.handleParticipantsState(p1)
    }
  }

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
      // The owner is asked on every call, and the ViewModel lives in whichever store it returns.
      // Passing a parent's owner shares one instance among its children.
      val store = ownerProducer().viewModelStore
      // Caller-supplied extras take precedence. A null producer falls back to the fragment's
      // default creation extras.
      val defaultArgs = extrasProducer?.invoke() ?: fragment.getDefaultViewModelCreationExtras()
      // Resolves BadgeAnalyticsViewState with a null key. Definitions come from this fragment's
      // Koin scope even when the store belongs to another owner.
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
      val defaultArgs = extrasProducer?.invoke() ?: fragment.getDefaultViewModelCreationExtras()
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
      return componentCallbacks.getKoinScope().get<CoverImageLoader>(qualifier =
              qualifier, parameters = parameters)
    }
  }
}
