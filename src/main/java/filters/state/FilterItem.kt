/*
 * A selectable, labelled filter entry whose parent is never null.
 */
package filters.state

abstract class FilterItem {
  abstract val key: String
  abstract var isSelected: Boolean
  abstract val label: String
  abstract val parent: FilterItem
}
