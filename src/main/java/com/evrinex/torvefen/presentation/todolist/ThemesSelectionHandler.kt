/*
 * Passes a selected list of theme strings on to the fragment's view model.
 */
package com.evrinex.torvefen.presentation.todolist

internal class ThemesSelectionHandler(private val fragment: ToDoListFragment) :
    Function1<List<String>, Unit> {
    override fun invoke(themes: List<String>) {
        fragment.viewModel.selectThemes(themes)
    }
}
