package listener

/**
 * Receives the team and report links that a page handles itself instead of opening a screen.
 */
interface PageChangedListener {
    fun onPageChanged(url: String)
}
