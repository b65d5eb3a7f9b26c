package com.evrinex.torvefen.presentation.todolist

import com.evrinex.torvefen.presentation.todolist.model.TodoUIModel

/**
 * Forwards a tapped to-do item to the fragment, which opens its details.
 */
internal class TodoItemDetailsHandler(private val receiver: ToDoListFragment) :
    Function1<TodoUIModel, Unit> {
    override fun invoke(todo: TodoUIModel) {
        receiver.openTodoItemDetails(todo)
    }
}
