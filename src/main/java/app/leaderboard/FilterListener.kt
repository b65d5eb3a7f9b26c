package app.leaderboard

interface FilterListener {

    /**
     * No-op by default, so implementers override this only if they react to filter changes.
     */
    fun onFiltersChanged(filters: List<String>) {
        // Default implementation - do nothing
    }
}
