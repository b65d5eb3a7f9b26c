/*
 * Events for a filter screen: a changes flag, fetched filter items, and filter strings to apply.
 */
package filters.state

sealed class FilterEvent {
  data class SelectChanged(val hasChanges: Boolean) : FilterEvent()
  data class FiltersFetched(val filters: List<FilterItem>) : FilterEvent()
  data class ApplyFilters(val filters: List<String>) : FilterEvent()
}
