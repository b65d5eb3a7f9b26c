package com.evrinex.torvefen.presentation.todolist

import com.evrinex.torvefen.presentation.todolist.model.TodoItemsState

/**
 * Adapts the fragment's script-state handler to a plain function callback.
 */
internal class ScriptStateHandler(private val receiver: ToDoListFragment) :
    Function1<TodoItemsState, Unit> {
    override fun invoke(state: TodoItemsState) {
        receiver.handleScriptState(state)
    }
}
