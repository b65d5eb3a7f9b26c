package com.evrinex.torvefen.presentation.todolist

import app.todo.TodoListState

/**
 * Adapts the fragment's script-state handler to a plain function callback.
 */
internal class ScriptStateHandler(private val receiver: ToDoListFragment) :
    Function1<TodoListState, Unit> {
    override fun invoke(state: TodoListState) {
        receiver.handleScriptState(state)
    }
}
