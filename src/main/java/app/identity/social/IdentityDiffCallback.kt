/*
 * DiffUtil treats two Identity entries as the same row when their identityId matches, and redraws
 * the row when any field differs.
 */
package app.identity.social

import androidx.recyclerview.widget.DiffUtil
import com.evrinex.core.identity.refactor.model.Identity

class IdentityDiffCallback : DiffUtil.ItemCallback<Identity>() {

    override fun areContentsTheSame(oldItem: Identity, newItem: Identity): Boolean = oldItem == newItem

    override fun areItemsTheSame(oldItem: Identity, newItem: Identity): Boolean =
        oldItem.identityId == newItem.identityId
}
