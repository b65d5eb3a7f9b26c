package com.evrinex.torvefen.presentation.todolist

import com.evrinex.torvefen.presentation.todolist.model.ActionThemesState

/**
 * Adapts the fragment's themes-state handler to a plain function callback.
 */
internal class ThemesStateHandler(private val receiver: ToDoListFragment) :
    Function1<ActionThemesState, Unit> {
    override fun invoke(state: ActionThemesState) {
        receiver.handleThemesState(state)
    }
}
