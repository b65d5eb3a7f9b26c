/*
 * Shared base for the profile form view holders: each holder gets four managers injected through
 * Koin and a text field that its bind method sets to the bound item's uniqueId.
 */
package app.profile.fields

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.profile.refactor.CurrentProfileManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.data.user.manager.PermissionsManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class BaseProfileHolder(itemView: View) : RecyclerView.ViewHolder(itemView), KoinComponent {
    val permissionsManager: PermissionsManager by inject()
    val translationsManager: TranslationsManager by inject()
    val configurationsManager: ConfigurationsManager by inject()
    val currentProfileManager: CurrentProfileManager by inject()
    /**
     * Empty until a subclass bind runs.
     */
    var text: String = ""
}
