/*
 * Resolves the UserDataManager from the Koin container of the given component on every invocation,
 * using the stored qualifier and optional parameters.
 */
package di

import android.content.ComponentCallbacks
import com.evrinex.data.user.manager.UserDataManager
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class UserDataManagerProvider(private val callbacks: ComponentCallbacks,

private val qualifier: Qualifier?,

private val parameters: (() -> ParametersHolder)?,

) : () -> UserDataManager {

	override fun invoke(): UserDataManager = callbacks.getKoin().get(UserDataManager::class, qualifier, parameters)

}
