package app.content2

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.yanbal.android.maya.pe.R

// Navigates through the given action unless its target is already the current destination.
fun NavController.popUpToDestination(id: Int) {
    // The current destination's own actions come first, then the graph's global actions.
    val action = currentDestination?.getAction(id) ?: graph.getAction(id)
    if (action != null &&
        currentDestination?.id != action.destinationId
    ) {
        navigate(id)
    }
}

@SuppressLint("RestrictedApi")
fun NavController.navigateToDestination(id: Int, args: Bundle? = null, find: Boolean = false) {
    val action = currentDestination?.getAction(id) ?: graph.getAction(id)
    val currentDestinationId = currentDestination?.id
    // currentBackStack is a restricted API, hence the lint suppression. Its last entry is the top of the
    // stack.
    val entry = currentBackStack.value.lastOrNull()
    val isEvrinex = entry?.destination?.id == R.id.evrinexFragment
    // The current destination is popped from the back stack in these cases.
    val inclusive =
        isEvrinex || (currentDestinationId == action?.destinationId && !find) || currentDestinationId == R.id.fragmentMenuMore
    // With find, navigation goes ahead even when the action targets the current destination.
    val isValid: Boolean =
        if (find) action != null else action != null && currentDestination?.id != action.destinationId
    if (isValid) {
        if (currentDestinationId == null) {
            navigate(id, args)
        } else {
            // Popping up to the current destination removes it only when inclusive is true.
            val options = NavOptions.Builder().setPopUpTo(currentDestinationId, inclusive).build()
            navigate(id, args, options)
        }
    }
}
