/*
 * Turns a string key into a links layout type, and falls back to LIST_VIEW when no key matches.
 */
package dashboard

enum class LinksViewType(val key: String) {
    GRID_VIEW("widget.links.links.grid_view"),
    LIST_VIEW("widget.links.links.list_view"),
    ;

    companion object {
        fun fromKey(type: String): LinksViewType {
            return values().firstOrNull { it.key == type } ?: LIST_VIEW
        }
    }
}
