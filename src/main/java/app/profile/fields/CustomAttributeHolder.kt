/*
 * Adds what custom-attribute holders implement: a stored attribute, the current value, missing and
 * validity checks, and setting or clearing an error.
 */
package app.profile.fields

import android.view.View
import com.evrinex.core.user.model.CustomAttribute

abstract class CustomAttributeHolder(itemView: View) : BaseProfileHolder(itemView) {
    var attribute: CustomAttribute? = null

    abstract fun getValue(): Any?
    abstract fun resolveAttribute(): CustomAttribute?
    abstract fun isValueMissing(): Boolean
    abstract fun isValid(): Boolean
    abstract fun showError(error: String?)
}
