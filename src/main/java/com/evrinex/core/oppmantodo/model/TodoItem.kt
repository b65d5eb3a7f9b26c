/*
 * Defines a sealed family of to-do records that can be passed between Android components as
 * Parcelables. All three variants share nine nullable common fields. Two of them also carry a
 * linked payload, a contact and a target user id. Parcelize generates each variant's Parcel
 * writing and reading.
 */
package com.evrinex.core.oppmantodo.model

import android.os.Parcelable
import com.evrinex.core.torvovia.model.TorvoViaItem
import com.evrinex.core.torvefen.model.Contact
import com.evrinex.core.oppmansalesscript.model.SalesScript
import kotlinx.parcelize.Parcelize

sealed class TodoItem : Parcelable {
    /**
     * Every shared field is nullable and defaults to null, so callers must handle absence. For
     * isExpired, null is distinct from false.
     */
    abstract val id: String?
    abstract val title: String?
    abstract val message: String?
    abstract val reason: String?
    abstract val status: String?
    abstract val actionTheme: ActionTheme?
    abstract val createdAt: String?
    abstract val updatedAt: String?
    abstract val isExpired: Boolean?

    @Parcelize
    data class BasicTodoItem(
            override val id: String? = null,
            override val title: String? = null,
            override val message: String? = null,
            override val reason: String? = null,
            override val status: String? = null,
            override val actionTheme: ActionTheme? = null,
            override val createdAt: String? = null,
            override val updatedAt: String? = null,
            override val isExpired: Boolean? = null
    ) : TodoItem()

    /**
     * The last three properties have no defaults, so construction must pass them explicitly, even
     * as null, usually by name.
     */
    @Parcelize
    data class SalesScriptTodoItem(
            override val id: String? = null,
            override val title: String? = null,
            override val message: String? = null,
            override val reason: String? = null,
            override val status: String? = null,
            override val actionTheme: ActionTheme? = null,
            override val createdAt: String? = null,
            override val updatedAt: String? = null,
            override val isExpired: Boolean? = null,
            val salesScript: SalesScript?,
            val contact: Contact?,
            val targetUserId: Long?
    ) : TodoItem()

    /**
     * This has the same shape as SalesScriptTodoItem but holds dlItem. Data-class equality
     * compares all twelve properties.
     */
    @Parcelize
    data class DLTodoItem(
            override val id: String? = null,
            override val title: String? = null,
            override val message: String? = null,
            override val reason: String? = null,
            override val status: String? = null,
            override val actionTheme: ActionTheme? = null,
            override val createdAt: String? = null,
            override val updatedAt: String? = null,
            override val isExpired: Boolean? = null,
            val dlItem: TorvoViaItem?,
            val contact: Contact?,
            val targetUserId: Long?
    ) : TodoItem()
}
