package com.evrinex.evrinex.bundleAppAccess.adapter

import androidx.recyclerview.widget.DiffUtil
import com.evrinex.core.signup.model.SignUpItem

/**
 * Row identity is the uuid alone, while contents compare by instance: the rows edit their items in
 * place, so a replicated item can equal its edited original and must still be bound again.
 */
internal class SignUpItemDiffCallback : DiffUtil.ItemCallback<SignUpItem>() {
    override fun areContentsTheSame(oldItem: SignUpItem, newItem: SignUpItem): Boolean =
        oldItem === newItem

    /**
     * Same uuid but other fields changed means the row is rebound, not replaced.
     */
    override fun areItemsTheSame(oldItem: SignUpItem, newItem: SignUpItem): Boolean =
        oldItem.uuid == newItem.uuid
}
