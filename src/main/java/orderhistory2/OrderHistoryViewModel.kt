/*
 * Holds the profile whose orders are shown and builds a paged order list, publishing it through
 * orderPages as Loading, Completed or Error resources. restoreProfile must run first: it picks the
 * profile from saved state or the current user, then requests the current page with a loading
 * state. loadNextPage then advances page and fetches without a loading state. Each success
 * rewrites the shared orders list, keeping at most one loader entry at its end while more pages
 * may exist.
 */
package orderhistory2

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.orders.interactor.GetOrderHistory
import com.evrinex.core.profile.refactor.Profile
import com.evrinex.data.profile.refactor.CurrentProfileManager
import com.evrinex.evrinex.core.common.view.ui.ScopedViewModel
import app.resource.Resource
import orderhistory.OrderHistoryItem
import orderhistory.toOrderHistoryItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class OrderHistoryViewModel(
    private val orderHistory: GetOrderHistory,
    private val currentProfileManager: CurrentProfileManager
) : ScopedViewModel() {

    private val _profile = MutableLiveData<Profile>()

    val profile: LiveData<Profile>
        get() = _profile

    private val _orderPages = MutableLiveData<Resource<List<OrderHistoryItem>>>()

    val orderPages: LiveData<Resource<List<OrderHistoryItem>>>
        get() = _orderPages

    private var page = 1
    private var endReached = false
    private var pageJob: Job? = null

    private val orders: MutableList<OrderHistoryItem> = mutableListOf()

    private val profileId: Long
        get() = _profile.value?.id ?: -1

    fun loadNextPage() {
        // The active-job check ignores calls while a request runs, so page is never advanced twice
        // for one response.
        if (!endReached && pageJob?.isActive != true) {
            page++
            fetchOrderHistory(false)
        }
    }

    fun restoreProfile(state: Bundle?) {
        if (state != null) {
            val selectedProfile = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                state.getParcelable("profile_extra", Profile::class.java)
            } else {
                @Suppress("DEPRECATION")
                state.getParcelable<Parcelable>("profile_extra") as? Profile
            }
            _profile.value = selectedProfile ?: currentProfileManager.getCurrentUser()
        } else {
            _profile.value = currentProfileManager.getCurrentUser()
        }
        fetchOrderHistory()
    }

    private fun fetchOrderHistory(loading: Boolean = true) {
        pageJob = viewModelScope.launch {
            if (loading) _orderPages.value = Resource.Loading
            _orderPages.value = when (val result = orderHistory(profileId, page)) {
                is ExecutionResult.Success -> {
                    // Example: page 1 returns 10 orders, giving 10 items plus a loader; if page 2
                    // then returns none, that loader is removed, endReached is set, and the 10
                    // items remain with no loader.
                    if (page == 1) {
                        orders.clear()
                    } else
                        orders.removeAll { it.isLoader }
                    orders.addAll(result.data.map { it.toOrderHistoryItem() })
                    endReached = result.data.isEmpty()
                    if (!endReached)
                        orders.add(OrderHistoryItem(isLoader = endReached.not()))
                    Resource.Completed(orders)
                }
               is ExecutionResult.ApiError -> {
                    // A failed next-page request rolls page back so the next loadNextPage asks for
                    // the same page again; the initial load never incremented page, so it is left
                    // alone.
                    if (!loading) page--
                    Resource.Error(result.modifiedResponse)
                }
                is ExecutionResult.NetworkError -> {
                    if (!loading) page--
                    Resource.Error(result.errorMessage)
                }
            }
        }
    }

}
