/*
 * Looks up the PermissionsManager in the component's Koin container each time it is invoked, using
 * the stored qualifier and optional parameters.
 */
package di

import android.content.ComponentCallbacks
import com.evrinex.data.user.manager.PermissionsManager
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PermissionsManagerProvider(private val callbacks: ComponentCallbacks,

private val qualifier: Qualifier?,

private val parameters: (() -> ParametersHolder)?,

) : () -> PermissionsManager {

	override fun invoke(): PermissionsManager = callbacks.getKoin().get(PermissionsManager::class, qualifier, parameters)

}
