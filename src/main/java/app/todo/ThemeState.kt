/*
 * Wraps a list of theme filters in one of two states: initial or checked.
 */
package app.todo

sealed class ThemeState {

    data class InitialState(val themes: List<TodoFilter>) : ThemeState()
    data class ThemesChecked(val themes: List<TodoFilter>) : ThemeState()
}
