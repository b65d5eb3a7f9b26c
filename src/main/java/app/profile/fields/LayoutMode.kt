/*
 * Selects between grid and list rows in CustomAttributeAdapter.
 */
package app.profile.fields

enum class LayoutMode {GRID, LIST}
