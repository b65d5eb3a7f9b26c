/*
 * Shows the communities of one profile. onCreate takes a communities widget and a profile from the
 * bundle, keeps the profile's id, and only then runs the parent's onCreate. fetchCommunities asks
 * the interactors for that profile's communities at the parent's current page and passes the
 * result to the parent's handler. isCurrentUserProfile compares the kept id with the signed-in
 * user.
 */
package app.communities

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrinex.core.community.interactor.CommunityInteractors
import com.evrinex.core.profile.refactor.Profile
import com.evrinex.core.widget.model.Widget
import com.evrinex.data.user.manager.UserDataManager
import kotlinx.coroutines.launch

class UserCommunitiesViewModel(
    private val interactors: CommunityInteractors,
    private val userDataManager: UserDataManager
) : CommunitiesViewModel(interactors) {

    /**
     * Stays -1 until onCreate reads a profile from the bundle.
     */
    private var profileId = -1L
    val profile: LiveData<Profile> get() = _profile
    private val _profile = MutableLiveData<Profile>()

    val widget: LiveData<Widget.CommunitiesWidget> get() = _widget
    private val _widget = MutableLiveData<Widget.CommunitiesWidget>()

    fun isCurrentUserProfile(): Boolean {
        // Returns false when no user is signed in.
        return userDataManager.currentUser?.let { it.id == profileId } ?: false
    }

    override fun fetchCommunities(withLoading: Boolean) = viewModelScope.launch {
        // The parent's fetch step runs first, then this profile's page is requested.
        super.fetchCommunities(withLoading)
        handleFetchResult(interactors.getUsersCommunities(profileId, getPage()))
    }

    override fun onCreate(bundle: Bundle?) {
        bundle?.let { bnd ->

            val widgetBundle =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // From API 33 the typed lookup is used; older versions use the deprecated one
                    // with a safe cast, which gives null for a value of another type.
                    bnd.getParcelable("widget_extra", Widget.CommunitiesWidget::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bnd.getParcelable<Parcelable>("widget_extra") as? Widget.CommunitiesWidget
                }
            // A missing widget returns before the profile is read, so the parent's onCreate is
            // skipped.
            widgetBundle?.also { wdg -> _widget.value = wdg }
                ?: return

            val profileBundle =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bnd.getParcelable("profile_extra", Profile::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bnd.getParcelable<Parcelable>("profile_extra") as? Profile
                }
            // A missing profile also returns early and leaves profileId at -1.
            profileBundle?.also { prf ->
                _profile.value = prf
                profileId = prf.id
            }
                ?: return

            // Reached only when both extras are present; a null bundle skips the parent's onCreate
            // entirely.
            super.onCreate(bundle)
        }
    }
}
