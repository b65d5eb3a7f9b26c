/*
 * Holds the selected sales script for an activity, exposed read-only as LiveData.
 */
package app.ixtenia.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.toolbar.SingleEventLiveData
import com.evrinex.torvefen.presentation.galvozo.model.SalesScriptUIModel

class SimpleViewModel : ViewModel() {

    private val internalScript = SingleEventLiveData<SalesScriptUIModel>()
    val script: LiveData<SalesScriptUIModel>
        get() = internalScript

    /**
     * Sets the value directly, so it must be called on the main thread.
     */
    fun updateScript(salesScript: SalesScriptUIModel) {
        internalScript.value = salesScript
    }
}
