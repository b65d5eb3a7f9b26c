/*
 * Shows the reason of the to-do model captured at construction in the details screen's info swipe
 * view when invoked.
 */
package com.evrinex.torvefen.presentation.tododetails

import app.databinding.ToDoItemDetailsBinding
import com.evrinex.torvefen.presentation.todolist.model.TodoUIModel

class SetInfoSwipeReason(
    private val binding: ToDoItemDetailsBinding,
    private val model: TodoUIModel
) : Function0<Unit> {
    override fun invoke() {
        binding.infoSwipe.showMessage(model.reason)
    }
}
