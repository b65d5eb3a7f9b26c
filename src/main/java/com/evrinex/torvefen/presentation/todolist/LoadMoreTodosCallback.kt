package com.evrinex.torvefen.presentation.todolist

/**
 * Asks the view model for the next page of to-dos.
 */
internal class LoadMoreTodosCallback(private val fragment: ToDoListFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.loadMoreTodos()
    }
}
