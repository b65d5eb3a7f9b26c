/*
 * Defines the user actions the notification-center list can report: a delete, mark-as-read,
 * multi-delete or open click at a position, a swipe on a holder, or undo.
 */
package app.ncenter.adapter

import com.evrinex.evrinex.core.ncenter.adapter.vh.NCenterVH

sealed class NCenterAction {
    data class DeleteSingleItemClicked(val position: Int) : NCenterAction()
    data class MarkAsReadClicked(val position: Int) : NCenterAction()
    data class DeleteMultipleClicked(val position: Int) : NCenterAction()
    data class NotificationClicked(val position: Int) : NCenterAction()
    data class ItemSwiped(val viewHolder: NCenterVH) : NCenterAction()
    object Undo: NCenterAction()
}
