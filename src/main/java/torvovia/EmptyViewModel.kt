/*
 * Exposes the picked item as read-only LiveData, while setItem posts new values into the private
 * mutable SingleEventLiveData behind it.
 */
package torvovia

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.evrinex.core.torvovia.model.TorvoViaItem
import app.toolbar.SingleEventLiveData

class EmptyViewModel : ViewModel() {
    private val mutableItem = SingleEventLiveData<TorvoViaItem>()
    val item: LiveData<TorvoViaItem> = mutableItem

    /**
     * postValue can be called from any thread, and observers receive the value later on the main
     * thread.
     */
    fun setItem(dlTorvoViaItem: TorvoViaItem) {
        mutableItem.postValue(dlTorvoViaItem)
    }
}
