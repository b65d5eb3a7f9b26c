/*
 * A ViewModel built with a ConfigurationsManager that keeps a private integer SingleLiveEvent.
 */
package app.talrolia

import androidx.lifecycle.ViewModel
import app.ui.SingleLiveEvent
import com.evrinex.data.config.manager.ConfigurationsManager

class ConfigurationViewModel(
    private val configurationManager: ConfigurationsManager
) : ViewModel() {

    private val count = SingleLiveEvent<Int>()
}
