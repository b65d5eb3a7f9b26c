/*
 * Models a to-do for the list and the details screen as a sealed, Parcelable hierarchy: a basic
 * item, a digital library file item and a sales script item. All three share the same common
 * fields, and the last two each add their own payload, a contact and a target user id. Because the
 * hierarchy is sealed, a when over it, like those in the details screen, must handle all three
 * subtypes. Every common field has a default, null except isLoader, so a placeholder can be built
 * from that flag alone.
 */
package com.evrinex.torvefen.presentation.todolist.model

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import com.evrinex.core.analytics.model.InteractionParam
import com.evrinex.core.oppmansalesscript.model.SalesScript
import com.evrinex.core.oppmantodo.model.ActionTheme
import com.evrinex.core.torvefen.model.Contact
import com.evrinex.core.torvovia.model.TorvoViaItem
import com.evrinex.data.analytics.model.toAnalyticsParam
import kotlinx.parcelize.Parcelize

/**
 * A to-do row or details model. isLoader marks the trailing placeholder of a paged list.
 */
sealed class TodoUIModel : Parcelable {
    /**
     * Every common field except isLoader is nullable, so callers must handle absence. status is
     * plain text, compared for example against "new".
     */
    abstract val id: String?
    abstract val title: String?
    abstract val message: String?
    abstract val reason: String?
    abstract val status: String?
    abstract val actionTheme: ActionTheme?
    abstract val isExpired: Boolean?
    abstract val isLoader: Boolean

    @Parcelize
    data class BasicTodoItemUIModel(
        override val id: String? = null,
        override val title: String? = null,
        override val message: String? = null,
        override val reason: String? = null,
        override val status: String? = null,
        override val actionTheme: ActionTheme? = null,
        override val isExpired: Boolean? = null,
        override val isLoader: Boolean = false
    ) : TodoUIModel()

    /**
     * The file to-do carries the library item and the contact it is meant to be sent to. These
     * three properties have no defaults and must be passed.
     */
    @Parcelize
    data class DLTodoItemUIModel(
        override val id: String? = null,
        override val title: String? = null,
        override val message: String? = null,
        override val reason: String? = null,
        override val status: String? = null,
        override val actionTheme: ActionTheme? = null,
        override val isExpired: Boolean? = null,
        override val isLoader: Boolean = false,
        val dlItem: TorvoViaItem?,
        val contact: Contact?,
        val targetUserId: Long?
    ) : TodoUIModel()

    /**
     * The script to-do carries the script and the contact it is meant to be sent to. These three
     * properties have no defaults and must be passed.
     */
    @Parcelize
    data class SalesScriptTodoItemUIModel(
        override val id: String? = null,
        override val title: String? = null,
        override val message: String? = null,
        override val reason: String? = null,
        override val status: String? = null,
        override val actionTheme: ActionTheme? = null,
        override val isExpired: Boolean? = null,
        override val isLoader: Boolean = false,
        val salesScript: SalesScript?,
        val contact: Contact?,
        val targetUserId: Long?
    ) : TodoUIModel()

    /**
     * Title and id as "title (id)", the theme as the category.
     */
    fun toAnalyticsBundle(): Bundle = bundleOf(
        InteractionParam.ITEM_TITLE.toAnalyticsParam() to "$title ($id)",
        InteractionParam.EVENT_CATEGORY.toAnalyticsParam() to actionTheme?.title
    )

    /**
     * Because the basic item is a data class, any other basic item built with only isLoader set to
     * true equals loader.
     */
    companion object {
        /**
         * The one placeholder row appended while another page can be loaded.
         */
        val loader: TodoUIModel = BasicTodoItemUIModel(isLoader = true)
    }
}
