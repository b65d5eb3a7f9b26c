/*
 * Forwards each ThemeState it receives to the fragment's handleThemesState, as a callback object.
 */
package com.evrinex.torvefen.presentation.todolist

import app.todo.ThemeState

internal class ThemesStateHandler(private val receiver: ToDoListFragment) :
    Function1<ThemeState, Unit> {
    override fun invoke(state: ThemeState) {
        receiver.handleThemesState(state)
    }
}
